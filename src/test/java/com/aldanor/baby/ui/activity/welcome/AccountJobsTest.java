/*
 * Robolectric tests of the account flows on the welcome screen: logging in, registering with an
 * SMS code, a profile and a gallery avatar, resetting a forgotten password, and the refusals for a
 * wrong code, an already registered phone and a malformed number. Each test drives the views
 * through Flows helpers. It checks the local state (LocalState, PersonalInfoDao) and what
 * app.server recorded: requests, SMS codes and avatars. Tests that need an existing account sign
 * it up first and call Flows.freshDevice() before opening the welcome screen.
 */
package com.aldanor.baby.ui.activity.welcome;

import static com.aldanor.baby.Flows.click;
import static com.aldanor.baby.Flows.lastToast;
import static com.aldanor.baby.Flows.pickFromDialog;
import static com.aldanor.baby.Flows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.PERSONAL_INFORMATION;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.fragment.resetpassword.ResetPasswordFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void logInWithPhoneAndPassword() {
        Flows.signUp(app, "13800000001", "secret1", "爸爸");
        // The id is taken before logging in again, so the equality below shows the login reached
        // the same account.
        String userId = LocalState.getUserId(AppRule.app());
        Flows.logIn(app, "13800000001", "secret1");

        assertTrue(LocalState.isLogin(AppRule.app()));
        assertEquals(userId, LocalState.getUserId(AppRule.app()));
        assertFalse(LocalState.getToken(AppRule.app()).isEmpty());
        assertEquals("爸爸", PersonalInfoDao.loadPersonalInfoById(Long.parseLong(userId)).getNickname());
    }

    @Test
    public void registerWithSmsCodeProfileAndAvatarFromTheGallery() throws Exception {
        // The gallery picture exists before the flow starts, so the pick result can hand back its
        // URI.
        Uri picked = Flows.galleryPicture();

        WelcomeActivity welcome = Flows.welcome(app);
        Flows.toRegisterInfo(app, welcome, "13800000002");
        type(welcome, R.id.et_nick_name, "妈妈");
        type(welcome, R.id.et_password, "secret2");
        click(welcome, R.id.rb_female);
        click(welcome, R.id.rl_add_avatar);
        // Dialog row 1 leads to the system picker; the next activity started for a result must be
        // an ACTION_PICK.
        pickFromDialog(1);
        ShadowActivity.IntentForResult pick = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Feeds the picker's answer back to the activity as if the user had chosen the picture.
        shadowOf(welcome).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        click(welcome, R.id.tv_success);
        Flows.startedNext(app, welcome, HomeActivity.class);

        assertTrue(LocalState.isLogin(AppRule.app()));
        PERSONAL_INFORMATION me = PersonalInfoDao.loadPersonalInfoById(Long.parseLong(LocalState.getUserId(AppRule.app())));
        assertEquals("妈妈", me.getNickname());
        // Choosing rb_female stores sex as 2.
        assertEquals(Integer.valueOf(2), me.getSex());
        // The avatar upload ends after home has opened, so the test waits for the server to record
        // the key.
        AppRule.waitFor("the profile update", () -> app.server.userAvatar(LocalState.getUserId(AppRule.app())) != null);
        String avatar = app.server.userAvatar(LocalState.getUserId(AppRule.app()));
        // The key itself is the failure message, so a wrong prefix shows what was stored.
        assertTrue(avatar, avatar.startsWith("upload/avatar/user/"));
        // Fetching the key from the server's address with a 200 answer shows the file itself was
        // stored, not only its key.
        HttpURLConnection stored = (HttpURLConnection) new URL(app.server.address() + "/" + avatar).openConnection();
        assertEquals(200, stored.getResponseCode());
    }

    @Test
    public void resetAForgottenPasswordFromTheLoginScreen() {
        Flows.signUp(app, "13800000003", "oldpass", "爷爷");
        Flows.freshDevice();

        WelcomeActivity welcome = Flows.welcome(app);
        click(welcome, R.id.jump2login);
        click(welcome, R.id.tv_forget_password);
        type(welcome, R.id.et_phone, "13800000003");
        // The code sent at registration is kept so the wait below ends only when a newer code
        // arrives.
        String registrationCode = app.server.lastSmsCode("13800000003");
        click(welcome, R.id.bt_obtain_verify_code);
        AppRule.waitFor("the SMS", () -> !registrationCode.equals(app.server.lastSmsCode("13800000003")));
        type(welcome, R.id.et_verify_code, app.server.lastSmsCode("13800000003"));
        click(welcome, R.id.tv_next);
        AppRule.waitFor("the new-password page", () ->
                welcome.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof ResetPasswordFragment);
        type(welcome, R.id.et_new_password, "newpass");
        type(welcome, R.id.et_verify_password, "newpass");
        click(welcome, R.id.tv_right);
        // RESTART: back to the launcher, which sends a logged-out user to the login choice.
        Activity home = Flows.startedNext(app, welcome, HomeActivity.class);
        WelcomeActivity again = (WelcomeActivity) app.next(home);

        // The old password is refused with error_11 and the user stays logged out.
        Flows.loginByPhone(again, "13800000003", "oldpass");
        AppRule.waitFor("the refusal", () -> app.string(R.string.error_11).equals(lastToast()));
        assertFalse(LocalState.isLogin(AppRule.app()));

        // The same screen then logs in with the new password.
        type(again, R.id.et_password, "newpass");
        click(again, R.id.login);
        Flows.startedNext(app, again, HomeActivity.class);
        assertTrue(LocalState.isLogin(AppRule.app()));
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithItsMessage() {
        WelcomeActivity welcome = Flows.welcome(app);
        click(welcome, R.id.jump2login);
        click(welcome, R.id.tv_right);
        type(welcome, R.id.et_phone, "13800000004");
        click(welcome, R.id.bt_obtain_verify_code);
        AppRule.waitFor("the SMS", () -> app.server.lastSmsCode("13800000004") != null);
        // Picks a code that surely differs from the one sent: 111111 when the sent code is 000000,
        // else 000000.
        String wrong = app.server.lastSmsCode("13800000004").equals("000000") ? "111111" : "000000";
        type(welcome, R.id.et_verify_code, wrong);
        click(welcome, R.id.tv_next);
        AppRule.waitFor("the refusal", () -> app.string(R.string.error_12).equals(lastToast()));
        // A refused code starts no activity.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
    }

    @Test
    public void aRegisteredPhoneIsRefusedTheCodeAndItsButtonStaysFree() {
        Flows.signUp(app, "13800000005", "secret1", "爸爸");
        Flows.freshDevice();
        WelcomeActivity welcome = Flows.welcome(app);
        click(welcome, R.id.jump2login);
        click(welcome, R.id.tv_right);
        type(welcome, R.id.et_phone, "13800000005");
        click(welcome, R.id.bt_obtain_verify_code);
        AppRule.waitFor("the refusal", () -> app.string(R.string.error_9).equals(lastToast()));
        // The button is checked only after the looper is idle, so any queued work that could
        // disable it has already run.
        AppRule.idle();
        assertTrue(welcome.findViewById(R.id.bt_obtain_verify_code).isEnabled());
    }

    @Test
    public void aMalformedPhoneNumberIsCaughtBeforeAnyRequest() {
        WelcomeActivity welcome = Flows.welcome(app);
        Flows.loginByPhone(welcome, "1380000", "secret1");
        assertEquals(app.string(R.string.please_input_legitimate_phone_number), lastToast());
        // The phone check runs before any network call, so the server saw no request at all.
        assertEquals(0, app.server.requestCount());
        // The login button is still on screen, so the user stays on the login form.
        assertNotNull(welcome.findViewById(R.id.login));
    }
}
