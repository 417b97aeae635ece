package ru.altevel.base.domain.model

/**
 * create in SyncPercentRequest always passes 0 as fromTs.
 */
data class SyncPercentDto(
    val name: String,
    val fromTs: Long, //change from
    val toTs: Long  //change to
)
