/*
 * Formats and parses dates for Russian display. Formatting uses SimpleDateFormat with the ru_RU
 * locale and turns a null date into an empty string, while day and month names come from
 * string-array resources indexed by Calendar fields. A seven-bit weekday mask becomes a list of
 * two-letter day names. The parse helpers turn fixed-pattern text into epoch milliseconds with
 * Joda-Time, or into a Date with SimpleDateFormat using genitive month names.
 */
package ru.altevel.base.presentation.ui.utils

import android.content.Context
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import ru.altevel.base.R

object DateRuFormatUtil {
    private val ruLocale = Locale("ru", "RU")
    /**
     * Seven two-character abbreviations packed end to end; pair i starts at index i*2 and matches
     * bit i of the weekday mask.
     */
    private const val arrayDaysOfWeeks = "ВсПнВтСрЧтПтСб"
    const val MAX_BYTE = 127

    fun formatFirstLetterCapitalized(pattern: String?, date: Date?): String {
        val dateStr = format(pattern, date)
        if (dateStr.isEmpty()) return dateStr
        // The first character is upper-cased with the default locale, not ruLocale; an empty
        // result is returned unchanged.
        return dateStr.substring(0, 1).uppercase(
            Locale.getDefault()) + dateStr.substring(1)
    }

    @JvmStatic
    fun format(pattern: String?, date: Date?): String {
        return date?.let {
            SimpleDateFormat(pattern, ruLocale).format(date)
        } ?: ""
    }

    fun getDayOfWeekShort(context: Context, date: Date?): String {
        val calendar = GregorianCalendar.getInstance()
        calendar.time = date
        // 1..7
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK] - 1
        // Subtracting one maps Calendar's 1..7, which starts at Sunday, onto indexes 0..6, so the
        // resource array must begin with Sunday.
        val weekdays = context.resources
            .getStringArray(R.array.ru_calendar_days_of_week_short_list)
        return weekdays[dayOfWeek]
    }

    fun getFullDateInRussian(context: Context, date: Date?): String {
        val day = format("dd ", date)
        val month = getMonthParentInclined(context, date)
        val year = format(" yyyy", date)
        return day + month + year
    }

    @JvmStatic
    fun getMonthParentInclined(context: Context, date: Date?): String {
        val calendar = GregorianCalendar.getInstance()
        calendar.time = date

        // 0..11 and Calendar values 0..11
        val monthOfYear = calendar[Calendar.MONTH]
        val months = context.resources
            .getStringArray(R.array.ru_calendar_months_parent_incline_list)
        return months[monthOfYear]
    }

    @JvmStatic
    fun getWeekStringFromIntMask(mask: Int): String {
        // Only 1..127 are accepted, the values that fit in seven bits; zero, negative or larger
        // masks give an empty string.
        if (mask <= 0 || mask > MAX_BYTE) return ""
        val b = StringBuilder()
        for (i in 0..6) {
            // 2^i isolates bit i. For example, mask 5 has bits 0 and 2 set, which yields the first
            // and third pairs joined by ", ".
            val isMonday = Math.pow(2.0, i.toDouble()).toInt()
            if (isMonday and mask > 0) {
                val start = i * 2
                if (b.length != 0) b.append(", ")
                b.append(arrayDaysOfWeeks.substring(start, start + 2))
            }
        }
        return b.toString()
    }

    @JvmStatic
    fun getShortDate(date: Date?): String {
        return format("dd.MM.yy", date)
    }

    fun getSmartShortDate(date: Date): String {
        val c = Calendar.getInstance()
        c.timeInMillis = date.time
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance()
        // Yesterday comes from Joda's LocalDate minus one day, converted to a Date at the start of
        // that day in the default time zone.
        val libYesterday = LocalDate.now().minusDays(1)
        yesterday.time = libYesterday.toDate()
        return when {
            // Day, month and year are compared field by field, so any time on the same calendar
            // day matches; all other dates fall back to the dd.MM.yy form.
            today[Calendar.DATE] == c[Calendar.DATE]
                    && today[Calendar.MONTH] == c[Calendar.MONTH]
                    && today[Calendar.YEAR] == c[Calendar.YEAR] -> "сегодня"

            yesterday[Calendar.DATE] == c[Calendar.DATE]
                    && yesterday[Calendar.MONTH] == c[Calendar.MONTH]
                    && yesterday[Calendar.YEAR] == c[Calendar.YEAR] -> "вчера"

            else -> getShortDate(date)
        }
    }

    fun getTimeAndDate(date: Date?): String {
        return format("HH:mm, dd.MM.yy", date)
    }

    fun parseDateAndTime(dateTime: String?): Long {
        // parseMillis reads the text in the default time zone and throws IllegalArgumentException
        // when it does not match the pattern.
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").parseMillis(dateTime)
    }

    fun parseDate(date: String?): Long {
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseMillis(date)
    }

    fun parseShortDate(date: String?): Long {
        return DateTimeFormat.forPattern("dd.MM.yyyy").parseMillis(date)
    }

    fun parseTime(date: String?): Long {
        return DateTimeFormat.forPattern("HH:mm:ss").parseMillis(date)
    }

    @Throws(ParseException::class)
    fun parseWithFormat(format: String?, date: String): Date {
        if (date.isBlank()) {
            throw IllegalArgumentException("date must be not empty")
        }
        // Genitive month names replace the locale's month names, so patterns with MMMM parse text
        // in that inflected form.
        val monthArray = arrayOf(
            "января",
            "февраля",
            "марта",
            "апреля",
            "мая",
            "июня",
            "июля",
            "августа",
            "сентября",
            "октября",
            "ноября",
            "декабря"
        )
        val symbol = DateFormatSymbols.getInstance(ruLocale)
        symbol.months = monthArray

        val simpleDateFormat = SimpleDateFormat(format, ruLocale)
        simpleDateFormat.setDateFormatSymbols(symbol)

        // parse reads from the start of the string and throws ParseException if no date can be
        // read there.
        return simpleDateFormat.parse(date)
    }
}
