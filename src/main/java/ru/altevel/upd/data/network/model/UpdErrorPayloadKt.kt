/*
 * Declares error code string constants, exposed to Java callers as the class UpdErrorPayloadKt.
 */
@file:JvmName("UpdErrorPayloadKt")

package ru.altevel.upd.data.network.model

const val CPRT_NOT_AVAILABLE = "CPRT_NOT_AVAILABLE"

const val CRPT_COMPANY_NOT_REGISTERED = "CRPT_COMPANY_NOT_REGISTERED"

const val CRPT_UNAUTHORIZED = "CRPT_UNAUTHORIZED"

const val UPD_UNAUTHORISED_ERROR = "invalid_token"
