package com.aldanor.baby.ui.fragment.rfcircle;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

/**
 * Package Name:com.aldanor.baby.ui.fragment.rfcircle
 * ClassName:RFCircleInteractor
 * Description:RF 圈 InteractorImpl Interface
 */
public interface RFCircleInteractor extends BaseInteractor {

    /**
     * 得到适配器
     */
    @NonNull
    RecyclerView.Adapter getRFAdapter();

    /**
     * pull to refresh 刷新数据
     *
     * @param pOnRFCircleRefreshListener 回调
     */
    void refreshData(@NonNull OnRFCircleRefreshListener pOnRFCircleRefreshListener);

    /**
     * load more 再次加载数据
     *
     * @param pOnRFCircleRefreshListener 回调
     */
    void loadMore(@NonNull OnRFCircleRefreshListener pOnRFCircleRefreshListener);

    /**
     * 是否有打开发布页面的权限
     *
     * @param pOnRFCircleRefreshListener 回调
     */
    void filterRFPermission(@NonNull OnRFCircleRefreshListener pOnRFCircleRefreshListener);
}
