/*
 * Shows the message list screen and acts as the view that its presenter drives. The first
 * onCreateView inflates the layout, sets the title and creates the presenter; later calls reuse
 * the cached root view and only rebind it. Every onCreateView asks the presenter to set up the
 * list again, and every onStart asks it to reload notices from the network. onDestroyView unbinds
 * the view fields, while the root view and the presenter are kept for the next onCreateView.
 */
package com.aldanor.baby.ui.fragment.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;

/**
 * 消息列表 Fragment
 */
public class MessageFragment extends BaseFragment implements MessageView {

    @Bind(R.id.rv_message_list)
    RecyclerView mRvMessageList;

    /**
     * Root view cached across view destruction so a later onCreateView returns the same hierarchy
     * instead of inflating again.
     */
    private View view;

    private MessagePresenter mMessagePresenter;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // On the first pass the presenter is built with this fragment as both its Fragment and its
        // MessageView; the else branch relies on that presenter already existing.
        if (view == null) {
            view = inflater.inflate(R.layout.view_message, container, false);
            ButterKnife.bind(this, view);
            initSingleTitle(view, getString(R.string.message));
            mMessagePresenter = new MessagePresenterImpl(this, this);
            mMessagePresenter.initView(view);
        } else {
            // Binding again is needed because onDestroyView nulled the view fields, and initView
            // runs again so the list gets a fresh adapter.
            ButterKnife.bind(this, view);
            mMessagePresenter.initView(view);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so each return to the screen reloads the notices into the adapter
        // created during the last onCreateView.
        mMessagePresenter.bindDataFromNet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound list field; the cached root view is not released here.
        ButterKnife.unbind(this);
    }

    @Override
    public void showNullPage() {
    }

    @Override
    public void hideNullPage() {
    }

    @Override
    public void showMessageList() {
    }

    @Override
    public void initMessageList(@NonNull final MessageAdapter pMessageAdapter) {
        // Uses a vertical linear layout and the adapter supplied by the presenter, replacing any
        // adapter set on an earlier pass.
        mRvMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMessageList.setAdapter(pMessageAdapter);
    }
}
