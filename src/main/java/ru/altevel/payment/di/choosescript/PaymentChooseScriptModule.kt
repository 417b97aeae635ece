/*
 * Empty Dagger module for the choose-script subcomponent; it adds no bindings.
 */
package ru.altevel.payment.di.choosescript

import dagger.Module

@Module
class PaymentChooseScriptModule
