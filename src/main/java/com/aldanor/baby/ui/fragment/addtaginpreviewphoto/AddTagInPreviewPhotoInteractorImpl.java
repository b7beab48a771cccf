/*
 * Backs the screen for adding tags to a previewed photo: it owns the selected-tag and
 * suggested-tag adapters, fills them from the local tag store and the photo's own tag list, and
 * sends tag changes to the server. Both adapter getters must be called before bindTagListData,
 * which writes into both adapters. bindTagListData hands the photo's tag list and one suggestion
 * list to both adapters as the same objects, so a tag moved by either adapter shows up in both.
 * resetSelectedTag restores the copy taken on entry, uploadPhotoTags sends the photo's whole info,
 * and buildTag creates a tag and then rebinds the page.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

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
import com.aldanor.baby.network.si.picture.settags.PictureSetTagsRequestData;
import com.aldanor.baby.network.si.picture.settags.PictureSetTagsResponseData;
import com.aldanor.baby.network.si.picture.settags.SIPictureSetTags;
import com.aldanor.baby.network.si.tag.add.SITagAdd;
import com.aldanor.baby.network.si.tag.add.TagAddRequestData;
import com.aldanor.baby.network.si.tag.add.TagAddResponseData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.ssyjutil.util.CZDensity;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 照片预览页添加标签界面业务层逻辑
 * <p>
 */
public class AddTagInPreviewPhotoInteractorImpl extends BaseInteractorImpl implements AddTagInPreviewPhotoInteractor {

    /**
     * 临时保存所有已选标签信息，用于回退时重置已选标签列表
     */
    private List<TagBean> mTempTags;

    /**
     * 跳转至照片预览页添加标签界面前需要的数据
     */
    private AddTagInPreviewPhotoFragment.NavigateToAddTagPageOrder mPageOrder;

    private AddTagInPreviewPhotoSelectedTagsAdapter mAddTagInPreviewPhotoSelectedTagsAdapter;
    private AddTagInPreviewPhotoSuggestTagAdapter mAddTagInPreviewPhotoSuggestTagAdapter;

    /**
     * Row height of a tag list, 40 dp in pixels, computed when the instance is built, after the
     * base constructor has returned.
     */
    private int itemHeight = CZDensity.dp2px(mContext, 40);

    /**
     * Extra 16 dp in pixels added once to each list height, whatever the row count.
     */
    private int paddingWidth = CZDensity.dp2px(mContext, 16);

    public AddTagInPreviewPhotoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public AddTagInPreviewPhotoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getSelectedTagListAdapter() {
        // Each call makes a new adapter with empty lists and replaces the earlier one;
        // bindTagListData later swaps in the real lists, so it fills whichever adapter was made
        // last.
        mAddTagInPreviewPhotoSelectedTagsAdapter = new AddTagInPreviewPhotoSelectedTagsAdapter(mContext, new ArrayList<TagBean>(), new ArrayList<TagBean>());
        return mAddTagInPreviewPhotoSelectedTagsAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getSuggestTagListAdapter() {
        mAddTagInPreviewPhotoSuggestTagAdapter = new AddTagInPreviewPhotoSuggestTagAdapter(mContext, new ArrayList<TagBean>(), new ArrayList<TagBean>());
        return mAddTagInPreviewPhotoSuggestTagAdapter;
    }

    @Override
    public void bindTagListData(AddTagInPreviewPhotoFragment.NavigateToAddTagPageOrder pageOrder, @NonNull final OnAddTagListener pOnAddTagListener) {
        // Reference comparison: the same order object passed again, as buildTag does, does not
        // count as new.
        boolean isNewPageOrder = mPageOrder != pageOrder;
        mPageOrder = pageOrder;

        // Copy of the photo's tags as they were on entry, which resetSelectedTag restores. It is
        // taken only for a new page order, not on the rebind that buildTag makes.
        if (isNewPageOrder) {
            mTempTags = new ArrayList<>();
            mTempTags.addAll(pageOrder.getPicInfoBean().getTag_list());
        }

        // Tag ids linked to this baby, turned into strings for the suggestion lookup.
        List<BABY_AND_TAG_RELATION> babyAndTagRelations = BabyAndTagRelDao.loadRel(pageOrder.getBabyID());

        ArrayList<String> tags = new ArrayList<>();

        for (int i = 0; i < babyAndTagRelations.size(); i++) {
            tags.add(String.valueOf(babyAndTagRelations.get(i).getTag_id()));
        }

        // Local tag records found for those ids, used as candidate suggestions.
        List<TAG_INFORMATION> tagInformations = TagDao.loadSuggestTag(tags);

        int selectedItem = 0, suggestItem = 0;

        ArrayList<TagBean> suggestTags = new ArrayList<>();

        // The inner loop resets this flag for each candidate; with an empty photo tag list that
        // loop never runs, the flag stays true and every candidate is kept.
        boolean isNeedAddToSuggestTagList = true;

        // A candidate is kept only when no tag already on the photo has the same tag_id; for
        // example, candidates 1, 2, 3 and photo tags 2 give suggestTags 1, 3.
        for (int j = 0; j < tagInformations.size(); j++) {
            for (int i = 0; i < pageOrder.getPicInfoBean().getTag_list().size(); i++) {
                if (tagInformations.get(j).getTag_id() == pageOrder.getPicInfoBean().getTag_list().get(i).getTag_id()) {
                    isNeedAddToSuggestTagList = false;
                    break;
                } else {
                    isNeedAddToSuggestTagList = true;
                }
            }

            if (isNeedAddToSuggestTagList) {
                suggestTags.add(TagDao.localToRemote(tagInformations.get(j)));
            }
        }

        // Both adapters get the same suggestTags object and the photo's own tag list rather than
        // copies, so later clicks edit the photo's tag list directly.
        mAddTagInPreviewPhotoSuggestTagAdapter.setSuggestTags(suggestTags);
        mAddTagInPreviewPhotoSuggestTagAdapter.setSelectedTags(pageOrder.getPicInfoBean().getTag_list());

        mAddTagInPreviewPhotoSelectedTagsAdapter.setSuggestTags(suggestTags);
        mAddTagInPreviewPhotoSelectedTagsAdapter.setSelectedTags(pageOrder.getPicInfoBean().getTag_list());

        // Rows needed at three tags per row, rounded up: 7 tags give 7/3+1 = 3 rows, 6 tags give
        // 2, and 0 tags give 0.
        if (mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() % 3 > 0) {
            selectedItem = mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() / 3 + 1;
        } else {
            selectedItem = mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() / 3;
        }

        // Height is rows times itemHeight plus paddingWidth; with 0 tags only the padding is left.
        pOnAddTagListener.onUpdateSelectedListHeight(itemHeight * selectedItem + paddingWidth);

        if (mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() % 3 > 0) {
            suggestItem = mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() / 3 + 1;
        } else {
            suggestItem = mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() / 3;
        }

        pOnAddTagListener.onUpdateSuggestListHeight(itemHeight * suggestItem + paddingWidth);

        // The adapters' lists were replaced above, so both are redrawn.
        mAddTagInPreviewPhotoSuggestTagAdapter.notifyDataSetChanged();
        mAddTagInPreviewPhotoSelectedTagsAdapter.notifyDataSetChanged();

        // A click in either list changes both lists, so both adapters are refreshed and both
        // heights are recomputed with the same three-per-row rule.
        mAddTagInPreviewPhotoSelectedTagsAdapter.setOnTagClickListener(new AddTagInPreviewPhotoSelectedTagsAdapter.OnTagClickListener() {

            @Override
            public void onTagClick() {
                int selectedItem = 0, suggestItem = 0;
                mAddTagInPreviewPhotoSelectedTagsAdapter.notifyDataSetChanged();
                mAddTagInPreviewPhotoSuggestTagAdapter.notifyDataSetChanged();

                if (mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() % 3 > 0) {
                    selectedItem = mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() / 3 + 1;
                } else {
                    selectedItem = mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() / 3;
                }
                pOnAddTagListener.onUpdateSelectedListHeight(itemHeight * selectedItem + paddingWidth);

                if (mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() % 3 > 0) {
                    suggestItem = mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() / 3 + 1;
                } else {
                    suggestItem = mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() / 3;
                }
                pOnAddTagListener.onUpdateSuggestListHeight(itemHeight * suggestItem + paddingWidth);
            }
        });

        // The same refresh runs for clicks in the suggest list; each bind sets both listeners
        // again, replacing the earlier ones.
        mAddTagInPreviewPhotoSuggestTagAdapter.setOnTagClickListener(new AddTagInPreviewPhotoSuggestTagAdapter.OnTagClickListener() {

            @Override
            public void onTagClick() {
                int selectedItem = 0, suggestItem = 0;
                mAddTagInPreviewPhotoSuggestTagAdapter.notifyDataSetChanged();
                mAddTagInPreviewPhotoSelectedTagsAdapter.notifyDataSetChanged();

                if (mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() % 3 > 0) {
                    selectedItem = mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() / 3 + 1;
                } else {
                    selectedItem = mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() / 3;
                }
                pOnAddTagListener.onUpdateSelectedListHeight(itemHeight * selectedItem + paddingWidth);

                if (mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() % 3 > 0) {
                    suggestItem = mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() / 3 + 1;
                } else {
                    suggestItem = mAddTagInPreviewPhotoSuggestTagAdapter.getItemCount() / 3;
                }
                pOnAddTagListener.onUpdateSuggestListHeight(itemHeight * suggestItem + paddingWidth);
            }
        });
    }

    @Override
    public void resetSelectedTag() {
        // Needs an earlier bindTagListData, which sets mPageOrder and mTempTags. The list is
        // edited in place, so the adapters that hold it show the entry state again.
        mPageOrder.getPicInfoBean().getTag_list().clear();
        mPageOrder.getPicInfoBean().getTag_list().addAll(mTempTags);
    }

    @Override
    public int getPhotoIndex() {
        // Needs an earlier bindTagListData, which sets mPageOrder.
        return mPageOrder.getPhotoIndex();
    }

    @Override
    public void uploadPhotoTags(@NonNull final OnAddTagListener pOnAddTagListener) {
        // With no selected tags, a toast order is posted on the EventBus and no request is sent.
        if (mAddTagInPreviewPhotoSelectedTagsAdapter.getItemCount() <= 0) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.add_tag_add_tag_null_warn)));
        } else {
            PictureSetTagsRequestData pictureSetTagsRequestData = new PictureSetTagsRequestData();
            pictureSetTagsRequestData.setBaby_id(String.valueOf(mPageOrder.getBabyID()));
            // The whole photo info, including its current tag list, is sent as Gson JSON in
            // pic_info.
            pictureSetTagsRequestData.setPic_info(GsonUtil.getInstance().getGson().toJson(mPageOrder.getPicInfoBean()));

            SIPictureSetTags siPictureSetTags = new SIPictureSetTags(mFragment, pictureSetTagsRequestData);
            siPictureSetTags.changePhotoTag().subscribe(new Action1<PictureSetTagsResponseData>() {

                @Override
                public void call(PictureSetTagsResponseData pictureSetTagsResponseData) {
                    pOnAddTagListener.onUploadTagsSuccess();
                }
            }, new BaseErrorAction() {
                @Override
                public void call(Throwable throwable) {
                    // The base error handling runs first, then the listener is told of the
                    // failure.
                    super.call(throwable);
                    pOnAddTagListener.onUploadTagsFail();
                }
            });
        }
    }

    @Override
    public void buildTag(@NonNull String pTagName, @NonNull final OnAddTagListener pOnAddTagListener) {
        // Only an empty name is rejected here; a name made of spaces is not empty and is sent.
        if (pTagName.isEmpty()) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.add_tag_add_empty_tag_name_warn)));
        } else {
            TagAddRequestData tagAddRequestData = new TagAddRequestData();
            tagAddRequestData.setBaby_id(String.valueOf(mPageOrder.getBabyID()));
            tagAddRequestData.setTag_type("1");
            tagAddRequestData.setTag_name(pTagName);

            final SITagAdd siTagAdd = new SITagAdd(mFragment, tagAddRequestData);
            // Anything is stored or added only on success; a failed request goes only to
            // BaseErrorAction and leaves the lists unchanged.
            siTagAdd.addTag().subscribe(new Action1<TagAddResponseData>() {

                @Override
                public void call(TagAddResponseData tagAddResponseData) {
                    // The new tag is stored locally, linked to the baby and added to the selected
                    // list. The page is then rebound, so suggestions and heights are rebuilt; the
                    // reset copy is kept.
                    List<TagBean> tagBeans = new ArrayList<>();
                    tagBeans.add(tagAddResponseData.getData());
                    TagDao.saveTags(tagBeans);
                    // The baby id is turned into a long through its string form before the
                    // relation is saved.
                    BabyAndTagRelDao.saveRel(Long.parseLong(String.valueOf(mPageOrder.getBabyID())), tagAddResponseData.getData().getTag_id(), false);

                    mPageOrder.getPicInfoBean().getTag_list().add(tagAddResponseData.getData());
                    bindTagListData(mPageOrder, pOnAddTagListener);
                }
            }, new BaseErrorAction());
        }
    }
}
