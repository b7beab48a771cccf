package com.aldanor.baby.ui.fragment.rellist;

import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

/**
 * View contract receiving the adapter the relation list should display.
 */
public interface RelListView extends BaseView{

    void initRelList(RecyclerView.Adapter pAdapter);
}
