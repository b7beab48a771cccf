/*
 * Runs the profile, area-picker, password-change and logout flows end to end under Robolectric,
 * driving real views through the Flows helpers and the AppRule app. Each test signs up through
 * Flows.signUp, reaches a page from the person-center tab via personalPage or settings, then
 * checks the outcome in PersonalInfoDao, LocalState and the rule's server. Two tests break the
 * backend through system properties to check failure paths: baby.oss.root is pointed at a plain
 * file, and ServerAddress.PROPERTY at port 1 on the loopback host. cameraAvatar and logOut hold
 * the steps that more than one test shares.
 */
package com.aldanor.baby.ui.fragment.setting;

import static com.aldanor.baby.Flows.click;
import static com.aldanor.baby.Flows.pickFromDialog;
import static com.aldanor.baby.Flows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.PERSONAL_INFORMATION;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.personal.PersonalActivity;
import com.aldanor.baby.ui.activity.settingmanager.SettingManagerActivity;
import com.aldanor.baby.ui.activity.welcome.WelcomeActivity;
import com.aldanor.baby.ui.fragment.loginchoose.LoginChooseFragment;
import com.aldanor.baby.ui.fragment.resetpassword.ResetPasswordFragment;
import com.aldanor.ssyjutil.net.ServerAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Bytes the camera step writes into the requested output file; the tests never read them back
     * and only check that a stored file appears afterwards.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

    /**
     * Supplies the app context, the server, string lookup and the activity-following helpers
     * (next, returnTo) used below.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Fails with a ClassCastException if the view is not a TextView, and with a
     * NullPointerException if the id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The fragment currently shown in the home tab container; after returning from the profile
     * page the nickname is read from its view.
     */
    private static Fragment tab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
    }

    /**
     * The edit entry is clicked only after the person-center tab has been selected, and the result
     * is whatever activity home started next, cast to the profile page.
     */
    private PersonalActivity personalPage(HomeActivity home) {
        click(home, R.id.rl_person_center);
        click(home, R.id.ll_edit_personal_info);
        return (PersonalActivity) Flows.startedNext(app, home, PersonalActivity.class);
    }

    /**
     * Same route as personalPage, but through the settings entry of the person-center tab.
     */
    private SettingManagerActivity settings(HomeActivity home) {
        click(home, R.id.rl_person_center);
        click(home, R.id.ll_setting_list);
        return (SettingManagerActivity) Flows.startedNext(app, home, SettingManagerActivity.class);
    }

    /** Logs out from settings; ends on the login choice that the restarted launcher opens. */
    private void logOut(SettingManagerActivity settings, String userId) {
        click(settings, R.id.rl_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity launcher = Flows.startedNext(app, settings, HomeActivity.class);
        // The launcher forwards at once, so the page under test is the next activity it starts.
        WelcomeActivity welcome = (WelcomeActivity) app.next(launcher);
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof LoginChooseFragment);
        assertFalse(LocalState.isLogin(AppRule.app()));
        // After logout the id and token read back as empty strings, not null.
        assertEquals("", LocalState.getUserId(AppRule.app()));
        assertEquals("", LocalState.getToken(AppRule.app()));
        // The caller passes the user id in because LocalState no longer holds it at this point,
        // and the profile row must be gone.
        assertNull(PersonalInfoDao.loadPersonalInfoById(Long.parseLong(userId)));
    }

    /** The items of the list dialog that is showing. */
    private static List<String> dialogItems() {
        // Items are read in adapter order, so index i here is the same item that pickFromDialog(i)
        // selects.
        ListAdapter items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < items.getCount(); i++) {
            texts.add(String.valueOf(items.getItem(i)));
        }
        return texts;
    }

    @Test
    public void editTheProfileWithACameraAvatar() throws Exception {
        HomeActivity home = Flows.signUp(app, "13600000001", "secret1", "爸爸");
        PersonalActivity personal = personalPage(home);
        type(personal, R.id.et_nick_name, "老爸");
        click(personal, R.id.tv_sex);
        // The second sex option is stored as 2, as checked against me.getSex() below.
        pickFromDialog(1);
        click(personal, R.id.tv_area);
        // Province index 10 and then city index 0 give "浙江省 杭州市"; the area test shows index 9 is
        // 江苏省.
        pickFromDialog(10);
        pickFromDialog(0);
        assertEquals("浙江省 杭州市", text(personal, R.id.tv_area));
        click(personal, R.id.tv_born);
        // The date picker is found by a tag equal to the please_choose string.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog born = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                personal.getFragmentManager().findFragmentByTag(app.string(R.string.please_choose));
        // The month is passed in Calendar's zero-based form, matching the GregorianCalendar(1990,
        // 4, 1) used when the saved birthday is checked.
        born.onDayOfMonthSelected(1990, 4, 1);
        born.getDialog().findViewById(R.id.ok).performClick();
        // Lets the date choice settle on the page before the avatar flow opens its own dialog.
        AppRule.idle();
        cameraAvatar(personal);
        click(personal, R.id.tv_right);

        // Saving runs in the background, so the test waits until the page finishes instead of
        // asserting straight away.
        AppRule.waitFor("the saved profile", personal::isFinishing);
        app.returnTo(home);
        assertEquals("老爸", ((TextView) tab(home).getView().findViewById(R.id.tv_nick_name)).getText().toString());
        String userId = LocalState.getUserId(AppRule.app());
        PERSONAL_INFORMATION me = PersonalInfoDao.loadPersonalInfoById(Long.parseLong(userId));
        assertEquals("老爸", me.getNickname());
        assertEquals(Integer.valueOf(2), me.getSex());
        assertEquals("浙江省", me.getProvince());
        assertEquals("杭州市", me.getCity());
        assertEquals(Long.valueOf(new java.util.GregorianCalendar(1990, 4, 1).getTimeInMillis()), me.getBirthday());
        // The stored avatar is an object key under upload/avatar/user/, and the server records
        // that same key for the user.
        assertTrue(me.getAvatar(), me.getAvatar().startsWith("upload/avatar/user/"));
        assertEquals(me.getAvatar(), app.server.userAvatar(userId));
        // The key is resolved under the first entry of the storage root; this relies on the root
        // holding a single entry, since listFiles gives no order.
        File stored = new File(new File(System.getProperty("baby.oss.root")).listFiles()[0], me.getAvatar());
        assertTrue(stored.isFile());
    }

    /** A new avatar from the camera, which writes its picture where the app asked. */
    private static void cameraAvatar(PersonalActivity personal) throws Exception {
        click(personal, R.id.ll_avatar);
        // The first option of the avatar dialog is the camera, which starts an
        // ACTION_IMAGE_CAPTURE request for a result.
        pickFromDialog(0);
        ShadowActivity.IntentForResult camera = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The picture must be written to the path the app put in EXTRA_OUTPUT, because the result
        // sent back carries no data.
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), JPEG);
        // The original request intent is reused so that the result matches the pending request.
        shadowOf(personal).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void aFailedAvatarUploadClosesTheProgressAndStaysOnThePage() throws Exception {
        HomeActivity home = Flows.signUp(app, "13600000002", "secret1", "爸爸");
        PersonalActivity personal = personalPage(home);
        cameraAvatar(personal);
        // the photo store cannot be written
        File store = File.createTempFile("baby-oss", ".file");
        System.setProperty("baby.oss.root", store.getPath());
        click(personal, R.id.tv_right);
        // The failure is shown as the notify_fail_warning toast; the test waits until that toast
        // is the latest one.
        AppRule.waitFor("the failure's message", () -> app.string(R.string.notify_fail_warning).equals(Flows.lastToast()));
        AppRule.idle();
        // The progress dialog must be closed and the page must stay open for the user to retry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(personal.isFinishing());
    }

    @Test
    public void theAreaPickersNarrowToTheChosenProvince() {
        HomeActivity home = Flows.signUp(app, "13600000005", "secret1", "爸爸");
        PersonalActivity personal = personalPage(home);
        click(personal, R.id.tv_area);
        List<String> provinces = dialogItems();
        assertEquals("北京市", provinces.get(0));
        assertEquals("江苏省", provinces.get(9));
        // Index 9 is 江苏省, so the next list should hold only its 13 cities, and 杭州市 must not be
        // among them.
        pickFromDialog(9);
        List<String> cities = dialogItems();
        assertEquals(13, cities.size());
        assertEquals("南京市", cities.get(0));
        assertFalse(cities.contains("杭州市"));
        // Index 12 is the last of the 13 cities, 宿迁市, which then appears after the province in the
        // area line.
        pickFromDialog(12);
        assertEquals("江苏省 宿迁市", text(personal, R.id.tv_area));
    }

    @Test
    public void changeThePasswordFromSettingsThenLogInWithTheNewOne() {
        HomeActivity home = Flows.signUp(app, "13600000002", "oldpass", "爷爷");
        SettingManagerActivity settings = settings(home);
        click(settings, R.id.rl_reset_password);
        // The reset page fills in the signed-in phone number.
        assertEquals("13600000002", text(settings, R.id.et_phone));
        // The sign-up code is kept so that the wait below can tell when a new SMS code has been
        // issued.
        String registrationCode = app.server.lastSmsCode("13600000002");
        click(settings, R.id.bt_obtain_verify_code);
        AppRule.waitFor("the SMS", () -> !registrationCode.equals(app.server.lastSmsCode("13600000002")));
        type(settings, R.id.et_verify_code, app.server.lastSmsCode("13600000002"));
        click(settings, R.id.tv_next);
        AppRule.waitFor("the new-password page", () ->
                settings.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof ResetPasswordFragment);
        type(settings, R.id.et_new_password, "newpass");
        type(settings, R.id.et_verify_password, "newpass");
        click(settings, R.id.tv_right);
        // Completing the reset restarts HomeActivity; the test only needs it to have started.
        Flows.startedNext(app, settings, HomeActivity.class);

        // Logging in with the new password must succeed, which proves the server took the change.
        Flows.logIn(app, "13600000002", "newpass");
        assertTrue(LocalState.isLogin(AppRule.app()));
    }

    @Test
    public void logOutFromSettings() {
        HomeActivity home = Flows.signUp(app, "13600000003", "secret1", "爸爸");
        // The request count is taken after sign-up, so the increase can only come from the logout
        // call.
        int before = app.server.requestCount();
        logOut(settings(home), LocalState.getUserId(AppRule.app()));
        assertTrue(app.server.requestCount() > before);
    }

    @Test
    public void logoutClearsTheLocalStateEvenWhenTheServerCannotBeReached() {
        HomeActivity home = Flows.signUp(app, "13600000004", "secret1", "爸爸");
        SettingManagerActivity settings = settings(home);
        // Requests to this address cannot succeed, yet logOut's checks on the cleared local state
        // must all still hold.
        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:1");
        logOut(settings, LocalState.getUserId(AppRule.app()));
    }
}
