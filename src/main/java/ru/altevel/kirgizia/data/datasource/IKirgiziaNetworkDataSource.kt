/*
 * Declares one accessor through which callers obtain the KirgiziaApi instance.
 */
package ru.altevel.kirgizia.data.datasource

import ru.altevel.kirgizia.data.api.KirgiziaApi

interface IKirgiziaNetworkDataSource {

    fun kirgiziaApi(): KirgiziaApi
}
