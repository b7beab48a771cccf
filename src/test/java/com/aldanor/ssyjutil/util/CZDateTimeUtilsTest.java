/*
 * Checks CZDateTimeUtils.getAge for a span between two dates and getDateTime for a time measured
 * back from now, with every argument given as a string of epoch milliseconds.
 */
package com.aldanor.ssyjutil.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.junit.Test;

public class CZDateTimeUtilsTest {

    /**
     * Joda months are 1-based, and noon local time keeps a daylight-saving shift from moving the
     * date to another day.
     */
    private static String millis(int year, int month, int day) {
        return String.valueOf(new DateTime(year, month, day, 12, 0).getMillis());
    }

    @Test
    public void agesAndTheTimeSinceAPostCountWholeWeeksInTheirDays() {
        // 2024-11-20 plus two years is 2026-11-20, and 27 more days reach 12-17; a month part does
        // not appear because no full month remains.
        assertEquals("2岁27天", CZDateTimeUtils.getAge(millis(2024, 11, 20), millis(2026, 12, 17)));
        // 2025-03-05 plus one year reaches 2026-03-05, nine months more reach 12-05, and 12 days
        // remain.
        assertEquals("1岁9个月12天", CZDateTimeUtils.getAge(millis(2025, 3, 5), millis(2026, 12, 17)));
        // The extra hour and minute keep the span above ten full days while the call runs.
        String tenDaysAgo = String.valueOf(System.currentTimeMillis() - (10 * 24 + 1) * 3600000L - 60000L);
        assertTrue(CZDateTimeUtils.getDateTime(tenDaysAgo), CZDateTimeUtils.getDateTime(tenDaysAgo).startsWith("10天"));
        String overAYearAgo = String.valueOf(System.currentTimeMillis() - (400 * 24 + 1) * 3600000L);
        assertTrue(CZDateTimeUtils.getDateTime(overAYearAgo), CZDateTimeUtils.getDateTime(overAYearAgo).startsWith("1年"));
    }
}
