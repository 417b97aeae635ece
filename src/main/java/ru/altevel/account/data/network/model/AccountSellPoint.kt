/*
 * Jackson-mapped sell point record. Only the id UUID is required; the name, inn, kpp, address and
 * loyalEntityName strings and the storehouse and menu UUIDs may be null. The five nullable Boolean
 * flags default to false when the constructor omits them.
 */
package ru.altevel.account.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

/**
 * Properties with no matching constructor parameter are skipped instead of failing
 * deserialization. Every parameter except fiasId binds its JSON key through a field-targeted
 * annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AccountSellPoint(
    @field:JsonProperty("id")
    var id: UUID,
    @field:JsonProperty("name")
    var name: String? = null,
    @field:JsonProperty("inn")
    var inn: String? = null,
    @field:JsonProperty("address")
    var address: String? = null,
    @field:JsonProperty("kpp")
    var kpp: String? = null,
    @field:JsonProperty("loyalEntityName")
    var loyalEntityName: String? = null,
    @field:JsonProperty("defaultStorehouseId")
    var defaultStorehouseId: UUID? = null,
    @field:JsonProperty("menuId")
    var menuId: UUID? = null,
    @field:JsonProperty("hasOnlineBooking")
    var hasOnlineBooking: Boolean? = false,
    @field:JsonProperty("printOrderNumbers")
    var printOrderNumbers: Boolean? = false,
    @field:JsonProperty("useTables")
    var useTables: Boolean? = false,
    @field:JsonProperty("useTaps")
    var useTaps: Boolean? = false,
    @field:JsonProperty("withEgais")
    var withEgais: Boolean? = false,
    @JsonProperty("fiasId")
    var fiasId: String? = null
)
