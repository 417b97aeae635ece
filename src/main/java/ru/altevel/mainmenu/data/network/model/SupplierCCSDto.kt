/*
 * Carries one supplier record with a required id and deletion flag. Every other field is nullable,
 * including the AgentData and AgentType values.
 */
package ru.altevel.mainmenu.data.network.model

import java.util.UUID
import ru.zenlalio.print.lib.data.model.AgentType
import ru.altevel.mainmenu.data.db.model.AgentData

data class SupplierCCSDto(
    val id: UUID,
    val isDeleted: Boolean,
    val name: String?,
    val description: String?,
    val phoneNumbers: List<String>?,
    val inn: String?,
    val agentData: AgentData?,
    val agentType: AgentType?
)
