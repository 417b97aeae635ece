/*
 * Turns a supplier's agent type into the print library's AgentInfo. Paying agent and subagent
 * types, bank ones included, carry phones and operator details from the supplier's agent data, and
 * the remaining types carry only the type. A missing supplier or agent type yields null.
 */
package ru.altevel.payment.domain.utils

import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.AgentInfo
import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.model.MoneyTransferOperator
import ru.zenlalio.print.lib.data.model.PayingAgent
import ru.zenlalio.print.lib.data.model.ReceivePaymentsOperator
import ru.altevel.mainmenu.data.db.model.Supplier

class AgentInfoFactory @Inject constructor() {

    /**
     * The when has no else, so a new AgentType constant will not compile until it gets a branch
     * here.
     */
    fun create(supplier: Supplier?): AgentInfo? {
        return when (supplier?.agentType) {
            AgentType.PAYING_AGENT,
            AgentType.PAYING_SUBAGENT,
            AgentType.BANK_PAYING_AGENT,
            AgentType.BANK_PAYING_SUBAGENT -> {
                // A paying agent type without agentData produces no AgentInfo at all.
                val agentData = supplier.agentData ?: return null
                // Falls back to the supplier's phones when the agent has none
                val phone = agentData.paymentAgentPhone.takeIf { !it.isNullOrEmpty() }
                        ?: supplier.phones
                val payingAgent = PayingAgent(agentData.agentOperation, phone)
                val receivePaymentsOperator = ReceivePaymentsOperator(agentData.acceptanceOpPhone)
                val moneyTransferOperator = MoneyTransferOperator(agentData.transferOpPhone,
                        agentData.transferOpName, agentData.transferOpAddress, agentData.transferOpInn)
                AgentInfo.newInstance(supplier.agentType, payingAgent, receivePaymentsOperator,
                        moneyTransferOperator)
            }
            AgentType.ATTORNEY,
            AgentType.COMMISSION_AGENT,
            AgentType.ANOTHER -> AgentInfo.newInstance(supplier.agentType)
            null -> null
        }
    }
}
