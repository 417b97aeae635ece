/*
 * Contract for checking whether a package is installed and installing a file.
 */
package ru.zenlalio.core.installer.controller

import java.io.File

interface Installer {
    fun isInstalled(packageName: String): Boolean
    fun install(file: File)
}
