package com.tallenex.digitoon.util

import java.util.Calendar
import java.util.Date

/**
 * Converts a Gregorian date to the Iranian (Solar Hijri, Jalali) calendar. For example
 * 2023-03-21 is 1402/01/01 and 2024-03-19 is 1402/12/29.
 */
class CalendarTool(gregorianYear: Int, gregorianMonth: Int, gregorianDay: Int) {

    /**
     * The date is read in the device's time zone.
     */
    constructor(date: Date) : this(calendarOf(date))

    /**
     * Takes "yyyy-MM-dd", e.g. the first ten characters of a server timestamp; anything else
     * throws NumberFormatException or IndexOutOfBoundsException.
     */
    constructor(gregorianDate: String) : this(
        gregorianDate.split("-")[0].trim().toInt(),
        gregorianDate.split("-")[1].trim().toInt(),
        gregorianDate.split("-")[2].trim().toInt()
    )

    /**
     * Calendar.MONTH counts from 0, while this class takes months from 1.
     */
    private constructor(calendar: Calendar) : this(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    private val iranianYear: Int
    private val iranianMonth: Int
    private val iranianDay: Int

    init {
        // Only the ranges are checked here, not the length of the given month.
        require(gregorianMonth in 1..12 && gregorianDay in 1..31) {
            "Invalid date $gregorianYear-$gregorianMonth-$gregorianDay"
        }
        // Days since a fixed epoch, then whole 33-year and 4-year cycles of the Jalali calendar.
        val gy2 = if (gregorianMonth > 2) gregorianYear + 1 else gregorianYear
        var days = 355666 + 365 * gregorianYear + (gy2 + 3) / 4 - (gy2 + 99) / 100 +
                (gy2 + 399) / 400 + gregorianDay + DAYS_BEFORE_MONTH[gregorianMonth - 1]
        // 12053 days is one 33-year cycle (33 × 365 + 8) and 1461 days one 4-year cycle (4 × 365 +
        // 1).
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        // The first year of a 4-year cycle has 366 days. The rest are 365 each, hence the 1 taken
        // off.
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        iranianYear = jy
        // The first six months have 31 days, the next five 30 and the last 29 or 30.
        if (days < 186) {
            // For example, day 40 of the year is month 2, day 10, and day 186 is month 7, day 1.
            iranianMonth = 1 + days / 31
            iranianDay = 1 + days % 31
        } else {
            iranianMonth = 7 + (days - 186) / 30
            iranianDay = 1 + (days - 186) % 30
        }
    }

    /**
     * "yyyy/MM/dd" with Latin digits, e.g. "1402/01/05".
     */
    val iranianDate: String
        get() = "$iranianYear/${iranianMonth.toString().padStart(2, '0')}/${iranianDay.toString().padStart(2, '0')}"

    companion object {
        private val DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        private fun calendarOf(date: Date): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }
    }
}
