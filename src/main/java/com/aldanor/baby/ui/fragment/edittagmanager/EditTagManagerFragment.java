/*
 * Hosts the screen where one baby's tags are listed, added and removed, acting as the view half of
 * a presenter pair. onCreateView inflates the layout, binds the views and creates the presenter,
 * whose initView installs the adapter on the list. The baby to show arrives later as a sticky
 * EventBus order, which the fragment receives while registered between onStart and onStop and
 * hands to the presenter. Clicks go to the presenter, and the presenter calls back through the
 * EditTagManagerView methods to toggle the empty logo and the list and to clear the input.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

import de.greenrobot.event.EventBus;

public class EditTagManagerFragment extends BaseFragment implements EditTagManagerView {
    private EditTagManagerPresenter mEditTagManagerPresenter;

    /**
     * Sticky event payload naming the baby whose tags are shown; its ID must be a decimal string
     * because the interactor parses it as a long.
     */
    public static class EditTagManagerBindDataOrder {
        private String mBabyID;

        public EditTagManagerBindDataOrder(String babyID) {
            mBabyID = babyID;
        }

        public String getBabyID() {
            return mBabyID;
        }

        public void setBabyID(String babyID) {
            mBabyID = babyID;
        }
    }

    @Bind(R.id.rv_tag_list) RecyclerView mRvTagList;
    @Bind(R.id.et_add) EditText mEtAdd;
    @Bind(R.id.rl_no_tag) View mRlNoTag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_edit_tag_manager, container, false);
        ButterKnife.bind(this, view);
        initBarBackIconTitle(view, getString(R.string.search_by_tag_manager));

        // The presenter must exist and its adapter must be installed here, before onStart
        // registers for events, because bindData fills that adapter.
        mEditTagManagerPresenter = new EditTagManagerPresenterImpl(this, this);
        mEditTagManagerPresenter.initView(view);

        mRvTagList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement hides the soft keyboard, which may still be open from the
                // add field.
                CZKeyBoardUtils.closeKeyboard(getActivity());
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky delivers a pending order right away, so an order posted before this
        // fragment started still reaches onEventMainThread.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(EditTagManagerBindDataOrder pOrder) {
        mEditTagManagerPresenter.bindData(pOrder);
        // Removing the sticky order after use stops it from being delivered again on the next
        // onStart.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mEditTagManagerPresenter.onBack();
    }

    @OnClick(R.id.tv_add)
    public void onClickAdd() {
        // Passes the raw text; the empty-name check happens in the interactor.
        mEditTagManagerPresenter.onClickAdd(mEtAdd.getText().toString());
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void initTagList(@NonNull RecyclerView.Adapter pTagAdapter) {
        mRvTagList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvTagList.setAdapter(pTagAdapter);
    }

    @Override
    public void showNoItemLogo() {
        mRlNoTag.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemLogo() {
        mRlNoTag.setVisibility(View.GONE);
    }

    @Override
    public void showTagList() {
        mRvTagList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTagList() {
        mRvTagList.setVisibility(View.GONE);
    }

    @Override
    public void clearAddTagEt() {
        mEtAdd.setText("");
    }
}
