/*
 * Persists one selected scanner description in the scanner SharedPreferences and rebuilds it on
 * read. saveScanner writes every field plus an ENABLED flag. With null it writes only
 * ENABLED=false, so the old keys stay stored but are ignored. getScanner returns null unless
 * ENABLED is true. Otherwise it fills a new ScannerDescription from the stored keys, defaulting
 * missing strings to "" and ints to 0. Mode and type are stored by enum name and mapped back
 * through getByName, so renaming an enum constant changes what a stored value maps to.
 */
package ru.zenlalio.qasl_reader_lib.data.prefs

import javax.inject.Inject
import ru.zenlalio.qasl_reader_lib.description.ScannerDescription
import ru.zenlalio.qasl_reader_lib.description.ScannerType
import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

private const val ENABLED = "ENABLED"
private const val MODE = "MODE"
private const val NAME = "NAME"
private const val TYPE = "TYPE"
private const val VENDOR_ID = "VENDOR_ID"
private const val DEVICE_ID = "DEVICE_ID"
private const val PRODUCT_ID = "PRODUCT_ID"
private const val PRODUCT_NAME = "PRODUCT_NAME"
private const val HID_MODE_ONLY = "HID_MODE_ONLY"

@PerApp
class ScannerPreferencesHelper
@Inject constructor(sharedPreferencesProvider: SharedPreferencesProvider) {

    private val scannerPreferences = sharedPreferencesProvider.getScannerSharedPreferences()

    fun saveScanner(scanner: ScannerDescription?) {
        timber().i("saveScanner - $scanner")
        if (scanner != null) {
            val editor = scannerPreferences.edit()
            editor.putBoolean(ENABLED, true) // Scanner enable
            editor.putString(MODE, scanner.mode.name) //TODO Get enum by name, check
            editor.putString(NAME, scanner.name)
            editor.putString(TYPE, scanner.type.name) //TODO Get enum by name, check

            editor.putInt(VENDOR_ID, scanner.vendorId)
            editor.putInt(DEVICE_ID, scanner.deviceId)
            editor.putInt(PRODUCT_ID, scanner.productId)
            editor.putString(PRODUCT_NAME, scanner.productName)
            editor.putBoolean(HID_MODE_ONLY, scanner.hidModeOnly)

            // commit writes synchronously, so a getScanner call right after this returns the new
            // values.
            editor.commit()
        } else {
            val editor = scannerPreferences.edit()
            editor.putBoolean(ENABLED, false)
            editor.commit()
        }

    }

    fun getScanner(): ScannerDescription? {
        val isScannerEnabled = scannerPreferences.getBoolean(ENABLED, false)
        if (!isScannerEnabled) {
            scannerPreferences.timber().i("getScanner - null")
            return null
        }

        // A fresh object is built on every call, so callers never share one stored instance.
        val scanner = ScannerDescription()
        scanner.name = scannerPreferences.getString(NAME, null) ?: ""
        // A missing MODE key reaches getByName as an empty name rather than null.
        scanner.mode = ScannerMode.getByName(scannerPreferences.getString(MODE, null) ?: "")
        scanner.type = ScannerType.getByName(scannerPreferences.getString(TYPE, null) ?: "")

        scanner.productName = scannerPreferences.getString(PRODUCT_NAME, "") ?: ""
        scanner.productId = scannerPreferences.getInt(PRODUCT_ID, 0)
        scanner.deviceId = scannerPreferences.getInt(DEVICE_ID, 0)
        scanner.vendorId = scannerPreferences.getInt(VENDOR_ID, 0)

        // Connection state is not persisted; any scanner restored from preferences is reported as
        // connected.
        scanner.isConnected = true
        scanner.hidModeOnly = scannerPreferences.getBoolean(HID_MODE_ONLY, false)

        scannerPreferences.timber().i("getScanner - $scanner")
        return scanner
    }
}
