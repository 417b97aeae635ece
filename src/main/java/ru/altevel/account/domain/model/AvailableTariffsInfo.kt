package ru.altevel.account.domain.model

import com.google.gson.annotations.SerializedName

/**
 * @property tariffs Список доступных тарифов
 */
data class AvailableTariffsInfo(
    @field:SerializedName("tariffs")
    val tariffs: List<AvailableTariffInfo>
)
