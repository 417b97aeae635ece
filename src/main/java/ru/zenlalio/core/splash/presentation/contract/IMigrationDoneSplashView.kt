/*
 * No strategy annotation here; its view state queues showNext with AddToEndStrategy.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.MvpView

interface IMigrationDoneSplashView : MvpView {
    fun showNext()
}
