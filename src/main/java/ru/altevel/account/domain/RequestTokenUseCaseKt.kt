/*
 * Constants used to build the device user name and Basic auth key for the password-grant token
 * request.
 */
@file:JvmName("RequestTokenUseCaseKt")

package ru.altevel.account.domain

const val DEVICE_PREFIX = "device_"
const val BASIC_PREFIX = "Basic "
const val APP_KEY = "YOUR_APP_KEY"
const val APP_SECRET = "YOUR_APP_SECRET"
val AUTH_BYTES = "$APP_KEY:$APP_SECRET".toByteArray()
const val GRANT_PASSWORD = "password"
