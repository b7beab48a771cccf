package com.aldanor.baby.ui.fragment.rfcircle;

import static com.aldanor.baby.Flows.click;
import static com.aldanor.baby.Flows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.activity.galleryswitchbaby.GallerySwitchBabyActivity;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.post.PostActivity;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;
import com.aldanor.baby.ui.fragment.followbaby.FollowBabyFragment;
import com.aldanor.baby.ui.fragment.gallery.GalleryFragment;
import com.aldanor.baby.ui.fragment.inputfollowcode.InputFollowCodeFragment;
import com.aldanor.baby.ui.fragment.postphotochoose.PostPhotoChooseFragment;
import com.aldanor.baby.ui.fragment.postswitchrf.PostSwitchRFFragment;
import com.aldanor.baby.ui.fragment.switchpostbaby.SwitchPostBabyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RelativesJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /** The update service that the home screen starts for a logged-in user, as the system would. */
    private ServiceController<UpdateService> mUpdateService;

    @Before
    public void startUpdateService() {
        mUpdateService = Robolectric.buildService(UpdateService.class).create();
    }

    @After
    public void stopUpdateService() {
        mUpdateService.destroy();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment shown(android.support.v4.app.FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** 妈妈 makes 豆豆; 奶奶, on another phone, follows it by its code and ends on its gallery. */
    private HomeActivity family() {
        HomeActivity mother = Flows.signUp(app, "13900000101", "secret1", "妈妈");
        Flows.createBaby(app, mother, "豆豆");
        String code = app.server.inviteCode(LocalState.getBabyId(AppRule.app()));
        Flows.freshDevice();
        HomeActivity home = Flows.signUp(app, "13900000102", "secret2", "奶奶");
        AppRule.waitFor("the follow button", () -> home.findViewById(R.id.tv_follow_baby).isShown());
        click(home, R.id.tv_follow_baby);
        GallerySwitchBabyActivity follow = (GallerySwitchBabyActivity) Flows.startedNext(app, home, GallerySwitchBabyActivity.class);
        AppRule.waitFor("the follow-code page", () -> shown(follow, R.id.fl_base) instanceof InputFollowCodeFragment);
        type(follow, R.id.et_follow_code, code);
        click(follow, R.id.bt_ok);
        AppRule.waitFor("the baby to follow", () -> shown(follow, R.id.fl_base) instanceof FollowBabyFragment
                && "豆豆".equals(text(follow, R.id.tv_nick_name)));
        click(follow, R.id.tv_follow);
        AppRule.waitFor("the followed baby", follow::isFinishing);
        // the guide stays after a follow: 奶奶 opens the app again
        HomeActivity again = (HomeActivity) app.launch();
        AppRule.waitFor("the gallery", () -> shown(again, R.id.fl_tab_content) instanceof GalleryFragment);
        return again;
    }

    /** Photos taken with the phone's camera (the chooser lists those of DCIM). */
    private static void cameraPhotos(int count) throws java.io.IOException {
        com.aldanor.baby.MediaStoreProvider store = com.aldanor.baby.MediaStoreProvider.install();
        java.io.File dcim = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dcim.mkdirs();
        for (int i = 0; i < count; i++) {
            java.io.File photo = java.io.File.createTempFile("IMG_", ".jpg", dcim);
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            store.addImage(photo);
        }
    }

    /** From the circle tab's camera icon to the post editor. */
    private PostActivity postPage(HomeActivity home) {
        click(home, R.id.rl_switch_relation);
        AppRule.waitFor("the circle", () -> shown(home, R.id.fl_tab_content) instanceof RFCircleFragment);
        click(home, R.id.iv_right);
        PostActivity post = (PostActivity) Flows.startedNext(app, home, PostActivity.class);
        AppRule.waitFor("the editor", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment);
        return post;
    }

    /** Picks the first photos of the phone's gallery in the post's photo chooser. */
    private void choosePhotos(PostActivity post, int count) {
        Flows.item((RecyclerView) post.findViewById(R.id.rv_photo_list), 0).findViewById(R.id.sdv_photo).performClick();
        AppRule.waitFor("the chooser", () -> shown(post, R.id.fl_base) instanceof PostPhotoChooseFragment);
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.rv_photo_choose);
        AppRule.waitFor("the gallery's photos", () -> photos.getAdapter().getItemCount() > count);
        for (int i = 1; i <= count; i++) {
            Flows.item(photos, i).findViewById(R.id.sdv_select).performClick();
        }
        AppRule.idle();
    }

    @Test
    public void postATopicWithAPhotoToTheBabyAndRemindARelative() throws Exception {
        HomeActivity home = family();
        cameraPhotos(1);
        PostActivity post = postPage(home);

        choosePhotos(post, 1);
        click(post, R.id.tv_right);
        AppRule.waitFor("the editor with the photo", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && ((RecyclerView) post.findViewById(R.id.rv_photo_list)).getAdapter().getItemCount() == 2);

        click(post, R.id.rl_link_baby);
        AppRule.waitFor("the babies", () -> shown(post, R.id.fl_base) instanceof SwitchPostBabyFragment
                && ((RecyclerView) post.findViewById(R.id.rv_babies)).getAdapter().getItemCount() == 1);
        Flows.item((RecyclerView) post.findViewById(R.id.rv_babies), 0).performClick();
        AppRule.waitFor("the chosen baby", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && "豆豆".equals(text(post, R.id.tv_baby_name)));

        click(post, R.id.rl_to_someone);
        AppRule.waitFor("the relatives", () -> shown(post, R.id.fl_base) instanceof PostSwitchRFFragment
                && ((RecyclerView) post.findViewById(R.id.rv_rf_list)).getAdapter().getItemCount() == 3);
        Flows.item((RecyclerView) post.findViewById(R.id.rv_rf_list), 2).performClick();
        click(post, R.id.tv_right);
        AppRule.waitFor("the reminded relative", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && text(post, R.id.tv_relative).contains("妈妈"));

        type(post, R.id.et_content, "豆豆会走路了");
        click(post, R.id.tv_right);
        assertTrue(post.isFinishing());

        app.returnTo(home);
        // a pull on the circle loads the feed again
        RFCircleFragment circle = (RFCircleFragment) shown(home, R.id.fl_tab_content);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.rv_rf_list);
        AppRule.waitFor("the topic in the feed", () -> {
            circle.onRefresh();
            AppRule.idle();
            return feed.getAdapter().getItemCount() == 2
                    && "豆豆会走路了".equals(((TextView) Flows.item(feed, 0).findViewById(R.id.tv_content)).getText().toString());
        });
        assertEquals("奶奶", ((TextView) Flows.item(feed, 0).findViewById(R.id.tv_user_nick_name)).getText().toString());
    }
}
