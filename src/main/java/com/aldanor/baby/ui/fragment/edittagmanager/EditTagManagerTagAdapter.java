/*
 * Shows a baby's tags as rows with a name and a delete icon, and handles deletion from a row. The
 * list it holds is the same object the interactor clears and refills, and the baby ID is set from
 * outside before deletes use it. Tapping delete asks for confirmation in a dialog and sends a
 * remote delete. On a zero return code it removes the tag's local relation and record and drops
 * the row.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldanor.baby.R;
import com.aldanor.baby.db.localdao.BabyAndTagRelDao;
import com.aldanor.baby.db.localdao.TagDao;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.tag.delete.SITagDelete;
import com.aldanor.baby.network.si.tag.delete.TagDeleteRequestData;
import com.aldanor.baby.network.si.tag.delete.TagDeleteResponseData;
import com.aldanor.baby.util.DialogUtil;

import java.util.List;

import rx.functions.Action1;

public class EditTagManagerTagAdapter extends RecyclerView.Adapter {
    /**
     * Holds one row's views; ButterKnife fills the fields when the holder is built.
     */
    public static class EditTagMangerTagItemViewHolder
            extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_del) ImageView mIvDel;
        @Bind(R.id.tv_tag_name) TextView mTvTagName;

        public EditTagMangerTagItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context mContext;
    private List<TagBean> mTagBeans;
    /**
     * Null until setBabyID is called; sent with each delete request.
     */
    private String mBabyID;

    public EditTagManagerTagAdapter(Context mContext, List<TagBean> tagBeans) {
        this.mContext = mContext;
        mTagBeans = tagBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditTagMangerTagItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_edit_tag_list_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EditTagMangerTagItemViewHolder editTagMangerTagItemViewHolder = (EditTagMangerTagItemViewHolder)holder;

        // A new listener replaces the previous one each time a recycled holder is bound, so a
        // click acts on the position bound last.
        editTagMangerTagItemViewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().showDialogWithTitleAndContent(mContext, mContext.getString(R.string.progress_warning_title),
                        mContext.getString(R.string.add_tag_delete_warning), new DialogUtil.DialogButtonCallback() {
                    @Override
                    public void ok() {
                        final TagDeleteRequestData tagDeleteRequestData = new TagDeleteRequestData();
                        tagDeleteRequestData.setBaby_id(mBabyID);
                        // The bean is looked up by the position captured when the row was bound.
                        final TagBean tagBean = mTagBeans.get(position);
                        tagDeleteRequestData.setTag_id(String.valueOf(tagBean.getTag_id()));
                        SITagDelete siTagDelete = new SITagDelete(mContext, tagDeleteRequestData);
                        siTagDelete.deleteTag()
                                .subscribe(new Action1<TagDeleteResponseData>() {
                                    @Override
                                    public void call(TagDeleteResponseData tagDeleteResponseData) {
                                        // A non-zero return code leaves the database and the list
                                        // untouched.
                                        if (tagDeleteResponseData.getRetCode() == 0) {
                                            BabyAndTagRelDao.delete(tagBean.getTag_id(), mBabyID);         // 删除宝宝与标签的关系
                                            TagDao.delete(tagDeleteRequestData.getTag_id());                                // 删除本地的标签
                                            // The row is found again by indexOf because the list
                                            // may have changed since binding. If bindData refilled
                                            // it, the old bean may be absent, index is -1, and
                                            // nothing is removed.
                                            int index = mTagBeans.indexOf(tagBean);
                                            if (index >= 0) {
                                                mTagBeans.remove(index);                                                     // 删除列表内标签
                                                notifyItemRemoved(index);
                                            }
                                            // The full refresh after notifyItemRemoved rebinds the
                                            // remaining rows, so their listeners capture updated
                                            // positions.
                                            notifyDataSetChanged();
                                        }
                                    }
                                }, new BaseErrorAction());
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        editTagMangerTagItemViewHolder.mTvTagName.setText(mTagBeans.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mTagBeans.size();
    }

    /**
     * Returns the live list, not a copy; callers that change it must notify the adapter
     * themselves.
     */
    public List<TagBean> getTagBeans() {
        return mTagBeans;
    }

    public String getBabyID() {
        return mBabyID;
    }

    public void setBabyID(String babyID) {
        mBabyID = babyID;
    }
}
