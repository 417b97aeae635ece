/*
 * Wraps a Joda LocalDateTime so it can be printed in a fixed set of patterns, and sorts moments
 * into overdue, today, tomorrow or later. The companion factories build an instance and set
 * localDateTime from the clock or from epoch milliseconds, and the instance methods then read that
 * field. The day sorting and the date-with-time formatting in the companion need no instance.
 */
package ru.altevel.base.presentation.ui.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.joda.time.LocalDateTime

import ru.altevel.base.utils.extensions.beginOfDay
import ru.altevel.base.utils.extensions.plusDay
import ru.altevel.base.utils.extensions.plusDays

class QaslDateTimeUtil {

    /**
     * Mutable, and the factories overwrite it right after construction, so it keeps the
     * construction time only if nothing sets it.
     */
    var localDateTime: LocalDateTime = LocalDateTime.now()

    fun getTimeInFormat(qFormat: QFormat): String {
        return localDateTime.toString(qFormat.toString())
    }

    fun getTimeMinus2WeeksInLong(): Long {
        // Only hour and minute are zeroed, so seconds and millis carry over: 15:42:30.250 gives
        // 00:00:30.250 fourteen days earlier, turned into millis in the default zone.
        return localDateTime.minusWeeks(2).withHourOfDay(0).withMinuteOfHour(0).toDateTime().millis
    }

    enum class QFormat(private val value: String) {
        YYYYMMDD_HHMMSSsss(DATA_TIME_FORMAT_1),
        YYYYMMDD_HHMMSS(DATA_TIME_FORMAT_1_2),
        YYYYMMDD(DATA_TIME_FORMAT_2),
        DDMMYYYY_HHMMSS(DATA_TIME_FORMAT_3),
        DDMMYYYY_HHMMSS_WITH_DOTS(DATA_TIME_FORMAT_4),
        DDMMYYYY_HHMM(DATA_TIME_FORMAT_5),
        DDMMYYHHMM(UTM_FORMAT);

        /**
         * getTimeInFormat passes this result straight to Joda as the pattern, so it must stay the
         * raw pattern text.
         */
        override fun toString(): String {
            return value
        }
    }

    companion object {

        private const val DATA_TIME_FORMAT_1 = "yyyy-MM-dd HH:mm:ss.SSS"
        private const val DATA_TIME_FORMAT_1_2 = "yyyy-MM-dd HH:mm:ss"
        private const val DATA_TIME_FORMAT_2 = "yyyy-MM-dd"
        private const val DATA_TIME_FORMAT_3 = "dd-MM-yyyy HH:mm:ss"
        private const val DATA_TIME_FORMAT_4 = "dd.MM.yyyy HH:mm:ss"
        private const val DATA_TIME_FORMAT_5 = "dd.MM.yyyy, HH:mm"
        private const val UTM_FORMAT = "ddMMyyHHmm"

        fun now(): QaslDateTimeUtil {
            val dateTimeUtils = QaslDateTimeUtil()
            dateTimeUtils.localDateTime = LocalDateTime.now()
            return dateTimeUtils
        }

        fun getFormattedDataTimeFromTimeMills(time: Long): QaslDateTimeUtil {
            val dateTimeUtils = QaslDateTimeUtil()
            val date = Date(time)
            dateTimeUtils.localDateTime = LocalDateTime.fromDateFields(date)
            return dateTimeUtils
        }

        fun getDateType(timeInMillis: Long, timeZone: TimeZone = TimeZone.getDefault()): DayType {
            val date = Calendar.getInstance(timeZone).apply {
                this.timeInMillis = timeInMillis
            }
            return getDateType(date)
        }

        /**
         * Branches are checked in order against the start of today in the calendar's own zone:
         * before it is OVERDUE, within the following day TODAY, within the day after that
         * TOMORROW, otherwise OTHER.
         */
        fun getDateType(date: Calendar): DayType {
            val timeZone = date.timeZone
            return when {
                date < getToday(timeZone) -> DayType.OVERDUE
                date >= getToday(timeZone) && date < getToday(timeZone).plusDay() -> DayType.TODAY
                date >= getToday(timeZone).plusDay() && date < getToday(timeZone).plusDays(2) -> DayType.TOMORROW
                else -> DayType.OTHER
            }
        }

    @JvmStatic
    fun formatDateWithTime(createDate: String, createTime: String): String {
        // createDate must match dateFormatter's dd.MM.yyyy pattern; the output shortens the year
        // to two digits and appends createTime unchanged after a comma.
        val date = Date(dateFormatter.parseMillis(createDate))
        return "${SimpleDateFormat("dd.MM.yy", RU_LOCALE).format(date)}, $createTime"
    }

        private fun getToday(timeZone: TimeZone): Calendar {
            return Calendar.getInstance(timeZone).beginOfDay()
        }

        fun getTimeInFormat(qFormat: QFormat): String {
            return LocalDateTime.now().toString(qFormat.toString())
        }

    }

}
