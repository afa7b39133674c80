package com.tallenex.digitoon.util;

import static org.junit.Assert.assertEquals;

import com.tallenex.digitoon.data.model.Comment;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Persian (Jalali) dates as comments and subscriptions show them. Nowruz 1400 fell on 2021-03-21, after the leap year 1399. */
@RunWith(RobolectricTestRunner.class)
public class CalendarToolTest {

    /**
     * Goes through Comment.convertToPersianDate, the same path the comment list uses.
     */
    private static String commentDate(String dateAdded) {
        Comment comment = new Comment();
        comment.setDateAdded(dateAdded);
        return comment.convertToPersianDate();
    }

    @Test
    public void commentDatesTurnAtNowruzAfterALeapYear() {
        // Esfand 30 exists only in a leap year such as 1399; the next day is Nowruz.
        assertEquals("1399/12/30", commentDate("2021-03-20T18:00:00"));
        assertEquals("1400/01/01", commentDate("2021-03-21T09:00:00"));
        // Mehr 1 (month 7) comes after six 31-day months: 2021-03-21 plus 186 days is 2021-09-23.
        assertEquals("1400/07/01", commentDate("2021-09-23T09:00:00"));
    }

    /** Subscription times come as server timestamps, read into a Date first (ActiveSubsAdapter). */
    @Test
    public void subscriptionTimesShowTheirJalaliDay() {
        // Noon at +0330 stays on 2024-03-19, which is Esfand 29, the last day of 1402 because 1402
        // is not a leap year.
        assertEquals("1402/12/29", new CalendarTool(StringHelperKt.convertToDate("2024-03-19T12:00:00.000000+0330")).getIranianDate());
    }
}
