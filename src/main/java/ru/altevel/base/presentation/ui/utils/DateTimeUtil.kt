/*
 * Converts epoch milliseconds to display strings and local day boundaries, and parses ISO strings
 * back to milliseconds. The Calendar-based methods use the device's default time zone. Joda-Time
 * is used for ISO parsing and for reading an instant as a UTC date or time. Every method is
 * stateless. getTwoWeeksAgoMidnight builds on getMidnightOfCurrentDayInMillis.
 */
package ru.altevel.base.presentation.ui.utils

import android.content.Context
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.ISODateTimeFormat

object DateTimeUtil {

    /**
     * Equals 86,400,000 ms.
     */
    const val TWENTY_FOUR_HOURS = 24 * 60 * 60 * 1000L
    const val HOUR_MORNING = 12
    const val HOUR_DAY = 18
    const val HOUR_NIGHT = 6
    /**
     * Negative so that Calendar.add moves back 14 days.
     */
    const val TWO_WEEKS = -14

    /**
     * Метод получения строки-текущей даты/времени в формате "yyyy-MM-dd HH:mm"
     */
    fun getStringDate(): String {
        val c = Calendar.getInstance()
        // Both conversions read the same argument c: %tF gives yyyy-MM-dd and %tR gives HH:mm.
        return String.format("%1\$tF %1\$tR", c)
    }

    /**
     * Возвращает дату и время
     */
    fun getDateAndTime(time: Long): Pair<String, String> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Day and month are not zero-padded, and MONTH is 0-based, so month index 2 on day 5 gives
        // "5.3.<year>".
        val date = "" + calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(
            Calendar.YEAR
        )
        // Locale.ENGLISH keeps ASCII digits whatever the device locale is, and %02d turns 7 into
        // "07".
        val hours = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.HOUR_OF_DAY))
        val minutes = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE))
        val time = "$hours:$minutes"
        return Pair(date, time)
    }


    /**
     * Возвращает часы и минуты в формате "hh:mm"
     */
    fun getHourAndMinutes(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val hours = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.HOUR_OF_DAY))
        val minutes = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE))
        return "$hours:$minutes"
    }


    /**
     * Вычисляет время, которое было 2 недели назад от указанной полуночи
     */
    fun getTwoWeeksAgoMidnight(dateTimeImMillis: Long): Long {
        // This is the midnight that ends the given day D, so going back 14 days lands on the start
        // of day D−13.
        val tomorrowMidnightInMillis = getMidnightOfCurrentDayInMillis(dateTimeImMillis)
        val from = Calendar.getInstance()
        from.timeInMillis = tomorrowMidnightInMillis
        // DAY_OF_YEAR arithmetic rolls across month and year boundaries and keeps the local
        // wall-clock midnight.
        from.add(Calendar.DAY_OF_YEAR, TWO_WEEKS)
        return from.timeInMillis
    }



    /**
     * Высчитывает время следующей по указанному времени полуночи, т.е. время, когда дата прибавится на 1 день
     */
    fun getMidnightOfCurrentDayInMillis(timeInMillis: Long): Long {
        val today = Calendar.getInstance()
        today.timeInMillis = timeInMillis
        // Clearing every field below the day gives the start of the local day, and adding one day
        // then gives the next midnight.
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        today.add(Calendar.DAY_OF_YEAR, 1)
        return today.timeInMillis
    }


    /**
     * Получить время конца (время 23:59:59.999) дня в милисекундах
     */
    fun getEndOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        // getMaximum returns 23, 59, 59 and 999 for these fields.
        calendar[Calendar.HOUR_OF_DAY] = calendar.getMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getMaximum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getMaximum(Calendar.SECOND)
        calendar[Calendar.MILLISECOND] = calendar.getMaximum(Calendar.MILLISECOND)
        return calendar.timeInMillis
    }

    /**
     * Метод для получения читабельного строкового представления времени Date
     * например "13:25"
     */
    fun getReadableTime(longDate: Long): String {
        val date = Date(longDate)
        // The style follows the device locale, so it may come out in 12-hour form.
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
    }

    /**
     * Метод для получения читабельного строкового представления даты Date
     * например "12 марта 2017, 13:25"
     */
    fun getReadableDateFull(longDate: Long, context: Context?): String {
        val date = Date(longDate)

        // context must be non-null, because `!!` throws otherwise. The middle part supplies the
        // month name.
        return DateRuFormatUtil.format("dd ", date) +
                DateRuFormatUtil.getMonthParentInclined(context!!, date) +
                DateRuFormatUtil.format(" yyyy, HH:mm", date)
    }


    /**
     * Метод для парсинга ISO даты/времени, она возвращается в long (0 при ошибке разбора)
     */
    fun getTimeFromStringInISOFormat(date: String?): Long {
        val isoDateTimeFormatLocal = ISODateTimeFormat.dateTimeNoMillis()
        return try {
            // The format expects seconds and an offset and no millis. parseLocalDateTime drops the
            // offset, and toDate reads the wall time in the default zone. A null or malformed
            // input throws and yields 0.
            isoDateTimeFormatLocal.parseLocalDateTime(date).toDate().time
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Gives the calendar date of the instant as seen in UTC. A null input gives null.
     */
    fun absUTCToLocalDate(ms: Long?): LocalDate? =
        ms?.let { DateTime(it).toDateTime(DateTimeZone.UTC).toLocalDate() }

    fun absUTCToLocalTime(ms: Long?): LocalTime? =
        ms?.let { DateTime(it).toDateTime(DateTimeZone.UTC).toLocalTime() }
}
