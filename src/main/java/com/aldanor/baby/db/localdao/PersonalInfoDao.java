/*
 * Keeps PERSONAL_INFORMATION rows in step with PersonalInfoBean data, one row per User_id. Both
 * save methods use the write session to look up a row by User_id. They insert when no row is found
 * and update when one is. remoteToLocal and localToRemote copy the same fourteen fields between
 * the two types: numeric fields are parsed from the bean's strings in one direction and turned
 * back into strings in the other. Reads use the read session.
 */
package com.aldanor.baby.db.localdao;

import android.support.annotation.NonNull;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.greendao.PERSONAL_INFORMATION;
import com.aldanor.baby.db.greendao.PERSONAL_INFORMATIONDao;
import com.aldanor.baby.network.bean.PersonalInfoBean;

import java.util.List;

public class PersonalInfoDao {

    /**
     *  存储一条个人信息，已存在则做更新操作，保证本地字段保持同步。
     */
    public static boolean saveSinglePersonalInfo(@NonNull PersonalInfoBean pPersonalInfoBean){

        // Returns false only after an insert that yields -1; an update, or an insert that returns
        // the new row id, leaves it true.
        boolean result = true;
        PERSONAL_INFORMATIONDao dao = DBSession.getInstance().getWriteSession().getPERSONAL_INFORMATIONDao();

        // unique() yields null when no row has this User_id, which chooses the insert branch. It
        // throws if several rows share the id.
        PERSONAL_INFORMATION personalInfo = dao.queryBuilder().where(PERSONAL_INFORMATIONDao.Properties.User_id.eq(pPersonalInfoBean.getUser_id())).unique();
        if (null == personalInfo){ //insert operation

            long insertResult = dao.insert(remoteToLocal(new PERSONAL_INFORMATION(), pPersonalInfoBean));

            if (insertResult == -1){ //插入失败
                result = false;
            }

        } else { //update operation
            // The found entity is filled in place, so it keeps its primary key and update()
            // rewrites that same row.
            dao.update(remoteToLocal(personalInfo , pPersonalInfoBean));
        }

        return result;

    }

    /**
     *  存储一条个人信息，已存在则做更新操作，保证本地字段保持同步。
     */
    public static boolean saveSinglePersonalInfo(@NonNull PERSONAL_INFORMATION pPersonalINFO){

        boolean result = true;
        PERSONAL_INFORMATIONDao dao = DBSession.getInstance().getWriteSession().getPERSONAL_INFORMATIONDao();

        // Only the lookup uses the found row. Both insert and update are then given pPersonalINFO
        // itself.
        PERSONAL_INFORMATION personalInfo = dao.queryBuilder().where(PERSONAL_INFORMATIONDao.Properties.User_id.eq(pPersonalINFO.getUser_id())).unique();
        if (null == personalInfo){ //insert operation

            long insertResult = dao.insert(pPersonalINFO);

            if (insertResult == -1){ //插入失败
                result = false;
            }

        } else { //update operation
            // The update goes through the passed entity, so its own key decides which row is
            // rewritten, not the key of the row found above.
            dao.update(pPersonalINFO);
        }

        return result;

    }

    @NonNull
    public static PERSONAL_INFORMATION loadPersonalInfoById(long pId){

        PERSONAL_INFORMATIONDao dao = DBSession.getInstance().getReadSession().getPERSONAL_INFORMATIONDao();

        // Matches on User_id, not on the row's primary key. unique() returns null when nothing
        // matches.
        return dao.queryBuilder().where(PERSONAL_INFORMATIONDao.Properties.User_id.eq(pId)).unique();
    }


    @NonNull
    public static PERSONAL_INFORMATION remoteToLocal(@NonNull PERSONAL_INFORMATION pPersonalINFO , @NonNull PersonalInfoBean pPersonalInfoBean){

        pPersonalINFO.setPhone(pPersonalInfoBean.getPhone());
        pPersonalINFO.setAvatar(pPersonalInfoBean.getAvatar());
        // Birthday, Last_login, Sex and User_id arrive as strings and are parsed. A non-numeric or
        // null string throws NumberFormatException and stops the copy partway. For example, "42"
        // becomes 42.
        pPersonalINFO.setBirthday(Long.valueOf(pPersonalInfoBean.getBirthday()));
        pPersonalINFO.setCity(pPersonalInfoBean.getCity());
        pPersonalINFO.setCountry(pPersonalInfoBean.getCountry());
        pPersonalINFO.setDescription(pPersonalInfoBean.getDescription());
        pPersonalINFO.setEmail(pPersonalInfoBean.getEmail());
        pPersonalINFO.setUser_id(Long.parseLong(pPersonalInfoBean.getUser_id()));
        pPersonalINFO.setLast_login(Long.valueOf(pPersonalInfoBean.getLast_login()));
        pPersonalINFO.setSex(Integer.valueOf(pPersonalInfoBean.getSex()));
        pPersonalINFO.setProvince(pPersonalInfoBean.getProvince());
        pPersonalINFO.setNickname(pPersonalInfoBean.getNickname());
        pPersonalINFO.setLocation(pPersonalInfoBean.getLocation());
        pPersonalINFO.setUser_name(pPersonalInfoBean.getUsername());

        return pPersonalINFO;

    }

    @NonNull
    public static PersonalInfoBean localToRemote(@NonNull PERSONAL_INFORMATION pPersonalINFO , @NonNull PersonalInfoBean pPersonalInfoBean){

        pPersonalInfoBean.setPhone(pPersonalINFO.getPhone());
        pPersonalInfoBean.setAvatar(pPersonalINFO.getAvatar());
        // Numeric fields are written back as decimal strings, so a Long of 42 becomes "42". This
        // mirrors the parsing in remoteToLocal.
        pPersonalInfoBean.setBirthday(String.valueOf(pPersonalINFO.getBirthday()));
        pPersonalInfoBean.setCity(pPersonalINFO.getCity());
        pPersonalInfoBean.setCountry(pPersonalINFO.getCountry());
        pPersonalInfoBean.setDescription(pPersonalINFO.getDescription());
        pPersonalInfoBean.setEmail(pPersonalINFO.getEmail());
        pPersonalInfoBean.setUser_id(String.valueOf(pPersonalINFO.getUser_id()));
        pPersonalInfoBean.setLast_login(String.valueOf(pPersonalINFO.getLast_login()));
        pPersonalInfoBean.setSex(String.valueOf(pPersonalINFO.getSex()));
        pPersonalInfoBean.setProvince(pPersonalINFO.getProvince());
        pPersonalInfoBean.setNickname(pPersonalINFO.getNickname());
        pPersonalInfoBean.setLocation(pPersonalINFO.getLocation());
        pPersonalInfoBean.setUsername(pPersonalINFO.getUser_name());

        return pPersonalInfoBean;

    }

    public static List<PERSONAL_INFORMATION> loadPersonalInfoWithoutSelf(@NonNull String pUserID){

        PERSONAL_INFORMATIONDao dao = DBSession.getInstance().getReadSession().getPERSONAL_INFORMATIONDao();

        // notEq returns every row except those for the given user, so the result is all other
        // stored users. It is an empty list when only that user is stored.
        return dao.queryBuilder().where(PERSONAL_INFORMATIONDao.Properties.User_id.notEq(pUserID)).list();
    }

}
