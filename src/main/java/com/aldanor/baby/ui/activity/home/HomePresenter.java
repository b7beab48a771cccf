/*
 * Declares what the home activity asks of its presenter: tab switches, the guide and gallery entry
 * points, the upload entry point and drawer control. This lets the activity route every user
 * action through one object.
 */
package com.aldanor.baby.ui.activity.home;

import com.aldanor.baby.ui.base.BasePresenter;

public interface HomePresenter extends BasePresenter {

    /**
     * Starts the login and baby check that decides which first screen is shown.
     */
    public void showFirstView();

    public void showGuidePage();

    /**
     * 切换到画廊
     */
    public void showGalleryView();

    /**
     * 切换到关系圈
     */
    public void showRFCircle();

    /**
     * 切换到消息
     */
    public void showMessage();

    /**
     * 切换到我的
     */
    public void showMine();

    /**
     * 导航指引后来到画廊界面
     */
    void navigateToGalleryPage();

    /**
     * 导航到选择图片页面
     */
    void navigateToChoosePhotoPage();

    /**
     * 初始化根据标签搜索的view
     */
    public void initSearchTagPage();

    /**
     * 锁定DrawerLayout
     */
    public void lockDrawer();

    /**
     * 解锁DrawerLayout
     */
    public void unlockDrawer();
    /**
     * Opens the drawer from code.
     */
    public void showDrawer();
}
