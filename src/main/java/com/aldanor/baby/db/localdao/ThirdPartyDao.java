/*
 * Stores a user's third-party login data as one THIRD_PARTY row per User_id. The save method
 * stamps the given user id onto the bean and looks for an existing row with it. It then either
 * inserts a new entity or overwrites the found one, using remoteToLocal to copy the bean's fields.
 */
package com.aldanor.baby.db.localdao;

import android.support.annotation.NonNull;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.greendao.THIRD_PARTY;
import com.aldanor.baby.db.greendao.THIRD_PARTYDao;
import com.aldanor.baby.network.bean.ThirdPartyBean;

public class ThirdPartyDao {

    /**
     * 保存第三方登陆信息
     */
    public static boolean saveThirdPartyDao(@NonNull ThirdPartyBean pThirdPartyBean , String user_id){

        // This runs before the lookup, so both the query and the copied entity use the passed
        // user_id rather than whatever the bean held.
        pThirdPartyBean.setUser_id(user_id);

        boolean result = true;
        THIRD_PARTYDao dao = DBSession.getInstance().getWriteSession().getTHIRD_PARTYDao();

        THIRD_PARTY thirdParty = dao.queryBuilder().where(THIRD_PARTYDao.Properties.User_id.eq(pThirdPartyBean.getUser_id())).unique();
        if (null == thirdParty){ //insert operation

            long insertResult = dao.insert(remoteToLocal(new THIRD_PARTY() , pThirdPartyBean));

            // Returns false only after an insert yielding -1; updates return true.
            if (insertResult == -1){ //插入失败
                result = false;
            }

        } else { //update operation
            // Filling the found entity in place keeps its primary key, so update() rewrites that
            // existing row.
            dao.update(remoteToLocal(thirdParty , pThirdPartyBean));
        }

        return result;




    }

    public static THIRD_PARTY remoteToLocal(@NonNull THIRD_PARTY pThirdparty , @NonNull ThirdPartyBean pThirdPartyBean){

        pThirdparty.setAccess_token(pThirdPartyBean.getAccess_token());
        pThirdparty.setCreate_time(pThirdPartyBean.getCreate_time());
        pThirdparty.setPid(pThirdPartyBean.getPid());
        pThirdparty.setPtype(pThirdPartyBean.getPtype());
        pThirdparty.setRefresh_token(pThirdPartyBean.getRefresh_token());
        pThirdparty.setUnionid(pThirdPartyBean.getUnionid());
        // User_id is the only field parsed here. A non-numeric or null id throws
        // NumberFormatException, while "42" becomes 42.
        pThirdparty.setUser_id(Long.parseLong(pThirdPartyBean.getUser_id()));
        pThirdparty.setToken_expire(pThirdPartyBean.getToken_expire());
        pThirdparty.setPk_id(pThirdPartyBean.getPk_id());


        return pThirdparty;
    }

}
