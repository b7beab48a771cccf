package com.aldanor.baby;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.welcome.WelcomeActivity;
import com.aldanor.baby.ui.fragment.registerinfo.RegisterInfoFragment;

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

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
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

    /** A new account through the registration screens; ends on the home screen it opens. */
    public static HomeActivity signUp(AppRule app, String phone, String password, String nickname) {
        WelcomeActivity welcome = welcome(app);
        toRegisterInfo(app, welcome, phone);
        type(welcome, R.id.et_nick_name, nickname);
        type(welcome, R.id.et_password, password);
        click(welcome, R.id.tv_success);
        return (HomeActivity) startedNext(app, welcome, HomeActivity.class);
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
