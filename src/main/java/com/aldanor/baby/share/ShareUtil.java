/*
 * Holds the content of one share (title, text, link URL and image URL) and shows a bottom grid
 * dialog for choosing a target. Callers fill the fields through the setters, then call
 * createShareView, which also stores the Activity that every later share uses. A click shows a
 * progress indicator through EventBus. A worker thread then routes the item position to the
 * WeChat, QQ, Qzone, Tencent Weibo or Sina Weibo helper and closes the indicator through
 * DialogUtil. As a Tencent IUiListener, the object also receives login and share callbacks.
 */
package com.aldanor.baby.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.aldanor.baby.R;
import com.aldanor.baby.thirdparty.ThirdTencentControl;
import com.aldanor.baby.thirdparty.ThirdWeiboControl;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.ssyjutil.util.CZDensity;
import com.aldanor.ssyjutil.util.CZScreenUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

/**
 * 分享类
 */
public class ShareUtil implements OnItemClickListener, IUiListener {
    /**
     * Set only by createShareView; onItemClick and onComplete read it, so they see null if no
     * dialog was created first.
     */
    private Activity mContext;

    private String mContent;
    private String mUrl;
    private String mTitle;
    private String mImageUrl;
    private Bitmap mImageBitmap;

    private DialogPlus mDialogPlus;

    public Bitmap getImageBitmap() {
        return mImageBitmap;
    }

    public void setImageBitmap(Bitmap pImageBitmap) {
        mImageBitmap = pImageBitmap;
    }

    public ShareUtil() {

    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String pUrl) {
        mUrl = pUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String pTitle) {
        mTitle = pTitle;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String pContent) {
        mContent = pContent;
    }

    public String getImage() {
        return mImageUrl;
    }

    public void setImage(String pImage) {
        mImageUrl = pImage;
    }

    /**
     * 创建分享时的选择界面
     *
     * @param pContext Context
     */
    public void createShareView(Activity pContext) {
        mContext = pContext;
        // The grid has 4 columns; ShareViewAdapter supplies the cells.
        GridHolder _GridHolder = new GridHolder(4);
        mDialogPlus = DialogPlus.newDialog(pContext)
                .setContentHolder(_GridHolder)
                .setAdapter(new ShareViewAdapter(pContext))
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(this)
                .setExpanded(false)
                .create();
        // These lines run after create() and before show(), so the 120dp grid height and the
        // padding are in place when the dialog appears.
        _GridHolder.getInflatedView().getLayoutParams().height = CZDensity.dp2px(pContext, 120F);
        // Padding is 4/130 of the screen width in integer math: on a 1080px-wide screen, 1080*4 =
        // 4320 and 4320/130 = 33px on every side.
        int _PaddingSize = CZScreenUtils.getScreenWidth(mContext) * 4 / 130;
        _GridHolder.getInflatedView().setPadding(
                _PaddingSize,
                _PaddingSize,
                _PaddingSize,
                _PaddingSize);
        mDialogPlus.show();
    }

