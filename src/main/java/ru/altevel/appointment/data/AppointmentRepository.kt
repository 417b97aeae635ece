package ru.altevel.appointment.data

/**
 * Top-level private, so it is visible only within AppointmentRepository.kt.
 */
private const val APPOINTMENT = "appointment"
