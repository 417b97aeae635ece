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
     * Reads every field from printer preferences at call time, so each call gives a fresh
     * snapshot. The default taxation stays null when none is stored, while each supported printer
     * taxation type is converted one for one into TaxationType.
     */
    fun getFiscalInfoStorage() = FiscalStorageInfo(
            fiscalStorageSerialNumber = printerPrefs.serialNumber,
            fnSerialNumber = printerPrefs.fnSerialNumber,
            companyName = printerPrefs.companyName,
            taxId = printerPrefs.taxId,
            legalAddress = printerPrefs.legalAddress,
            paymentsAddress = printerPrefs.paymentsAddress,
            paymentsOperatorEmail = printerPrefs.email,
            fnExpirationDate = DateTimeUtil.getTimeFromStringInISOFormat(printerPrefs.expirationDate),
            defaultTaxation = printerPrefs.defaultTaxationNullable?.let { TaxationType.transformFromPrinterTaxationType(it) },
            supportedTaxation = printerPrefs.taxation.map { TaxationType.transformFromPrinterTaxationType(it) },
            supportedAgents = printerPrefs.agentTypes,
            ffdVersion = printerPrefs.ffd12FfdVersion,
            ffdConfigVersion = printerPrefs.ffd12ConfigurationVersion,
            isDeviceSupportsMarking = printerPrefs.ffd12DoesDeviceSupportMarking(),
            isInsuranceActive = printerPrefs.kktInsurance,
            isPawnActive = printerPrefs.kktPawnShop
    )
}
