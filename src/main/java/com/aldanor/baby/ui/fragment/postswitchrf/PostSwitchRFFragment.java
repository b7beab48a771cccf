/*
 * Screen for choosing which relatives a post is shared with. onCreateView binds the views, sets up
 * the toolbar, creates the presenter and lets it attach the list adapter. Data arrives later as a
 * sticky navigation order from the edit-post page; it is received while the fragment is started
 * and handed to the presenter for the network load. The presenter drives the view back through
 * initRFList, showNoItemLogo, setNoItemWarn and back.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PostSwitchRFFragment extends BaseFragment implements PostSwitchRFView
{
	@Bind(R.id.rv_rf_list)
	RecyclerView mRvRfList;

	@Bind(R.id.ll_no_item)
	View mLlNoItem;

	@Bind(R.id.tv_post_switch_warn)
	TextView mTvPostSwitchWarn;

	private PostSwitchRFPresenter mPostSwitchRFPresenter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.view_post_switch_rf, container, false);

		ButterKnife.bind(this, view);

		// The toolbar gets the add-relative title and a success text on the right, whose click
		// reaches onClickFinish through the binder.
		initBarBackIconTitleRightText(view,
				getString(R.string.post_add_relative),
				getString(R.string.post_success));

		//初始化Presenter
		mPostSwitchRFPresenter = new PostSwitchRFPresenterImpl(this, this);

		//初始化View
		mPostSwitchRFPresenter.initView(view);

		return view;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// registerSticky also delivers a navigation order posted before this fragment started;
		// unregistering in onStop keeps events from reaching a stopped fragment.
		EventBus.getDefault().registerSticky(this);
	}

	@Override
	public void onStop()
	{
		EventBus.getDefault().unregister(this);

		super.onStop();
	}

	/**
	 * 加载数据定向信息
	 *
	 * @param pOrder
	 */
	public void onEventMainThread(EditPostInfoFragment.NavigateToSwitchRelativeOrder pOrder)
	{
		// The order's baby id and the earlier chosen relatives go to the presenter. The sticky
		// event is then removed so a later restart does not run the load again.
		mPostSwitchRFPresenter.loadDataFromNet(pOrder.getBabyID(), pOrder.getPersonalInfoBeans());

		EventBus.getDefault().removeStickyEvent(pOrder);
	}

	/**
	 * 跳转到上一个页面
	 */
	@OnClick(R.id.iv_left)
	public void onClickBack()
	{
		getActivity().onBackPressed();
	}

	/**
	 * 完成发布关系设置
	 */
	@OnClick(R.id.tv_right)
	public void onClickFinish()
	{
		mPostSwitchRFPresenter.switchSuccess();
	}

	@Override
	public void initRFList(@NonNull RecyclerView.Adapter pRfAdapter)
	{
		// A vertical linear layout manager is set before the adapter on each call.
		mRvRfList.setLayoutManager(new LinearLayoutManager(getActivity()));

		mRvRfList.setAdapter(pRfAdapter);
	}

	@Override
	public void back()
	{
		getActivity().onBackPressed();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Unbinding after super clears the bound view fields so they no longer point into the
		// destroyed view hierarchy.
		ButterKnife.unbind(this);
	}

	@Override
	public void showNoItemLogo()
	{
		// Only ever made visible; nothing in this class hides it again.
		mLlNoItem.setVisibility(View.VISIBLE);
	}

	@Override
	public void setNoItemWarn(@NonNull String pWarn)
	{
		mTvPostSwitchWarn.setText(pWarn);
	}

	/**
	 * Holds a list of relatives by reference; the setter replaces the list rather than copying it.
	 */
	public static class SwitchRFSuccessOrder
	{
		private List<PersonalInfoBean> mRFListEntities;

		public SwitchRFSuccessOrder(List<PersonalInfoBean> RFListEntities)
		{
			mRFListEntities = RFListEntities;
		}

		public List<PersonalInfoBean> getRFListEntities()
		{
			return mRFListEntities;
		}

		public void setRFListEntities(List<PersonalInfoBean> RFListEntities)
		{
			mRFListEntities = RFListEntities;
		}
	}
}
