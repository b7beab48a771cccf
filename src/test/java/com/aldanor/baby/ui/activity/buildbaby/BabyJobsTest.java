/*
 * Runs the baby flows through the real activities against the server that AppRule holds. It covers
 * the first-login guide, creating a baby, following another family's baby by typed code or scanned
 * QR code, and refusing an unknown code. It also covers switching babies from the gallery header,
 * editing the profile and blocking an incomplete creation. Three helpers share the follow path:
 * babyOfAnotherFamily stores the first user's invite code in mCode and returns the second user's
 * home. followCodePage opens the follow-code page from that home, and follow confirms the baby and
 * checks the stored relation and the header.
 */
package com.aldanor.baby.ui.activity.buildbaby;

import static com.aldanor.baby.Flows.click;
import static com.aldanor.baby.Flows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.ui.activity.baby.BabyActivity;
import com.aldanor.baby.ui.activity.galleryswitchbaby.GallerySwitchBabyActivity;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.qr.QRActivity;
import com.aldanor.baby.ui.activity.qr.QrFragment;
import com.aldanor.baby.ui.fragment.createbaby.CreateBabyFragment;
import com.aldanor.baby.ui.fragment.followbaby.FollowBabyFragment;
import com.aldanor.baby.ui.fragment.gallery.GalleryFragment;
import com.aldanor.baby.ui.fragment.homeguide.HomeGuideFragment;
import com.aldanor.baby.ui.fragment.inputfollowcode.InputFollowCodeFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BabyJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Casts the view to TextView; the callers pass only ids of text views.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** One user makes a baby; returns its invite code, then a second user is on the guide. */
    private HomeActivity babyOfAnotherFamily() {
        HomeActivity first = Flows.signUp(app, "13900000001", "secret1", "妈妈");
        Flows.createBaby(app, first, "豆豆");
        // The invite code is read before freshDevice, while LocalState's baby id still belongs to
        // the first user's new baby.
        String code = app.server.inviteCode(LocalState.getBabyId(AppRule.app()));
        Flows.freshDevice();
        // mCode is an instance field, and JUnit makes a new test instance for each test, so each
        // follow test gets its own code.
        mCode = code;
        return Flows.signUp(app, "13900000002", "secret2", "奶奶");
    }

    private String mCode;

    /** From the guide's follow button to the follow-code page of the switch-baby flow. */
    private GallerySwitchBabyActivity followCodePage(HomeActivity home) {
        // The click waits until the guide actually shows the follow button.
        AppRule.waitFor("the follow button", () -> home.findViewById(R.id.tv_follow_baby).isShown());
        click(home, R.id.tv_follow_baby);
        // startedNext returns the activity that the home screen started next, cast to the
        // switch-baby activity.
        GallerySwitchBabyActivity follow = (GallerySwitchBabyActivity) Flows.startedNext(app, home, GallerySwitchBabyActivity.class);
        app.leave(home);
        // The switch-baby activity hosts its pages in fl_base; this flow must open on the
        // follow-code input.
        AppRule.waitFor("the follow-code page", () ->
                follow.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof InputFollowCodeFragment);
        return follow;
    }

    private void follow(HomeActivity home, GallerySwitchBabyActivity follow) {
        // An accepted code swaps fl_base to FollowBabyFragment, which must show the other family's
        // baby before tv_follow is clicked.
        AppRule.waitFor("the baby to follow", () ->
                follow.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof FollowBabyFragment
                        && "豆豆".equals(text(follow, R.id.tv_nick_name)));
        click(follow, R.id.tv_follow);
        // Following finishes the switch-baby activity; the followed baby then becomes current in
        // LocalState and is stored with rel_type "2".
        AppRule.waitFor("the followed baby", follow::isFinishing);
        BABY_INFORMATION baby = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(AppRule.app())));
        assertEquals("豆豆", baby.getNickname());
        assertEquals("2", baby.getRel_type());
        // After returning, the home gallery header must switch to the followed baby's name.
        app.returnTo(home);
        AppRule.waitFor("the followed baby's gallery", () -> "豆豆".equals(text(home, R.id.tv_baby_name)));
    }

    @Test
    public void theGuideGreetsAUserWithoutABabyAndFillsTheBabiesOfAFirstLogin() {
        HomeActivity home = Flows.signUp(app, "13900000010", "secret1", "爸爸");
        // A user with no baby lands on HomeGuideFragment in the tab area right after sign-up,
        // before any waiting.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content) instanceof HomeGuideFragment);
        AppRule.waitFor("create and follow", () -> home.findViewById(R.id.tv_create_baby).isShown()
                && home.findViewById(R.id.tv_follow_baby).isShown());
        Flows.createBaby(app, home, "豆豆");

        // The same user on a new phone: the guide asks the server for the babies.
        HomeActivity again = Flows.logIn(app, "13900000010", "secret1");
        // With a baby already on the server, a second login is expected to replace the guide with
        // GalleryFragment and to leave exactly one baby stored locally for this user.
        AppRule.waitFor("the gallery", () ->
                again.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content) instanceof GalleryFragment);
        assertEquals(1, BabyInfoDao.getBabyCount(LocalState.getUserId(AppRule.app())));
    }

    @Test
    public void createABabyWithRelationBirthdayAndAvatar() throws Exception {
        HomeActivity home = Flows.signUp(app, "13900000011", "secret1", "爸爸");
        AppRule.waitFor("the create button", () -> home.findViewById(R.id.tv_create_baby).isShown());
        click(home, R.id.tv_create_baby);
        // fillAndCreate receives the build activity started by the create button and a picture
        // from galleryPicture for the avatar.
        Flows.fillAndCreate((BuildBabyActivity) Flows.startedNext(app, home, BuildBabyActivity.class), "豆豆",
                Flows.galleryPicture());
        app.returnTo(home);

        BABY_INFORMATION baby = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(AppRule.app())));
        assertEquals("豆豆", baby.getNickname());
        // A created baby is stored with rel_type "3", unlike "2" for a followed one; rel_name must
        // be non-empty, and the avatar a path under upload/avatar/, printed on failure.
        assertEquals("3", baby.getRel_type());
        assertTrue(baby.getRel_name().length() > 0);
        assertTrue(baby.getAvatar(), baby.getAvatar().startsWith("upload/avatar/"));
        // 2025-03-05, the day picked
        assertEquals(String.valueOf(new java.util.GregorianCalendar(2025, 2, 5).getTimeInMillis()), baby.getBirthday());
        AppRule.waitFor("the gallery header", () -> "豆豆".equals(text(home, R.id.tv_baby_name)));
    }

    @Test
    public void followABabyByItsCodeFromTheGuide() {
        HomeActivity home = babyOfAnotherFamily();
        GallerySwitchBabyActivity follow = followCodePage(home);
        // The code stored by babyOfAnotherFamily is typed in and confirmed with bt_ok.
        type(follow, R.id.et_follow_code, mCode);
        click(follow, R.id.bt_ok);
        follow(home, follow);
    }

    @Test
    public void followABabyByScanningItsInviteQrCode() {
        HomeActivity home = babyOfAnotherFamily();
        GallerySwitchBabyActivity follow = followCodePage(home);
        // tv_right on the follow-code page opens QRActivity to scan instead of type.
        click(follow, R.id.tv_right);
        QRActivity scan = (QRActivity) Flows.startedNext(app, follow, QRActivity.class);
        app.leave(follow);
        QrFragment scanner = (QrFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_qr_view);
        // The scanner gets a decoded result directly; the code travels as the code query parameter
        // of the URL, and the raw bytes and points are null.
        scanner.handleResult(new Result("http://www.sample-host.example?code=" + mCode, null, null, BarcodeFormat.QR_CODE));
        AppRule.waitFor("the scan to close", scan::isFinishing);
        // Back on the switch-baby activity, the flow goes on exactly as after a typed code.
        app.returnTo(follow);
        follow(home, follow);
    }

    @Test
    public void anInviteCodeOfNoBabyIsRefusedWithItsMessage() {
        HomeActivity home = Flows.signUp(app, "13900000012", "secret1", "爸爸");
        GallerySwitchBabyActivity follow = followCodePage(home);
        // An eight-digit code that belongs to no baby; the refusal must show as the error_18
        // string and the page must stay on the input fragment.
        type(follow, R.id.et_follow_code, "12345678");
        click(follow, R.id.bt_ok);
        AppRule.waitFor("the refusal", () -> app.string(R.string.error_18).equals(Flows.lastToast()));
        assertTrue(follow.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof InputFollowCodeFragment);

        // the same code scanned: the scanner closes its progress and says so
        click(follow, R.id.tv_right);
        QRActivity scan = (QRActivity) Flows.startedNext(app, follow, QRActivity.class);
        app.leave(follow);
        QrFragment scanner = (QrFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_qr_view);
        // Through the scanner, the same refusal must use follow_invalid_qr instead of error_18.
        scanner.handleResult(new Result("http://www.sample-host.example?code=12345678", null, null, BarcodeFormat.QR_CODE));
        AppRule.waitFor("the scan's refusal", () -> app.string(R.string.follow_invalid_qr).equals(Flows.lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void switchTheCurrentBabyFromTheGalleryHeader() {
        HomeActivity home = Flows.signUp(app, "13900000013", "secret1", "爸爸");
        Flows.createBaby(app, home, "豆豆");
        // The gallery list is taken before the second baby exists; its item 0 carries the switch
        // control used below.
        RecyclerView gallery = (RecyclerView) home.findViewById(R.id.orv_gallery_list);
        Flows.createSecondBaby(app, home, "果果");
        // Creating the second baby makes it current, so the header must first show 果果.
        AppRule.waitFor("the new baby's gallery", () -> "果果".equals(text(home, R.id.tv_baby_name)));

        Flows.item(gallery, 0).findViewById(R.id.v_switch_baby).performClick();
        GallerySwitchBabyActivity again = (GallerySwitchBabyActivity) Flows.startedNext(app, home, GallerySwitchBabyActivity.class);
        RecyclerView list = (RecyclerView) again.findViewById(R.id.rv_babies);
        // Waits for both babies; their order is not assumed, so 豆豆's row is found by name: index 0
        // if the first row's tv_name reads 豆豆, otherwise 1.
        AppRule.waitFor("both babies", () -> list.getAdapter().getItemCount() == 2);
        int doudou = "豆豆".equals(((TextView) Flows.item(list, 0).findViewById(R.id.tv_name)).getText().toString()) ? 0 : 1;
        Flows.item(list, doudou).performClick();
        // Picking a row finishes the activity at once, with no waiting, and makes that baby
        // current in LocalState.
        assertTrue(again.isFinishing());
        app.returnTo(home);
        assertEquals("豆豆", BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(AppRule.app()))).getNickname());
        AppRule.waitFor("the gallery header", () -> "豆豆".equals(text(home, R.id.tv_baby_name)));
    }

    @Test
    public void editTheBabyProfile() throws Exception {
        HomeActivity home = Flows.signUp(app, "13900000015", "secret1", "爸爸");
        Flows.createBaby(app, home, "豆豆");
        click(home, R.id.rl_avatar);
        BabyActivity profile = (BabyActivity) Flows.startedNext(app, home, BabyActivity.class);
        AppRule.waitFor("the profile", () -> "豆豆".equals(text(profile, R.id.tv_baby_name)));

        // tv_right puts the profile into edit mode, seen by et_nick_name appearing; the second
        // click on it below saves and leaves edit mode, seen when that field is gone.
        click(profile, R.id.tv_right);
        AppRule.waitFor("the edit page", () -> profile.findViewById(R.id.et_nick_name) != null);
        type(profile, R.id.et_nick_name, "豆豆妹");
        click(profile, R.id.rl_sex);
        // Item 1 of the sex dialog; the checks below expect it to mean girl, stored as sex "2".
        Flows.pickFromDialog(1);
        click(profile, R.id.rl_born);
        // The date picker is found by the please_choose string, which serves as its fragment tag.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog born = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                profile.getFragmentManager().findFragmentByTag(app.string(R.string.please_choose));
        // the picker opens on the birthday given at creation, 2025-03-05 (its months count from 0)
        assertEquals("2025-2-5", born.getSelectedDay().getYear() + "-" + born.getSelectedDay().getMonth() + "-" + born.getSelectedDay().getDay());
        // Selects a day with a zero-based month, so 5 is the sixth month; the OK button confirms,
        // and idle runs the resulting work.
        born.onDayOfMonthSelected(2024, 5, 1);
        born.getDialog().findViewById(R.id.ok).performClick();
        AppRule.idle();
        click(profile, R.id.rl_avatar);
        // The avatar click starts an activity for result; the test answers it with RESULT_OK and a
        // gallery picture URI as data.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Flows.galleryPicture()));
        click(profile, R.id.tv_right);

        AppRule.waitFor("the profile again", () -> profile.findViewById(R.id.et_nick_name) == null
                && "豆豆妹".equals(text(profile, R.id.tv_baby_name)));
        assertEquals(app.string(R.string.baby_info_girl), text(profile, R.id.tv_sex));
        BABY_INFORMATION baby = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(AppRule.app())));
        assertEquals("豆豆妹", baby.getNickname());
        assertEquals("2", baby.getSex());
        // The birthday is saved as the decimal string of that day's epoch milliseconds in the
        // default time zone, as GregorianCalendar builds it with the same zero-based month.
        assertEquals(String.valueOf(new java.util.GregorianCalendar(2024, 5, 1).getTimeInMillis()), baby.getBirthday());
        assertTrue(baby.getAvatar(), baby.getAvatar().startsWith("upload/avatar/"));
    }

    @Test
    public void creatingABabyWithoutNicknameOrRelationSendsNothing() {
        HomeActivity home = Flows.signUp(app, "13900000014", "secret1", "爸爸");
        AppRule.waitFor("the create button", () -> home.findViewById(R.id.tv_create_baby).isShown());
        click(home, R.id.tv_create_baby);
        BuildBabyActivity build = (BuildBabyActivity) Flows.startedNext(app, home, BuildBabyActivity.class);
        // Records the server's request count, so the final check proves that nothing was sent.
        int before = app.server.requestCount();
        click(build, R.id.tv_born);
        // With only a birthday set, tv_right must send nothing; then only a nickname is added,
        // still with no relation, and tv_right again must send nothing.
        Flows.pickDate(2025, 3, 5);
        click(build, R.id.tv_right);
        type(build, R.id.et_nick_name, "豆豆");
        click(build, R.id.tv_right);
        AppRule.idle();
        // Idling first lets any queued request reach the server before counting; the build
        // activity must still show CreateBabyFragment.
        assertEquals(before, app.server.requestCount());
        assertTrue(build.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof CreateBabyFragment);
    }
}
