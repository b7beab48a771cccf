/*
 * Checks the local database helpers against the database the application opened on start. One test
 * saves the same baby twice with different nicknames. It expects one row for that user carrying
 * the later nickname, then expects resetDB to empty the table. The other test seeds the
 * lock-screen photo cache and expects refreshPhotos to replace its whole content with the given
 * list.
 */
package com.aldanor.baby.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.db.greendao.LOCK_SCREEN_CACHE_PHOTO;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.db.localdao.LockScreenCachePhotoDao;
import com.aldanor.baby.network.bean.BabyInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The application has opened the database through DBSession before the test runs. */
@RunWith(RobolectricTestRunner.class)
public class DBSessionTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Builds a baby with fixed ids so that repeated saves hit the same record; only the nickname
     * differs between calls.
     */
    private static BabyInfoBean baby(String nickname) {
        BabyInfoBean baby = new BabyInfoBean();
        baby.setBaby_id("42");
        baby.setUser_id("7");
        baby.setNickname(nickname);
        baby.setRel_type("0");
        return baby;
    }

    @Test
    public void aSavedBabyIsReadBackUpdatedInPlaceAndGoneAfterReset() {
        Context context = RuntimeEnvironment.getApplication();
        // Both saves use baby id 42 and user 7, so the count of 1 below requires the second save
        // to update the row in place, not add one.
        BabyInfoDao.saveBabyList(baby("小米"));
        BabyInfoDao.saveBabyList(baby("小米粒"));

        assertEquals(1, BabyInfoDao.getBabyCount("7"));
        // A user id with no saved baby counts zero rather than failing.
        assertEquals(0, BabyInfoDao.getBabyCount("8"));
        assertEquals("小米粒", BabyInfoDao.getBabyInfo(42).getNickname());
        // getRelFamilyBabyInfo is expected to return the only saved baby, the one whose rel_type
        // is "0".
        assertEquals(42, BabyInfoDao.getRelFamilyBabyInfo().getBaby_id());

        // resetDB takes the Context obtained above; after it, the same user's count drops to zero.
        DBSession.getInstance().resetDB(context);
        assertEquals(0, BabyInfoDao.getBabyCount("7"));
    }

    @Test
    public void theLockScreenCacheIsRefilledWithTheGivenPhotos() {
        // An old entry that refreshPhotos must drop: the count of 2 below shows it is not kept
        // beside the new ones.
        LockScreenCachePhotoDao.savePhoto(new LOCK_SCREEN_CACHE_PHOTO("1", "{}", "100", "/old.jpg", "1"));
        LockScreenCachePhotoDao.refreshPhotos(Arrays.asList(
                new LOCK_SCREEN_CACHE_PHOTO("2", "{}", "200", "/a.jpg", "1"),
                new LOCK_SCREEN_CACHE_PHOTO("3", "{}", "300", "/b.jpg", "1")));

        assertEquals(2, DBSession.getInstance().getReadSession().getLOCK_SCREEN_CACHE_PHOTODao().count());
        // Of the two refreshed photos, the one built with "300" and "/b.jpg" is expected back as
        // the newer one.
        assertEquals("/b.jpg", LockScreenCachePhotoDao.loadNewerPhoto().getLocal_path());
    }
}
