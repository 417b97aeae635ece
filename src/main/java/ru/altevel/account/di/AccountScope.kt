/*
 * Dagger scope tying annotated bindings to one AccountComponent instance.
 */
package ru.altevel.account.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountScope
