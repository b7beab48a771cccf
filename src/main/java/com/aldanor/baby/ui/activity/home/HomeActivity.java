/*
 * Hosts the home screen: one container whose content fragment is swapped per tab, a footer of four
 * tab buttons, and a left drawer holding a tag search page. A HomePresenter built in onCreate
 * makes the decisions and calls back into this class through the HomeView methods. The activity
 * itself only changes widgets, swaps fragments and starts other activities. It also receives
 * EventBus events on the main thread from the guide fragment and from HomeOrder senders, and turns
 * them into presenter calls or navigation.
 */
package com.aldanor.baby.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.activity.galleryswitchbaby.GallerySwitchBabyActivity;
import com.aldanor.baby.ui.activity.uploadphoto.UploadPhotoActivity;
import com.aldanor.baby.ui.activity.welcome.WelcomeActivity;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.gallery.GalleryFragment;
import com.aldanor.baby.ui.fragment.galleryswitchgbaby.GallerySwitchBabyFragment;
import com.aldanor.baby.ui.fragment.homeguide.HomeGuideFragment;
import com.aldanor.baby.ui.fragment.message.MessageFragment;
import com.aldanor.baby.ui.fragment.rfcircle.RFCircleFragment;
import com.aldanor.baby.ui.fragment.searchbytag.SearchByTagFragment;
import com.aldanor.baby.ui.fragment.setting.SettingFragment;

public class HomeActivity extends BaseActivity implements HomeView {

