/*
 * Reads and writes baby profiles in the BABY_INFORMATION table. saveBabyList maps a server
 * BabyInfoBean through remoteToLocal and either updates the row with the same baby_id or inserts a
 * new one, while saveBabyInfo stores an already built entity by primary key. Writes use the write
 * session and reads the read session; two of the read methods select babies whose rel_type is
 * anything but "1".
 */
package com.aldanor.baby.db.localdao;

import android.support.annotation.NonNull;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.greendao.BABY_INFORMATIONDao;
import com.aldanor.baby.network.bean.BabyInfoBean;

import java.util.List;

public class BabyInfoDao {

    public static long getBabyCount(String pUserId) {

        BABY_INFORMATIONDao babyInformationDao = DBSession.getInstance().getReadSession().getBABY_INFORMATIONDao();
        // Counts rows whose user_id equals the given value, without loading them.
        return babyInformationDao.queryBuilder().where(BABY_INFORMATIONDao.Properties.User_id.eq(pUserId)).count();

    }

    /**
     * 保存宝贝列表数据，若存在则updata
     */
    public static boolean saveBabyList(BabyInfoBean pBabyInfoBean) {

        BABY_INFORMATIONDao babyInformationDao = DBSession.getInstance().getWriteSession().getBABY_INFORMATIONDao();
        // unique throws if two rows share this baby_id and returns null when none does, which
        // selects the insert branch below.
        BABY_INFORMATION babyInformation = babyInformationDao.queryBuilder().where(BABY_INFORMATIONDao.Properties.Baby_id.eq(pBabyInfoBean.getBaby_id())).unique();

        if (null != babyInformation) {
            // The loaded entity keeps its primary key, so update overwrites that row with the new
            // server values.
            babyInformationDao.update(remoteToLocal(babyInformation, pBabyInfoBean));
            return true;
        } else {
            // insert returns the new row id, and success is reported when it is not -1.
            return babyInformationDao.insert(remoteToLocal(new BABY_INFORMATION(), pBabyInfoBean)) != -1;
        }
    }

    /**
     * 保存宝贝信息数据，若存在则updata
     */
    public static boolean saveBabyInfo(@NonNull BABY_INFORMATION pBabyInformation) {

        BABY_INFORMATIONDao babyInformationDao = DBSession.getInstance().getWriteSession().getBABY_INFORMATIONDao();
        // Replaces a row only when the entity's primary key matches one; the method returns true
        // whatever insertOrReplace did.
        babyInformationDao.insertOrReplace(pBabyInformation);

        return true;
    }

    /**
     * 从本地读取宝贝信息
     */
    public static BABY_INFORMATION getBabyInfo(long pBabyId) {

        BABY_INFORMATIONDao babyInformationDao = DBSession.getInstance().getReadSession().getBABY_INFORMATIONDao();
        return babyInformationDao.queryBuilder().where(BABY_INFORMATIONDao.Properties.Baby_id.eq(pBabyId)).unique();
    }

    /**
     * 取出一个关系类型不为1的宝贝
     */
    public static BABY_INFORMATION getRelFamilyBabyInfo() {

        BABY_INFORMATIONDao babyInformationDao = DBSession.getInstance().getReadSession().getBABY_INFORMATIONDao();
        // limit(1) keeps unique from throwing when several babies match; the result is null when
        // none does.
        return babyInformationDao.queryBuilder().where(BABY_INFORMATIONDao.Properties.Rel_type.notEq("1")).limit(1).unique();
    }

    public static List<BABY_INFORMATION> getBabyList() {

        BABY_INFORMATIONDao babyInformationDao = DBSession.getInstance().getReadSession().getBABY_INFORMATIONDao();
        // No filter: returns the babies of every user stored locally.
        return babyInformationDao.queryBuilder().list();
    }

    public static List<BABY_INFORMATION> getRelFamilyBabyList() {

        BABY_INFORMATIONDao babyInformationDao = DBSession.getInstance().getReadSession().getBABY_INFORMATIONDao();
        return babyInformationDao.queryBuilder().where(BABY_INFORMATIONDao.Properties.Rel_type.notEq("1")).list();
    }

    private static BABY_INFORMATION remoteToLocal(@NonNull BABY_INFORMATION pBaby_information, @NonNull BabyInfoBean
            pBabyInfoBean) {

        pBaby_information.setAvatar(pBabyInfoBean.getAvatar());
        // getBaby_id is parsed with Long.parseLong, which throws NumberFormatException on a
        // non-numeric string.
        pBaby_information.setBaby_id(Long.parseLong(pBabyInfoBean.getBaby_id()));
        pBaby_information.setBirthday(pBabyInfoBean.getBirthday());
        // The bean's friend count is stored in the family_num field.
        pBaby_information.setFamily_num(pBabyInfoBean.getFriend_num());
        pBaby_information.setFirst_name(pBabyInfoBean.getFirstname());
        pBaby_information.setLast_name(pBabyInfoBean.getLastname());
        pBaby_information.setPic_num(pBabyInfoBean.getPic_num());
        pBaby_information.setNickname(pBabyInfoBean.getNickname());
        pBaby_information.setRel_name(pBabyInfoBean.getRel_name());
        pBaby_information.setRel_role(pBabyInfoBean.getRel_role());
        pBaby_information.setRel_type(pBabyInfoBean.getRel_type());
        pBaby_information.setRelative_num(pBabyInfoBean.getRelative_num());
        pBaby_information.setScore(pBabyInfoBean.getScore());
        pBaby_information.setTopic_num(pBabyInfoBean.getTopic_num());
        pBaby_information.setUser_id(Long.valueOf(pBabyInfoBean.getUser_id()));
        pBaby_information.setSex(pBabyInfoBean.getSex());
        pBaby_information.setTotal_score(pBabyInfoBean.getTotal_score());
        return pBaby_information;
    }
}
