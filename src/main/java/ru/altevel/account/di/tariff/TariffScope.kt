/*
 * Dagger scope tying annotated bindings to one TariffComponent instance.
 */
package ru.altevel.account.di.tariff

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TariffScope
