/*
 * Robolectric tests of the photo-upload path. They choose phone pictures on the chooser grid, add
 * tags, take camera shots, put the result in the upload queue table, and let the upload service
 * send it to storage and the gallery timeline. chooseGrid fills one shared phone folder with
 * pictures whose bytes are unique and registers them with MediaStoreProvider. queued() and
 * stored() then read pictures back by content, so the queue and the uploaded album files can be
 * compared in order. Each test signs up and creates a baby before opening the chooser. Uploads
 * only run after app.startServices(). The PhoneCamera shadow keeps the camera it last used in a
 * static field so the camera test can check that it was released.
 */
package com.aldanor.baby.ui.activity.uploadphoto;

import static com.aldanor.baby.Flows.click;
import static com.aldanor.baby.Flows.item;
import static com.aldanor.baby.Flows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Environment;
import android.view.TextureView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.MediaStoreProvider;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LIST;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.db.localdao.UploadPhotoListDao;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.uploadphotomanager.UploadPhotoManagerActivity;
import com.aldanor.baby.ui.fragment.gallery.GalleryPhotoAdapter;
import com.aldanor.baby.ui.fragment.gallery.GalleryPhotoItemData;
import com.aldanor.baby.ui.fragment.addtaginuploadphoto.AddTagInUploadPhotoFragment;
import com.aldanor.baby.ui.fragment.camera.BabyCameraFragment;
import com.aldanor.baby.ui.fragment.previewcameraphoto.PreviewCameraPhotoFragment;
import com.aldanor.baby.ui.fragment.previewuploadchoosephoto.PreviewUploadChoosePhotoFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Created once when the class loads. Every test and every chooseGrid call writes into this
     * same directory.
     */
    private static final java.nio.file.Path PHONE = tempDirectory();

    /**
     * Turns the checked IOException into an AssertionError so the static field initializer above
     * can use it.
     */
    private static java.nio.file.Path tempDirectory() {
        try {
            return Files.createTempDirectory("phone");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Fragment page(UploadPhotoActivity upload) {
        // The activity swaps its steps into the fl_base container, so the tests recognise the
        // current step by the class of the fragment found there.
        return upload.getSupportFragmentManager().findFragmentById(R.id.fl_base);
    }

    /** A parent with a baby and the given number of pictures in the phone, on the choose grid. */
    private UploadPhotoActivity chooseGrid(HomeActivity home, int pictures) throws Exception {
        // One phone storage for the JVM: the app keeps the camera folder's path from its first use.
        ShadowEnvironment.setExternalStorageDirectory(PHONE);
        // The grid follows what this store is given, not the whole folder. In
        // takePhotosWithTheCamera the second call expects only the camera cell, although the first
        // call's file is still in the folder.
        MediaStoreProvider store = MediaStoreProvider.install();
        // mkdirs returns false when the folder exists from an earlier call; that case is fine and
        // is ignored.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (int i = 0; i < pictures; i++) {
            // createTempFile gives each picture a distinct name, and that name goes into its bytes
            // below.
            File photo = File.createTempFile("IMG_", ".jpg", camera);
            // The content is the file's name between two fixed byte pairs, encoded as ISO-8859-1
            // so each char is one byte. Every picture therefore has unique bytes that queued() and
            // stored() can match.
            Files.write(photo.toPath(), ("\u00FF\u00D8" + photo.getName() + "\u00FF\u00D9").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            store.addImage(photo);
        }
        click(home, R.id.iv_camera_icon);
        // Flows.startedNext returns the activity started from home, which here must be the
        // chooser.
        UploadPhotoActivity upload = (UploadPhotoActivity) Flows.startedNext(app, home, UploadPhotoActivity.class);
        AppRule.waitFor("the phone's pictures", () -> {
            RecyclerView grid = (RecyclerView) upload.findViewById(R.id.rv_photo_choose);
            // The grid has one cell more than the pictures: position 0 is the camera cell that
            // takePhotosWithTheCamera taps. With 2 pictures the wait ends at 3 items.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == pictures + 1;
        });
        return upload;
    }

    private static void choose(UploadPhotoActivity upload, int position) {
        // Clicks the select mark (sdv_select), not the photo itself; tapping sdv_photo opens the
        // preview instead. Positions start at 1 because 0 is the camera cell.
        item((RecyclerView) upload.findViewById(R.id.rv_photo_choose), position).findViewById(R.id.sdv_select).performClick();
        // Runs the main-looper work that the click queued, so the choice is applied before the
        // next call.
        AppRule.idle();
    }

    /** New pictures in the phone, all chosen on the grid and sent straight to the upload queue. */
    private void queueNew(HomeActivity home, int pictures) throws Exception {
        UploadPhotoActivity upload = chooseGrid(home, pictures);
        for (int position = 1; position <= pictures; position++) {
            choose(upload, position);
        }
        // tv_right sends the chosen pictures straight to the queue without the preview; the
        // activity finishes once they are queued.
        click(upload, R.id.tv_right);
        AppRule.waitFor("the queue", upload::isFinishing);
        // Brings the home screen back to the front so a later chooseGrid can click its camera
        // icon.
        app.returnTo(home);
    }

    /** The pictures of the queue, as the phone holds them. */
    private static List<String> queued() throws java.io.IOException {
        List<String> pictures = new ArrayList<String>();
        // Reads each queued row's file, in the order the table returns the rows. A file deleted
        // from the phone makes readAllBytes throw.
        for (UPLOAD_PHOTO_LIST row : UploadPhotoListDao.loadUploadPhotoList()) {
            pictures.add(new String(Files.readAllBytes(new File(row.getPhoto_path()).toPath()), "ISO-8859-1"));
        }
        return pictures;
    }

    /** The album pictures that the uploads put in storage, in the order of the given list. */
    private static List<String> stored(List<String> order) throws java.io.IOException {
        List<String> pictures = new ArrayList<String>();
        // Walks the whole tree under the baby.oss.root folder. Try-with-resources closes the
        // walk's stream.
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(new File(System.getProperty("baby.oss.root")).toPath())) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                // Only regular files whose path holds upload/album/ count; other keys, such as
                // avatars, are left out.
                if (file.toString().contains("upload/album/") && Files.isRegularFile(file)) {
                    pictures.add(new String(Files.readAllBytes(file), "ISO-8859-1"));
                }
            }
        }
        // Puts the found pictures in the order of the list; a picture absent from it gets index -1
        // and sorts first. Example: order [x, y, z] and walked [z, x, y] give [x, y, z]. The
        // equality checks on this result therefore fail on a missing, extra or duplicated upload.
        pictures.sort(java.util.Comparator.comparingInt(order::indexOf));
        return pictures;
    }

    @Test
    public void uploadFromGalleryWithTags() throws Exception {
        HomeActivity home = Flows.signUp(app, "13900000011", "secret1", "妈妈");
        Flows.createBaby(app, home, "豆豆");
        UploadPhotoActivity upload = chooseGrid(home, 2);
        choose(upload, 1);
        choose(upload, 2);
        click(upload, R.id.tv_preview);
        AppRule.waitFor("the preview", () -> page(upload) instanceof PreviewUploadChoosePhotoFragment);
        RecyclerView tags = (RecyclerView) upload.findViewById(R.id.rv_tag_list);
        // The last entry of the preview's tag list opens the tag page.
        item(tags, tags.getAdapter().getItemCount() - 1).performClick();
        AppRule.waitFor("the tag page", () -> page(upload) instanceof AddTagInUploadPhotoFragment);
        type(upload, R.id.et_tag, "第一次");
        click(upload, R.id.bt_add);
        // The typed tag only counts once it appears among the selected tags.
        AppRule.waitFor("the new tag", () -> ((RecyclerView) upload.findViewById(R.id.rv_selected_tag)).getAdapter().getItemCount() > 0);
        // tv_right leaves the tag page and goes back to the preview.
        click(upload, R.id.tv_right);
        AppRule.waitFor("the preview again", () -> page(upload) instanceof PreviewUploadChoosePhotoFragment);
        click(upload, R.id.tv_upload);
        AppRule.waitFor("the queue", upload::isFinishing);
        // Both chosen pictures are queued rows now, and nothing has been sent yet.
        assertEquals(2, UploadPhotoListDao.loadUploadPhotoCount());
        // A second batch, queued before the system has started the upload of the first.
        app.returnTo(home);
        // chooseGrid gives the store only the one new picture, so position 1 is that picture and
        // the queue grows to three rows.
        queueNew(home, 1);
        List<String> chosen = queued();
        assertEquals(3, chosen.size());
        // Nothing leaves the queue until the services run.
        app.startServices();
        AppRule.waitFor("the uploaded photos in the gallery", () -> galleryPhotos(home) == 3);
        AppRule.waitFor("the emptied queue", () -> UploadPhotoListDao.loadUploadPhotoCount() == 0);
        // Each queued picture reached album storage exactly once, with no other album file found.
        assertEquals(chosen, stored(chosen));
        RecyclerView gallery = (RecyclerView) home.findViewById(R.id.orv_gallery_list);
        boolean tagged = false;
        // Only NORMAL_ITEM rows carry a feed. Only the first photo of each feed is checked, and
        // the flag is OR-ed, so any one feed holding the tag passes.
        for (GalleryPhotoItemData feed : ((GalleryPhotoAdapter) gallery.getAdapter()).getGalleryPhotoItemData()) {
            if (feed.getItemType() == GalleryPhotoItemData.ItemType.NORMAL_ITEM) {
                tagged |= feed.getFeedsListEntity().getFeed_info().getPic_list().get(0).getTag_list().stream().anyMatch(tag -> "第一次".equals(tag.getName()));
            }
        }
        assertTrue(tagged);

        // Another upload in the same run sends the photo now chosen.
        queueNew(home, 1);
        // The queue emptied after the first run, so queued() now returns only the new row; chosen
        // holds all four pictures in queue order.
        chosen.addAll(queued());
        app.startServices();
        AppRule.waitFor("the emptied queue", () -> UploadPhotoListDao.loadUploadPhotoCount() == 0);
        AppRule.waitFor("the last photo in the gallery", () -> galleryPhotos(home) == 4);
        assertEquals(chosen, stored(chosen));
    }

    /** The photos of the gallery's timeline. */
    private static int galleryPhotos(HomeActivity home) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.orv_gallery_list);
        int photos = 0;
        // Counts photos, not rows, because one feed can hold several. Example: one feed of 2
        // photos and one of 1 give 3.
        for (GalleryPhotoItemData item : ((GalleryPhotoAdapter) list.getAdapter()).getGalleryPhotoItemData()) {
            if (item.getItemType() == GalleryPhotoItemData.ItemType.NORMAL_ITEM) {
                photos += item.getFeedsListEntity().getFeed_info().getPic_list().size();
            }
        }
        return photos;
    }

    /**
     * Two pictures chosen and sent from the grid; the one queued at the given place is then
     * deleted from the phone, and the system starts the upload service.
     */
    private HomeActivity uploadTwoAndLose(int lost) throws Exception {
        HomeActivity home = Flows.signUp(app, "13900000012", "secret1", "妈妈");
        Flows.createBaby(app, home, "豆豆");
        // Both pictures are queued before the file is lost; the row index picks which one.
        queueNew(home, 2);
        // The delete has to succeed, and it happens before the services start, so the upload
        // service meets a queued row whose file is gone.
        assertTrue(new File(UploadPhotoListDao.loadUploadPhotoList().get(lost).getPhoto_path()).delete());
        app.startServices();
        return home;
    }

    @Test
    public void watchTheUploadQueue() throws Exception {
        HomeActivity home = uploadTwoAndLose(1);
        // The row whose file is gone, at index 1, ends in the RETRY state instead of stopping the
        // queue.
        AppRule.waitFor("the failed photo", () -> "RETRY".equals(UploadPhotoListDao.loadUploadPhotoList().get(1).getUpload_state()));
        // Leaving and coming back makes the home screen show again before its list is read.
        app.leave(home);
        app.returnTo(home);
        // Position 1 of the gallery list, just below its head, opens the upload manager.
        item((RecyclerView) home.findViewById(R.id.orv_gallery_list), 1).performClick();
        UploadPhotoManagerActivity manager = (UploadPhotoManagerActivity) Flows.startedNext(app, home, UploadPhotoManagerActivity.class);
        RecyclerView queue = (RecyclerView) manager.findViewById(R.id.rv_photo_list);
        // Both rows stay listed: the sent one as a success and the lost one as a retry.
        AppRule.waitFor("the queue list", () -> queue.getAdapter() != null && queue.getAdapter().getItemCount() == 2);
        assertEquals(app.string(R.string.upload_manager_success), ((TextView) item(queue, 0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals(app.string(R.string.upload_manager_retry), ((TextView) item(queue, 1).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aFailedPhotoIsMarkedForRetryAndTheRestGoOn() throws Exception {
        HomeActivity home = uploadTwoAndLose(0);
        // The photo whose file is gone is the first one, so only the other photo reaches the
        // timeline.
        AppRule.waitFor("the other photo in the gallery", () -> galleryPhotos(home) == 1);
        NotificationManager notifications = (NotificationManager) AppRule.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the one for the failed photo; its second action carries
        // the retry title.
        Notification failed = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.string(R.string.upload_manager_retry), failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.string(R.string.notify_retry), failed.actions[1].title.toString());
    }

    @Test
    public void aFriendOfTheOnlyBabyMayNotUpload() {
        HomeActivity home = Flows.signUp(app, "13900000015", "secret1", "妈妈");
        Flows.createBaby(app, home, "豆豆");
        // As the baby list brings it once the baby's admin has made this user a friend (J18).
        BABY_INFORMATION baby = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(AppRule.app())));
        // A relation type of "1" makes the current user a friend of the baby instead of its
        // parent.
        baby.setRel_type("1");
        BabyInfoDao.saveBabyInfo(baby);
        click(home, R.id.iv_camera_icon);
        // The camera icon only shows a toast and starts no activity.
        assertEquals(app.string(R.string.no_permission_upload_gallery), Flows.lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aThirtyFirstPhotoCannotBeChosen() throws Exception {
        HomeActivity home = Flows.signUp(app, "13900000013", "secret1", "妈妈");
        Flows.createBaby(app, home, "豆豆");
        // 31 pictures, one more than the chooser accepts.
        UploadPhotoActivity upload = chooseGrid(home, 31);
        RecyclerView grid = (RecyclerView) upload.findViewById(R.id.rv_photo_choose);
        for (int position = 1; position <= 31; position++) {
            // Scrolls first so the cell at that position is laid out before item() looks it up.
            grid.scrollToPosition(position);
            choose(upload, position);
        }
        // The 31st click is refused with the toast, and the upload button still counts 30.
        assertEquals(app.string(R.string.choose_photo_choose_less_than_30), Flows.lastToast());
        assertEquals(String.format(app.string(R.string.choose_photo_upload_and_count), 30),
                ((TextView) upload.findViewById(R.id.tv_right)).getText().toString());
    }

    /** The phone's back camera: each shot hands the app's JPEG callback a picture. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {

        /**
         * Robolectric injects the Camera instance that this shadow belongs to.
         */
        @RealObject
        private Camera mCamera;

        /** The camera that took the last shot. */
        static Camera sLastUsed;

        @Override
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            sLastUsed = mCamera;
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            // A 640 by 480 ARGB bitmap compressed as JPEG at quality 90; its bytes are the shot.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
            jpeg.onPictureTaken(picture.toByteArray(), mCamera);
        }
    }

    private static String text(UploadPhotoActivity upload, int id) {
        return ((TextView) upload.findViewById(id)).getText().toString();
    }

    @Test
    @Config(shadows = PhoneCamera.class)
    public void takePhotosWithTheCamera() throws Exception {
        // Registers one back-facing camera as id 0 so the camera fragment has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        HomeActivity home = Flows.signUp(app, "13900000014", "secret1", "妈妈");
        Flows.createBaby(app, home, "豆豆");
        Flows.createSecondBaby(app, home, "果果");
        List<BABY_INFORMATION> babies = BabyInfoDao.getRelFamilyBabyList();
        // The baby list's order is not fixed, so the row holding 豆豆 is looked up. The switch
        // dialog is then picked at that same row.
        int doudouRow = "豆豆".equals(babies.get(0).getNickname()) ? 0 : 1;
        long doudou = babies.get(doudouRow).getBaby_id();
        // The chooser opens on the current baby, 果果; the user switches to 豆豆 and taps a photo.
        UploadPhotoActivity chooser = chooseGrid(home, 1);
        switchBaby(chooser, doudouRow);
        choose(chooser, 1);
        // Tapping the photo itself, rather than its select mark, opens the preview of the chosen
        // picture.
        item((RecyclerView) chooser.findViewById(R.id.rv_photo_choose), 1).findViewById(R.id.sdv_photo).performClick();
        AppRule.waitFor("the tapped photo", () -> page(chooser) instanceof PreviewUploadChoosePhotoFragment);
        click(chooser, R.id.tv_upload);
        AppRule.waitFor("the queue", chooser::isFinishing);
        // The queued row belongs to the baby picked in the dialog, not the one the chooser opened
        // on.
        assertEquals(doudou, UploadPhotoListDao.loadUploadPhotoList().get(0).getBaby_id().longValue());
        app.returnTo(home);

        // Zero pictures: the grid holds only the camera cell at position 0.
        UploadPhotoActivity upload = chooseGrid(home, 0);
        switchBaby(upload, doudouRow);
        item((RecyclerView) upload.findViewById(R.id.rv_photo_choose), 0).performClick();
        AppRule.waitFor("the camera", () -> page(upload) instanceof BabyCameraFragment);
        // Once drawn, the platform hands the preview view its surface.
        TextureView preview = (TextureView) upload.findViewById(R.id.ctv_camera);
        // A 480 by 480 size is passed on a surface built with texture name 0.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 480);
        // The camera opens after the surface arrives, so the shutter is clicked again until the
        // first shot shows a count of 1.
        AppRule.waitFor("the first shot", () -> {
            click(upload, R.id.sdv_take_camera);
            return "1".equals(text(upload, R.id.tv_count));
        });
        // The shadow's callback is synchronous, so the second shot counts at once.
        click(upload, R.id.sdv_take_camera);
        assertEquals("2", text(upload, R.id.tv_count));

        click(upload, R.id.sdv_preview);
        AppRule.waitFor("the shots", () -> page(upload) instanceof PreviewCameraPhotoFragment);
        ((ViewPager) upload.findViewById(R.id.vp_photos)).setCurrentItem(1);
        assertEquals("2/2", text(upload, R.id.tv_index));
        click(upload, R.id.iv_del);
        click(upload, R.id.tv_back);
        AppRule.waitFor("the camera again", () -> page(upload) instanceof BabyCameraFragment);
        // Back on the camera, one shot is left.
        assertEquals("1", text(upload, R.id.tv_count));
        click(upload, R.id.tv_finish);
        AppRule.waitFor("the preview", () -> page(upload) instanceof PreviewUploadChoosePhotoFragment);
        click(upload, R.id.tv_upload);
        AppRule.waitFor("the queue", upload::isFinishing);
        app.returnTo(home);
        // the closed camera screen let the camera go
        assertTrue(((ShadowCamera) Shadow.extract(PhoneCamera.sLastUsed)).isReleased());
        app.startServices();
        long baby = doudou;
        // Two photos reach 豆豆's album on the server: the picture from the grid and the one
        // remaining shot.
        AppRule.waitFor("the photo and the shot in 豆豆's album", () -> app.server.photoCount(String.valueOf(baby)) == 2);
    }

    /** Picks the baby at the row of the chooser's switch dialog. */
    private static void switchBaby(UploadPhotoActivity chooser, int row) {
        click(chooser, R.id.tv_switch_baby);
        Flows.pickFromDialog(row);
    }
}
