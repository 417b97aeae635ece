package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.util.UUID

import ru.altevel.base.data.network.model.InnerEntityIdDto

/**
 * Class used to send and receive data from CCS
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ExpertiseCCSDto(

        /**
         * Идентификатор текущего элемента
         */
        @SerializedName("id")
        val id: UUID,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("color")
        val color: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("isDefault")
        val isDefault: Boolean? = false,
        @SerializedName("menu")
        var menuId: InnerEntityIdDto? = null
)
