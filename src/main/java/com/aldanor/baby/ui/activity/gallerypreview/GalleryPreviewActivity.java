/*
 * Hosts the photo preview flow in fl_base. On first creation the presenter calls back
 * showPreviewPage to add the preview page as the root, and an add-tag order swaps in a fresh tag
 * page on the back stack, so Back returns to the preview.
 */
package com.aldanor.baby.ui.activity.gallerypreview;

import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.addtaginpreviewphoto.AddTagInPreviewPhotoFragment;
import com.aldanor.baby.ui.fragment.previewphoto.PreviewPhotoFragment;

public class GalleryPreviewActivity extends BaseActivity implements GalleryPreviewView {
    private GalleryPreviewPresenter mGalleryPreviewPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        mGalleryPreviewPresenter = new GalleryPreviewPresenterImpl(this,this);
        // Restored fragments already fill the container after recreation, so the preview is only
        // added on a fresh start.
        if (savedInstanceState == null) {
            mGalleryPreviewPresenter.showPreviewPage();
        }
    }

    public void onEventMainThread(AddTagInPreviewPhotoFragment.NavigateToAddTagPageOrder pageOrder) {
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_base,new AddTagInPreviewPhotoFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Stays null after recreation.
     */
    private PreviewPhotoFragment mPreviewPhotoFragment;

    @Override
    public void showPreviewPage() {
        mPreviewPhotoFragment = new PreviewPhotoFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_base,mPreviewPhotoFragment)
                .commit();
    }
}
