/*
 * Declares one file-private integer constant, INN_LENGHT, set to 10.
 */
@file:JvmName("EgaisPresenterKt")

package ru.altevel.egais.presentation.presenter

private const val INN_LENGHT = 10