    /**
     * Created first in onCreate. Every click handler and event handler dereferences it.
     */
    private HomePresenter mHomePresenter;
    /**
     * Tab and guide fragments are created lazily on first display and then kept, so switching back
     * to a tab reuses the same instance.
     */
    private HomeGuideFragment mHomeGuideFragment;
    private GalleryFragment mGalleryFragment;
    private RFCircleFragment mRFCircleFragment;
    private MessageFragment messageFragment;
    private SettingFragment mSettingFragment;
    public static final int RESULT_CHANGE_ACCOUNT_HEADER_LOAD_IMAGE = 1;
    /**
     * These fields are filled by HomeActivity$$ViewBinder, which assigns them directly, so they
     * cannot be private.
     */
    @Bind(R.id.tv_gallery_text)
    TextView mTvGallery;
    @Bind(R.id.tv_relative)
    TextView mTvRelative;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.tv_person_center)
    TextView mTvPersonCenter;

    @Bind(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.ll_footer_view)
    LinearLayout mLlFooter;
    @Bind(R.id.iv_gallery_icon)
    ImageView mIvGallery;
    @Bind(R.id.iv_relative_icon)
    ImageView mIvRelative;
    @Bind(R.id.iv_message_icon)
    ImageView mIvMessage;
    @Bind(R.id.iv_person_center)
    ImageView mIvPersonCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built and its login check is started here, before the layout is set.
        mHomePresenter = new HomePresenterImpl(this, this);
        mHomePresenter.showFirstView();
        setContentView(R.layout.view_main);
        // The drawer calls come after setContentView because the drawer and its left container
        // exist only once the layout is inflated. The drawer starts locked closed until an
        // UNLOCK_DRAWER event arrives.
        mHomePresenter.lockDrawer();
        mHomePresenter.initSearchTagPage();
    }

    @Override
    public void showGalleryView() {
        // The selection is reset before the gallery icon and label are highlighted, so only this
        // tab is left looking selected.
        clearSelectedTab();
        mIvGallery.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.baby_selected));
        mTvGallery.setTextColor(getResources().getColor(R.color.main_bar));
        if (mGalleryFragment == null) {
            mGalleryFragment = new GalleryFragment();
        }
        // replace removes whatever fragment currently sits in fl_tab_content, including the guide
        // page. The commit is carried out asynchronously by the fragment manager.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fl_tab_content,
                mGalleryFragment).commit();
    }

    /**
     * 关系圈
     */
    @Override
    public void showRFCircle() {
        // Follows the same reset, highlight and replace pattern as showGalleryView, using the
        // relative icon and the cached RFCircleFragment.
        clearSelectedTab();
        mIvRelative.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.relative_selected));
        mTvRelative.setTextColor(getResources().getColor(R.color.main_bar));
        if (mRFCircleFragment == null) {
            mRFCircleFragment = new RFCircleFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fl_tab_content,
                mRFCircleFragment).commit();
    }

    /**
     * 消息
     */
    @Override
    public void showMessage() {
        // Follows the same pattern with the message icon and the cached MessageFragment.
        clearSelectedTab();
        mIvMessage.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.message_selected));
        mTvMessage.setTextColor(getResources().getColor(R.color.main_bar));
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fl_tab_content,
                messageFragment).commit();
    }

    @Override
    public void showMine() {
        // The person-center tab shows SettingFragment in the shared container.
        clearSelectedTab();
        mIvPersonCenter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.person_selected));
        mTvPersonCenter.setTextColor(getResources().getColor(R.color.main_bar));
        if (mSettingFragment == null) {
            mSettingFragment = new SettingFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fl_tab_content,
                mSettingFragment).commit();
    }

    @Override
    public void showGuidePage() {
        // The guide page uses the same container as the tabs but changes neither tab highlighting
        // nor footer visibility. navigateToGalleryPage is what later shows the footer.
        if (mHomeGuideFragment == null) {
            mHomeGuideFragment = new HomeGuideFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fl_tab_content,
                mHomeGuideFragment).commit();
    }

    @Override
    public void navigateToGalleryPage() {
        // Reached both when the login check finds a baby and when the guide finishes. Making the
        // footer visible here exposes the tab bar in either case.
        showGalleryView();
        mLlFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToChoosePhotoPage() {
        // The presenter calls this only after HomeInteractorImpl's baby-record check grants upload
        // permission.
        startActivity(new Intent(this, UploadPhotoActivity.class));
    }

    @Override
    public void initSearchTagPage() {
        // A new SearchByTagFragment is created on each call and replaces any earlier one in the
        // drawer's left container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_drawer_left, new SearchByTagFragment())
                .commit();
    }

    @Override
    public void lockDrawer() {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut against swipe gestures, but openDrawer in
        // showDrawer can still open it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void showDrawer() {
        // Opens the drawer attached to the left edge.
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /*
     * 清空分类选择的UI颜色
     */
    public void clearSelectedTab() {
        // All four tabs are reset, including the one about to be selected, so callers need not
        // know which tab was active before.
        mIvGallery.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.baby_unselect));
        mTvGallery.setTextColor(getResources().getColor(R.color.h4));

        mIvRelative.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.relative_unselect));
        mTvRelative.setTextColor(getResources().getColor(R.color.h4));

        mIvMessage.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.message_unselect));
        mTvMessage.setTextColor(getResources().getColor(R.color.h4));

        mIvPersonCenter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.person_unselect));
        mTvPersonCenter.setTextColor(getResources().getColor(R.color.h4));
    }

    @Override
    public void navigateWelcomePage() {
        // finish takes the home screen off the back stack, so Back from the welcome page does not
        // return here.
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @OnClick(R.id.rl_gallery)
    public void onBabyClick() {
        // Footer taps go through the presenter instead of switching tabs directly, which keeps all
        // tab changes on one path.
        mHomePresenter.showGalleryView();
    }

    @OnClick(R.id.rl_switch_relation)
    public void onRelativeClick() {
        mHomePresenter.showRFCircle();
    }

    @OnClick(R.id.rl_message)
    public void onMessageClick() {
        mHomePresenter.showMessage();
    }

    @OnClick(R.id.rl_person_center)
    public void onPersonCenterClick() {
        mHomePresenter.showMine();
    }

    @OnClick(R.id.iv_camera_icon)
    public void onAddClick() {
        // The camera icon does not open the upload page directly. The presenter first checks the
        // stored babies for upload permission.
        mHomePresenter.navigateToChoosePhotoPage();
    }

    /**
     * EventBus calls this on the main thread. Follow opens the follow-code page of the switch-baby
     * flow.
     */
    public void onEventMainThread(HomeGuideFragment.HomeGuideOrder pOrder) {
        // Guide orders not listed in this switch are ignored.
        switch (pOrder) {
            case NAVIGATE_TO_GALLERY:
                mHomePresenter.navigateToGalleryPage();
                break;
            case NAVIGATE_TO_FOLLOW:
                // The order is posted sticky before the activity starts, so the switch-baby
                // fragment still receives it when it registers after this post.
                EventBus.getDefault().postSticky(GallerySwitchBabyFragment.SwitchBabyOrder.NAVIGATE_TO_INPUT_FOLLOW_CODE_PAGE);
                startActivity(new Intent(this, GallerySwitchBabyActivity.class));
                break;
        }
    }

    /**
     * Each drawer order goes through the presenter and comes back to the view method of the same
     * name. Orders not listed are ignored.
     */
    public void onEventMainThread(HomeOrder pOrder) {
        switch (pOrder) {
            case LOCK_DRAWER:
                mHomePresenter.lockDrawer();
                break;
            case SHOW_DRAWER:
                mHomePresenter.showDrawer();
                break;
            case UNLOCK_DRAWER:
                mHomePresenter.unlockDrawer();
                break;

        }
    }

    /**
     * Drawer commands that other code posts on EventBus for onEventMainThread(HomeOrder) to carry
     * out.
     */
    public enum HomeOrder {
        LOCK_DRAWER, SHOW_DRAWER, UNLOCK_DRAWER;
    }
}
