/*
 * Declares a file-private string constant, usable only inside this file.
 */
@file:JvmName("CreateAppointmentFragmentKt")

package ru.altevel.appointment.presentation.ui.fragment

private const val APPOINTMENT_ID = "APPOINTMENT_ID"
