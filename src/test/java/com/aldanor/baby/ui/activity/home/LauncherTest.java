/*
 * Checks the launcher's two branches, chosen by LocalState. With nobody logged in, HomeActivity
 * finishes at once and the next activity is WelcomeActivity on LoginChooseFragment, with the login
 * link and three social login buttons shown. With the login flag, user id, baby id and a matching
 * saved baby set first, HomeActivity stays open on GalleryFragment with its footer and four tabs
 * visible.
 */
package com.aldanor.baby.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.ui.activity.welcome.WelcomeActivity;
import com.aldanor.baby.ui.fragment.gallery.GalleryFragment;
import com.aldanor.baby.ui.fragment.loginchoose.LoginChooseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void withNoOneLoggedInTheLauncherSendsTheUserToTheLoginChoice() {
        // launch returns the started launcher activity, which must be a HomeActivity even when
        // nobody is logged in.
        Activity home = app.launch();
        assertTrue(home instanceof HomeActivity);
        assertTrue(home.isFinishing());

        // next gives the activity that the finishing home screen started.
        WelcomeActivity welcome = (WelcomeActivity) app.next(home);
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof LoginChooseFragment);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.jump2login).getVisibility());
        assertTrue(welcome.findViewById(R.id.bt_wechat).isShown());
        assertTrue(welcome.findViewById(R.id.bt_qq_login).isShown());
        assertTrue(welcome.findViewById(R.id.bt_weibo_login).isShown());
    }

    @Test
    public void aLoggedInUserWithABabyGetsTheHomeScreenWithItsFourTabs() {
        // All three values and the matching baby are written before launch, so the launcher sees
        // them when it starts; baby id 42 and user id 7 agree with the saved bean.
        LocalState.setLogin(AppRule.app(), true);
        LocalState.setUserId(AppRule.app(), "7");
        LocalState.setBabyId(AppRule.app(), "42");
        BabyInfoBean baby = new BabyInfoBean();
        baby.setBaby_id("42");
        baby.setUser_id("7");
        baby.setNickname("小米");
        baby.setRel_type("0");
        BabyInfoDao.saveBabyList(baby);

        HomeActivity home = (HomeActivity) app.launch();
        assertTrue(!home.isFinishing());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content) instanceof GalleryFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_footer_view).getVisibility());
        // The gallery tab's label is expected as the literal text 相册.
        assertEquals("相册", ((TextView) home.findViewById(R.id.tv_gallery_text)).getText().toString());
        // Each of the four tab views must be shown on screen, not merely present in the layout.
        for (int tab : new int[]{R.id.rl_gallery, R.id.rl_switch_relation, R.id.rl_message, R.id.rl_person_center}) {
            assertTrue(home.findViewById(tab).isShown());
        }
    }
}
