/*
 * Implements the preview's data and file work on top of one PreviewPhotoAdapter.
 * getPhotoListAdapter creates that adapter with an empty feed. bindPhotoListData later swaps in
 * the order's feed, reports the start page and the baby's age, attaches the load listener and
 * refreshes the pager. savePhoto writes the on-screen PhotoView's visible bitmap to the app image
 * directory and registers it with the system gallery. share builds a share view titled with the
 * user's and baby's nicknames and the first picture's image.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.network.bean.FeedInfoBaseBean;
import com.aldanor.baby.share.ShareUtil;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.systemimage.ImageDatabaseHelper;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;
import com.aldanor.ssyjutil.util.FileHelper;

import de.greenrobot.event.EventBus;

public class PreviewPhotoInteractorImpl extends BaseInteractorImpl implements PreviewPhotoInteractor {

    /**
     * Set only by getPhotoListAdapter; the other methods depend on that call having happened
     * first.
     */
    private PreviewPhotoAdapter mPreviewPhotoAdapter;


    public PreviewPhotoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public PreviewPhotoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    //Override Start-----------------------------------------------------------------------------
    @Override
    @NonNull
    public PagerAdapter getPhotoListAdapter() {
        // Each call replaces the adapter, so the pager and this field must come from the same
        // call.
        mPreviewPhotoAdapter = new PreviewPhotoAdapter(mContext, new FeedInfoBaseBean());
        return mPreviewPhotoAdapter;
    }

    /**
     * 显示图片浏览
     */
    @Override
    public void bindPhotoListData(@NonNull PreviewPhotoFragment.ShowPreviewPhotoOrder previewPhotoOrder, @NonNull OnPreviewListener pOnPreviewListener) {
        // The babyID is parsed as a long; the age is computed from that baby's birthday and the
        // feed's create time.
        mPreviewPhotoAdapter.setFeedsListEntity(previewPhotoOrder.getFeedsListEntity());

        //设置当前位置和年龄信息
        pOnPreviewListener.setCurrentPage(previewPhotoOrder.getCurrentIndex(),
                CZDateTimeUtils.getAge(BabyInfoDao.getBabyInfo(Long.parseLong(previewPhotoOrder.getBabyID())).getBirthday(),
                        previewPhotoOrder.getFeedsListEntity().getCreate_time()));
        //顶部菜单初始化关键监听
        mPreviewPhotoAdapter.setOnPreviewListener(pOnPreviewListener);
        // Because the adapter returns POSITION_NONE, this rebuilds every page with the new feed
        // and listener.
        mPreviewPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 删除图片
     */
    @Override
    public void delPhoto(int currentItem, @NonNull OnPreviewListener pOnPreviewListener) {
        //TODO 接口未实现 不显示删除按钮
    }

    /**
     * 保存图片
     */
    @Override
    public void savePhoto(int currentItem) {
        // The target path is the app image directory plus a generated photo file name.
        StringBuilder imageStorePath = PathConvert.getAppImageDirectory();
        imageStorePath.append(PathConvert.getPhotoFileName());
        // Saves only the visible rectangle of the primary page's PhotoView, so the file matches
        // the current zoom and crop.
        FileHelper.saveImage(imageStorePath.toString(), mPreviewPhotoAdapter.getPhotoView().getVisibleRectangleBitmap());
        EventBus.getDefault().post(new BaseActivity.ShowToastOrder(String.format(
                mContext.getString(R.string.preview_photo_save_to), imageStorePath.toString())));
        // Registers the file so it shows up in the system gallery.
        ImageDatabaseHelper.addPhotoToSystemGallery(mContext, imageStorePath.toString());
    }

    /**
     * 分享图片
     */
    @Override
    public void share() {
        // mContext is cast to Activity, so this interactor must have been built with an Activity
        // context for sharing.
        ShareUtil _ShareUtil = new ShareUtil();
        _ShareUtil.createShareView((Activity) mContext);//TODO 创建分享界面先这样放着不好
        _ShareUtil.setContent("");
        _ShareUtil.setTitle(String.format(mContext.getString(R.string.share_who_share_who),
                PersonalInfoDao.loadPersonalInfoById(Long.parseLong(LocalState.getUserId(mContext))).getNickname(),
                BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext))).getNickname()));
        _ShareUtil.setUrl("http://test.app-host.example/v1/mobile/share");//TODO URL先写死
        // Uses the remote URL of the feed's first picture as the share image.
        _ShareUtil.setImage(PathConvert.getImageRemoteUrl(mPreviewPhotoAdapter.getFeedsListEntity().getPic_list().get(0).getAddress()));
    }

    /**
     * 刷新页面的数据
     */
    @Override
    public void notifyPhotoListDataChange() {
        mPreviewPhotoAdapter.notifyDataSetChanged();
    }

    //Override End-----------------------------------------------------------------------------

}
