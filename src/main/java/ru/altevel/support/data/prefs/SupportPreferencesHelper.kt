/*
 * Stores support settings in shared preferences. The phone, the local-only flag and the
 * visualization level go to mainPreferences. Paid support info is saved as Gson JSON in
 * assistanceSharedPreferences. Each getter reads the same key its setter writes, using the private
 * constants at the end of the file.
 */
package ru.altevel.support.data.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.get
import ru.altevel.base.utils.extensions.set
import ru.altevel.support.data.network.model.PaidSupportInfo
import ru.altevel.support.data.network.model.VisualizationLevel

@PerApp
class SupportPreferencesHelper @Inject constructor(
    private val provider: SharedPreferencesProvider
) {

    fun saveSupportPhone(supportPhone: String) {
        provider.mainPreferences[SUPPORT_PHONE] = supportPhone
    }

    /**
     * Falls back to a fixed default number until a phone has been saved.
     */
    fun getSupportPhone(): String = provider.mainPreferences[SUPPORT_PHONE, "8 800 000 00 00"]

    fun saveOnlyLocal(onlyLocal: Boolean) {
        provider.mainPreferences[ONLY_LOCAL] = onlyLocal
    }

    fun getOnlyLocal(): Boolean = provider.mainPreferences[ONLY_LOCAL, false]

    fun saveVisualizationLevel(visualizationLevel: VisualizationLevel) {
        // Saves the enum ordinal, so reordering or inserting VisualizationLevel constants changes
        // which level a stored value maps back to.
        provider.mainPreferences[SUPPORT_VISUALIZATION_LEVEL] = visualizationLevel.ordinal
    }

    fun getVisualizationLevel(): VisualizationLevel {
        val visualizationsEnums = VisualizationLevel.values()
        // Defaults to 0, the first constant, when nothing has been saved.
        val visualizationIndex= provider.mainPreferences[SUPPORT_VISUALIZATION_LEVEL, 0]

        return visualizationsEnums[visualizationIndex]
    }

    fun setPaidSupportInfo(paidSupportInfo: PaidSupportInfo?) {
        // Passing null removes the key, so getPaidSupportInfo then returns null.
        if (paidSupportInfo == null) {
            provider.assistanceSharedPreferences.edit()
                .remove(PAID_SUPPORT_INFO)
                .apply {
                    // commit writes synchronously.
                    commit()
                }
        } else {
            provider.assistanceSharedPreferences[PAID_SUPPORT_INFO] = Gson().toJson(paidSupportInfo)
        }
    }

    fun getPaidSupportInfo(): PaidSupportInfo? {
        // The presence check makes an absent key return null instead of parsing the fallback
        // value.
        val hasData = provider.assistanceSharedPreferences.contains(PAID_SUPPORT_INFO)

        if (hasData) {
            val json = provider.assistanceSharedPreferences[PAID_SUPPORT_INFO, ""]
            return Gson().fromJson(json, PaidSupportInfo::class.java)
        }
        return null
    }
}

private const val SUPPORT_PHONE = "support_phone"
private const val ONLY_LOCAL = "only_local"
private const val SUPPORT_VISUALIZATION_LEVEL = "support_visualization_level"
private const val PAID_SUPPORT_INFO = "paid_support_info"
