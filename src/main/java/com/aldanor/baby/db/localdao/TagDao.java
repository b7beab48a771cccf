/*
 * Turns TagBean objects from the network into TAG_INFORMATION rows and back, field by field.
 * saveTags stores a batch of them. loadSuggestTag reads back the rows whose Tag_id is in a given
 * list, and delete removes rows by Tag_id.
 */
package com.aldanor.baby.db.localdao;

import android.support.annotation.NonNull;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.greendao.TAG_INFORMATION;
import com.aldanor.baby.db.greendao.TAG_INFORMATIONDao;
import com.aldanor.baby.network.bean.TagBean;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class TagDao {

    public static void saveTags(@NonNull List<TagBean> pTagBeans){

        TAG_INFORMATIONDao dao = DBSession.getInstance().getWriteSession().getTAG_INFORMATIONDao();

        for (int i = 0 ; i < pTagBeans.size() ; i ++){
            // A new entity is built for each bean. insertOrReplace overwrites any row with the
            // same primary key instead of failing, so saving the same tag twice leaves one row.
            dao.insertOrReplace(remoteToLocal(new TAG_INFORMATION() , pTagBeans.get(i)));
        }


    }

    public static TAG_INFORMATION remoteToLocal(@NonNull TAG_INFORMATION pTagInformation , @NonNull TagBean pTagBean){

        // Fields are copied as they are, with no conversion. The same nine fields are copied back
        // in localToRemote.
        pTagInformation.setCreate_time(pTagBean.getCreate_time());
        pTagInformation.setDesc(pTagBean.getDesc());
        pTagInformation.setIs_rec(pTagBean.getIs_rec());
        pTagInformation.setName(pTagBean.getName());
        pTagInformation.setPhoto(pTagBean.getPhoto());
        pTagInformation.setRank(pTagBean.getRank());
        pTagInformation.setSource(pTagBean.getSource());
        pTagInformation.setType(pTagBean.getType());
        pTagInformation.setTag_id(pTagBean.getTag_id());

        return pTagInformation;
    }

    public static List<TAG_INFORMATION> loadSuggestTag(List<String> pTagID){

        TAG_INFORMATIONDao dao = DBSession.getInstance().getWriteSession().getTAG_INFORMATIONDao();

        // in() matches any of the given ids. Ids with no stored row simply add nothing, and rows
        // come back in database order, not list order.
        return dao.queryBuilder().where(TAG_INFORMATIONDao.Properties.Tag_id.in(pTagID)).list();
    }

    @NonNull
    public static TagBean localToRemote(@NonNull TAG_INFORMATION pTagInformation){

        TagBean tagBean = new TagBean();

        tagBean.setCreate_time(pTagInformation.getCreate_time());
        tagBean.setDesc(pTagInformation.getDesc());
        tagBean.setIs_rec(pTagInformation.getIs_rec());
        tagBean.setName(pTagInformation.getName());
        tagBean.setPhoto(pTagInformation.getPhoto());
        tagBean.setRank(pTagInformation.getRank());
        tagBean.setSource(pTagInformation.getSource());
        tagBean.setType(pTagInformation.getType());
        tagBean.setTag_id(pTagInformation.getTag_id());

        return tagBean;
    }

    public static void delete(@NonNull String pTagID){

        TAG_INFORMATIONDao dao = DBSession.getInstance().getWriteSession().getTAG_INFORMATIONDao();

        QueryBuilder<TAG_INFORMATION> builder = dao.queryBuilder().where(TAG_INFORMATIONDao.Properties.Tag_id.eq(pTagID));
        // Builds one SQL DELETE for the matching Tag_id rather than loading and deleting entities
        // one by one. Entities already loaded stay in the session's identity scope.
        DeleteQuery<TAG_INFORMATION> buildDel = builder.buildDelete();
        buildDel.executeDeleteWithoutDetachingEntities();
    }
}
