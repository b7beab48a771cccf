/*
 * Connects a CustomRelFragment to its layout: bind finds the text field and right bar button in
 * source, stores the field on the target and sends debounced clicks to onClickFinish; unbind
 * clears the field.
 */
package com.aldanor.baby.ui.fragment.customrel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class CustomRelFragment$$ViewBinder<T extends CustomRelFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent from source, so
		// both ids must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.et_custom_rel, "field 'mEtCustomRel'");
		target.mEtCustomRel = finder.castView(view, R.id.et_custom_rel, "field 'mEtCustomRel'");
		view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickFinish'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClickFinish();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mEtCustomRel = null;
	}
}
