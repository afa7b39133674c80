/*
 * Stand-in for ir.hamsaa.persiandatepicker.util.PersianCalendar (the hamsaa PersianDatePicker
 * library; only on JitPack, not served by Maven Central). A GregorianCalendar that also reads and
 * sets its date in the Persian (Jalali, Solar Hijri) calendar. The conversion follows the
 * arithmetic 33-year leap cycle, which agrees with the calendar in use for present-day dates.
 */
package ir.hamsaa.persiandatepicker.util;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH =
            {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /** Now, in the default time zone. */
    public PersianCalendar() {
        super();
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    /** 1 (Farvardin) to 12 (Esfand). */
    public int getPersianMonth() {
        return toPersian()[1];
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    /** The Persian date as year/month/day with two-digit month and day, e.g. 1403/01/05. */
    public String getPersianShortDate() {
        int[] date = toPersian();
        return date[0] + "/" + twoDigits(date[1]) + "/" + twoDigits(date[2]);
    }

    /** Moves to the given Persian date (month 1..12), keeping the time of day. */
    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        int[] gregorian = persianToGregorian(persianYear, persianMonth, persianDay);
        set(gregorian[0], gregorian[1] - 1, gregorian[2]);
    }

    private int[] toPersian() {
        return gregorianToPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Gregorian year, month (1..12), day to Persian year, month (1..12), day. */
    static int[] gregorianToPersian(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        // Day count, offset so that the cycles below start at Persian year -1595.
        long days = 355666L + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + GREGORIAN_DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[] {(int) jy, jm, jd};
    }

    /** Persian year, month (1..12), day to Gregorian year, month (1..12), day. */
    static int[] persianToGregorian(int jy, int jm, int jd) {
        long y = jy + 1595;
        long days = -355668L + 365L * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = (int) days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthLengths = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 12 && gd > monthLengths[gm]) {
            gd -= monthLengths[gm];
            gm++;
        }
        return new int[] {(int) gy, gm + 1, gd};
    }
}
