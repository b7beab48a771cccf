/*
 * Screen for editing a photo's tags, arranged as a passive view. onCreateView inflates
 * view_add_tag, binds views, sets the title bar, then builds AddTagInPreviewPhotoPresenterImpl
 * with this fragment as both its Fragment and its view and hands it the root. Clicks forward to
 * the presenter (onBack, onFinish, buildTag), and the presenter calls back through the
 * AddTagInPreviewPhotoView methods to install adapters, set list heights or go back. The input
 * arrives as a sticky NavigateToAddTagPageOrder on EventBus while the fragment is started; it goes
 * to the presenter's bindTagData and is then removed. AddTagFinishOrder is a small message
 * carrying a photo index.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * 直接在预览照片处进行标签的添加
 */
public class AddTagInPreviewPhotoFragment extends BaseFragment implements AddTagInPreviewPhotoView {

    private AddTagInPreviewPhotoPresenter mAddTagInPreviewPhotoPresenter;

    @Bind(R.id.rv_selected_tag)
    RecyclerView mRvSelectedTag;

    @Bind(R.id.rv_suggest_tag)
    RecyclerView mRvSuggestTag;

    @Bind(R.id.et_tag)
    EditText mEtTag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_add_tag, container, false);
        // Fields bound here are used by the view callbacks such as initSelectedTagList, so binding
        // must come before the presenter is created and given the view.
        ButterKnife.bind(this, view);

        // 初始化 title bar
        initBarBackIconTitleRightText(view, getString(R.string.add_tag_edit_tag), getString(R.string.add_tag_success));

        // The click handlers and the event handler all dereference this presenter, so they rely on
        // onCreateView having run first.
        mAddTagInPreviewPhotoPresenter = new AddTagInPreviewPhotoPresenterImpl(this, this);
        mAddTagInPreviewPhotoPresenter.initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky delivers the latest sticky event at once, so an order posted before this
        // fragment started still reaches it; onStart follows onCreateView, so the presenter
        // already exists.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops event delivery while the fragment is not
        // visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mAddTagInPreviewPhotoPresenter.onBack();
    }

    @OnClick(R.id.tv_right)
    public void onClickFinish() {
        mAddTagInPreviewPhotoPresenter.onFinish();
    }

    @OnClick(R.id.bt_add)
    public void onClickAdd() {
        // The text goes to the presenter untrimmed; an empty field sends an empty string.
        mAddTagInPreviewPhotoPresenter.buildTag(mEtTag.getText().toString());
    }

    /**
     * The onEventMainThread name makes EventBus deliver this on the main thread. Removing the
     * sticky event after binding keeps a later onStart from binding the same order again.
     */
    public void onEventMainThread(@NonNull NavigateToAddTagPageOrder pageOrder) {
        mAddTagInPreviewPhotoPresenter.bindTagData(pageOrder);
        EventBus.getDefault().removeStickyEvent(pageOrder);
    }

    @Override
    public void initSelectedTagList(@NonNull RecyclerView.Adapter pAdapter) {
        // Selected tags are laid out three per row.
        mRvSelectedTag.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvSelectedTag.setAdapter(pAdapter);
    }

    @Override
    public void initSuggestTagList(@NonNull RecyclerView.Adapter pAdapter) {
        mRvSuggestTag.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvSuggestTag.setAdapter(pAdapter);
    }

    @Override
    public void setRvSelectedTagHeight(int pHeight) {
        // The height, in pixels or a LayoutParams constant, is written straight into the existing
        // LayoutParams object.
        mRvSelectedTag.getLayoutParams().height = pHeight;
    }

    @Override
    public void setRvSuggestTagHeight(int pHeight) {
        mRvSuggestTag.getLayoutParams().height = pHeight;
    }

    @Override
    public void onBack() {
        // Leaves through the activity's own back handling, so what happens next depends on that
        // activity.
        getActivity().onBackPressed();
    }

    /**
     * 标签添加完成时的指令，携带对应照片的序号
     */
    public static class AddTagFinishOrder {

        private int mPhotoIndex;

        /**
         * Carries only the index of the photo whose tags were finished.
         */
        public AddTagFinishOrder(int photoIndex) {
            mPhotoIndex = photoIndex;
        }

        public int getPhotoIndex() {
            return mPhotoIndex;
        }

        public void setPhotoIndex(int photoIndex) {
            mPhotoIndex = photoIndex;
        }
    }

    /**
     * 转入添加标签页面的指令
     */
    public static class NavigateToAddTagPageOrder {

        private long mBabyID;
        private int mPhotoIndex;
        private PicInfoBean mPicInfoBean;

        /**
         * Bundles the baby ID, the photo's index and its PicInfoBean; the constructor expects a
         * non-null bean, but setPicInfoBean does not enforce that.
         */
        public NavigateToAddTagPageOrder(long pBabyID, int photoIndex, @NonNull PicInfoBean picInfoBean) {
            mBabyID = pBabyID;
            mPhotoIndex = photoIndex;
            mPicInfoBean = picInfoBean;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long babyID) {
            mBabyID = babyID;
        }

        public int getPhotoIndex() {
            return mPhotoIndex;
        }

        public void setPhotoIndex(int photoIndex) {
            mPhotoIndex = photoIndex;
        }

        public PicInfoBean getPicInfoBean() {
            return mPicInfoBean;
        }

        public void setPicInfoBean(PicInfoBean picInfoBean) {
            mPicInfoBean = picInfoBean;
        }
    }

}
