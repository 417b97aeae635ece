/*
 * Common contract: a Single emitting log file paths for the requested number of days.
 */
package ru.altevel.analytics.data.logupload.provider

import io.reactivex.Single

interface ILogPathsProvider {
    fun getPaths(days: Int): Single<List<String>>
}
