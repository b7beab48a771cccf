/*
 * Loads a baby's family list from the network and fills the relative adapter, dropping the current
 * user's own entry and pre-selecting relatives chosen earlier. getRFAdapter must be called before
 * loadDataFromNet, because the response handler writes into the adapter. loadDataFromNet must come
 * before getBabyNickname, because the nickname lookup parses the stored baby id.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.baby.familylist.BabyFamilyListRequestData;
import com.aldanor.baby.network.si.baby.familylist.BabyFamilyListResponseData;
import com.aldanor.baby.network.si.baby.familylist.SIBabyFamilyList;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 选择亲友列表业务逻辑层实现
 */
public class PostSwitchRFInteractorImpl extends BaseInteractorImpl implements PostSwitchRFInteractor
{
	//亲友列表适配器
	private RFListAdapter mRFListAdapter;
	/**
	 * Kept as the string passed to loadDataFromNet and parsed as a long for the nickname lookup; a
	 * non-numeric id makes Long.parseLong throw NumberFormatException.
	 */
	private String mBabyID;

	public PostSwitchRFInteractorImpl(@NonNull Context pContext)
	{
		super(pContext);
	}

	public PostSwitchRFInteractorImpl(@NonNull Fragment pFragment)
	{
		super(pFragment);
	}

	@NonNull
	@Override
	public RecyclerView.Adapter getRFAdapter()
	{
		// Each call replaces the stored adapter with a new empty one, so a pending response fills
		// whichever adapter is current when it arrives.
		List<PersonalInfoBean> selectedRelative = new ArrayList<>();
		mRFListAdapter = new RFListAdapter(mContext, new ArrayList<PersonalInfoBean>(), selectedRelative);

		return mRFListAdapter;
	}

	@Override
	public void loadDataFromDB()
	{
	}

	@Override
	public void loadDataFromNet(@NonNull String pBabyID,
	                            final List<PersonalInfoBean> personalInfoBeans,
	                            @NonNull final OnPostSwitchRFListener postSwitchRFListener)
	{
		mBabyID = pBabyID;
		BabyFamilyListRequestData babyFamilyListRequestData = new BabyFamilyListRequestData();
		babyFamilyListRequestData.setBaby_id(pBabyID);
		SIBabyFamilyList siBabyFamilyList = new SIBabyFamilyList(mFragment, babyFamilyListRequestData);
		siBabyFamilyList.getRFList()
				.subscribe(new Action1<BabyFamilyListResponseData>()
				{
					@Override
					public void call(BabyFamilyListResponseData babyFamilyListResponseData)
					{
						// Clearing first makes a repeated load replace the list instead of
						// appending to it.
						mRFListAdapter.getRelativeList().clear();

						String userId = LocalState.getUserId(mContext);

						//过滤自己ID的兵
						for (int i = 0; i < babyFamilyListResponseData.getData().size(); i++)
						{
							// Only the first entry matching the logged-in user is removed, and the
							// break stops the loop before it walks the shifted indexes.
							if ((babyFamilyListResponseData.getData().get(i)).getUser_id().equals(userId))
							{
								babyFamilyListResponseData.getData().remove(i);
								break;
							}
						}

						// onNoRelative fires when no one but the user was returned, but the
						// handler keeps running, so the adapter is still refreshed with the empty
						// list.
						if (babyFamilyListResponseData.getData().size() <= 0)
						{
							postSwitchRFListener.onNoRelative();
						}

						//直接添加数据
						mRFListAdapter.getRelativeList().addAll(babyFamilyListResponseData.getData());

						//如果已选中好友里面已经存在，那么将其设置为已选中的
						for (int i = 0; i < personalInfoBeans.size(); i++)
						{
							// Matches by user id in a nested loop: two earlier picks against ten
							// family members means twenty comparisons. Each match adds the
							// response's own object, the same one placed in the relative list.
							for (int j = 0; j < babyFamilyListResponseData.getData().size(); j++)
							{
								if ((personalInfoBeans.get(i)).getUser_id().
										equals(babyFamilyListResponseData.getData().get(j).getUser_id()))
								{
									mRFListAdapter.getSelectedRelative().add(babyFamilyListResponseData.getData().get(j));
								}
							}
						}

						mRFListAdapter.notifyDataSetChanged();
					}
				}, new BaseErrorAction());
	}

	//获得选中的关系人列表
	@NonNull
	@Override
	public List<PersonalInfoBean> getSelectedRelative()
	{
		return mRFListAdapter.getSelectedRelative();
	}

	@NonNull
	@Override
	public String getBabyNickname()
	{
		// Reads the nickname from the local baby record for the stored id and inserts it into the
		// empty-list message.
		String babyName = BabyInfoDao.getBabyInfo(Long.parseLong(mBabyID)).getNickname();
		return String.format(mContext.getString(R.string.post_switch_rf_no_item1), babyName);
	}
}
