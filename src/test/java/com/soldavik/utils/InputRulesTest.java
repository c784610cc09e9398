package com.soldavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void emojiAreKeptOutOfTheFieldAndOtherTextGoesIn() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new EmojiFilter()});
        field.setText("营业时间9:00-18:00，欢迎光临");
        field.append("\uD83D\uDE00");
        field.append("\u2764");
        assertEquals("营业时间9:00-18:00，欢迎光临", field.getText().toString());
    }

    @Test
    public void sameDayIsTheLocalCalendarDay() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, 0, 0, 1);
        long morning = c.getTimeInMillis();
        c.set(2024, Calendar.MARCH, 5, 23, 59, 59);
        long night = c.getTimeInMillis();
        c.set(2024, Calendar.MARCH, 6, 0, 0, 0);
        long nextDay = c.getTimeInMillis();
        c.set(2025, Calendar.MARCH, 5, 12, 0, 0);
        long yearLater = c.getTimeInMillis();
        assertTrue(SameDayTimeUtil.isSameDayOfMillis(morning, night));
        assertFalse(SameDayTimeUtil.isSameDayOfMillis(night, nextDay));
        assertFalse(SameDayTimeUtil.isSameDayOfMillis(morning, yearLater));
    }
}
