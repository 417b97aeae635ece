/*
 * Exposes the device's Android ID as a string to any implementing provider.
 */
package ru.altevel.base.providers

interface IAndroidHardwareProvider {

    fun getAndroidId(): String
}
