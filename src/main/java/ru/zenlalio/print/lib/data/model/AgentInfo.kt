/*
 * Groups the agent types and the optional paying agent, payment receiver and money transfer
 * operator details for one item or receipt. Both factories turn a single nullable agent type into
 * the agents list, so callers never build the list themselves.
 */
package ru.zenlalio.print.lib.data.model

data class AgentInfo(
    val agents: List<AgentType> = listOf(),
    val payingAgent: PayingAgent? = null,
    val receivePaymentsOperator: ReceivePaymentsOperator? = null,
    val moneyTransferOperator: MoneyTransferOperator? = null
) {
    companion object {
        /**
         * JvmStatic lets Java call AgentInfo.newInstance directly on the class, without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(
            agentType: AgentType?,
            payingAgent: PayingAgent?,
            receivePaymentsOperator: ReceivePaymentsOperator?,
            moneyTransferOperator: MoneyTransferOperator?
        ): AgentInfo {
            // A null agentType gives an empty list, never a list that holds null.
            return AgentInfo(
                agents = if (agentType == null) listOf() else listOf(agentType),
                payingAgent = payingAgent,
                receivePaymentsOperator = receivePaymentsOperator,
                moneyTransferOperator = moneyTransferOperator
            )
        }

        /**
         * For example, newInstance(ATTORNEY) gives agents [ATTORNEY] with the three detail fields
         * null.
         */
        fun newInstance(agentType: AgentType?): AgentInfo {
            return AgentInfo(
                agents = if (agentType == null) listOf() else listOf(agentType),
                payingAgent = null,
                receivePaymentsOperator = null,
                moneyTransferOperator = null
            )
        }
    }
}
