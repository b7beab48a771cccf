/*
 * Binds an EditBabyInfoFragment to its layout. bind finds five fields in source (avatar, nickname,
 * sex, birth date and scroll box) plus five clickable views. It stores the fields on the target
 * and sends each click to its matching fragment method through a debouncing listener. unbind sets
 * the five fields to null, which the fragment calls from onDestroyView so it no longer holds the
 * old views.
 */
package com.aldanor.baby.ui.fragment.editbabyinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class EditBabyInfoFragment$$ViewBinder<T extends EditBabyInfoFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field or method name if the id is absent from
		// source, so every id here must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
		target.mSdvBabyAvatar = finder.castView(view, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
		view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
		target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
		view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
		target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
		view = finder.findRequiredView(source, R.id.tv_born, "field 'mTvBorn'");
		target.mTvBorn = finder.castView(view, R.id.tv_born, "field 'mTvBorn'");
		view = finder.findRequiredView(source, R.id.sv_box, "field 'mSvBox'");
		target.mSvBox = finder.castView(view, R.id.sv_box, "field 'mSvBox'");
		view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
		// DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast
		// double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClickBack();
			}
		});
		view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onClickAvatar'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClickAvatar();
			}
		});
		view = finder.findRequiredView(source, R.id.rl_sex, "method 'onClickSex'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClickSex();
			}
		});
		view = finder.findRequiredView(source, R.id.rl_born, "method 'onClickBorn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClickBorn();
			}
		});
		// tv_right is the bar's right text button, which the fragment labels as the success
		// action; its tap submits the form.
		view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickSuccess'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClickSuccess();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mSdvBabyAvatar = null;
		target.mEtNickName = null;
		target.mTvSex = null;
		target.mTvBorn = null;
		target.mSvBox = null;
	}
}
