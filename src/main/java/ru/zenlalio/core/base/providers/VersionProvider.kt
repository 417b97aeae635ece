/*
 * Exposes the app version name as a fixed string through a companion property.
 */
package ru.zenlalio.core.base.providers

class VersionProvider {

    companion object {
        val appVersion: String
            get() = "3.6.1.0"
    }

}
