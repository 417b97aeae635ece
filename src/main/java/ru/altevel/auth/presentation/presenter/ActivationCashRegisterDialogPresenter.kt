/*
 * Declares two parameterless callbacks for a presenter to implement, neither returning a value.
 */
package ru.altevel.auth.presentation.presenter

interface ActivationCashRegisterDialogPresenter {
    fun onStartRequestActivation()

    fun onStartInitializationScreen()
}
