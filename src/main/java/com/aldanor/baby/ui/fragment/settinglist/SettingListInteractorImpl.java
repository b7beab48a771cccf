/*
 * Carries out the settings list's two data actions. logout asks for confirmation, sends a logout
 * request and then wipes the local login state. getBindPhone reads the current user's phone from
 * the local database. The request's success and failure paths end the same way, so the user is
 * signed out locally even when the server call fails.
 */
package com.aldanor.baby.ui.fragment.settinglist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.user.logout.SIUserLogout;
import com.aldanor.baby.network.si.user.logout.UserLogoutRequestData;
import com.aldanor.baby.network.si.user.logout.UserLogoutResponseData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.DialogUtil;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class SettingListInteractorImpl extends BaseInteractorImpl implements SettingListInteractor
{

	public
	SettingListInteractorImpl(@NonNull Context pContext)
	{
		super(pContext);
	}

	public
	SettingListInteractorImpl(@NonNull Fragment pFragment)
	{
		super(pFragment);
	}

	@Override
	public void
	logout()
	{
		// Only the dialog's ok callback sends the request; cancel leaves everything unchanged.
		DialogUtil.getInstance().showDialogWithTitleAndContent(
			mContext,
			mContext.getString(R.string.progress_warning_title),
			mContext.getString(R.string.logout_warning),
			R.string.logout_out,
			new DialogUtil.DialogButtonCallback()
			{
				@Override
				public void
				ok()
				{
					SIUserLogout siUserLogout = new SIUserLogout(mFragment,
					        new UserLogoutRequestData());
					siUserLogout
						.logout()
						.subscribe(
							new Action1<UserLogoutResponseData>()
							{
								@Override
								public void
								call(UserLogoutResponseData userLogoutResponseData)
								{
									// Token, user id and login flag are cleared before the
									// database reset and the RESTART post, so the local state is
									// already empty when RESTART goes out.
									LocalState.setToken(mContext, "");
									LocalState.setUserId(mContext, "");
									LocalState.setLogin(mContext, false);
									DBSession.getInstance().resetDB(mContext);
									EventBus.getDefault().post(BaseActivity.BaseActivityOrder.RESTART);
								}
							},
							new BaseErrorAction()
							{
								@Override
								public void
								call(Throwable throwable)
								{
									// The base error action handles the throwable first; the
									// cleanup below then repeats the success path.
									super.call(throwable);

									// 请求失败时同样清除本地登录状态并重启
									LocalState.setToken(mContext, "");
									LocalState.setUserId(mContext, "");
									LocalState.setLogin(mContext, false);

									DBSession.getInstance().resetDB(mContext);

									EventBus.getDefault().post(BaseActivity.BaseActivityOrder.RESTART);
								}
							}
						);
				}

				@Override
				public void
				cancel() {}
			}
		);
	}

	@NonNull
	@Override
	public String
	getBindPhone()
	{
		// Looks the record up again on every call instead of caching it; the stored user id has to
		// parse as a long.
		return
			PersonalInfoDao.loadPersonalInfoById(
				Long.parseLong(LocalState.getUserId(mContext))
			).getPhone();
	}
}
