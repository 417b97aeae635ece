/*
 * Holds the timestamp field read from a verification-send JSON response.
 */
package ru.altevel.auth.domain.model

import com.fasterxml.jackson.annotation.JsonProperty

data class VerificationSendResponse(@JsonProperty("timestamp") val timestamp: Long)
