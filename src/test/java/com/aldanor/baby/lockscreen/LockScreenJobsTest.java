/*
 * Drives the lock screen end to end. A user signs up, creates a baby and adds one album photo. A
 * screen-off broadcast, sent while UpdateService is alive, must then start LockScreenActivity. The
 * test waits for the baby and uploader names and checks that the cached local photo file holds
 * exactly the stored bytes. It then feeds a left-to-right swipe to LockScreenBox and steps the
 * main looper and the box's scroll until the activity finishes.
 */
package com.aldanor.baby.lockscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.LockScreenCachePhotoDao;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.si.album.addpics.AlbumAddPicsRequestData;
import com.aldanor.baby.network.si.album.addpics.SIAlbumAddPics;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.ssyjutil.util.GsonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LockScreenJobsTest {

    /**
     * The bytes written as the stored upload; the downloaded cache file must equal them byte for
     * byte.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

    @Rule
    public AppRule app = new AppRule();

    /**
     * Reads a view's current text by id; the cast fails with ClassCastException if the id is not a
     * TextView.
     */
    private static String text(LockScreenActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A photo of the current baby in the album: stored as the OSS stand-in stores an upload, then added. */
    private static void addPhoto(String address) throws Exception {
        // The file goes under the directory named by the system property baby.oss.root, at album/
        // followed by the address; mkdirs creates missing folders first because Files.write does
        // not.
        File stored = new File(System.getProperty("baby.oss.root"), "album/" + address);
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), JPEG);
        PicInfoBean pic = new PicInfoBean();
        pic.setAddress(address);
        AlbumAddPicsRequestData add = new AlbumAddPicsRequestData();
        // The photo is added to the current baby, whose id LocalState keeps as a string.
        add.setBaby_id(Long.parseLong(LocalState.getBabyId(AppRule.app())));
        add.setTotal_num(1);
        add.setLocation("");
        // pic_list carries a JSON array of one PicInfoBean, so total_num is 1 to match it.
        add.setPic_list(GsonUtil.getInstance().getGson().toJson(Collections.singletonList(pic)));
        AtomicBoolean added = new AtomicBoolean();
        // addPics answers asynchronously; the flag is set only when a response reaches the
        // subscriber, and waitFor polls until then.
        new SIAlbumAddPics(AppRule.app(), add).addPics().subscribe(response -> added.set(true));
        AppRule.waitFor("the photo", added::get);
    }

    @Test
    public void theLockScreenShowsTheNewestPhotoOnceTheScreenGoesOffAndASwipeUnlocks() throws Exception {
        HomeActivity home = Flows.signUp(app, "13600000020", "secret1", "妈妈");
        Flows.createBaby(app, home, "豆豆");
        addPhoto("upload/photo/lock.jpg");
        app.leave(home);

        // The system runs the service that the home screen starts, and sends the broadcast.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create();
        // The service is destroyed in finally, so a failed assertion does not leave it alive after
        // the test.
        try {
            AppRule.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            // Runs the queued broadcast handling on the main looper before the started-activity
            // check.
            AppRule.idle();
            Intent started = shadowOf(AppRule.app()).getNextStartedActivity();
            assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
            LockScreenActivity screen = (LockScreenActivity) app.start(started);
            // Polls until the baby's nickname is shown; only then are the uploader name and the
            // cached file checked.
            AppRule.waitFor("the photo", () -> "豆豆".equals(text(screen, R.id.tv_baby_nickname)));
            assertEquals("妈妈", text(screen, R.id.tv_uploader_nickname));
            // The newest cache entry's local_path must name a file whose bytes equal JPEG, which
            // shows the photo was copied into the cache.
            String localPath = LockScreenCachePhotoDao.loadNewerPhoto().getLocal_path();
            assertArrayEquals(JPEG, Files.readAllBytes(new File(localPath).toPath()));

            LockScreenBox box = (LockScreenBox) screen.findViewById(R.id.ls);
            long now = SystemClock.uptimeMillis();
            // A swipe from x=10 to x=300 along y=300 over 200 ms: down, one move at x=200, then
            // up, all with the same down time.
            box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
            box.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 200, 300, 0));
            box.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 300, 300, 0));
            // Each poll advances the main looper clock by 100 ms and calls computeScroll so the
            // box's scroll moves on; the loop ends once the activity is finishing.
            AppRule.waitFor("the unlock", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                box.computeScroll();
                return screen.isFinishing();
            });
        } finally {
            service.destroy();
        }
    }
}
