/*
 * Carries the identifier of the transaction whose status is being requested.
 */
package ru.altevel.payment.data.network.model

data class GetStatusRequest(val transactionId: String)
