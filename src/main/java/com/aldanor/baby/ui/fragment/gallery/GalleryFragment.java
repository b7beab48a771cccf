/*
 * Shows one baby's gallery as a passive view: a GalleryPresenterImpl built with this fragment
 * drives data and navigation, and calls back into the GalleryView methods here to fill the header,
 * set the list adapter, show progress and toggle the empty and no-permission logos. While started,
 * the fragment is bound to StandardService, whose upload callbacks make the presenter re-check and
 * refresh. It is also registered for sticky EventBus orders from the update service and from the
 * switch, create and follow baby screens. Pull-to-refresh on the box and list scrolling both
 * report back here, and scrolling shrinks and lifts the avatar. The inflated view and the
 * presenter survive view re-creation.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.nineoldandroids.view.ViewHelper;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.aldanor.baby.IUploadAidlInterface;
import com.aldanor.baby.IUploadCallbackListenerAidlInterface;
import com.aldanor.baby.R;
import com.aldanor.baby.service.StandardService;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.activity.rfmanager.RFActivity;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.createbaby.CreateBabyFragment;
import com.aldanor.baby.ui.fragment.followbaby.FollowBabyFragment;
import com.aldanor.baby.ui.fragment.galleryswitchgbaby.GallerySwitchBabyFragment;
import com.aldanor.ssyjutil.util.CZDensity;

import de.greenrobot.event.EventBus;

public class GalleryFragment extends BaseFragment implements GalleryView, OnRefreshListener, ObservableScrollViewCallbacks {

    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.iv_switch_relative)
    ImageView mIvSwitchRelative;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.orv_gallery_list)
    ObservableRecyclerView mOrvGalleryList;
    @Bind(R.id.sdv_baby_avatar)
    SimpleDraweeView mSdvBabyAvatar;
    @Bind(R.id.iv_no_item)
    ImageView mIvNoItem;
    @Bind(R.id.iv_no_permission)
    ImageView mIvNoPermission;
    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;
    @Bind(R.id.grvb_box)
    GalleryRefreshViewBox mGrvbBox;
    @Bind(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @Bind(R.id.tv_baby_name)
    TextView mTvBabyName;
    @Bind(R.id.tv_age)
    TextView mTvAge;

    /**
     * Inflated layout cached on the fragment, so later onCreateView calls return it instead of
     * inflating again.
     */
    private View view;
    /**
     * Created once in the first onCreateView; lifecycle, click, event and callback methods here
     * all delegate to it, so it must exist before any of them runs.
     */
    private GalleryPresenter mGalleryPresenter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Set when StandardService connects and cleared in onServiceDisconnected.
     */
    private IUploadAidlInterface mIUploadAidlInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates, binds, measures both collapse ranges and creates the presenter,
        // which sets itself up on the view. Later calls come after onDestroyView has nulled the
        // bound fields, so they only rebind the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.view_gallery, container, false);
            ButterKnife.bind(this, view);
            // Scroll distance over which the header collapses: the cover height minus the toolbar
            // height, both already in pixels.
            flexibleRange = getResources().getDimension(R.dimen.gallery_front_cover_height) - getResources().getDimension(R.dimen.toolbar_height);
            // Distance the avatar rises at full collapse: the value CZDensity.dp2px returns for 40
            // + 13.
            moveSize = CZDensity.dp2px(getActivity(), 40 + 13);

            mGalleryPresenter = new GalleryPresenterImpl(this, this);
            mGalleryPresenter.initView(view);
        } else {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Bound here and unbound in onStop. BIND_AUTO_CREATE starts StandardService if it is not
        // running, and the connection registers the upload listener once it connects.
        getActivity().bindService(new Intent(getActivity(), StandardService.class), mStandardServiceConnection, Context.BIND_AUTO_CREATE);
        // registerSticky also delivers the latest sticky event of each subscribed type at once, so
        // orders posted while the fragment was stopped are handled when it starts again.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both checks run on every resume, so the upload state and search-by-tag state are current
        // whenever the screen returns.
        mGalleryPresenter.checkUploadManager();
        mGalleryPresenter.filterIsEnableSearchPhotoByTagPage();
    }

    @Override
    public void onStop() {
        // Unregistering first means no bus order reaches the fragment once it stops. The fragment
        // then posts LOCK_DRAWER and releases the service binding made in onStart.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(HomeActivity.HomeOrder.LOCK_DRAWER);
        getActivity().unbindService(mStandardServiceConnection);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the bound view fields are cleared; the cached view stays and is rebound in the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * A new gallery updates the local feed and re-checks uploads, a failure is reported through
     * updateLocalFeedFail, and load-more updates the appended feed. Any other order value changes
     * nothing.
     */
    public void onEventMainThread(UpdateService.UpdateServiceOrder pOrder) {
        switch (pOrder) {
            case NOTIFY_UI_UPDATE_NEW_GALLERY:
                mGalleryPresenter.updateLocalFeed();
                mGalleryPresenter.checkUploadManager();
                break;
            case NOTIFY_UI_UPDATE_NEW_GALLERY_FAIL:
                mGalleryPresenter.updateLocalFeedFail();
                break;
            case NOTIFY_UI_LOAD_MORE_GALLERY:
                mGalleryPresenter.updateLoadMoreLocalFeed();
            default:
                break;
        }
        // Each handler removes the sticky event it handled, so the next registerSticky in onStart
        // does not deliver it again.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    public void onEventMainThread(GallerySwitchBabyFragment.SwitchBabyOrder pOrder) {
        switch (pOrder) {
            // Only a change of main baby rebinds the data, but every SwitchBabyOrder is still
            // removed from the sticky store.
            case CHANGE_MAIN_BABY:
                mGalleryPresenter.reBindData();
                break;
            default:
                break;
        }
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    public void onEventMainThread(CreateBabyFragment.CreateBabySuccessOrder pOrder) {
        // Creating or following a baby rebinds the data just as switching does.
        mGalleryPresenter.reBindData();
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    public void onEventMainThread(FollowBabyFragment.FollowBabySuccessOrder pOrder) {
        mGalleryPresenter.reBindData();
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    /**
     * Callback stub handed to StandardService in onServiceConnected. A finished upload re-checks
     * the upload manager, and a finished gallery photo upload refreshes the list.
     */
    public IUploadCallbackListenerAidlInterface mIUploadCallbackListenerAidlInterface = new IUploadCallbackListenerAidlInterface.Stub() {
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }

        @Override
        public void uploadSuccessListener() throws RemoteException {
            mGalleryPresenter.checkUploadManager();
        }

        @Override
        public void uploadErrorListener() throws RemoteException {
        }

        @Override
        public void uploadGalleryPhotoSuccess() throws RemoteException {
            // The refresh is posted to the main thread through the hosting activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mGalleryPresenter.refresh();
                }
            });
        }
    };

    private ServiceConnection mStandardServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder in a proxy, or returns the local object when the
            // service runs in the same process.
            mIUploadAidlInterface = IUploadAidlInterface.Stub.asInterface(service);
            try {
                // If this RemoteException is thrown, its stack trace is printed and no upload
                // callbacks are registered.
                mIUploadAidlInterface.setListener(mIUploadCallbackListenerAidlInterface);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mIUploadAidlInterface = null;
        }
    };

    @OnClick(R.id.rl_avatar)
    public void onClickAvatar() {
        // Click handlers, reached through the debouncing listeners, only forward to the presenter.
        mGalleryPresenter.navigateToBabyInfoPage();
    }

    @OnClick(R.id.iv_switch_relative)
    public void onClickRelative() {
        mGalleryPresenter.navigateToSwitchRelativePage();
    }

    @OnClick(R.id.iv_search)
    public void onClickSearch() {
        mGalleryPresenter.showSearchPage();
    }

    @Override
    public void setIsRunProgress(boolean isRunProgress) {
        // true shows the wheel in indeterminate spin; false stops it and removes it from layout.
        if (isRunProgress) {
            mProgressWheel.spin();
            mProgressWheel.setVisibility(View.VISIBLE);
        } else {
            mProgressWheel.stopSpinning();
            mProgressWheel.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateProgressView(float progress) {
        // Determinate progress is applied only while the wheel is not spinning, so a pull update
        // cannot replace a running spin.
        if (!mProgressWheel.isSpinning()) {
            mProgressWheel.setVisibility(View.VISIBLE);
            mProgressWheel.setProgress(progress);
        }
    }

    @Override
    public void initHeadView(@NonNull Uri pUri, @NonNull String pBabyName, @NonNull String pAge) {
        mSdvBabyAvatar.setImageURI(pUri);
        mTvBabyName.setText(pBabyName);
        mTvAge.setText(pAge);
    }

    @Override
    public void initPhotoList(@NonNull RecyclerView.Adapter pAdapter) {
        // Wires the list with a vertical layout manager and the presenter's adapter. Scroll
        // callbacks go to onScrollChanged, and the box's refresh and progress callbacks go to
        // refresh and updateProgress.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mOrvGalleryList.setLayoutManager(mLinearLayoutManager);
        mOrvGalleryList.setAdapter(pAdapter);
        mOrvGalleryList.setScrollViewCallbacks(this);
        mGrvbBox.setOnRefreshListener(this);
    }

    @Override
    public void notifyPhotoListUpdate() {
    }

    @Override
    public void hideNoItemLogo() {
        mIvNoItem.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemLogo() {
        mIvNoItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToSwitchRFPage() {
        startActivity(new Intent(getActivity(), RFActivity.class));
    }

    @Override
    public void showSearchPage() {
        // Search is opened by posting SHOW_DRAWER on the bus.
        EventBus.getDefault().post(HomeActivity.HomeOrder.SHOW_DRAWER);
    }

    @Override
    public void hideNoPermissionLogo() {
        mIvNoPermission.setVisibility(View.GONE);
    }

    @Override
    public void showNoPermissionLogo() {
        mIvNoPermission.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        // Called by mGrvbBox when a pull-to-refresh fires; the presenter does the reload.
        mGalleryPresenter.refresh();
    }

    @Override
    public void updateProgress(float pProgress) {
        // Pull progress from the box goes to the presenter instead of straight to the wheel.
        mGalleryPresenter.updateProgress(pProgress);
    }

    @Override
    public void cancel() {
        if (!mProgressWheel.isSpinning()) {
            mProgressWheel.stopSpinning();
            mProgressWheel.setVisibility(View.GONE);
        }
    }

    // Smallest scale of the head avatar
    private static final float minScale = 0.44f;
    // Scroll range over which the header collapses
    private float flexibleRange;
    // Moving range of head avatar
    private int moveSize;

    /**
     * Exactly one branch runs for any scrollY. With F = flexibleRange, the middle band sets scale
     * to (F - scrollY) / F clamped to [0.44, 1], and lifts the avatar by moveSize * (1 - scale) /
     * (1 - 0.44). For example, F = 200 and scrollY = 100 give scale 0.5 and a lift of 0.5 / 0.56,
     * about 89% of moveSize. Scale reaches 0.44 once scrollY passes 0.56F, so the avatar is fully
     * collapsed before scrollY reaches F.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Scale down the header and move the head avatar accordingly
        if (scrollY > 0 && scrollY <= flexibleRange) {
            // 1 -> 0.44
            float scale = ScrollUtils.getFloat((flexibleRange - scrollY) / flexibleRange, minScale, 1);
            ViewHelper.setScaleX(mRlAvatar, scale);
            ViewHelper.setScaleY(mRlAvatar, scale);
            // 0 -> -moveSize
            float t = -(moveSize * ((1 - scale) / (1 - minScale)));
            ViewHelper.setTranslationY(mRlAvatar, t);
        }
        // Full size of head avatar
        if (scrollY <= 0) {
            ViewHelper.setScaleX(mRlAvatar, 1);
            ViewHelper.setScaleY(mRlAvatar, 1);
            ViewHelper.setTranslationY(mRlAvatar, 0);
        }
        // Smallest size of head avatar
        if (scrollY > flexibleRange) {
            ViewHelper.setScaleX(mRlAvatar, minScale);
            ViewHelper.setScaleY(mRlAvatar, minScale);
            ViewHelper.setTranslationY(mRlAvatar, -moveSize);
        }

        // On every scroll the box is told whether the list is at or above its top.
        mGrvbBox.setIsTop(scrollY <= 0);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
}
