/*
 * Drives the welcome screen's QQ, Weibo and WeChat buttons under Robolectric and checks that each
 * ends on the home screen with a logged-in local state and a stored THIRD_PARTY row tied to the
 * user. The WeChat case leaves the welcome screen, runs the intent it sent to WXEntryActivity, and
 * comes back before home may start. A last case sets a flag on Tencent before a QQ sign-in and
 * expects the login choice to stay, with nothing started and no server request.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

import static com.aldanor.baby.Flows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.R;
import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.THIRD_PARTY;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.welcome.WelcomeActivity;
import com.aldanor.baby.wxapi.WXEntryActivity;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Passes only if the local state is logged in and the THIRD_PARTY table holds exactly one row,
     * whose ptype equals platform and whose user_id equals the stored user id parsed as a long, so
     * a second row fails the size check. The tests expect "3" after the QQ button, "2" after Weibo
     * and "1" after WeChat.
     */
    private void assertSignedInWith(String platform) {
        assertTrue(LocalState.isLogin(AppRule.app()));
        List<THIRD_PARTY> rows = DBSession.getInstance().getReadSession().getTHIRD_PARTYDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(platform, rows.get(0).getPtype());
        assertEquals(Long.parseLong(LocalState.getUserId(AppRule.app())), rows.get(0).getUser_id());
    }

    @Test
    public void signInWithQQ() {
        WelcomeActivity welcome = Flows.welcome(app);
        click(welcome, R.id.bt_qq_login);
        Flows.startedNext(app, welcome, HomeActivity.class);
        assertSignedInWith("3");
    }

    @Test
    public void aSignInAfterASeeThroughScreenWentAwayStillCompletes() {
        WelcomeActivity welcome = Flows.welcome(app);
        // The only step that differs from signInWithQQ, so the test shows whether the sign-in
        // still completes after it.
        app.cover(welcome);
        click(welcome, R.id.bt_qq_login);
        Flows.startedNext(app, welcome, HomeActivity.class);
        assertSignedInWith("3");
    }

    @Test
    public void signInWithWeibo() {
        WelcomeActivity welcome = Flows.welcome(app);
        click(welcome, R.id.bt_weibo_login);
        Flows.startedNext(app, welcome, HomeActivity.class);
        assertSignedInWith("2");
    }

    @Test
    public void signInWithWeChatAnsweredThroughWXEntryActivity() {
        WelcomeActivity welcome = Flows.welcome(app);
        click(welcome, R.id.bt_wechat);
        Intent toWeChat = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toWeChat.getComponent().getClassName());
        // Order matters: the welcome screen is left before WXEntryActivity runs, and is returned
        // to only once that activity is finishing, as a switch to WeChat and back would.
        app.leave(welcome);
        Activity answer = app.start(toWeChat);
        assertTrue(answer.isFinishing());
        app.returnTo(welcome);
        Flows.startedNext(app, welcome, HomeActivity.class);
        assertSignedInWith("1");
    }

    @Test
    public void aCancelledSignInStaysOnTheLoginChoice() {
        // Set before the click; with it, the QQ button is expected to yield no sign-in.
        Tencent.cancelNextSignIn = true;
        WelcomeActivity welcome = Flows.welcome(app);
        click(welcome, R.id.bt_qq_login);
        // Lets queued work run first, so the empty next activity and the zero request count are
        // checked after anything the click could trigger.
        AppRule.idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(LocalState.isLogin(AppRule.app()));
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof LoginChooseFragment);
        assertEquals(0, app.server.requestCount());
    }
}
