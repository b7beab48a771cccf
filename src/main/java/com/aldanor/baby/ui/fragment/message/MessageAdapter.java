/*
 * Turns a list of parsed notices into RecyclerView rows, showing two images and three text lines
 * for each notice. The adapter keeps the list it was built with by reference, and getNoticeItems
 * hands out that same list. Code that changes the list through it must then call
 * notifyDataSetChanged, as the interactor does after a load. Each row is drawn from the notice's
 * image URLs and its pre-split title and content segments.
 */
package com.aldanor.baby.ui.fragment.message;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.util.PathConvert;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    @NonNull
    private final Context mContext;

    @NonNull
    private final ArrayList<NoticeItem> mNoticeItems;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are what
     * the rows show.
     */
    public MessageAdapter(@NonNull final Context pContext, @NonNull final ArrayList<NoticeItem> pNoticeItems) {
        mContext = pContext;
        mNoticeItems = pNoticeItems;
    }

    @NonNull
    public ArrayList<NoticeItem> getNoticeItems() {
        return mNoticeItems;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
        // parent is passed only for layout parameters.
        return new MessageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        // A null URL clears the image for that view.
        if (mNoticeItems.get(position).getActorImageURL() != null) {
            // The actor image path gets a fixed suffix appended before PathConvert builds the
            // remote URL, while the baby image below is converted without one.
            holder.mSdvUserHeader.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(mNoticeItems.get(position).getActorImageURL() + "@194w_300w_100Q")));
        } else {
            holder.mSdvUserHeader.setImageURI((Uri) null);
        }
        if (mNoticeItems.get(position).getObjectIamgeURL() != null) {
            holder.mSdvBabyHeader.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(mNoticeItems.get(position).getObjectIamgeURL())));
        } else {
            holder.mSdvBabyHeader.setImageURI((Uri) null);
        }
        // The holder is recycled, so every text view is set on each bind; otherwise text from an
        // earlier notice would remain.
        final StringBuilder _Title = new StringBuilder();
        int i;
        // The first title segment goes to the nickname view and the rest are joined into the to-do
        // line. With an empty title list the to-do line is empty and the nickname is cleared.
        holder.mTvUserNickName.setText("");
        for (i = 0; i < mNoticeItems.get(position).getTitle().size(); i++) {
            if (i == 0) {
                holder.mTvUserNickName.setText(mNoticeItems.get(position).getTitle().get(i).second);
            } else {
                _Title.append(mNoticeItems.get(position).getTitle().get(i).second);
            }
        }
        // For title segments ("Ann", " added a friend") the nickname shows "Ann" and this line
        // shows " added a friend".
        holder.mTvToDo.setText(_Title);
        final StringBuilder _Content = new StringBuilder();
        // Content segments are joined in order and their label types are ignored, so ("Hi ", "Bo")
        // displays as "Hi Bo".
        for (i = 0; i < mNoticeItems.get(position).getContent().size(); i++) {
            _Content.append(mNoticeItems.get(position).getContent().get(i).second);
        }
        holder.mTvContent.setText(_Content);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it is now, so it matches the list contents only after a change
        // has been followed by a notify.
        return mNoticeItems.size();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_user_header)
        SimpleDraweeView mSdvUserHeader;

        @Bind(R.id.tv_user_nick_name)
        TextView mTvUserNickName;

        @Bind(R.id.tv_to_do)
        TextView mTvToDo;

        @Bind(R.id.tv_content)
        TextView mTvContent;

        @Bind(R.id.sdv_baby_header)
        SimpleDraweeView mSdvBabyHeader;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
