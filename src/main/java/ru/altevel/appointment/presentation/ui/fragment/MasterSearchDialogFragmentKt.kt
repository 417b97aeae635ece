/*
 * Bundle key under which MasterSearchDialogFragment stores its Service argument.
 */
@file:JvmName("MasterSearchDialogFragmentKt")

package ru.altevel.appointment.presentation.ui.fragment

const val SERVICE_KEY = "SERVICE_KEY"
