package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;

/**
 * The upload queue: every queued photo with its state, read from the local upload list.
 */
public class UploadPhotoListManagerFragment extends BaseFragment implements UploadPhotoListManagerView {

    @Bind(R.id.rv_photo_list)
    RecyclerView mRvPhotoList;

    private UploadPhotoListManagerPresenter mUploadPhotoListManagerPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_upload_photo_list_manager, container, false);
        // Views are bound before initView, which sets the adapter on mRvPhotoList.
        ButterKnife.bind(this, view);

        initBarBackIconTitle(view, getString(R.string.upload_manager_title));

        mUploadPhotoListManagerPresenter = new UploadPhotoListManagerPresenterImpl(this, this);
        mUploadPhotoListManagerPresenter.initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The queue is read again each time the page starts, so states changed meanwhile show.
        mUploadPhotoListManagerPresenter.bindDataFromDB();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initPhotoList(@NonNull RecyclerView.Adapter pAdapter) {
        mRvPhotoList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvPhotoList.setAdapter(pAdapter);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mUploadPhotoListManagerPresenter.onBack();
    }

    @Override
    public void back() {
        getActivity().onBackPressed();
    }
}
