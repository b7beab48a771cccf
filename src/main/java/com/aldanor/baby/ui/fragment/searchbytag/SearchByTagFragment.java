/*
 * Screen that shows the baby's tags in a grid, lets the user pick some, and then opens the photo
 * search or the tag manager. The fragment is a passive view: it binds its widgets, hands itself to
 * a presenter, and turns presenter calls into visibility, background and enabled changes. Tag data
 * is loaded only when a bus event arrives, either a tag-update success from the update service or
 * an UPDATE_TAG_LIST order. Both events make the interactor read the tags from the database.
 * Events are received only between onStart and onStop.
 */
package com.aldanor.baby.ui.fragment.searchbytag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 可以通过标签搜索照片的界面
 */
public class SearchByTagFragment extends BaseFragment implements SearchByTagView {

    @Bind(R.id.rv_tag_list)
    RecyclerView mRvTagList;

    @Bind(R.id.tv_ok)
    TextView mTvOK;

    @Bind(R.id.ll_no_item)
    View mLlNoItem;

    @Bind(R.id.rl_search_content)
    View mRlSearchContent;

    /**
     * Created in onCreateView. Every event handler and click goes through it, so none of them may
     * run before the view is created.
     */
    private SearchByTagPresenter mSearchByTagPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_search_by_tag, container, false);
        // Binding has to come before the presenter is built, because initView calls initTagList at
        // once, and that uses mRvTagList and mTvOK.
        ButterKnife.bind(this, view);
        mSearchByTagPresenter = new SearchByTagPresenterImpl(this, this);
        mSearchByTagPresenter.initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering as sticky delivers the latest sticky UpdateServiceOrder right away. A tag
        // update that finished while the screen was stopped still reloads the list when the screen
        // returns.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only the tag-update success value reloads the list; other values are ignored.
     */
    public void onEventMainThread(UpdateService.UpdateServiceOrder pOrder) {
        switch (pOrder) {
        case NOTIFY_UI_TAG_UPDATE_SUCCSE:
            mSearchByTagPresenter.bindTagDataFromDB();
            break;
        }
        // The sticky event is removed whatever its value, so it is handled once and not replayed
        // at the next onStart.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    /**
     * A plain subscription with no sticky handling, so the order is received only while the
     * fragment is started.
     */
    public void onEventMainThread(SearchByTagOrder pOrder) {
        switch (pOrder) {
        case UPDATE_TAG_LIST:
            mSearchByTagPresenter.updateTagList();
            break;
        }
    }

    @OnClick(R.id.tv_ok)
    public void onClickOk() {
        mSearchByTagPresenter.navigateToSearchPhotoByTag();
    }

    @OnClick(R.id.iv_tag_manager)
    public void onClickManager() {
        mSearchByTagPresenter.navigateToManagerTagPage();
    }

    /**
     * Order posted on the bus to make this screen rebuild its tag list from the database.
     */
    public enum SearchByTagOrder {
        UPDATE_TAG_LIST
    }

    @Override
    public void initTagList(@NonNull SearchTagListAdapter pTagAdapter) {
        // Shows three tags per row. With the item animator removed, the notifyItemChanged call
        // after each tap redraws the item without a change animation.
        mRvTagList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvTagList.setItemAnimator(null);
        mRvTagList.setAdapter(pTagAdapter);
    }

    @Override
    public void hideNoTagLogo() {
        mLlNoItem.setVisibility(View.GONE);
    }

    @Override
    public void showNoTagLogo() {
        mLlNoItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTagContent() {
        mRlSearchContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTagContent() {
        mRlSearchContent.setVisibility(View.GONE);
    }

    @Override
    public void setSearchBtEnableColor() {
        mTvOK.setBackgroundResource(R.drawable.forget_password_bt_bg_da);
    }

    @Override
    public void setSearchBtGery() {
        mTvOK.setBackgroundResource(R.drawable.main_red_50_circle_bt_bg_da);
    }

    @Override
    public void enableSearchBt() {
        mTvOK.setEnabled(true);
    }

    @Override
    public void banSearchBt() {
        mTvOK.setEnabled(false);
    }

    /**
     * Sticky bus payload for the photo search screen: the baby ID as stored in LocalState and the
     * chosen tags. The interactor passes in the adapter's own selection list, so later selection
     * changes show through this object.
     */
    public static class SearchPhotoOrder {
        private String mBabyID;
        private List<TagBean> mTagBeanList;

        public SearchPhotoOrder(String babyID, List<TagBean> tagBeanList) {
            mBabyID = babyID;
            mTagBeanList = tagBeanList;
        }

        public String getBabyID() {
            return mBabyID;
        }

        public void setBabyID(String babyID) {
            mBabyID = babyID;
        }

        public List<TagBean> getTagBeanList() {
            return mTagBeanList;
        }

        public void setTagBeanList(List<TagBean> tagBeanList) {
            mTagBeanList = tagBeanList;
        }
    }
}
