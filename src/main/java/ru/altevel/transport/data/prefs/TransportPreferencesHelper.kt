/*
 * Stores the chosen transport number and type as strings in the transport preferences and gives
 * each type a Russian display label. The type is saved by enum name, so getTransportType depends
 * on the constant names staying unchanged.
 */
package ru.altevel.transport.data.prefs

import javax.inject.Inject
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set
import ru.altevel.transport.data.db.model.TransportType

private const val TRANSPORT_NUMBER: String = "TRANSPORT_NUMBER"

private const val TRANSPORT_TYPE: String = "TRANSPORT_TYPE"

@PerApp
class TransportPreferencesHelper @Inject constructor(private val provider: SharedPreferencesProvider) {
    //    Transport number
    fun saveTransportNumber(sellPointUuid: String) {
        provider.transportPreferences[TRANSPORT_NUMBER] = sellPointUuid
    }

    fun getTransportNumber(): String {
        // A missing key yields an empty string rather than null.
        return provider.transportPreferences.getString(TRANSPORT_NUMBER, null) ?: ""
    }

    //    Transport type
    fun saveTransportType(type: TransportType) {
        provider.transportPreferences[TRANSPORT_TYPE] = type.name
    }

    fun getTransportType(): TransportType {
        val typeName = provider.transportPreferences.getString(TRANSPORT_TYPE, null) ?: ""
        // When no type is saved, the default is BUS; a stored name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        return if (typeName.isEmpty()) TransportType.BUS else TransportType.valueOf(typeName)
    }

    fun getTransportTypeString(): String {
        return getTransportTypeString(getTransportType())
    }

    /**
     * The when is exhaustive, so a new TransportType constant needs a label here before the code
     * compiles.
     */
    fun getTransportTypeString(transportType: TransportType): String {
        return when (transportType) {
            TransportType.TRAM -> "Трамвай"
            TransportType.TROLLEY -> "Троллейбус"
            TransportType.BUS -> "Автобус"
        }
    }
}
