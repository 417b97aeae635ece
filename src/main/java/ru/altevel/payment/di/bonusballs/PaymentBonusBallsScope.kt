/*
 * Dagger scope tying scoped bindings to one bonus-balls subcomponent instance.
 */
package ru.altevel.payment.di.bonusballs

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentBonusBallsScope
