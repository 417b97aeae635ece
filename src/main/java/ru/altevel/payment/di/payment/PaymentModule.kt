/*
 * Dagger module that PaymentComponent installs for the payment feature.
 */
package ru.altevel.payment.di.payment

import dagger.Module

@Module
class PaymentModule
