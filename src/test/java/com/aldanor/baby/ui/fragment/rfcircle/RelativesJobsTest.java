/*
 * Exercises the relatives circle and family pages through whole user journeys under Robolectric:
 * following a baby by code, posting topics with photos, tags, a linked baby and a reminded
 * relative, paging the feed, changing a relative's role, inviting by QQ, WeChat and SMS, and
 * resetting the invite code. Helpers build the shared setup: family() makes a baby on one account
 * and follows it from a second on a fresh device, cameraPhotos() fills the chooser's camera folder
 * with real JPEG files, and postPage() and choosePhotos() walk to and through the post editor.
 * Steps wait with AppRule.waitFor on what the screen shows or on the server's counters before
 * going on.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import static com.aldanor.baby.Flows.click;
import static com.aldanor.baby.Flows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.MediaStoreProvider;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.activity.baby.BabyActivity;
import com.aldanor.baby.ui.activity.gallerypreview.GalleryPreviewActivity;
import com.aldanor.baby.ui.activity.galleryswitchbaby.GallerySwitchBabyActivity;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.post.PostActivity;
import com.aldanor.baby.ui.activity.rfcirclerfdetail.RFCircleRFDetailActivity;
import com.aldanor.baby.ui.activity.rfmanager.RFActivity;
import com.aldanor.baby.ui.fragment.addtaginuploadphoto.AddTagInUploadPhotoFragment;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoAdapter;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;
import com.aldanor.baby.ui.fragment.followbaby.FollowBabyFragment;
import com.aldanor.baby.ui.fragment.gallery.GalleryFragment;
import com.aldanor.baby.ui.fragment.inputfollowcode.InputFollowCodeFragment;
import com.aldanor.baby.ui.fragment.postphotochoose.PostPhotoChooseFragment;
import com.aldanor.baby.ui.fragment.postswitchrf.PostSwitchRFFragment;
import com.aldanor.baby.ui.fragment.previewphoto.PreviewPhotoFragment;
import com.aldanor.baby.ui.fragment.previewpostchoosephoto.PreviewPostChoosePhotoFragment;
import com.aldanor.baby.ui.fragment.rfinfomanager.RFInfoManagerFragment;
import com.aldanor.baby.ui.fragment.switchpostbaby.SwitchPostBabyFragment;
import com.aldanor.baby.util.systemimage.ImageDataHelper;
import com.aldanor.baby.widget.NineGridlayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class RelativesJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /** The update service that the home screen starts for a logged-in user, as the system would. */
    private ServiceController<UpdateService> mUpdateService;

    /**
     * A fresh service per test; create() runs its startup so it can take the UploadTopicOrder
     * events the feed test posts on the EventBus to put topics on the server.
     */
    @Before
    public void startUpdateService() {
        mUpdateService = Robolectric.buildService(UpdateService.class).create();
    }

    @After
    public void stopUpdateService() {
        // Paired with the @Before so each test's service ends with that test.
        mUpdateService.destroy();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the fragment now in the container, or null if none; the waits test it with
     * instanceof, so null just reads as not there yet.
     */
    private static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** 妈妈 makes 豆豆; 奶奶, on another phone, follows it by its code and ends on its gallery. */
    private HomeActivity family() {
        // A no-op mother step: the baby is made and followed with nothing else done on the
        // mother's side.
        return family(() -> { });
    }

    /** ...where 妈妈 does something first, on her phone. */
    private HomeActivity family(Runnable mother) {
        Flows.createBaby(app, Flows.signUp(app, "13900000101", "secret1", "妈妈"), "豆豆");
        // Runs on the mother's device after the baby exists and before its code is read.
        mother.run();
        // The code comes from the test server for the baby just made, so the follower types a code
        // the server accepts.
        String code = app.server.inviteCode(LocalState.getBabyId(AppRule.app()));
        // The follower signs up on a fresh device, not inside the mother's session.
        Flows.freshDevice();
        HomeActivity home = Flows.signUp(app, "13900000102", "secret2", "奶奶");
        AppRule.waitFor("the follow button", () -> home.findViewById(R.id.tv_follow_baby).isShown());
        click(home, R.id.tv_follow_baby);
        GallerySwitchBabyActivity follow = (GallerySwitchBabyActivity) Flows.startedNext(app, home, GallerySwitchBabyActivity.class);
        AppRule.waitFor("the follow-code page", () -> shown(follow, R.id.fl_base) instanceof InputFollowCodeFragment);
        type(follow, R.id.et_follow_code, code);
        click(follow, R.id.bt_ok);
        // Both conditions are needed: the follow page can show before the baby found by the code
        // has filled in its name.
        AppRule.waitFor("the baby to follow", () -> shown(follow, R.id.fl_base) instanceof FollowBabyFragment
                && "豆豆".equals(text(follow, R.id.tv_nick_name)));
        click(follow, R.id.tv_follow);
        // The follow screen finishing is the sign that the follow is done.
        AppRule.waitFor("the followed baby", follow::isFinishing);
        // the guide stays after a follow: 奶奶 opens the app again
        HomeActivity again = (HomeActivity) app.launch();
        // The relaunched home screen must open on the gallery tab, the state every caller of
        // family() starts from.
        AppRule.waitFor("the gallery", () -> shown(again, R.id.fl_tab_content) instanceof GalleryFragment);
        return again;
    }

    /** Photos taken with the phone's camera (the chooser lists those of DCIM). */
    private static void cameraPhotos(int count) throws IOException {
        MediaStoreProvider store = MediaStoreProvider.install();
        // the chooser's DCIM folder, as the app read it once (the host gives each test another)
        File dcim;
        try {
            // CAMERA_DIRECTORY is a private static field, so reflection opens it and get(null)
            // reads it without an instance; the photos go into its Camera subfolder.
            Field camera = ImageDataHelper.class.getDeclaredField("CAMERA_DIRECTORY");
            camera.setAccessible(true);
            dcim = new File((String) camera.get(null), "Camera");
        } catch (ReflectiveOperationException e) {
            // Reflection failures become test failures here, so callers need not handle them.
            throw new AssertionError(e);
        }
        // Makes the folder, which may not exist yet, before any file is created in it.
        dcim.mkdirs();
        for (int i = 0; i < count; i++) {
            // createTempFile gives each photo a unique IMG_….jpg name in that folder, jpeg()
            // writes real image bytes into it, and addImage lists it for the chooser; a count of
            // zero only makes the folder.
            store.addImage(jpeg(File.createTempFile("IMG_", ".jpg", dcim)));
        }
    }

    private static File jpeg(File photo) {
        try {
            // An 8×8 bitmap compressed at quality 90 gives a decodable JPEG; the file is returned
            // so the call can be nested.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            FileOutputStream out = new FileOutputStream(photo);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return photo;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger drags the view down from its top. */
    private static void pull(View view) {
        // One clock reading is the down time of every event, whose own times fall 0, 20, 40 and 60
        // ms after it.
        long now = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 120, 400};
        for (int i = 0; i < ys.length; i++) {
            // The first point is DOWN, the last UP and those between MOVE; at x 100 the finger
            // goes from y 10 to y 400, a 390-pixel drag downward.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, action, 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            // Each obtained event goes back to the pool once the view has handled it.
            event.recycle();
        }
        // Lets the work the pull started run before the caller checks the list.
        AppRule.idle();
    }

    /** From the circle tab's camera icon to the post editor. */
    private PostActivity postPage(HomeActivity home) {
        click(home, R.id.rl_switch_relation);
        AppRule.waitFor("the circle", () -> shown(home, R.id.fl_tab_content) instanceof RFCircleFragment);
        // The wait above ensures the circle tab is showing when its icon is pressed.
        click(home, R.id.iv_right);
        PostActivity post = (PostActivity) Flows.startedNext(app, home, PostActivity.class);
        AppRule.waitFor("the editor", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment);
        return post;
    }

    /** Picks the first photos of the phone's gallery in the post's photo chooser. */
    private void choosePhotos(PostActivity post, int count) {
        // In a fresh editor the first cell opens the photo chooser.
        Flows.item((RecyclerView) post.findViewById(R.id.rv_photo_list), 0).findViewById(R.id.sdv_photo).performClick();
        AppRule.waitFor("the chooser", () -> shown(post, R.id.fl_base) instanceof PostPhotoChooseFragment);
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.rv_photo_choose);
        // Position 0 of the chooser is its camera cell, so count photos need more than count
        // items: for count 7 the wait needs at least 8, and the loop clicks positions 1 to 7.
        AppRule.waitFor("the gallery's photos", () -> photos.getAdapter().getItemCount() > count);
        for (int i = 1; i <= count; i++) {
            Flows.item(photos, i).findViewById(R.id.sdv_select).performClick();
        }
        // Lets the selection updates settle, including any toast a refused pick raises.
        AppRule.idle();
    }

    @Test
    public void postATopicWithAPhotoToTheBabyAndRemindARelative() throws Exception {
        HomeActivity home = family();
        cameraPhotos(1);
        PostActivity post = postPage(home);

        // text without a photo: the toast asks for one, and the camera cell is there to add it
        type(post, R.id.et_content, "豆豆会走路了");
        click(post, R.id.tv_right);
        assertEquals(app.string(R.string.post_more_than_1), Flows.lastToast());
        choosePhotos(post, 1);
        // its preview, and a tag for it
        click(post, R.id.tv_preview);
        AppRule.waitFor("the preview", () -> shown(post, R.id.fl_base) instanceof PreviewPostChoosePhotoFragment
                && ((RecyclerView) post.findViewById(R.id.rv_tag_list)).getAdapter().getItemCount() > 0);
        RecyclerView tags = (RecyclerView) post.findViewById(R.id.rv_tag_list);
        // The last cell of the tag list leads to the tag page, as the wait after the click
        // confirms.
        Flows.item(tags, tags.getAdapter().getItemCount() - 1).performClick();
        AppRule.waitFor("the tag page", () -> shown(post, R.id.fl_base) instanceof AddTagInUploadPhotoFragment);
        type(post, R.id.et_tag, "学步");
        click(post, R.id.bt_add);
        AppRule.waitFor("the new tag", () -> ((RecyclerView) post.findViewById(R.id.rv_selected_tag)).getAdapter().getItemCount() > 0);
        // Confirms the tag and returns to the preview, where the new tag must now head the list.
        click(post, R.id.tv_right);
        AppRule.waitFor("the tag on the preview", () -> shown(post, R.id.fl_base) instanceof PreviewPostChoosePhotoFragment
                && "学步".equals(((TextView) Flows.item((RecyclerView) post.findViewById(R.id.rv_tag_list), 0).findViewById(R.id.tv_tag_name)).getText().toString()));
        // Back in the editor the list holds 2 cells: the chosen photo and the camera cell after
        // it.
        click(post, R.id.tv_upload);
        AppRule.waitFor("the editor with the photo", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && ((RecyclerView) post.findViewById(R.id.rv_photo_list)).getAdapter().getItemCount() == 2);

        click(post, R.id.rl_link_baby);
        // The follower sees exactly one baby to link, the one she follows.
        AppRule.waitFor("the babies", () -> shown(post, R.id.fl_base) instanceof SwitchPostBabyFragment
                && ((RecyclerView) post.findViewById(R.id.rv_babies)).getAdapter().getItemCount() == 1);
        Flows.item((RecyclerView) post.findViewById(R.id.rv_babies), 0).performClick();
        AppRule.waitFor("the chosen baby", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && "豆豆".equals(text(post, R.id.tv_baby_name)));

        click(post, R.id.rl_to_someone);
        AppRule.waitFor("the relatives", () -> shown(post, R.id.fl_base) instanceof PostSwitchRFFragment
                && ((RecyclerView) post.findViewById(R.id.rv_rf_list)).getAdapter().getItemCount() == 3);
        // Of the three rows, position 2 is the mother, whose name then shows in the reminded
        // field.
        Flows.item((RecyclerView) post.findViewById(R.id.rv_rf_list), 2).performClick();
        click(post, R.id.tv_right);
        AppRule.waitFor("the reminded relative", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && text(post, R.id.tv_relative).contains("妈妈"));

        type(post, R.id.et_content, "豆豆会走路了");
        click(post, R.id.tv_right);
        // Sending finishes the editor at once; the topic reaches the server later, so its count is
        // awaited below.
        assertTrue(post.isFinishing());

        // Back on home, where the circle tab was left open.
        app.returnTo(home);
        AppRule.waitFor("the topic", () -> app.server.topicCount(LocalState.getBabyId(AppRule.app())) == 1);
        // a pull on the circle loads the feed again
        pull(home.findViewById(R.id.ptr));
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.rv_rf_list);
        // Two items: the new topic at position 0, with one image in its grid, and one other item.
        AppRule.waitFor("the topic with its photo in the feed", () -> feed.getAdapter().getItemCount() == 2
                && "豆豆会走路了".equals(((TextView) Flows.item(feed, 0).findViewById(R.id.tv_content)).getText().toString())
                && ((NineGridlayout) Flows.item(feed, 0).findViewById(R.id.ngl_image)).getChildCount() == 1);
        assertEquals("奶奶", ((TextView) Flows.item(feed, 0).findViewById(R.id.tv_user_nick_name)).getText().toString());
        // the photo kept its tag
        assertEquals("学步", ((RFCircleListAdapter) feed.getAdapter()).getRfCircleListDatas().get(0)
                .getRFCircleFeedInfoBean().getFeed_info().getPic_list().get(0).getTag_list().get(0).getName());
    }

    @Test
    public void aTopicWithoutTextOrWithoutPhotoIsNotSent() {
        HomeActivity home = Flows.signUp(app, "13900000103", "secret1", "爸爸");
        Flows.createBaby(app, home, "豆豆");
        PostActivity post = postPage(home);
        // The baseline lets the test prove that neither refused send reaches the server.
        int before = app.server.requestCount();
        click(post, R.id.tv_right);
        assertEquals(app.string(R.string.post_please_input_something), Flows.lastToast());
        type(post, R.id.et_content, "豆豆会走路了");
        click(post, R.id.tv_right);
        assertEquals(app.string(R.string.post_more_than_1), Flows.lastToast());
        // Lets queued work run, so a late request or a finish would show in the checks below.
        AppRule.idle();
        assertFalse(post.isFinishing());
        assertEquals(before, app.server.requestCount());
    }

    @Test
    public void aTenthPhotoCannotBeChosen() throws Exception {
        HomeActivity home = Flows.signUp(app, "13900000104", "secret1", "爸爸");
        Flows.createBaby(app, home, "豆豆");
        // Ten photos on the phone, so choosePhotos clicks all ten; the tenth pick is refused with
        // the nine-photo toast.
        cameraPhotos(10);
        PostActivity post = postPage(home);
        choosePhotos(post, 10);
        assertEquals(app.string(R.string.choose_photo_choose_less_than_9), Flows.lastToast());
        click(post, R.id.tv_right);
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.rv_photo_list);
        // nine photos and no camera cell
        AppRule.waitFor("the editor with nine photos", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && photos.getAdapter().getItemCount() == 9);
    }

    /**
     * A new user's post editor holds seven of the phone's photos; its camera cell opens the chooser
     * again.
     */
    private PostActivity chooserAfterSevenPhotos(String phone, int photosOnPhone) throws Exception {
        HomeActivity home = Flows.signUp(app, phone, "secret1", "爸爸");
        Flows.createBaby(app, home, "豆豆");
        // photosOnPhone must be at least 7, since choosePhotos waits for more than seven chooser
        // items.
        cameraPhotos(photosOnPhone);
        PostActivity post = postPage(home);
        choosePhotos(post, 7);
        click(post, R.id.tv_right);
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.rv_photo_list);
        // Eight cells: seven photos and the camera cell, which sits at position 7.
        AppRule.waitFor("the editor with seven photos", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && photos.getAdapter().getItemCount() == 8);
        // That camera cell reopens the chooser, where two more photos still fit under the
        // nine-photo limit.
        Flows.item(photos, 7).findViewById(R.id.sdv_photo).performClick();
        AppRule.waitFor("the chooser", () -> shown(post, R.id.fl_base) instanceof PostPhotoChooseFragment);
        return post;
    }

    @Test
    public void aNinthPhotoMayComeFromTheCamera() throws Exception {
        // Exactly seven photos on the phone, all already in the editor.
        PostActivity post = chooserAfterSevenPhotos("13900000105", 7);
        // the chooser's camera
        Flows.item((RecyclerView) post.findViewById(R.id.rv_photo_choose), 0).performClick();
        // The camera intent is read back from the activities started for a result, both to find
        // its EXTRA_OUTPUT target and to answer it.
        Intent camera = shadowOf(post).getNextStartedActivityForResult().intent;
        // Writes a picture at the path of the EXTRA_OUTPUT Uri, as the camera app would.
        jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The answer carries no data intent, so the picture can only be found through the output
        // file.
        shadowOf(post).receiveResult(camera, Activity.RESULT_OK, null);
        // eight photos and the camera cell for a ninth
        AppRule.waitFor("the shot in the editor", () -> shown(post, R.id.fl_base) instanceof EditPostInfoFragment
                && ((RecyclerView) post.findViewById(R.id.rv_photo_list)).getAdapter().getItemCount() == 9);
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.rv_photo_list);
        // Position 8, the ninth cell, is still the camera: with eight photos there is room for one
        // more.
        assertEquals(UploadPhotoChooseItemData.ItemType.CAMERA,
                ((EditPostInfoAdapter) photos.getAdapter()).getUploadPhotoChooseItemDatas().get(8).getItemType());
    }

    @Test
    public void thePreviewOfTheLastPhotosCountsThemAgainstTheRoomLeft() throws Exception {
        // room for two more: one is picked and previewed
        PostActivity post = chooserAfterSevenPhotos("13900000106", 8);
        RecyclerView gallery = (RecyclerView) post.findViewById(R.id.rv_photo_choose);
        // The chooser has eight photos after its camera cell; positions 1 to 7 are already chosen,
        // so position 8 is the one still free.
        AppRule.waitFor("the gallery's photos", () -> gallery.getAdapter().getItemCount() > 8);
        Flows.item(gallery, 8).findViewById(R.id.sdv_select).performClick();
        click(post, R.id.tv_preview);
        AppRule.waitFor("the preview", () -> shown(post, R.id.fl_base) instanceof PreviewPostChoosePhotoFragment);
        // Expects the label formatted with 1 and 2: one picked now out of the 9 − 7 = 2 places
        // left.
        assertEquals(String.format(app.string(R.string.choose_photo_success_index), 1, 2), text(post, R.id.tv_upload));
    }

    @Test
    public void theFeedLoadsMoreAtItsEndAndOpensAPhotoAndARelative() throws Exception {
        HomeActivity home = family(() -> {
            // 妈妈 has posted 21 topics through the update service, the newest with a photo
            String baby = LocalState.getBabyId(AppRule.app());
            for (int i = 1; i <= 21; i++) {
                List<UploadPhotoChooseItemData> pics = new ArrayList<UploadPhotoChooseItemData>();
                // Only the last topic, the newest, carries a photo; the others have none.
                if (i == 21) {
                    ImageDataHelper.ImageItem photo = new ImageDataHelper.ImageItem();
                    // The photo is written as a real JPEG into the app's cache folder before its
                    // path is used.
                    photo.setPath(jpeg(new File(AppRule.app().getCacheDir(), "topic.jpg")).getPath());
                    pics.add(new UploadPhotoChooseItemData(UploadPhotoChooseItemData.ItemType.PHOTO, photo, new ArrayList<TagBean>()));
                }
                EventBus.getDefault().post(new UpdateService.UploadTopicOrder(baby, "", "", "",
                        new ArrayList<PersonalInfoBean>(), pics, "话题" + i));
                // A final copy of i for the lambda below.
                int posted = i;
                // Each topic must reach the server before the next is posted, so the server holds
                // them in the order 1 to 21.
                AppRule.waitFor("topic " + i, () -> app.server.topicCount(baby) == posted);
            }
        });
        click(home, R.id.rl_switch_relation);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.rv_rf_list);
        // The counts imply one item besides the topics: 21 items are 20 topics plus it, and after
        // the next page 22 items hold all 21 topics with 话题1 at position 20.
        AppRule.waitFor("the first page", () -> feed.getAdapter().getItemCount() == 21);
        assertEquals("话题21", ((TextView) Flows.item(feed, 0).findViewById(R.id.tv_content)).getText().toString());
        // scrolling to the end loads the last topic
        feed.scrollToPosition(20);
        // Laying out the item at position 20 brings the end of the list into view, which the wait
        // below expects to load the next page.
        Flows.item(feed, 20);
        AppRule.waitFor("the last page", () -> feed.getAdapter().getItemCount() == 22);
        // Scrolls again since the list grew, so position 20 is laid out before it is read.
        feed.scrollToPosition(20);
        assertEquals("话题1", ((TextView) Flows.item(feed, 20).findViewById(R.id.tv_content)).getText().toString());

        feed.scrollToPosition(0);
        View first = Flows.item(feed, 0);
        NineGridlayout grid = (NineGridlayout) first.findViewById(R.id.ngl_image);
        // Only the newest topic has a photo, so its grid holds exactly one image.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        AppRule.idle();
        Activity preview = Flows.startedNext(app, home, GalleryPreviewActivity.class);
        AppRule.waitFor("the preview", () -> shown((FragmentActivity) preview, R.id.fl_base) instanceof PreviewPhotoFragment);
        // Back on home to open the author's page from the same feed item.
        app.returnTo(home);

        Flows.item(feed, 0).findViewById(R.id.sdv_user_header).performClick();
        Activity detail = Flows.startedNext(app, home, RFCircleRFDetailActivity.class);
        RecyclerView babies = (RecyclerView) detail.findViewById(R.id.rv_babies);
        // Two rows, the mother first and then the baby 豆豆; the adapter may be null until the page
        // has loaded.
        AppRule.waitFor("妈妈's babies", () -> babies.getAdapter() != null && babies.getAdapter().getItemCount() == 2);
        assertEquals("妈妈", ((TextView) Flows.item(babies, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("豆豆", ((TextView) Flows.item(babies, 1).findViewById(R.id.tv_name)).getText().toString());
        // Formatted with 1, the one baby both accounts share.
        assertEquals(String.format(app.string(R.string.relative_follow_together), 1),
                ((TextView) Flows.item(babies, 0).findViewById(R.id.tv_follow_together)).getText().toString());
        // 妈妈 signed up with the form's default sex, male (1)
        assertEquals(R.mipmap.male, shadowOf(((ImageView) Flows.item(babies, 0).findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
    }

    /** The same user logs in again on another phone; ends on the gallery. */
    private HomeActivity logIn(String phone, String password) {
        HomeActivity home = Flows.logIn(app, phone, password);
        // Waits for the gallery tab, the same starting point family() leaves.
        AppRule.waitFor("the gallery", () -> shown(home, R.id.fl_tab_content) instanceof GalleryFragment);
        return home;
    }

    /** The gallery's relatives icon: the baby's family page with its rows loaded. */
    private RFActivity relativesPage(HomeActivity home, int rows) {
        // The wait needs the exact row count, so each caller passes how many relatives the baby
        // has.
        click(home, R.id.iv_switch_relative);
        RFActivity page = (RFActivity) Flows.startedNext(app, home, RFActivity.class);
        AppRule.waitFor("the family", () -> ((RecyclerView) page.findViewById(R.id.rv_rf_list)).getAdapter().getItemCount() == rows);
        return page;
    }

    /** The row of the relative with this nickname. */
    private static View row(RecyclerView list, String nickname) {
        // Scans the rows in order and returns the first whose name matches; when none does, the
        // test fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Flows.item(list, i);
            if (nickname.equals(((TextView) row.findViewById(R.id.tv_relative_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row of " + nickname);
    }

    @Test
    public void theAdminRenamesARelativeAndMakesHerAFriend() {
        family();
        // The mother logs in again, after family() left the device signed in as 奶奶.
        HomeActivity home = logIn("13900000101", "secret1");
        RFActivity page = relativesPage(home, 2);
        // Requests are counted from here to pin down exactly what the steps below send.
        int before = app.server.requestCount();
        row((RecyclerView) page.findViewById(R.id.rv_rf_list), "奶奶").performClick();
        AppRule.waitFor("her page", () -> shown(page, R.id.fl_base) instanceof RFInfoManagerFragment
                && "奶奶".equals(text(page, R.id.tv_nick_name)));
        SwitchButton family = (SwitchButton) page.findViewById(R.id.sc_relative_state);
        // Before any change the family switch is on and can be flipped.
        assertTrue(family.isChecked() && family.isEnabled());

        click(page, R.id.rl_relative);
        RecyclerView relations = (RecyclerView) page.findViewById(R.id.rv_rel_list);
        // More than six entries must load before position 5 is picked; that entry then shows as
        // 外婆.
        AppRule.waitFor("the relations", () -> relations.getAdapter() != null && relations.getAdapter().getItemCount() > 6);
        Flows.item(relations, 5).performClick();
        AppRule.waitFor("the new relation", () -> shown(page, R.id.fl_base) instanceof RFInfoManagerFragment
                && "外婆".equals(text(page, R.id.tv_rel)));
        // Two requests by now, the relation list and the new relation, as the note below says.
        AppRule.waitFor("the relation sent", () -> app.server.requestCount() == before + 2);
        family.performClick();
        // The switch adds a third request.
        AppRule.waitFor("the friend switch sent", () -> app.server.requestCount() == before + 3);
        // opening her page sent nothing: the relations, the new one and the switch were all
        AppRule.idle();
        // After idling nothing more has been sent, so the counts above are exact.
        assertEquals(before + 3, app.server.requestCount());

        // the page opened again shows what the server keeps
        page.finish();
        // With the page finished, opening it anew makes it load the relatives from the server
        // again.
        app.returnTo(home);
        RFActivity again = relativesPage(home, 2);
        View grandma = row((RecyclerView) again.findViewById(R.id.rv_rf_list), "奶奶");
        assertEquals("外婆", ((TextView) grandma.findViewById(R.id.tv_appellative)).getText().toString());
        // The row now shows the new relation and the friend state.
        assertEquals(app.string(R.string.switch_relative_in_baby_friend), ((TextView) grandma.findViewById(R.id.tv_relative)).getText().toString());

        // a friend may not post to the circle: 奶奶 gets its warning
        HomeActivity hers = logIn("13900000102", "secret2");
        // 奶奶 logs in and tries to post from the circle, which must refuse her.
        click(hers, R.id.rl_switch_relation);
        AppRule.waitFor("the circle", () -> shown(hers, R.id.fl_tab_content) instanceof RFCircleFragment);
        click(hers, R.id.iv_right);
        assertEquals(app.string(R.string.no_permission_post), Flows.lastToast());
        // Peeking leaves any started activity in place; there must be none.
        assertNull(shadowOf(hers).peekNextStartedActivity());
    }

    @Test
    public void inviteRelativesByQQWeChatAndSMSFromTheRelativesPage() {
        HomeActivity home = Flows.signUp(app, "13900000105", "secret1", "爸爸");
        Flows.createBaby(app, home, "豆豆");
        String code = app.server.inviteCode(LocalState.getBabyId(AppRule.app()));
        RFActivity page = relativesPage(home, 1);
        // The wait below also covers the invite code view not existing yet.
        click(page, R.id.tv_right);
        AppRule.waitFor("the invite code", () -> page.findViewById(R.id.tv_invite_code) != null
                && code.equals(text(page, R.id.tv_invite_code)));

        click(page, R.id.rl_qq_invite);
        // The QQ share's text is the failure message, so a failing run shows what was shared.
        assertTrue(Tencent.getLastShare().toString(), Tencent.getLastShare().toString().contains(code));
        click(page, R.id.rl_wechat_invite);
        assertTrue(WXAPIFactory.getLastSent().message.description.contains(code));
        click(page, R.id.rl_phone_invite);
        Intent sms = shadowOf(page).getNextStartedActivity();
        // Expects this SMS intent type and the code inside the sms_body extra.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body").contains(code));
    }

    @Test
    public void aResetFromTheBabyProfileShowsANewCode() {
        HomeActivity home = Flows.signUp(app, "13900000106", "secret1", "爸爸");
        Flows.createBaby(app, home, "豆豆");
        String baby = LocalState.getBabyId(AppRule.app());
        String old = app.server.inviteCode(baby);
        click(home, R.id.rl_avatar);
        BabyActivity profile = (BabyActivity) Flows.startedNext(app, home, BabyActivity.class);
        // Shows the current code first, so its change can be seen later.
        click(profile, R.id.rl_qr);
        AppRule.waitFor("the invite code", () -> profile.findViewById(R.id.tv_invite_code) != null
                && old.equals(text(profile, R.id.tv_invite_code)));
        // The reset asks for confirmation in a MaterialDialog; its positive button goes ahead.
        click(profile, R.id.tv_right);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppRule.waitFor("a new code", () -> !old.equals(text(profile, R.id.tv_invite_code)));
        // The shown code must be the one the server now holds, not just any new text.
        assertEquals(app.server.inviteCode(baby), text(profile, R.id.tv_invite_code));
    }
}