    @Override
    public void onItemClick(DialogPlus dialogPlus, Object o, View view, final int pI) {
        // This is posted on the calling thread before the worker starts, so the progress indicator
        // shows while thumbnails download; the closeDialog call at the end of run() is its
        // counterpart.
        EventBus.getDefault().post(BaseActivity.BaseActivityOrder.OPEN_PROGRESS);
        // The share helpers download thumbnails with blocking OkHttp calls, which Android does not
        // allow on the main thread, so each click gets its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // pI is the clicked grid position. ShareViewAdapter.getCount returns 2, so the
                // grid holds only the WeChat friend and WeChat timeline cells at positions 0 and
                // 1.
                switch (pI) {
                    case 0://微信好友
                        WechatShare _WechatShare = new WechatShare(mContext);
                        _WechatShare.sendFriend(mTitle, mContent, mUrl, mImageUrl);
                        break;
                    case 1://微信朋友圈
                        _WechatShare = new WechatShare(mContext);
                        _WechatShare.sendFriendCrial(mTitle, mContent, mUrl, mImageUrl);
                        break;
                    case 2://QQ好友
                        QQFriendShare.shareLinkViaQQ(
                                ThirdTencentControl.getInstance().getTencent(mContext),
                                mContext,
                                mTitle,
                                mContent,
                                mUrl,
                                mImageUrl,
                                ShareUtil.this);
                        break;
                    case 3://QQ空间
                        QQFriendShare.shareLinkViaQZone(
                                ThirdTencentControl.getInstance().getTencent(mContext),
                                mContext,
                                mTitle,
                                mContent,
                                mUrl,
                                mImageUrl,
                                ShareUtil.this);
                        break;
                    case 4://QQ微博
                        Tencent _Tencent = ThirdTencentControl.getInstance().getTencent(mContext);

                        // Without a valid session and a non-empty open id, a login with scope
                        // "all" is started with this object as listener, and onComplete posts to
                        // Tencent Weibo once the SDK reports success.
                        if (_Tencent == null || !_Tencent.isSessionValid() || _Tencent.getOpenId() == null || _Tencent.getOpenId().isEmpty()) {
                                _Tencent.login(mContext, "all", ShareUtil.this);
                        } else {
                            QQFriendShare.shareLinkViaQQWeiBo(_Tencent, mContext, mContent, "/sdcard/22.jpg", ShareUtil.this);
                        }
                        break;
                    case 5://新浪微博
                        // Sina Weibo is sent only when the API object exists. WeiboShare casts its
                        // stored context to HomeActivity, so mContext must be that activity for
                        // this case.
                        if (ThirdWeiboControl.getInstance().getWeiboApi(mContext) != null) {
                            WeiboShare.getInstance(mContext).sendToWeibo(ThirdWeiboControl.getInstance().getWeiboApi(mContext), mContent, mImageUrl, mUrl);
                        }
                        break;
                }
                // This runs after whichever case ran, and also when pI matches no case, closing
                // the progress dialog from the worker thread.
                DialogUtil.getInstance().closeDialog();
            }
        }).start();
    }

    /**
     * Supplies the grid cells; getItem and getItemId both return the position itself.
     */
    public class ShareViewAdapter extends BaseAdapter {
        private Context mContext;

        public ShareViewAdapter(Context pContext) {
            mContext = pContext;
        }

        @Override
        public int getCount() {
            // The cell count is fixed, and getView sets labels and icons only for positions 0 and
            // 1.
            return 2;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShareViewHolder _ShareViewHolder;
            // View-holder reuse: the lookups and sizing run once per inflated view, and later
            // calls read the holder back from the tag.
            if (convertView == null) {
                _ShareViewHolder = new ShareViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_share, null);
                _ShareViewHolder.mShareIcon = (ImageView) convertView.findViewById(R.id.iv_share_icon);
                // Sizes scale with screen width. At 1080px the padding is 1080*4/100 = 43px with
                // no bottom padding, the icon is 1080*15/100 = 162px square, and the label is 43px
                // tall.
                int _PaddingSize = CZScreenUtils.getScreenWidth(mContext) * 4 / 100;
                convertView.setPadding(_PaddingSize, _PaddingSize, _PaddingSize, 0);
                _ShareViewHolder.mShareIcon.getLayoutParams().height = CZScreenUtils.getScreenWidth(mContext) * 15 / 100;
                _ShareViewHolder.mShareIcon.getLayoutParams().width = CZScreenUtils.getScreenWidth(mContext) * 15 / 100;

                _ShareViewHolder.mShareText = (TextView) convertView.findViewById(R.id.tv_share_type);
                _ShareViewHolder.mShareText.getLayoutParams().height = CZScreenUtils.getScreenWidth(mContext) * 4 / 100;
                convertView.setTag(_ShareViewHolder);
            } else {
                _ShareViewHolder = (ShareViewHolder) convertView.getTag();
            }

            // Text and icon are set on every call because a recycled view may still show another
            // position's content.
            switch (position) {
                case 0:
                    _ShareViewHolder.mShareText.setText(mContext.getText(R.string.share_wechat));
                    _ShareViewHolder.mShareIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_wechat));
                    break;
                case 1:
                    _ShareViewHolder.mShareText.setText(mContext.getText(R.string.share_wechat_friend));
                    _ShareViewHolder.mShareIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_wechat_friend));
                    break;
            }

            return convertView;
        }

        public class ShareViewHolder {

            ImageView mShareIcon;
            TextView mShareText;
        }
    }

    /**
     * Any onComplete from the Tencent SDK lands here, whether it comes from the login at position
     * 4 or from the QQ, Qzone and Tencent Weibo shares, which also pass this object. Each such
     * completion posts mContent with mImageUrl to Tencent Weibo.
     */
    @Override
    public void onComplete(Object o) {
        QQFriendShare.shareLinkViaQQWeiBo(
                ThirdTencentControl.getInstance().getTencent(mContext),
                mContext,
                mContent,
                mImageUrl,
                ShareUtil.this);
    }

    /**
     * Errors and cancellations are ignored, so this class gives no feedback when a Tencent login
     * or share fails or is cancelled.
     */
    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
