/*
 * Lists the screen operations the home presenter may ask of HomeActivity: tab switches, the guide
 * and gallery pages, the drawer and its search page, and navigation to the welcome and upload
 * screens.
 */
package com.aldanor.baby.ui.activity.home;

import com.aldanor.baby.ui.base.BaseView;

public interface HomeView extends BaseView {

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
     * 初始化导航指引图
     */
    public void showGuidePage();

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
     * Opens the drawer. HomeActivity does this with openDrawer, which works even after lockDrawer
     * has locked the drawer closed.
     */
    public void showDrawer();

    /**
     * 导航到画廊
     */
    public void navigateToGalleryPage();

    /**
     * 导航到Welcome界面
     */
    void navigateWelcomePage();

    /**
     * 导航到选择图片页面
     */
    void navigateToChoosePhotoPage();
}
