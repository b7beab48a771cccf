/*
 * Builds one ViewPager page per picture in a FeedInfoBaseBean. Each page holds a zoomable
 * PhotoView that is filled through the shared Universal Image Loader, plus a three-column grid of
 * the picture's tags followed by an extra "add tag" entry. Load progress for each page is reported
 * through an ImageLoadingListenerImpl to the OnPreviewListener. That listener is captured when the
 * page is created, so setOnPreviewListener must be called before pages are instantiated.
 * setPrimaryItem records the PhotoView on screen for saving. getItemPosition forces every page to
 * be rebuilt on notifyDataSetChanged, which is how new feed data or tags appear.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.FeedInfoBaseBean;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.CZDensity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览的适配器
 */
public class PreviewPhotoAdapter extends PagerAdapter {

    /**
     * The PhotoView of the page on screen, set by setPrimaryItem. savePhoto reads its visible
     * bitmap.
     */
    private PhotoView mPhotoView;
    private Context mContext;
    private FeedInfoBaseBean mFeedsListEntity;

    private int mCurrentIndex;
    private OnPreviewListener mOnPreviewListener;

    /**
     * Starts with the given bean. The interactor later replaces it through setFeedsListEntity and
     * then calls notifyDataSetChanged.
     */
    public PreviewPhotoAdapter(@NonNull Context pContext, @NonNull FeedInfoBaseBean pFeedInfoBaseBean) {
        mContext = pContext;
        mFeedsListEntity = pFeedInfoBaseBean;
    }

    public void setOnPreviewListener(OnPreviewListener pOnPreviewListener) {
        mOnPreviewListener = pOnPreviewListener;
    }

