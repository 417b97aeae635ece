/*
 * Keeps a map from workshop UUID to DeviceBean as one Gson JSON string in a dedicated
 * SharedPreferences file. Saving or removing a printer reads the whole map through
 * getWorkshopsPrinters, changes one entry and writes the whole map back under the same key.
 * Reading falls back to that key in the main preferences when the dedicated file has nothing, and
 * copies the value across.
 */
package ru.altevel.fiscal.data.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

private const val WORKSHOP_PRINTERS = "WORKSHOP_PRINTERS"

@PerApp
class WorkshopPrinterPreferencesHelper @Inject constructor(
    val sharedPreferencesProvider: SharedPreferencesProvider
) {

    private val preferences: SharedPreferences
        get() = sharedPreferencesProvider.workshopPrinterSharedPreferences

    private val mainPrefs: SharedPreferences
        get() = sharedPreferencesProvider.mainPreferences

    fun saveWorkshopPrinter(workshopID: UUID, device: DeviceBean) {
        val list = getWorkshopsPrinters()
        // Putting a device for a workshop that already has one replaces it, so each workshop maps
        // to at most one printer.
        list[workshopID] = device
        val json: String = Gson().toJson(list)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getWorkshopsPrinters already sees the new map.
        preferences.edit().putString(
            WORKSHOP_PRINTERS,
            json
        ).apply()
    }

    fun removeWorkshopPrinter(workshopID: UUID?) {
        val list = getWorkshopsPrinters()
        // Removing an id that is not in the map leaves it unchanged, but the JSON is still
        // rewritten.
        list.remove(workshopID)
        val json: String = Gson().toJson(list)
        preferences.edit().putString(
            WORKSHOP_PRINTERS,
            json
        ).apply()
    }

    fun getWorkshopsPrinters(): HashMap<UUID, DeviceBean> {
        val deviceBeanParser = Gson()
        var deviceListString = preferences.getString(
            WORKSHOP_PRINTERS, ""
        )
        //если пустой, пробуем взять старые
        if (deviceListString.isNullOrEmpty()) {
            deviceListString = mainPrefs.getString(
                WORKSHOP_PRINTERS, ""
            )
            // The value from the main preferences is copied even when it is also empty, so an
            // empty string can be stored here.
            preferences.edit().putString(
                WORKSHOP_PRINTERS, deviceListString
            ).apply()

        }

        timber().i("WORKSHOP_PRINTERS: [%s]", deviceListString)
        // The anonymous TypeToken subclass keeps the full generic map type, which Gson needs to
        // build UUID keys and DeviceBean values.
        val arrayTypeToken = object : TypeToken<HashMap<UUID, DeviceBean>>() {}.type
        var devices = HashMap<UUID, DeviceBean>()

        // Only IllegalArgumentException and JSON parse errors are caught here. In that case, and when the stored string
        // is empty, an empty map is returned.
        try {
            if (!deviceListString.isNullOrEmpty()) {
                devices = deviceBeanParser.fromJson(deviceListString, arrayTypeToken)
            }
        } catch (e: java.lang.IllegalArgumentException) {
            timber().e(e)
        } catch (e: com.google.gson.JsonParseException) {
            timber().e(e)
        }
        return devices
    }
}
