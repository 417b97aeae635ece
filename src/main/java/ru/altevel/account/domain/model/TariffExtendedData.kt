package ru.altevel.account.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Расширенная информация о тарифе
 *
 * @property name Название тарифа
 * @property systemName Системное название тарифа
 */
data class TariffExtendedData(
    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("systemName")
    val systemName: String
)