    /**
     * Returns null until the pager has called setPrimaryItem at least once.
     */
    public PhotoView getPhotoView() {
        return mPhotoView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching to the container; the view is added to the container just
        // before being returned, as PagerAdapter requires.
        View _BabyPhotoItem = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_adapter_preview_photo, container, false);
        ProgressBar _ProgressBar = (ProgressBar) _BabyPhotoItem.findViewById(R.id.pb_loading_photo);
        _ProgressBar.getIndeterminateDrawable()
                .setColorFilter(mContext.getResources().getColor(R.color.main_bar),
                        PorterDuff.Mode.SRC_IN);
        PhotoView photoView = (PhotoView) _BabyPhotoItem.findViewById(R.id.pv_baby_photo);
        // Initialises the global ImageLoader with a default configuration on first use, so
        // displayImage works even if nothing configured it earlier.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).build();
            ImageLoader.getInstance().init(config);
        }
        // Kept hidden until onLoadingComplete makes it visible and hides the progress bar; hidden
        // first, because a load may complete inside displayImage.
        photoView.setVisibility(View.GONE);
        // Loads the picture at this position from its remote address. The listener gets this
        // page's progress bar and the OnPreviewListener current at creation time.
        ImageLoader.getInstance().displayImage(PathConvert.getImageRemoteUrl
                        (mFeedsListEntity.getPic_list().get(position).getAddress()),
                photoView,
                new ImageLoadingListenerImpl(_ProgressBar, mOnPreviewListener));
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                //TODO 点击图片隐藏/显示编辑按钮
            }
        });

        //UI通用部分————标签列表[START]
        //加载标签列表
        RecyclerView _RvTagList = (RecyclerView) _BabyPhotoItem.findViewById(R.id.rv_tag_list);
        // Copies the tags into a new list so that appending the "add tag" entry leaves the bean's
        // own tag list unchanged.
        ArrayList<TagBean> _DisplayTagBeans = new ArrayList<>();
        _DisplayTagBeans.addAll(mFeedsListEntity.getPic_list().get(position).getTag_list());
        //最后一个添加标签加号
        TagBean _TagBean = new TagBean();
        _TagBean.setName(container.getContext().getString(R.string.add_tag_edit_tag));
        _DisplayTagBeans.add(_TagBean);
        //标签布局的高度是变化的

        //1.确定行数
        int _RowCount = 0;
        // Rounds up to whole rows of three. For example, 4 tags plus the add entry gives 5 items,
        // 5 % 3 = 2, so 5 / 3 + 1 = 2 rows. With no tags there is 1 item and 1 row.
        int _TagCount = _DisplayTagBeans.size();
        if (_TagCount % 3 > 0) {
            _RowCount = _TagCount / 3 + 1;
        } else {
            _RowCount = _TagCount / 3;
        }
        //2.修改标签的外围布局高度
        _RvTagList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Each row is given 50dp, so the RecyclerView's height is fixed to fit every row. With 2
        // rows it is 100dp, converted to pixels.
        _RvTagList.getLayoutParams().height = CZDensity.dp2px(mContext, 50) * _RowCount;
        //3.显示标签
        PreviewPhotoTagsListAdapter previewPhotoTagsListAdapter = new PreviewPhotoTagsListAdapter
                (mContext, _DisplayTagBeans, mFeedsListEntity);
        // The baby id is stored as a String and parsed here; a non-numeric id throws
        // NumberFormatException.
        previewPhotoTagsListAdapter.setBabyID(Long.parseLong(mFeedsListEntity.getBaby_id()));
        previewPhotoTagsListAdapter.setPhotoIndex(position);
        _RvTagList.setAdapter(previewPhotoTagsListAdapter);
        //加载标签列表[END]

        container.addView(_BabyPhotoItem);
        return _BabyPhotoItem;
    }

    @Override
    public int getCount() {
        // A bean with no picture list yields zero pages instead of a NullPointerException.
        return mFeedsListEntity.getPic_list() == null ? 0 : mFeedsListEntity.getPic_list().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Called by ViewPager for the page currently shown, so mPhotoView always tracks the
        // visible page's PhotoView.
        mPhotoView = (PhotoView) ((View) object).findViewById(R.id.pv_baby_photo);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 当数据改变时，刷新
     */
    @Override
    public int getItemPosition(Object object) {
        // Makes ViewPager treat every existing page as gone, so notifyDataSetChanged destroys and
        // re-instantiates all pages with fresh images and tag lists.
        return POSITION_NONE;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    public FeedInfoBaseBean getFeedsListEntity() {
        return mFeedsListEntity;
    }

    public void setFeedsListEntity(FeedInfoBaseBean feedsListEntity) {
        mFeedsListEntity = feedsListEntity;
    }

    /**
     * 图片加载监听事件实现
     */
    class ImageLoadingListenerImpl implements ImageLoadingListener {

        private OnPreviewListener mOnPreviewListener;
        ProgressBar mProgressBar;

        /**
         * One instance per page, tying that page's progress bar to the shared load callbacks.
         */
        public ImageLoadingListenerImpl(ProgressBar progressBar, OnPreviewListener pOnPreviewListener) {
            mProgressBar = progressBar;
            mOnPreviewListener = pOnPreviewListener;
        }

        @Override
        public void onLoadingStarted(String s, View view) {
            if (mOnPreviewListener != null) {
                mOnPreviewListener.onLoadingPhotoStart();
            }
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            //TODO 显示一张可以重新加载的图
            if (mOnPreviewListener != null) {
                // Counts as finished for the presenter's loading tally, but leaves the progress
                // bar showing and the photo hidden.
                mOnPreviewListener.onLoadPhotoFinish();
            }
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            // Only a successful load swaps the spinner for the photo.
            mProgressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            if (mOnPreviewListener != null) {
                mOnPreviewListener.onLoadPhotoFinish();
            }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            // A cancelled load also counts as finished, so the menu lock can still be released.
            if (mOnPreviewListener != null) {
                mOnPreviewListener.onLoadPhotoFinish();
            }
        }
    }
}
