/*
 * Camera screen: a live preview in a CameraTextureView, a shutter button, a thumbnail of the
 * latest shot with a count, and cancel and finish actions. Shutter, thumbnail and finish taps go
 * to a CameraPresenter, and the fragment implements CameraView so the presenter can push the
 * thumbnail, the count and the camera start-up back. The first onCreateView leads to initCamera
 * through the presenter. CameraControl then calls cameraHasOpened, which starts preview on the
 * texture's surface. The baby ID and new photos arrive as EventBus events only between onStart and
 * onStop.
 */
package com.aldanor.baby.ui.fragment.camera;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.camera.CameraControl;
import com.aldanor.baby.camera.CameraTextureView;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.uploadphotochoose.UploadPhotoChooseAdapter;
import com.aldanor.ssyjutil.util.CZScreenUtils;

import de.greenrobot.event.EventBus;

public class BabyCameraFragment extends BaseFragment implements CameraView, CameraControl.CamOpenOverCallback {
    /* UI */
    @Bind(R.id.sdv_take_camera)
    SimpleDraweeView mSdvTakeCamera;

    @Bind(R.id.sdv_preview)
    SimpleDraweeView mSdvPreview;

    @Bind(R.id.ctv_camera)
    CameraTextureView mCameraTextureView;

    @Bind(R.id.tv_count)
    TextView mTvCount;

    /**
     * Cached across view destruction, so a later onCreateView reuses it and only rebinds fields,
     * without creating another presenter or opening the camera again.
     */
    private View view;
    private CameraPresenter mCameraPresenter;
    /**
     * Passed unchanged to doStartPreview once the camera has opened.
     */
    float previewRate = 0.75f;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.view_camera, container, false);
            ButterKnife.bind(this, view);
            mCameraPresenter = new CameraPresenterImpl(this, this);
            mCameraPresenter.initView(view);
        } else {
            // Rebinding is needed because unbind in onDestroyView nulled the fields, even though
            // the view itself survived.
            ButterKnife.bind(this, view);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration lets a NavigateToCameraPageOrder posted before this fragment started
        // still reach its handler. The refresh afterwards re-reads the interactor's list, so the
        // thumbnail and count are current on return to this screen.
        EventBus.getDefault().registerSticky(this);

        mCameraPresenter.updatePreviewPhoto();
    }

    @Override
    public void onStop() {
        // Non-sticky events posted while stopped are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // The camera opens once per fragment (initCamera), so it is released when the fragment goes.
        CameraControl.getInstance().doStopCamera();
        super.onDestroy();
    }

    public void onEventMainThread(UploadPhotoChooseAdapter.NavigateToCameraPageOrder pNavigateToCameraPageOrder) {
        mCameraPresenter.bindBabyID(pNavigateToCameraPageOrder.getBabyID());
        // Removing the sticky event stops the next registerSticky in onStart from binding the same
        // baby ID again.
        EventBus.getDefault().removeStickyEvent(pNavigateToCameraPageOrder);
    }

    public void onEventMainThread(CameraControl.PreviewThumbnailsOrder pOrder) {
        // getThumbnailisPhoto supplies the photo bytes, which the interactor decodes and inserts
        // into the system gallery.
        mCameraPresenter.updatePreviewPhoto(pOrder.getPhotoPath(), pOrder.getThumbnailisPhoto());
    }

    @Override
    public void initCamera() {
        // The height is set to the screen width before the first layout, so if the view's width
        // fills the screen, the preview area is square.
        mCameraTextureView.getLayoutParams().height = CZScreenUtils.getScreenWidth(getActivity());

        //打开摄像头开始预览
        Thread openThread = new Thread() {
            @Override
            public void run() {
                // CameraControl reports completion through this fragment's cameraHasOpened
                // callback.
                CameraControl.getInstance().doOpenCamera(BabyCameraFragment.this);
            }
        };
        openThread.start();
    }

    @Override
    public void updatePreviewPhoto(@NonNull Uri parse) {
        mSdvPreview.setImageURI(parse);
    }

    @Override
    public void updatePreviewPhotoCount(String photoCount) {
        mTvCount.setText(photoCount);
    }

    @Override
    public void cameraHasOpened() {
        // Preview is started on the texture view's own surface, using the fixed previewRate.
        SurfaceTexture surface = mCameraTextureView._getSurfaceTexture();
        CameraControl.getInstance().doStartPreview(surface, previewRate);
    }


    /* 点击事件处理 */
    @OnClick(R.id.sdv_take_camera)
    public void onClickTakePhoto() {
        // The captured photo does not come back here; the thumbnail and count change when a
        // PreviewThumbnailsOrder event arrives.
        mCameraPresenter.takePhoto();
    }

    @OnClick(R.id.tv_cancel)
    public void onClickBack() {
        // 关闭Activity
        getActivity().finish();
    }

    @OnClick(R.id.sdv_preview)
    public void onClickPreview() {
        // 跳转到“拍摄预览”页
        mCameraPresenter.navigateToPreviewPhotoPage();
    }

    @OnClick(R.id.tv_finish)
    public void onClickFinish() {
        // 跳转到“图片预览”页
        mCameraPresenter.navigateToPreviewChoosePhotoPage();
    }
}
