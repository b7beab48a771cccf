/*
 * Supplies the feed list adapter, fills it from a timeline request in pages of twenty, and decides
 * from the locally stored baby records whether posting is allowed. getRFAdapter creates the
 * adapter lazily with a single no-data row, and it must be called before refreshData or loadMore,
 * since both change that shared adapter's list. refreshData replaces the whole list with feed rows
 * plus one trailing footer row. loadMore relies on that footer being last when it builds its
 * request from the feed just above it. Outcomes go back through the listener passed to each call.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.feedsfriend.timeline.FeedsFriendTimeLineRequestData;
import com.aldanor.baby.network.si.feedsfriend.timeline.FeedsFriendTimeLineResponseData;
import com.aldanor.baby.network.si.feedsfriend.timeline.SIFeedsFriendTimeLine;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Package Name:com.aldanor.baby.ui.fragment.rfcircle
 * ClassName:RFCircleInteractorImpl
 * Description:RF 圈 InteractorImpl
 */
public class RFCircleInteractorImpl extends BaseInteractorImpl implements RFCircleInteractor {
    // 每次请求的条数
    public static final int REFRESH_COUNT = 20;

    // adapter
    private RFCircleListAdapter mRFCircleListAdapter;

    /**
     * @param pContext context
     */
    public RFCircleInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    /**
     * @param pFragment fragment
     */
    public RFCircleInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getRFAdapter() {
        if (mRFCircleListAdapter == null) {
            // Created once and reused, so every caller shares the same list. The initial entry is
            // the row kind labelled as no data, so the list never starts empty.
            mRFCircleListAdapter = new RFCircleListAdapter(mContext, new ArrayList<RFCircleListData>());
            // 给一个默认的 (无数据)
            mRFCircleListAdapter.getRfCircleListDatas().add(new RFCircleListData(5, null));
        }
        return mRFCircleListAdapter;
    }

    @Override
    public void refreshData(@NonNull final OnRFCircleRefreshListener pOnRFCircleRefreshListener) {
        // just followed by flatMap defers building the request until subscription, so the request
        // is made when subscribe runs. No scheduler is set here, so threading depends on what
        // getRFList returns.
        Observable.just("").flatMap(new Func1<String, Observable<FeedsFriendTimeLineResponseData>>() {
            @Override
            public Observable<FeedsFriendTimeLineResponseData> call(String s) {
                FeedsFriendTimeLineRequestData feedsFriendTimeLineRequestData = new FeedsFriendTimeLineRequestData();
                feedsFriendTimeLineRequestData.setLimit(String.valueOf(REFRESH_COUNT));
                feedsFriendTimeLineRequestData.setType(String.valueOf(1));
                // 请求数据
                SIFeedsFriendTimeLine siFeedsFriendTimeLine = new SIFeedsFriendTimeLine(mFragment, feedsFriendTimeLineRequestData);
                return siFeedsFriendTimeLine.getRFList();
            }
        }).subscribe(new Action1<FeedsFriendTimeLineResponseData>() {
            @Override
            public void call(FeedsFriendTimeLineResponseData pFeedsFriendTimeLineResponseData1) {
                // success
                if (0L == pFeedsFriendTimeLineResponseData1.getRetCode().longValue()) {
                    // 清空数据
                    mRFCircleListAdapter.getRfCircleListDatas().clear();

                    // 判断是否有数据
                    if (pFeedsFriendTimeLineResponseData1.getData().getCount() <= 0) {
                        // On an empty result the list becomes a single no-data row, as it is right
                        // after getRFAdapter.
                        pOnRFCircleRefreshListener.onRefreshSuccess();
                        // 添加无数据
                        mRFCircleListAdapter.getRfCircleListDatas().add(new RFCircleListData(5, null));
                        mRFCircleListAdapter.notifyDataSetChanged();
                    } else {
                        // 添加数据到列表
                        for (int i = 0; i < pFeedsFriendTimeLineResponseData1.getData().getCount(); i++) {
                            mRFCircleListAdapter.getRfCircleListDatas().add(new RFCircleListData(2, pFeedsFriendTimeLineResponseData1.getData().getFeeds_list().get(i)));
                        }

                        // 判断是否有更多
                        if (pFeedsFriendTimeLineResponseData1.getData().getFeeds_list().size() >= REFRESH_COUNT) {
                            // 添加加载更多
                            mRFCircleListAdapter.getRfCircleListDatas().add(new RFCircleListData(3, null));
                        } else {
                            // 添加已加载所有
                            mRFCircleListAdapter.getRfCircleListDatas().add(new RFCircleListData(4, null));
                        }

                        // 通知更新
                        mRFCircleListAdapter.notifyDataSetChanged();
                        // 刷新成功回调
                        pOnRFCircleRefreshListener.onRefreshSuccess();
                    }
                } else {
                    // fail
                    pOnRFCircleRefreshListener.onRefreshFail();
                }
            }
        }, new BaseErrorAction() {
            @Override
            public void call(Throwable pThrowable) {
                // The base action handles the error first, then the listener is told the refresh
                // failed.
                super.call(pThrowable);
                // fail
                pOnRFCircleRefreshListener.onRefreshFail();
            }
        });
    }

