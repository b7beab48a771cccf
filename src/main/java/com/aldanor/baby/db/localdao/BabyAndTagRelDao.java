/*
 * Keeps baby-to-tag relation rows in BABY_AND_TAG_RELATION. saveRel writes a pair without
 * duplicating it, loadRel lists every relation of one baby, and the two delete overloads remove
 * either all relations of a baby or a single pair.
 */
package com.aldanor.baby.db.localdao;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.greendao.BABY_AND_TAG_RELATION;
import com.aldanor.baby.db.greendao.BABY_AND_TAG_RELATIONDao;

import java.util.List;

public class BabyAndTagRelDao {

    /**
     * 保存宝贝与标签的关系
     *
     * @param pBabyID 宝贝ID
     * @param pTagID  标签ID
     * @param pIsDel  未使用
     */
    public static void saveRel(long pBabyID, long pTagID, boolean pIsDel) {
        BABY_AND_TAG_RELATIONDao babyAndTagRelationDao = DBSession.getInstance().getWriteSession().getBABY_AND_TAG_RELATIONDao();
        // Looks up an existing row for this exact pair; unique throws if more than one row
        // matches.
        BABY_AND_TAG_RELATION babyAndTagRelation = babyAndTagRelationDao.queryBuilder().where(BABY_AND_TAG_RELATIONDao.Properties.Baby_id.eq(pBabyID)
                , BABY_AND_TAG_RELATIONDao.Properties.Tag_id.eq(pTagID)).unique();

        if (null == babyAndTagRelation) {
            babyAndTagRelation = new BABY_AND_TAG_RELATION();
        }
        babyAndTagRelation.setTag_id(pTagID);
        babyAndTagRelation.setBaby_id(pBabyID);
        // A row found above keeps its key, so insertOrReplace overwrites it instead of adding a
        // second row for the same pair.
        babyAndTagRelationDao.insertOrReplace(babyAndTagRelation);
    }

    public static List<BABY_AND_TAG_RELATION> loadRel(long pBabyID){
        BABY_AND_TAG_RELATIONDao babyAndTagRelationDao = DBSession.getInstance().getReadSession().getBABY_AND_TAG_RELATIONDao();
        return babyAndTagRelationDao.queryBuilder().where(BABY_AND_TAG_RELATIONDao.Properties.Baby_id.eq(pBabyID)).build().list();
    }

    public static void delete(long pBabyID){

        BABY_AND_TAG_RELATIONDao babyAndTagRelationDao = DBSession.getInstance().getWriteSession().getBABY_AND_TAG_RELATIONDao();
        BABY_AND_TAG_RELATION babyAndTagRelation = new BABY_AND_TAG_RELATION();
        babyAndTagRelation.setBaby_id(pBabyID);
        // Removes every relation of the baby in one SQL delete without detaching cached entities.
        babyAndTagRelationDao.queryBuilder().where(BABY_AND_TAG_RELATIONDao.Properties.Baby_id.eq(pBabyID)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Argument order differs from the other overload: tag id first, then the baby id as a String.
     */
    public static void delete(long pTagID, String pBabyID) {

        BABY_AND_TAG_RELATIONDao babyAndTagRelationDao = DBSession.getInstance().getWriteSession().getBABY_AND_TAG_RELATIONDao();

        BABY_AND_TAG_RELATION babyAndTagRelation = babyAndTagRelationDao.queryBuilder().where(BABY_AND_TAG_RELATIONDao.Properties.Baby_id.eq(pBabyID)
                , BABY_AND_TAG_RELATIONDao.Properties.Tag_id.eq(pTagID)).unique();

        // Does nothing when the pair is not stored.
        if (null != babyAndTagRelation) {
            babyAndTagRelationDao.delete(babyAndTagRelation);
        }
    }
}
