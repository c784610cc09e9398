package com.soldavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The date rules that the welfare sign-in relies on (SignInModel): a streak goes on only from
 * yesterday or today, a day may be signed only inside the task's window, and the calendar has one
 * cell per day of the month.
 */
public class DateUtilsTest {

    @Test
    public void signInDateRules() {
        // The last sign-in of yesterday keeps the streak, across a month's end too; two days ago breaks it.
        assertTrue(DateUtils.isTwoDaysAdjacent("2026-11-30", "2026-12-01"));
        assertTrue(DateUtils.isTwoStringDayEquals("2026-12-01", "2026-12-01"));
        assertFalse(DateUtils.isTwoDaysAdjacent("2026-11-29", "2026-12-01"));

        // The calendar builds its cell dates without padding ("2026-12-5"); both ends of the window count.
        assertTrue(DateUtils.isDateBetweenTwoDates("2026-12-5", "2026-12-05", "2026-12-31"));
        assertTrue(DateUtils.isDateBetweenTwoDates("2026-12-31", "2026-12-05", "2026-12-31"));
        assertFalse(DateUtils.isDateBetweenTwoDates("2026-12-4", "2026-12-05", "2026-12-31"));
        assertEquals("2026-12-05", DateUtils.formatDateTimeToDate("2026-12-05 08:00:00"));

        assertEquals(28, DateUtils.getThisMonthDays("2026-02-10"));
        assertTrue(DateUtils.isTheSameMonth("2026-12-17", "2026-12-1"));
        assertFalse(DateUtils.isTheSameMonth("2026-12-17", "2025-12-17"));
    }
}
