/*
 * Keeps one personal-information record, loaded from the local database by the stored user id, and
 * turns its fields into display values. The avatar becomes a remote image Uri, and an empty phone
 * becomes a localized not-bound placeholder.
 */
package com.aldanor.baby.ui.fragment.setting;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.PERSONAL_INFORMATION;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.PathConvert;

public class SettingInteractorImpl extends BaseInteractorImpl implements SettingInteractor
{

	/**
	 * Null until bindPERSONALInformation runs; every getter dereferences it, so that call has to
	 * come first.
	 */
	private PERSONAL_INFORMATION mPERSONALInformation;

	public
	SettingInteractorImpl(@NonNull Context pContext)
	{
		super(pContext);
	}

	public
	SettingInteractorImpl(@NonNull Fragment pFragment)
	{
		super(pFragment);
	}


	@NonNull
	@Override
	public Uri
	getAvatarUri()
	{
		return Uri.parse(
				PathConvert.getImageRemoteUrl(mPERSONALInformation.getAvatar()));
	}

	@Override
	public void
	bindPERSONALInformation()
	{
		// The user id is stored as a string and has to parse as a long.
		mPERSONALInformation = PersonalInfoDao.loadPersonalInfoById(
			Long.parseLong(LocalState.getUserId(mContext)));
	}

	@NonNull
	@Override
	public String
	getNickname()
	{
		return mPERSONALInformation.getNickname();
	}

	@NonNull
	@Override
	public String
	getPhone()
	{
		// For example, a record whose phone is "" shows the personal_not_bind_phone text instead
		// of a blank.
		return mPERSONALInformation.getPhone().isEmpty() ?
				mContext.getString(R.string.personal_not_bind_phone) :
				mPERSONALInformation.getPhone();
	}
}
