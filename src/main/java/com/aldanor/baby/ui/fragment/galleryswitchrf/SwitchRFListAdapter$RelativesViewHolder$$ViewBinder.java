/*
 * Binds the six views of one relatives list row into the holder's fields by resource id, and
 * unbind sets each of those fields back to null. bind must run before the adapter writes into the
 * fields, and unbind drops the references.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class SwitchRFListAdapter$RelativesViewHolder$$ViewBinder<T extends com.aldanor.baby.ui.fragment.galleryswitchrf.SwitchRFListAdapter.RelativesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field when the row layout
        // lacks this id, so every one of the six ids must exist in the inflated layout. castView
        // then casts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.sdv_relative_head, "field 'mSdvRelativeHead'");
        target.mSdvRelativeHead = finder.castView(view, R.id.sdv_relative_head, "field 'mSdvRelativeHead'");
        view = finder.findRequiredView(source, R.id.tv_appellative, "field 'mTvAppellative'");
        target.mTvAppellative = finder.castView(view, R.id.tv_appellative, "field 'mTvAppellative'");
        view = finder.findRequiredView(source, R.id.tv_relative_name, "field 'mTvRelativeName'");
        target.mTvRelativeName = finder.castView(view, R.id.tv_relative_name, "field 'mTvRelativeName'");
        view = finder.findRequiredView(source, R.id.iv_family_icon, "field 'mIvFamilyIcon'");
        target.mIvFamilyIcon = finder.castView(view, R.id.iv_family_icon, "field 'mIvFamilyIcon'");
        view = finder.findRequiredView(source, R.id.tv_relative, "field 'mTvRelative'");
        target.mTvRelative = finder.castView(view, R.id.tv_relative, "field 'mTvRelative'");
        view = finder.findRequiredView(source, R.id.tv_last_login_date, "field 'mTvLastLoginDate'");
        target.mTvLastLoginDate = finder.castView(view, R.id.tv_last_login_date, "field 'mTvLastLoginDate'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields leaves the holder with no references to the row's child views.
        target.mSdvRelativeHead = null;
        target.mTvAppellative = null;
        target.mTvRelativeName = null;
        target.mIvFamilyIcon = null;
        target.mTvRelative = null;
        target.mTvLastLoginDate = null;
    }
}
