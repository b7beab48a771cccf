/*
 * Hosts the add-tag screen for an upload photo and hands its work to a presenter it creates in
 * onCreateView. The layout is bound first, then the presenter builds its view state, and once
 * started the fragment receives a sticky NavigateToAddTagPageOrder through EventBus that it passes
 * to the presenter to load tag data. Button clicks forward to the presenter, which calls back into
 * this fragment through the view interface to attach adapters, set list heights and go back.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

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
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddTagInUploadPhotoFragment extends BaseFragment implements AddTagInUploadPhotoView {

    @Bind(R.id.rv_selected_tag)
    RecyclerView mRvSelectedTag;
    @Bind(R.id.rv_suggest_tag)
    RecyclerView mRvSuggestTag;
    @Bind(R.id.et_tag)
    EditText mEtTag;
    private AddTagInUploadPhotoPresenter mAddTagInUploadPhotoPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_add_tag, container, false);
        ButterKnife.bind(this, view);

        initBarBackIconTitleRightText(view, getString(R.string.add_tag), getString(R.string.add_tag_success));

        // The fragment is passed twice to the presenter; the presenter must exist before onStart,
        // because the sticky event handler calls it as soon as the fragment registers.
        mAddTagInUploadPhotoPresenter = new AddTagInUploadPhotoPresenterImpl(this, this);
        mAddTagInUploadPhotoPresenter.initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers the last posted NavigateToAddTagPageOrder even if it was
        // posted before this fragment started.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops events reaching the fragment once it has
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mAddTagInUploadPhotoPresenter.onBack();
    }

    @OnClick(R.id.tv_right)
    public void onClickFinish() {
        mAddTagInUploadPhotoPresenter.onFinish();
    }

    @OnClick(R.id.bt_add)
    public void onClickAdd() {
        mAddTagInUploadPhotoPresenter.buildTag(mEtTag.getText().toString());
    }

    /**
     * EventBus calls this on the main thread by its method name; removing the sticky event after
     * binding keeps it from being delivered again on the next onStart.
     */
    public void onEventMainThread(@NonNull NavigateToAddTagPageOrder pageOrder) {
        mAddTagInUploadPhotoPresenter.bindTagData(pageOrder);
        EventBus.getDefault().removeStickyEvent(pageOrder);
    }

    @Override
    public void initSelectedTagList(@NonNull RecyclerView.Adapter pAdapter) {
        // Both tag lists use a three-column grid.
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
        // Changes the existing layout params object in place instead of setting new params.
        mRvSelectedTag.getLayoutParams().height = pHeight;
    }

    @Override
    public void setRvSuggestTagHeight(int pHeight) {
        mRvSuggestTag.getLayoutParams().height = pHeight;
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * Event carrying the baby id, the tags to show and a photo index.
     */
    public static class NavigateToAddTagPageOrder {

        private List<TagBean> mTagBeans;
        private long mBabyID;
        private int mPhotoIndex;

        public NavigateToAddTagPageOrder(long pBabyID,
                                         @NonNull List<TagBean> pTagBeans, int photoIndex) {
            mTagBeans = pTagBeans;
            mBabyID = pBabyID;
            mPhotoIndex = photoIndex;
        }

        public List<TagBean> getTagBeans() {
            return mTagBeans;
        }

        public void setTagBeans(ArrayList<TagBean> tagBeans) {
            this.mTagBeans = tagBeans;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long babyID) {
            this.mBabyID = babyID;
        }

        public int getPhotoIndex() {
            return mPhotoIndex;
        }

        public void setPhotoIndex(int photoIndex) {
            this.mPhotoIndex = photoIndex;
        }
    }

    /**
     * Event holding only a photo index.
     */
    public static class AddTagFinishOrder {

        private int mPhotoIndex;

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
}
