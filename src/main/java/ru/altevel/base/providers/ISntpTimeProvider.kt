package ru.altevel.base.providers

/**
 * Clock abstraction whose now() returns a Long from SNTP.
 */
interface ISntpTimeProvider {

    /**
     * Вернет текущее время, полученное по протоколу SNTP
     */

    fun now(): Long
}
