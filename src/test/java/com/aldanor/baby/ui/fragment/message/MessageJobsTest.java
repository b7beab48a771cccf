/*
 * Covers the message tab end to end and one parsing rule of its notice templates. The first test
 * plays two accounts on one AppRule server: a mother makes a baby, a second account on a fresh
 * device follows it with the server's invite code through SIBabyInviteFollow, and the mother logs
 * back in to find exactly one notice naming the follower. The second test calls
 * NoticeTemplateUtils directly on a name placeholder.
 */
package com.aldanor.baby.ui.fragment.message;

import static com.aldanor.baby.Flows.click;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.aldanor.baby.AppRule;
import com.aldanor.baby.Flows;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.network.si.babyinvite.follow.BabyInviteFollowRequestData;
import com.aldanor.baby.network.si.babyinvite.follow.SIBabyInviteFollow;
import com.aldanor.baby.ui.activity.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Reads the text of a TextView inside a list item; a missing id or a view of another type
     * fails the test with an exception.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void readTheNoticeOfARelativeWhoFollowedTheBaby() {
        HomeActivity mother = Flows.signUp(app, "13600000010", "secret1", "妈妈");
        Flows.createBaby(app, mother, "豆豆");
        // Read right after createBaby, so the code below is issued for the baby just made.
        String babyId = LocalState.getBabyId(AppRule.app());
        String code = app.server.inviteCode(babyId);

        // Grandma follows the baby by its code on her phone (the follow screens have their own tests).
        Flows.freshDevice();
        // The second account signs up on the fresh device, so it does not start inside the
        // mother's session.
        Flows.signUp(app, "13600000011", "secret2", "奶奶");
        BabyInviteFollowRequestData follow = new BabyInviteFollowRequestData();
        follow.setBaby_id(babyId);
        follow.setSource("2");
        follow.setCode(code);
        AtomicBoolean followed = new AtomicBoolean();
        // The follow goes straight through the request class; the subscriber only sets the flag,
        // and waitFor polls it so the follow is on the server before the mother logs in.
        new SIBabyInviteFollow(AppRule.app(), follow).followBaby().subscribe(response -> followed.set(true));
        AppRule.waitFor("the follow", followed::get);

        // Mother logs in again and opens her messages.
        HomeActivity home = Flows.logIn(app, "13600000010", "secret1");
        AppRule.waitFor("the gallery", () -> home.findViewById(R.id.ll_footer_view).isShown());
        click(home, R.id.rl_message);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_message_list);
        // The adapter may still be null before the tab loads, hence the null check before
        // counting.
        AppRule.waitFor("the notice", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View notice = Flows.item(list, 0);
        assertEquals("奶奶", text(notice, R.id.tv_user_nick_name));
        assertEquals("关注了宝宝", text(notice, R.id.tv_to_do));
        assertEquals("豆豆有了新的亲友", text(notice, R.id.tv_content));
    }

    @Test
    public void aNameWithUnderscoresKeepsItsNameLabel() {
        // The name part is li_na, so the first pair must come back as a NAME label carrying li_na
        // whole, not cut at an underscore.
        List<Pair<NoticeItem.NoticeLabelType, String>> title = NoticeTemplateUtils.getContentByTemplate(0, "{%@name_li_na%}关注了宝宝");
        assertEquals(NoticeItem.NoticeLabelType.NOTICE_LABEL_TYPE_NAME, title.get(0).first);
        assertEquals("li_na", title.get(0).second);
    }
}
