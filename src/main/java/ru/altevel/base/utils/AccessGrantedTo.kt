/*
 * Marks fields with string values that stay readable by reflection at runtime.
 */
package ru.altevel.base.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AccessGrantedTo(vararg val value: String)
