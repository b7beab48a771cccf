/*
 * Checks that two BehaviourStatistic wrappers each report their event id to the analytics agent.
 * The events are read back from Robolectric's captured log under the tag MobclickAgent, in call
 * order.
 */
package com.aldanor.baby.statistic;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BehaviourStatisticTest {

    @Test
    public void eachWrapperHandsItsEventIdToTheAnalyticsAgent() {
        Context context = RuntimeEnvironment.getApplication();
        BehaviourStatistic.statisticHomeAppLaunch(context);
        BehaviourStatistic.statisticHomeMineBtn(context);
        List<String> events = new ArrayList<String>();
        // ShadowLog keeps entries per tag; the collected messages, joined by List.toString, give
        // the bracketed, comma-separated form compared below.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            events.add(item.msg);
        }
        assertEquals("[onEvent home_app_launch, onEvent home_mine_btn]", events.toString());
    }
}
