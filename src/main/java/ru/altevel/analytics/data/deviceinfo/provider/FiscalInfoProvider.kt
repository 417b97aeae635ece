/*
 * Builds a snapshot of the fiscal registrar and its storage as a FiscalStorageInfo from values
 * held in the printer preferences. The provider is app-scoped and keeps no state of its own, so
 * each call to getFiscalInfoStorage reads the preferences afresh. Taxation values are mapped from
 * the printer's types into TaxationType, and the expiration date string is parsed through
 * DateTimeUtil.
 */
package ru.altevel.analytics.data.deviceinfo.provider

import javax.inject.Inject
import ru.altevel.analytics.data.deviceinfo.network.model.FiscalStorageInfo
import ru.altevel.base.di.PerApp
import ru.altevel.base.presentation.ui.utils.DateTimeUtil
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.mainmenu.data.db.model.TaxationType

@PerApp
class FiscalInfoProvider @Inject constructor(
        val printerPrefs: PrinterPreferencesHelper
) {

    /**
     * A null default taxation type stays null, while every entry of the taxation list is
     * converted, so that list keeps its size and order.
     */
    fun getFiscalInfoStorage() = FiscalStorageInfo(
            serialNumber = printerPrefs.serialNumber,
            fnSerialNumber = printerPrefs.fnSerialNumber,
            name = printerPrefs.companyName,
            inn = printerPrefs.taxId,
            legalAddress = printerPrefs.legalAddress,
            paymentsAddress = printerPrefs.paymentsAddress,
            email = printerPrefs.email,
            expirationDate = DateTimeUtil.getTimeFromStringInISOFormat(printerPrefs.expirationDate),
            defaultTaxationType = printerPrefs.defaultTaxationNullable?.let { TaxationType.transformFromPrinterTaxationType(it) },
            taxationTypes = printerPrefs.taxation.map { TaxationType.transformFromPrinterTaxationType(it) },
            agents = printerPrefs.agentTypes,
            fnFfdVersion = printerPrefs.ffd12FfdVersion,
            configurationVersion = printerPrefs.ffd12ConfigurationVersion,
            marking = printerPrefs.ffd12DoesDeviceSupportMarking(),
            insurance = printerPrefs.kktInsurance,
            pawnShop = printerPrefs.kktPawnShop
    )
}
