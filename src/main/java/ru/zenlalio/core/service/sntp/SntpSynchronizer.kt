/*
 * Holds one app-wide offset between network time and the device clock plus a loaded flag, and
 * serves adjusted time through ISntpTimeProvider. The sync service writes both after a successful
 * request, and the broadcast receiver resets them when the clock or time zone changes. Until an
 * offset is set, now() returns plain device time.
 */
package ru.zenlalio.core.service.sntp

import android.text.format.DateFormat
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.ISntpTimeProvider
import ru.altevel.base.utils.extensions.timber

@PerApp
class SntpSynchronizer @Inject constructor() : ISntpTimeProvider {

    private var offset = 0L
    private var isLoaded = false

    init {
        timber().d("[SntpTime] $this construct SntpSynchronizer()")
    }

    override fun now(): Long {
        val now = System.currentTimeMillis()
        val adjustTime = adjustTime(now)
        timber().i("[SntpTime] $this now() : ${formatReadableTime(adjustTime)}}")
        timber().i("[SntpTime] $this now() : $adjustTime")
        return adjustTime
    }

    /**
     * Adds the stored offset, so 1000 with offset 250 gives 1250; a zero offset is logged as an
     * error but the time is still returned unchanged.
     */
    fun adjustTime(time: Long): Long {
        val result = time + this.offset

        if (offset == 0L)
            timber().e("[SntpTime] $this adjustTime offset is 0")

        timber().d("[SntpTime] $this adjustTime(${formatReadableTime(time)}), result(${formatReadableTime(result)})")
        timber().d("[SntpTime] $this adjustTime($time), result($result)")
        return result
    }

    /**
     * Puts both fields back to their startup values.
     */
    fun reset() {
        timber().i("[SntpTime] $this reset()")
        this.isLoaded = false
        this.offset = 0L
    }

    fun isLoaded(): Boolean {
        timber().d("[SntpTime] $this isLoaded() :  $isLoaded")
        return isLoaded
    }

    fun setLoaded(loaded: Boolean) {
        timber().d("[SntpTime] $this setLoaded($loaded)")
        this.isLoaded = loaded
    }

    fun getOffset(): Long {
        timber().d("[SntpTime] $this getOffset() :${offset})")
        return offset
    }

    fun setOffset(offset: Long) {
        timber().d("[SntpTime] $this setOffset($offset)")
        this.offset = offset
    }

    private fun formatReadableTime(timestamp: Long): String {
        return DateFormat.format("dd-MM-yyyy HH:mm:ss", timestamp).toString()
    }
}
