package com.aldanor.baby.ui.fragment.rellist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

/**
 * Supplies the relation list adapter and later fills it from a network request driven by a
 * navigation order.
 */
public interface RelListInteractor extends BaseInteractor{

    @NonNull
    RecyclerView.Adapter getRelAdapter();

    void loadRelFromNet(RelListFragment.NavigateToRelListOrder pOrder);
}
