/*
 * Lists the agent types, each paired with a camelCase sign. Both the Gson and the Jackson
 * annotations use that sign as the JSON name, so it must stay equal to the constructor argument.
 * The companion finds a type by constant name or by sign and returns null when nothing matches.
 */
package ru.zenlalio.print.lib.data.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

enum class AgentType(val agentSign: String) {
    @SerializedName("bankPayingAgent")
    @JsonProperty("bankPayingAgent")
    BANK_PAYING_AGENT("bankPayingAgent"),

    @SerializedName("bankPayingSubagent")
    @JsonProperty("bankPayingSubagent")
    BANK_PAYING_SUBAGENT("bankPayingSubagent"),

    @SerializedName("payingAgent")
    @JsonProperty("payingAgent")
    PAYING_AGENT("payingAgent"),

    @SerializedName("payingSubagent")
    @JsonProperty("payingSubagent")
    PAYING_SUBAGENT("payingSubagent"),

    @SerializedName("attorney")
    @JsonProperty("attorney")
    ATTORNEY("attorney"),

    @SerializedName("commissionAgent")
    @JsonProperty("commissionAgent")
    COMMISSION_AGENT("commissionAgent"),

    @SerializedName("another")
    @JsonProperty("another")
    ANOTHER("another");

    companion object {
        @JvmStatic
        fun getByName(name: String): AgentType? {
            // Looks up by constant name, not by sign: "PAYING_AGENT" resolves, but "payingAgent"
            // does not.
            return try {
                valueOf(name)
            } catch (ex: IllegalArgumentException) {
                // An unknown name gives null instead of the IllegalArgumentException thrown by
                // valueOf.
                null
            }
        }

        @JvmStatic
        fun getByAgentSign(agentSign: String?): AgentType? {
            // Builds a map from sign to constant on every call. A null or unknown sign gives null;
            // for example, "attorney" gives ATTORNEY.
            return values().associate { it.agentSign to it }.getOrDefault(agentSign, null)
        }
    }
}
