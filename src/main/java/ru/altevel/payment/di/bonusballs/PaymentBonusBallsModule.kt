/*
 * Empty Dagger module, so the bonus-balls subcomponent adds no bindings of its own.
 */
package ru.altevel.payment.di.bonusballs

import dagger.Module

@Module
class PaymentBonusBallsModule
