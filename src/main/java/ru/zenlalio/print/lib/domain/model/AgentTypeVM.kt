package ru.zenlalio.print.lib.domain.model

import androidx.annotation.StringRes
import ru.zenlalio.print.lib.R

/**
 * Kinds of agent. displayedName is a string resource id and needs a Context to be resolved before
 * it is shown.
 */
enum class AgentTypeVM(@StringRes val displayedName: Int) {
    BANK_PAYING_AGENT(R.string.bank_paying_agent),      // Банковский платежный агент
    BANK_PAYING_SUBAGENT(R.string.bank_paying_subagent),// Банковский платежный субагент
    PAYING_AGENT(R.string.paying_agent),                // Платежный агент
    PAYING_SUBAGENT(R.string.paying_subagent),          // Платежный субагент
    ATTORNEY(R.string.attorney),                        // Поверенный
    COMMISSION_AGENT(R.string.commission_agent),        // Комиссионер
    ANOTHER(R.string.another)                           // Иной (агент)
}
