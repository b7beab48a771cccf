package com.aldanor.baby;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.ui.activity.buildbaby.BuildBabyActivity;
import com.aldanor.baby.ui.activity.galleryswitchbaby.GallerySwitchBabyActivity;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.welcome.WelcomeActivity;
import com.aldanor.baby.ui.fragment.createbaby.CreateBabyFragment;
import com.aldanor.baby.ui.fragment.gallery.GalleryFragment;
import com.aldanor.baby.ui.fragment.registerinfo.RegisterInfoFragment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: what a user does on the screens (type, click, pick from a list dialog), and the
 * account flows that other jobs start from.
 */
public class Flows {

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRule.idle();
    }

    /** Picks a row of the list dialog that is showing. */
    public static void pickFromDialog(int position) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRule.idle();
    }

    /** The item view at the position of a list, laid out as the screen shows it. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sets the date on the platform date dialog that is showing and confirms it. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A picture in the phone's gallery (the media store of the test). */
    public static Uri galleryPicture() throws java.io.IOException {
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        return MediaStoreProvider.install().addImage(photo);
    }

    /** Another phone: nothing of an earlier user is stored on it. */
    public static void freshDevice() {
        LocalState.setLogin(AppRule.app(), false);
        LocalState.setUserId(AppRule.app(), "");
        LocalState.setToken(AppRule.app(), "");
        LocalState.setBabyId(AppRule.app(), "");
        DBSession.getInstance().resetDB(AppRule.app());
    }

    /** From the launcher to the login choice. */
    public static WelcomeActivity welcome(AppRule app) {
        return (WelcomeActivity) app.next(app.launch());
    }

    /** Registration from the login choice up to the profile page, with the code the SMS brought. */
    public static void toRegisterInfo(AppRule app, WelcomeActivity welcome, String phone) {
        click(welcome, R.id.jump2login);
        click(welcome, R.id.tv_right);
        type(welcome, R.id.et_phone, phone);
        click(welcome, R.id.bt_obtain_verify_code);
        AppRule.waitFor("the SMS", () -> app.server.lastSmsCode(phone) != null);
        type(welcome, R.id.et_verify_code, app.server.lastSmsCode(phone));
        click(welcome, R.id.tv_next);
        AppRule.waitFor("the profile page", () ->
                welcome.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof RegisterInfoFragment);
    }

    /** The phone login, from the login choice. */
    public static void loginByPhone(Activity welcome, String phone, String password) {
        click(welcome, R.id.jump2login);
        type(welcome, R.id.et_phone, phone);
        type(welcome, R.id.et_password, password);
        click(welcome, R.id.login);
    }

    /** The same user on another phone: logs in there; ends on the home screen. */
    public static HomeActivity logIn(AppRule app, String phone, String password) {
        freshDevice();
        WelcomeActivity welcome = welcome(app);
        loginByPhone(welcome, phone, password);
        return (HomeActivity) startedNext(app, welcome, HomeActivity.class);
    }

    /** A new account through the registration screens; ends on the home screen it opens. */
    public static HomeActivity signUp(AppRule app, String phone, String password, String nickname) {
        WelcomeActivity welcome = welcome(app);
        toRegisterInfo(app, welcome, phone);
        type(welcome, R.id.et_nick_name, nickname);
        type(welcome, R.id.et_password, password);
        click(welcome, R.id.tv_success);
        return (HomeActivity) startedNext(app, welcome, HomeActivity.class);
    }

    /**
     * A baby made on the home guide's create page: nickname, birthday, the first relation of the
     * server's list; ends on the home screen's gallery.
     */
    public static void createBaby(AppRule app, HomeActivity home, String nickname) {
        AppRule.waitFor("the create button", () -> home.findViewById(R.id.tv_create_baby).isShown());
        click(home, R.id.tv_create_baby);
        fillAndCreate((BuildBabyActivity) startedNext(app, home, BuildBabyActivity.class), nickname);
        app.returnTo(home);
        AppRule.waitFor("the gallery", () ->
                home.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content) instanceof GalleryFragment);
    }

    /** The create page filled in and sent; it closes once the baby is made. */
    public static void fillAndCreate(BuildBabyActivity build, String nickname) {
        fillAndCreate(build, nickname, null);
    }

    /** ...with an avatar picked from the phone's gallery, when one is given. */
    public static void fillAndCreate(BuildBabyActivity build, String nickname, Uri avatar) {
        if (avatar != null) {
            click(build, R.id.sdv_baby_avatar);
            ShadowActivity.IntentForResult pick = shadowOf(build).getNextStartedActivityForResult();
            shadowOf(build).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(avatar));
        }
        type(build, R.id.et_nick_name, nickname);
        click(build, R.id.tv_born);
        pickDate(2025, 3, 5);
        click(build, R.id.rl_switch_relation);
        AppRule.waitFor("the relation list", () -> {
            RecyclerView list = (RecyclerView) build.findViewById(R.id.rv_rel_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        item((RecyclerView) build.findViewById(R.id.rv_rel_list), 0).performClick();
        AppRule.waitFor("the chosen relation", () ->
                build.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof CreateBabyFragment
                        && ((TextView) build.findViewById(R.id.tv_relation)).getText().length() > 0);
        click(build, R.id.tv_right);
        AppRule.waitFor("the new baby", build::isFinishing);
    }

    /** A second baby, made from the gallery header's switch page; it becomes the current one. */
    public static void createSecondBaby(AppRule app, HomeActivity home, String nickname) {
        item((RecyclerView) home.findViewById(R.id.orv_gallery_list), 0).findViewById(R.id.v_switch_baby).performClick();
        Activity switcher = startedNext(app, home, GallerySwitchBabyActivity.class);
        click(switcher, R.id.rl_create_baby);
        fillAndCreate((BuildBabyActivity) startedNext(app, switcher, BuildBabyActivity.class), nickname);
        app.returnTo(switcher);
        assertTrue(switcher.isFinishing());
        app.returnTo(home);
    }

    /** Waits for the activity to start another of the given type, and shows it. */
    public static Activity startedNext(AppRule app, Activity from, Class<? extends Activity> type) {
        AppRule.waitFor(type.getSimpleName(), () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            return intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(type.getName());
        });
        Activity next = app.next(from);
        assertNotNull(next);
        return next;
    }
}
