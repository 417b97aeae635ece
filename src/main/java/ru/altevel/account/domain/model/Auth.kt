/*
 * Maps JSON "attributes" to subscriptions and "subscription" to subscription, for Gson and
 * Jackson; both default to null.
 */
package ru.altevel.account.domain.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class Auth(@SerializedName("attributes") @JsonProperty("attributes") var subscriptions : Subscriptions? = null,
                @SerializedName("subscription") @JsonProperty("subscription") var subscription : SubscriptionInfo? = null) {}
