/*
 * Maps each data-layer agent type to its view-model counterpart, one to one. JvmName lets Java
 * call it as AgentTypeKt.toAgentTypeVM(type).
 */
@file:JvmName("AgentTypeKt")

package ru.zenlalio.print.lib.data.model

import ru.zenlalio.print.lib.domain.model.AgentTypeVM

/**
 * As an expression, the when must cover every constant, so adding one to AgentType breaks
 * compilation until it is mapped here.
 */
fun AgentType.toAgentTypeVM() = when(this) {
    AgentType.ANOTHER -> AgentTypeVM.ANOTHER
    AgentType.ATTORNEY -> AgentTypeVM.ATTORNEY
    AgentType.BANK_PAYING_AGENT -> AgentTypeVM.BANK_PAYING_AGENT
    AgentType.BANK_PAYING_SUBAGENT -> AgentTypeVM.BANK_PAYING_SUBAGENT
    AgentType.COMMISSION_AGENT -> AgentTypeVM.COMMISSION_AGENT
    AgentType.PAYING_AGENT -> AgentTypeVM.PAYING_AGENT
    AgentType.PAYING_SUBAGENT -> AgentTypeVM.PAYING_SUBAGENT
}
