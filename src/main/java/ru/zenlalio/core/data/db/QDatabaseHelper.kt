/*
 * Declares a runtime-retained javax.inject qualifier annotation for telling injected bindings
 * apart.
 */
package ru.zenlalio.core.data.db

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QDatabaseHelper
