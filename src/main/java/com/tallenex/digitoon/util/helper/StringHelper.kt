/*
 * Builds display strings for durations, dates and watch progress, with digits turned into Persian
 * digits as the last step, and parses timestamps into Date. The companion supplies date-picker
 * lists and formats picked values, while the top-level extensions do the digit conversion that
 * most formatters call.
 */
package com.tallenex.digitoon.util.helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StringHelper {
    companion object {
        /**
         * Anything Double parsing accepts counts as numeric, such as "1e3" or "NaN"; an empty
         * string returns false.
         */
        fun isNumeric(str: String): Boolean {
            return try {
                str.toDouble()
                true
            } catch (e: NumberFormatException) {
                false
            }
        }

        /**
         * Input is milliseconds, so 125000 gives "02:05"; minutes never roll over into hours.
         */
        fun convertToTime(input: Long): String {
            val minutes = input / 60000
            val seconds = (input % 60000) / 1000

            val minutestoprint =
                if (minutes.toString().length == 1) "0" + minutes.toString() else minutes.toString()

            return if (seconds.toString().length == 1) "$minutestoprint:0${seconds}".convertToPersianNumbers()
            else "$minutestoprint:${seconds}".convertToPersianNumbers()


        }

        /**
         * The year is an offset from 1300, and months and days get a leading zero:
         * dateValidation(3, 7, 102) takes the third branch and returns "1402-07-03", while year 99
         * gives "1399" and 115 gives "1415".
         */
        fun dateValidation(day: Int, month: Int, year: Int): String {
            val date = "13"
            val day = if (day < 10) "0$day" else "$day"
            val month = if (month < 10) "0$month" else "$month"
            val year = when {
                year < 10 -> date + "0" + year
                year < 100 -> date + "" + year
                year < 110 -> "140" + (year - 100)
                else -> "14" + (year - 100)
            }
            return "$year-$month-$day"
        }

        fun dateMaker(day: Int, month: Int, year: Int): String {
            return "$year/$month/$day"
        }

        /**
         * Input is seconds and the parts are not zero-padded, so 3725 gives "1:2:5" before digit
         * conversion.
         */
        fun convertTime(mWatchedLength: Long?): String {
            var time = ""
            val totalSecs = mWatchedLength!!
            val hours = totalSecs / 3600
            val minutes = (totalSecs % 3600) / 60
            val seconds = totalSecs % 60
            time += "$hours:$minutes:$seconds"
            return time.convertToPersianNumbers()
        }

        fun days(): Array<String> {
            val days = Array(31) { "" }
            for (i in 0..30) {
                days[i] = (i + 1).toString().convertToPersianNumbers()
            }
            return days
        }

        fun months(): Array<String> {
            return arrayOf(
                "فروردین",
                "اردیبهشت",
                "خرداد",
                "تیر",
                "مرداد",
                "شهریور",
                "مهر",
                "آبان",
                "آذر",
                "دی",
                "بهمن",
                "اسفند"
            )
        }

        fun years(maxYear: Int): Array<String> {
            // maxYear must be at least 1300, or the array size is negative and creation throws;
            // entry i holds year 1301 + i.
            val years = Array(maxYear - 1300) { "" }
            for (i in 0 until years.size) {
                // The prefix literals supply the century digits: i = 0 gives 1301, i = 99 gives
                // 1400 and i = 109 gives 1410.
                if (i < 99) {
                    if (i < 9) years[i] =
                        "۱۳۰${(i + 1).toString().convertToPersianNumbers()}" else years[i] =
                        "۱۳${(i + 1).toString().convertToPersianNumbers()}"
                } else {
                    if (i < 109) years[i] =
                        "۱۴۰${(i - 99).toString().convertToPersianNumbers()}" else years[i] =
                        "۱۴${(i - 99).toString().convertToPersianNumbers()}"
                }
            }
            return years
        }

        fun activeSubsTime(pre: String, day: Int, month: String, year: Int): String {
            // Only the day, month and year part is converted, so any digits inside pre stay as
            // they are.
            return "$pre ${"$day $month $year".convertToPersianNumbers()}"
        }
    }

}

fun String.convertToPersianNumbers(): String {
    return this.replace('0', '۰')
        .replace('1', '۱')
        .replace('2', '۲')
        .replace('3', '۳')
        .replace('4', '۴')
        .replace('5', '۵')
        .replace('6', '۶')
        .replace('7', '۷')
        .replace('8', '۸')
        .replace('9', '۹')
}

fun String.convertToEnglishNumbers(): String {
    return this.replace('۰', '0')
        .replace('۱', '1')
        .replace('۲', '2')
        .replace('۳', '3')
        .replace('۴', '4')
        .replace('۵', '5')
        .replace('۶', '6')
        .replace('۷', '7')
        .replace('۸', '8')
        .replace('۹', '9')
}

fun String.toPair(splitter: String): Pair<String, String?> {
    // Only the first two pieces are kept: "a=b=c" split on "=" gives ("a", "b"), and text without
    // the splitter gives (text, null).
    val parts = this.split(splitter)
    return Pair(parts[0], parts.getOrNull(1))
}

fun Long.convertToStringTime(): String {
    var time = ""
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    time += "$hours:$minutes:$seconds"
    return time.convertToPersianNumbers()
}

fun makeVideoWatchedLengthText(title: String?, watchedLength: Long?): String {
    // A null, zero or negative length yields an empty string rather than a sentence with no
    // progress.
    return if ((watchedLength ?: 0L) > 0L) {
        "شما ${watchedLength?.convertToStringTime()} از ${title?.convertToPersianNumbers()} را مشاهده کرده اید. "
    } else {
        ""
    }
}

fun makeInteractiveWatchedLengthText(title: String?, watchedLength: Long?): String {
    return if ((watchedLength ?: 0L) > 0L) {
        "تا ${title?.convertToPersianNumbers()} تماشا کردی. "
    } else {
        ""
    }
}

fun getRandomString(length: Int): String {
    // There are 62 allowed characters, and a length of zero or less gives an empty string because
    // the range is empty.
    val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return (1..length)
        .map { allowedChars.random() }
        .joinToString("")
}

// Tries the format with microseconds first, then the one without fractional seconds
fun String.convertToDate(): Date? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZ", Locale.ENGLISH)
    return try {
        // The regex cuts any fraction longer than three digits down to its first three, so
        // ".123456" parses as 123 ms; a timestamp with no fraction fails here and goes to the
        // second format.
        format.parse(this.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
    } catch (e: ParseException) {
        val fallbackFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH)
        val date = try {
            fallbackFormat.parse(this)
        } catch (e1: ParseException) {
            e1.printStackTrace()
            null
        }
        // Both stack traces are printed whenever the fallback runs, and null comes back only if
        // both formats fail.
        e.printStackTrace()
        date
    }
}
