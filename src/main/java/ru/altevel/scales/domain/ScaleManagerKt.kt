/*
 * Declares a USB permission intent action and a request code constant.
 */
@file:JvmName("ScaleManagerKt")

package ru.altevel.scales.domain

private const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"

internal const val USB_PERMISSION_REQUEST_CODE = 10134