    @Override
    public void loadMore(@NonNull final OnRFCircleRefreshListener pOnRFCircleRefreshListener) {
        Observable.just("").flatMap(new Func1<String, Observable<FeedsFriendTimeLineResponseData>>() {
            @Override
            public Observable<FeedsFriendTimeLineResponseData> call(String s) {
                // 再次加载数据
                FeedsFriendTimeLineRequestData feedsFriendTimeLineRequestData = new FeedsFriendTimeLineRequestData();
                // 取得倒数第二条的 id
                feedsFriendTimeLineRequestData.setFeed_id(mRFCircleListAdapter.getRfCircleListDatas().get(mRFCircleListAdapter.getRfCircleListDatas().size() - 2).getRFCircleFeedInfoBean().getFeed_id());
                feedsFriendTimeLineRequestData.setLimit(String.valueOf(REFRESH_COUNT));
                feedsFriendTimeLineRequestData.setType(String.valueOf(2));
                // 请求数据
                SIFeedsFriendTimeLine siFeedsFriendTimeLine = new SIFeedsFriendTimeLine(mFragment, feedsFriendTimeLineRequestData);
                return siFeedsFriendTimeLine.getRFList();
            }
        }).subscribe(new Action1<FeedsFriendTimeLineResponseData>() {
            @Override
            public void call(FeedsFriendTimeLineResponseData pFeedsFriendTimeLineResponseData) {
                // success
                // 添加数据
                for (int i = 0; i < pFeedsFriendTimeLineResponseData.getData().getCount(); i++) {
                    // Each new feed is inserted at item count minus one, just ahead of the footer,
                    // so the footer stays last. After the insert the count has grown by one, so
                    // count minus two is the new row. For example, with 21 rows the feed goes in
                    // at 20, the count becomes 22, and position 20 is notified.
                    mRFCircleListAdapter.getRfCircleListDatas().add(mRFCircleListAdapter.getItemCount() - 1, new RFCircleListData(2, pFeedsFriendTimeLineResponseData.getData().getFeeds_list().get(i)));
                    mRFCircleListAdapter.notifyItemInserted(mRFCircleListAdapter.getItemCount() - 2);
                }

                // Fewer than twenty new items, for example 7, means the end was reached. The
                // load-more footer at the last index is replaced by the all-loaded footer, and
                // that position is redrawn.
                if (pFeedsFriendTimeLineResponseData.getData().getCount() < REFRESH_COUNT) {
                    // 删除加载更多的数据
                    mRFCircleListAdapter.getRfCircleListDatas().remove(mRFCircleListAdapter.getItemCount() - 1);
                    // 添加已加载所有
                    mRFCircleListAdapter.getRfCircleListDatas().add(new RFCircleListData(4, null));
                    mRFCircleListAdapter.notifyItemChanged(mRFCircleListAdapter.getItemCount() - 1);
                }
                // 刷新成功回调
                pOnRFCircleRefreshListener.onRefreshSuccess();
            }
        }, new BaseErrorAction() {
            @Override
            public void call(Throwable pThrowable) {
                super.call(pThrowable);
                // fail
                pOnRFCircleRefreshListener.onRefreshFail();
            }
        });
    }

    @Override
    public void filterRFPermission(@NonNull OnRFCircleRefreshListener pOnRFCircleRefreshListener) {
        // Posting is allowed as soon as any stored baby record has a rel_type other than the
        // string "1". An empty list leaves it false.
        boolean isHavePermissionOpenUploadPage = false;
        final List<BABY_INFORMATION> babyList = BabyInfoDao.getBabyList();
        final int babyListSize = babyList.size();
        for (int i = 0; i < babyListSize; i++) {
            if (!babyList.get(i).getRel_type().equals("1")) {
                // 有权限
                isHavePermissionOpenUploadPage = true;
                break;
            }
        }

        if (isHavePermissionOpenUploadPage) {
            pOnRFCircleRefreshListener.havePermissionOpenUploadPage();
        } else {
            // Without permission, the listener gets the message and a warning dialog with the same
            // text is shown. Both dialog buttons do nothing, so the dialog only informs.
            pOnRFCircleRefreshListener.noPermissionOpenUploadPage(mContext.getString(R.string.no_permission_post));
            // dialog
            DialogUtil.getInstance().showDialogWithTitleAndContent(mContext, mContext.getString(R.string.progress_warning_title), mContext.getString(R.string.no_permission_post), new DialogUtil.DialogButtonCallback() {
                @Override
                public void ok() {
                    // 什么都不做
                }

                @Override
                public void cancel() {
                    // 什么都不做
                }
            });
        }
    }
}
