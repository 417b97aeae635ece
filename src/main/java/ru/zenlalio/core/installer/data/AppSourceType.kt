/*
 * Lists the sources an app file can be obtained from.
 */
package ru.zenlalio.core.installer.data

enum class AppSourceType {
    ASSET
}
