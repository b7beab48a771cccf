/*
 * Backs the page where tags are picked for one uploaded photo. It creates the selected-tag and
 * suggested-tag adapters, fills them from the photo's page order and the local tag tables, and
 * reports the height each list needs. Both adapters are handed the same two list objects, the page
 * order's tag list and a computed suggestion list, so a tap in either adapter moves a TagBean
 * between those shared lists and both are refreshed. The adapter getters must run before
 * bindTagListData, which also snapshots the starting tags for resetSelectedTag. buildTag creates a
 * tag on the server, stores it locally, selects it and rebinds everything.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.db.greendao.BABY_AND_TAG_RELATION;
import com.aldanor.baby.db.greendao.TAG_INFORMATION;
import com.aldanor.baby.db.localdao.BabyAndTagRelDao;
import com.aldanor.baby.db.localdao.TagDao;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.tag.add.SITagAdd;
import com.aldanor.baby.network.si.tag.add.TagAddRequestData;
import com.aldanor.baby.network.si.tag.add.TagAddResponseData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.ssyjutil.util.CZDensity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddTagInUploadPhotoInteractorImpl extends BaseInteractorImpl implements AddTagInUploadPhotoInteractor {

    /**
     * Both adapter fields are assigned only by the getters below and stay null until they run, so
     * bindTagListData depends on those getters having been called first.
     */
    private AddTagInUploadPhotoSelectedTagsAdapter mAddTagInUploadPhotoSelectedTagsAdapter;
    private AddTagInUploadPhotoSuggestTagAdapter mAddTagInUploadPhotoSuggestTagAdapter;

    /**
     * Page order from the latest bindTagListData; its tag list is the live selected list that both
     * adapters edit.
     */
    private AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder mPageOrder;
    /**
     * Copy of the selected tags taken at bind time, restored by resetSelectedTag; because buildTag
     * re-enters bindTagListData, the copy is retaken then and includes the newly built tag.
     */
    private List<TagBean> mTempTags;
    /**
     * Field initializers run after the super constructor, so they read mContext as
     * BaseInteractorImpl left it; itemHeight is the height given to one row of three tags and
     * paddingWidth is added once per list.
     */
    private int itemHeight = CZDensity.dp2px(mContext, 40.0F);
    private int paddingWidth = CZDensity.dp2px(mContext, 16.0F);

    public AddTagInUploadPhotoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public AddTagInUploadPhotoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    @NonNull
    public RecyclerView.Adapter getSelectedTagListAdapter() {
        // A fresh adapter is made on every call and kept in the field, so bindTagListData fills
        // whichever adapter was created last; the empty lists only serve until its setters replace
        // them.
        mAddTagInUploadPhotoSelectedTagsAdapter = new AddTagInUploadPhotoSelectedTagsAdapter(mContext,
                new ArrayList<>(), new ArrayList<>());
        return mAddTagInUploadPhotoSelectedTagsAdapter;
    }

    @Override
    @NonNull
    public RecyclerView.Adapter getSuggestTagListAdapter() {
        // Same pattern as the selected adapter: replaced on every call, with empty placeholder
        // lists until bound.
        mAddTagInUploadPhotoSuggestTagAdapter = new AddTagInUploadPhotoSuggestTagAdapter(mContext,
                new ArrayList<>(), new ArrayList<>());
        return mAddTagInUploadPhotoSuggestTagAdapter;
    }

    /**
     * 初始化页面参数
     * 绑定数据
     * 更新数据设置监听事件
     */
    @Override
    public void bindTagListData(final AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder pageOrder, @NonNull final OnAddTagListener pOnAddTagListener) {
        mPageOrder = pageOrder;
        // The snapshot is a new list, so later edits to the page order's own list do not change
        // it.
        mTempTags = new ArrayList<>();
        mTempTags.addAll(pageOrder.getTagBeans());

        // 列出与之关联可能用到的标签
        List<BABY_AND_TAG_RELATION> babyAndTagRelations = BabyAndTagRelDao.loadRel
                (pageOrder.getBabyID());
        // The related tag IDs are collected as strings, the element type of the list passed to
        // TagDao.loadSuggestTag.
        ArrayList<String> tags = new ArrayList<>();

        for (int index = 0; index < babyAndTagRelations.size(); index++) {
            tags.add(String.valueOf(babyAndTagRelations.get(index).getTag_id()));
        }

        List<TAG_INFORMATION> tagInformations = TagDao.loadSuggestTag(tags);
        List<TagBean> suggestTags = new ArrayList<>();
        // The flag is set true by each non-matching comparison and false on the first match; when
        // the page order has no tags the inner loop never runs and the flag stays true, so every
        // suggestion is kept.
        boolean isNeedAddToSuggestTagList = true;

        // 如果与上传图片已选标签重复，则不需要使用
        for (int suggestIndex = 0; suggestIndex < tagInformations.size(); suggestIndex++) {
            // Example: for suggested tag 5 and selected tags 2 and 5, comparing with 2 sets the
            // flag true, comparing with 5 sets it false and breaks, so tag 5 is left out.
            for (int index = 0; index < pageOrder.getTagBeans().size(); index++) {
                if (tagInformations.get(suggestIndex).getTag_id() == pageOrder.getTagBeans().get
                        (index).getTag_id()) {
                    isNeedAddToSuggestTagList = false;
                    break;
                }
                isNeedAddToSuggestTagList = true;
            }
            if (isNeedAddToSuggestTagList) {
                // Kept suggestions are converted from the local row type to TagBean, the type both
                // adapters hold.
                suggestTags.add(TagDao.localToRemote(tagInformations.get(suggestIndex)));
            }
        }

        // 建议标签
        mAddTagInUploadPhotoSuggestTagAdapter.setSuggestTags(suggestTags);
        // Both adapters receive the very same suggestTags object and the page order's own tag
        // list, which is what lets a tap in one adapter change what the other shows and edits the
        // caller's tag list directly.
        mAddTagInUploadPhotoSuggestTagAdapter.setSelectedTags(pageOrder.getTagBeans());

        // 已选择标签
        mAddTagInUploadPhotoSelectedTagsAdapter.setSuggestTags(suggestTags);
        mAddTagInUploadPhotoSelectedTagsAdapter.setSelectedTags(pageOrder.getTagBeans());

        // Rows are the tag count divided by three, rounded up: 7 tags give 7 / 3 + 1 = 3 rows, 6
        // tags give 2, and 0 tags give 0, which leaves a height of just paddingWidth.
        int selectedItem = mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() % 3 > 0 ?
                mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() / 3 + 1 :
                mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() / 3;
        // Height is itemHeight times rows plus paddingWidth, so 7 tags report 3 * itemHeight +
        // paddingWidth.
        pOnAddTagListener.onUpdateSelectedListHeight(itemHeight * selectedItem +
                paddingWidth);

        int suggestRows = mAddTagInUploadPhotoSuggestTagAdapter.getItemCount() % 3 > 0 ?
                mAddTagInUploadPhotoSuggestTagAdapter.getItemCount() / 3 + 1 :
                mAddTagInUploadPhotoSuggestTagAdapter.getItemCount() / 3;
        pOnAddTagListener.onUpdateSuggestListHeight(itemHeight * suggestRows +
                paddingWidth);

        // Notify only after the new lists are set so both RecyclerViews redraw from them.
        mAddTagInUploadPhotoSuggestTagAdapter.notifyDataSetChanged();
        mAddTagInUploadPhotoSelectedTagsAdapter.notifyDataSetChanged();

        // Listeners are set again on every bind, replacing earlier ones; by the time this runs the
        // tap has already moved the tag, so the handler only refreshes both lists and recomputes
        // both heights with the same rounding as above.
        mAddTagInUploadPhotoSelectedTagsAdapter.setOnTagClickListener(new
                                                                              AddTagInUploadPhotoSelectedTagsAdapter
                                                                                      .OnTagClickListener() {
                                                                          @Override
                                                                          public void onTagClick
                                                                                  () {
                                                                              // Both adapters are refreshed because the tap
                                                                              // changed both shared lists; the rebind also gives
                                                                              // every row its current position for the next tap.
                                                                              mAddTagInUploadPhotoSelectedTagsAdapter
                                                                                      .notifyDataSetChanged();
                                                                              mAddTagInUploadPhotoSuggestTagAdapter
                                                                                      .notifyDataSetChanged();

                                                                              int selectedItem = mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() % 3 > 0 ?
                                                                                      mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() / 3 + 1 :
                                                                                      mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() / 3;
                                                                              pOnAddTagListener
                                                                                      .onUpdateSelectedListHeight(itemHeight * selectedItem +
                                                                                              paddingWidth);

                                                                              int suggestRows = mAddTagInUploadPhotoSuggestTagAdapter
                                                                                      .getItemCount() % 3 > 0 ?
                                                                                      mAddTagInUploadPhotoSuggestTagAdapter.getItemCount()
                                                                                              / 3 +
                                                                                              1 :
                                                                                      mAddTagInUploadPhotoSuggestTagAdapter.getItemCount() / 3;
                                                                              pOnAddTagListener
                                                                                      .onUpdateSuggestListHeight(itemHeight * suggestRows +
                                                                                              paddingWidth);
                                                                          }
                                                                      });

        // Mirror of the handler above, for taps in the suggestion list.
        mAddTagInUploadPhotoSuggestTagAdapter.setOnTagClickListener(new
                                                                            AddTagInUploadPhotoSuggestTagAdapter
                                                                                    .OnTagClickListener() {
                                                                        @Override
                                                                        public void onTagClick
                                                                                () {
                                                                            mAddTagInUploadPhotoSuggestTagAdapter
                                                                                    .notifyDataSetChanged();
                                                                            mAddTagInUploadPhotoSelectedTagsAdapter
                                                                                    .notifyDataSetChanged();

                                                                            int selectedItem = mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() % 3 > 0 ?
                                                                                    mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() / 3 + 1 :
                                                                                    mAddTagInUploadPhotoSelectedTagsAdapter.getItemCount() / 3;
                                                                            pOnAddTagListener
                                                                                    .onUpdateSelectedListHeight(itemHeight * selectedItem +
                                                                                            paddingWidth);

                                                                            int suggestRows = mAddTagInUploadPhotoSuggestTagAdapter
                                                                                    .getItemCount() % 3 > 0 ?
                                                                                    mAddTagInUploadPhotoSuggestTagAdapter.getItemCount() / 3
                                                                                            + 1 :
                                                                                    mAddTagInUploadPhotoSuggestTagAdapter.getItemCount() / 3;
                                                                            pOnAddTagListener
                                                                                    .onUpdateSuggestListHeight(itemHeight * suggestRows +
                                                                                            paddingWidth);
                                                                        }
                                                                    });
    }

    @Override
    public void resetSelectedTag() {
        // Clears and refills the same list object rather than replacing it, since the page order
        // and both adapters hold references to it; needs a prior bindTagListData, as mPageOrder is
        // set there.
        mPageOrder.getTagBeans().clear();
        mPageOrder.getTagBeans().addAll(mTempTags);
    }

    @Override
    public int getPhotoIndex() {
        return mPageOrder.getPhotoIndex();
    }

    /**
     * 1. 增加标签效验，标签名不能为空
     * 2. 自行新建标签
     * 3. 增加标签后列表更新
     */
    @Override
    public void buildTag(@NonNull String pTagName, @NonNull final OnAddTagListener
            pOnAddTagListener) {
        // Only an empty string is rejected, so a name made of spaces is still sent; the warning
        // goes out as an EventBus toast order and no request is made.
        if (pTagName.isEmpty()) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString
                    (R.string.add_tag_add_empty_tag_name_warn)));
        } else {
            TagAddRequestData tagAddRequestData = new TagAddRequestData();

            // The request carries the page's baby ID as a string, the fixed tag type "1" and the
            // name as typed.
            tagAddRequestData.setBaby_id(String.valueOf(mPageOrder.getBabyID()));
            tagAddRequestData.setTag_type("1");
            tagAddRequestData.setTag_name(pTagName);

            SITagAdd siTagAdd = new SITagAdd(mFragment, tagAddRequestData);

            // This action runs only on success; failures go to BaseErrorAction and leave the lists
            // and local tables untouched.
            siTagAdd.addTag().subscribe(new Action1<TagAddResponseData>() {
                @Override
                public void call(TagAddResponseData tagAddResponseData) {
                    List<TagBean> tagBeans = new ArrayList<>();
                    tagBeans.add(tagAddResponseData.getData());

                    // The new tag is stored locally as a tag and as a relation to this baby before
                    // it is added to the selected list.
                    TagDao.saveTags(tagBeans);
                    BabyAndTagRelDao.saveRel(Long.parseLong(String.valueOf(mPageOrder.getBabyID()
                    )), tagAddResponseData.getData().getTag_id(), false);

                    mPageOrder.getTagBeans().add(tagAddResponseData.getData());
                    // Rebinding with the same listener recomputes suggestions, heights and click
                    // handlers, and retakes the mTempTags snapshot, which now includes the new
                    // tag.
                    bindTagListData(mPageOrder, pOnAddTagListener);
                }
            }, new BaseErrorAction());
        }
    }
}
