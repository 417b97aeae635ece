/*
 * Positions payload with update and current times; resultList may be null.
 */
package ru.altevel.kirgizia.data.model.network

data class KirgiziaPositionsResponseData(
        val updateTime: Long = 0,
        val currentTime: Long = 0,
        val resultList: List<NetworkKirgiziaPosition>? = null
)
