package com.aldanor.baby.ui.activity.uploadphoto;

import static com.aldanor.baby.Flows.click;
import static com.aldanor.baby.Flows.item;
import static com.aldanor.baby.Flows.type;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.MediaStoreProvider;
import com.aldanor.baby.R;
import com.aldanor.baby.db.localdao.UploadPhotoListDao;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.fragment.addtaginuploadphoto.AddTagInUploadPhotoFragment;
import com.aldanor.baby.ui.fragment.previewuploadchoosephoto.PreviewUploadChoosePhotoFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadJobsTest {

    @Rule
    public AppRule app = new AppRule();

    private static Fragment page(UploadPhotoActivity upload) {
        return upload.getSupportFragmentManager().findFragmentById(R.id.fl_base);
    }

    /** A parent with a baby and the given number of pictures in the phone, on the choose grid. */
    private UploadPhotoActivity chooseGrid(HomeActivity home, int pictures) throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (int i = 0; i < pictures; i++) {
            File photo = File.createTempFile("IMG_", ".jpg", camera);
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            store.addImage(photo);
        }
        click(home, R.id.iv_camera_icon);
        UploadPhotoActivity upload = (UploadPhotoActivity) Flows.startedNext(app, home, UploadPhotoActivity.class);
        AppRule.waitFor("the phone's pictures", () -> {
            RecyclerView grid = (RecyclerView) upload.findViewById(R.id.rv_photo_choose);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == pictures + 1;
        });
        return upload;
    }

    private static void choose(UploadPhotoActivity upload, int position) {
        item((RecyclerView) upload.findViewById(R.id.rv_photo_choose), position).findViewById(R.id.sdv_select).performClick();
        AppRule.idle();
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
        item(tags, tags.getAdapter().getItemCount() - 1).performClick();
        AppRule.waitFor("the tag page", () -> page(upload) instanceof AddTagInUploadPhotoFragment);
        type(upload, R.id.et_tag, "第一次");
        click(upload, R.id.bt_add);
        AppRule.waitFor("the new tag", () -> ((RecyclerView) upload.findViewById(R.id.rv_selected_tag)).getAdapter().getItemCount() > 0);
        click(upload, R.id.tv_right);
        AppRule.waitFor("the preview again", () -> page(upload) instanceof PreviewUploadChoosePhotoFragment);
        click(upload, R.id.tv_upload);
        AppRule.waitFor("the queue", upload::isFinishing);
        assertEquals(2, UploadPhotoListDao.loadUploadPhotoCount());
        app.returnTo(home);
        app.startServices();
        AppRule.waitFor("the upload", () -> UploadPhotoListDao.loadUploadPhotoCount() == 0);
    }
}
