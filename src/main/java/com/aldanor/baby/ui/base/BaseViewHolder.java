/*
 * Wraps an item view for RecyclerView, adding no fields or behaviour.
 */
package com.aldanor.baby.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 所持有的通用 item 的对象
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
