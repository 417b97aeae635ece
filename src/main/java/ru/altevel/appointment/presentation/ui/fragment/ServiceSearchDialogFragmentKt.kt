/*
 * Holds the argument key that newInstance writes and providePresenter reads to pass the expertise.
 */
@file:JvmName("ServiceSearchDialogFragmentKt")

package ru.altevel.appointment.presentation.ui.fragment

const val EXPERTISE_KEY = "EXPERTISE_KEY"
