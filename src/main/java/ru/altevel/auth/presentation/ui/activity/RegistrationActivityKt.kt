/*
 * Intent extra keys that RegistrationActivity reads when it is created.
 */
@file:JvmName("RegistrationActivityKt")

package ru.altevel.auth.presentation.ui.activity

const val FORCE_WELCOME = "FORCE_WELCOME"

const val BUSINESS_TYPE = "BUSINESS_TYPE"
