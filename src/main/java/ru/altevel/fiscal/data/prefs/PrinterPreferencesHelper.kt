/*
 * Keeps the fiscal printer's settings in one SharedPreferences file, fetched from the provider on
 * every access. It stores the paired device, the fiscal registration details, feature flags, enum
 * lists, FFD 1.2 values and print toggles. Strings read back as "" when unset, flags as false, and
 * most print toggles as true. Enum lists are stored as their names joined by SEPARATOR. The device
 * is stored as Gson JSON beside an enable flag that decides whether it is returned. Every write
 * goes through apply(), so new values are visible to later reads at once while the disk write
 * finishes in the background.
 */
package ru.altevel.fiscal.data.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import java.math.BigDecimal
import javax.inject.Inject
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import timber.log.Timber

/**
 * Holds no state of its own; every property reads or writes the shared preferences directly, so
 * two instances see the same values.
 */
@PerApp
class PrinterPreferencesHelper @Inject constructor(
    val sharedPreferencesProvider: SharedPreferencesProvider
) {

    /**
     * Evaluated on each access, so every read and write uses whatever instance the provider
     * returns at that moment.
     */
    private val preferences: SharedPreferences
        get() = sharedPreferencesProvider.printerSharedPreferences

    /**
     * A null device only clears the enable flag and leaves the old JSON under PRINTER. The printer
     * getter still returns null, because it checks the flag before parsing. Saving a non-null
     * device later overwrites that JSON.
     */
    fun savePrinter(device: DeviceBean?) {
        val editor = preferences.edit()
        if (device == null) {
            editor.putBoolean(PRINTER_ENABLE, false)
        } else {
            editor.putString(PRINTER, Gson().toJson(device))
            editor.putBoolean(PRINTER_ENABLE, true)
        }
        editor.apply()
    }

    /**
     * Each read parses a new DeviceBean from JSON, so changes made to a returned object are not
     * saved until savePrinter is called.
     */
    val printer: DeviceBean? get() {
        val enable = preferences.getBoolean(PRINTER_ENABLE, false)
        if (!enable) return null

        val printerJson = preferences.getString(PRINTER, "")
        val device = Gson().fromJson(printerJson, DeviceBean::class.java)
        // An empty name is only logged; the device is still returned to the caller.
        if (device.name.isEmpty()) {
            Timber.tag(javaClass.simpleName).e("Saved device is empty")
        }
        // The status is forced to PAIRED on every read, whatever status the device had when it was
        // saved.
        device?.status = DeviceBean.Status.PAIRED
        return device
    }

    /**
     * Returns false when no enabled printer is saved, and reparses the stored JSON on each call.
     */
    fun isFiscalized(): Boolean {
        return printer?.isFiscalized ?: false
    }

    /**
     * The `?: ""` covers the platform type of getString, so callers never get null.
     */
    var serialNumber: String
        get() = preferences.getString(PRINTER_SERIAL_NUMBER, "") ?: ""
        set(serialNumber) = preferences.edit()
            .putString(PRINTER_SERIAL_NUMBER, serialNumber)
            .apply()

    /**
     * Unlike the other string getters, this one returns "0.0.0" when the key was never written.
     */
    var firmwareVersion: String
        get() = preferences.getString(PRINTER_FIRMWARE_VERSION, "0.0.0") ?: ""
        set(firmwareVersion) = preferences.edit()
            .putString(PRINTER_FIRMWARE_VERSION, firmwareVersion)
            .apply()

    var fnSerialNumber: String
        get() = preferences.getString(FN_SERIAL_NUMBER, "") ?: ""
        set(serialNumber) = preferences.edit()
            .putString(FN_SERIAL_NUMBER, serialNumber)
            .apply()

    /**
     * Declared nullable, but the getter returns "" rather than null. The setter stores a null as
     * "", so the key is kept rather than removed.
     */
    var fnVersion: String?
        get() = preferences.getString(FN_VERSION, "") ?: ""
        set(version) = preferences.edit()
            .putString(FN_VERSION, version ?: "")
            .apply()

    var companyName: String get() {
        return preferences.getString(PRINTER_COMPANY_NAME, "") ?: ""
    }

        set(companyName) {
        preferences.edit()
            .putString(PRINTER_COMPANY_NAME, companyName)
            .apply()
    }

    var taxId: String get() {
        return preferences.getString(PRINTER_COMPANY_TAX_ID, "") ?: ""
    }

        set(taxId) {
        preferences.edit()
            .putString(PRINTER_COMPANY_TAX_ID, taxId)
            .apply()
    }

    var legalAddress: String
        get() = preferences.getString(PRINTER_COMPANY_LEGAL_ADDRESS, "") ?: ""
        set(legalAddress) = preferences.edit()
            .putString(PRINTER_COMPANY_LEGAL_ADDRESS, legalAddress)
            .apply()

    var paymentsAddress: String
        get() = preferences.getString(PRINTER_COMPANY_PAYMENTS_ADDRESS, "") ?: ""
        set(paymentsAddress) = preferences.edit()
            .putString(PRINTER_COMPANY_PAYMENTS_ADDRESS, paymentsAddress)
            .apply()

    var email: String
        get() = preferences.getString(PRINTER_COMPANY_EMAIL, "") ?: ""
        set(email) = preferences.edit()
            .putString(PRINTER_COMPANY_EMAIL, email)
            .apply()

    /**
     * Kept as whatever text was given; it is not parsed or checked here.
     */
    var expirationDate: String
        get() = preferences.getString(FN_EXPIRATION_DATE, "") ?: ""
        set(expirationDate) = preferences.edit()
            .putString(FN_EXPIRATION_DATE, expirationDate)
            .apply()

    /**
     * Falls back to OSN when the key is unset or holds an unknown name.
     */
    var defaultTaxation: PrinterTaxationType
        get() {
            // The setter writes the enum's name, so renaming a constant in PrinterTaxationType
            // makes older stored values fall back to OSN.
            val taxation = preferences.getString(DEFAULT_TAXATION, "")
            return PrinterTaxationType.getByName(taxation ?: "")
                ?: PrinterTaxationType.OSN
        }
        set(defaultTaxation) = preferences.edit()
            .putString(DEFAULT_TAXATION, defaultTaxation.name)
            .apply()

    /**
     * Same lookup as defaultTaxation but without the OSN fallback, so a caller can tell unset or
     * unknown (null) from an explicit OSN.
     */
    val defaultTaxationNullable: PrinterTaxationType? get() {
        val taxation = preferences.getString(DEFAULT_TAXATION, "")
        return PrinterTaxationType.getByName(taxation ?: "")
    }

    /**
     * Decodes the whole stored list on each call and counts only the entries that getByName
     * recognised.
     */
    fun getTaxationCount(): Int {
        return taxation.size
    }

    /**
     * The stored string is split on SEPARATOR and each piece is looked up by name. Pieces that
     * getByName does not match are dropped silently. Order and duplicates are kept. An unset key
     * gives "", which split turns into one empty piece that is looked up like any other.
     */
    var taxation: List<PrinterTaxationType> get() {
        val list = arrayListOf<PrinterTaxationType>()
        preferences
            .getString(TAXATION, "")
            ?.split(SEPARATOR)
            ?.forEach { name ->
                PrinterTaxationType.getByName(name)?.let { type ->
                    list.add(type)
                }
            }
        return list
    }

        set(taxation) {
        // Enum names must not contain SEPARATOR, or they would split into separate pieces on read.
        // An empty list is stored as "".
        preferences.edit()
            .putString(TAXATION, taxation.map { it.name }.joinToString(SEPARATOR))
            .apply()
    }

    /**
     * Uses the same name-list encoding as taxation, with AgentType.getByName filtering out unknown
     * names.
     */
    var agentTypes: List<AgentType> get() {
        val list = arrayListOf<AgentType>()
        preferences
            .getString(AGENT_TYPES, "")
            ?.split(SEPARATOR)
            ?.forEach { name ->
                AgentType.getByName(name)?.let { type ->
                    list.add(type)
                }
            }
        return list
    }

        set(agentTypes) {
        preferences.edit()
            .putString(AGENT_TYPES, agentTypes.map { it.name }.joinToString(SEPARATOR))
            .apply()
    }

    /**
     * Passing null to putString removes the key, after which the getter returns "".
     */
    var kktFfdVersion: String?
        get() = preferences.getString(KKT_FFD_VERSION, "") ?: ""
        set(kktFfdVersion) = preferences.edit()
            .putString(KKT_FFD_VERSION, kktFfdVersion)
            .apply()

    /**
     * Each of these flags reads false until it is written.
     */
    var kktAutoMode: Boolean
        get() = preferences.getBoolean(KKT_AUTO_MODE, false)
        set(kktAutoMode) = preferences.edit()
            .putBoolean(KKT_AUTO_MODE, kktAutoMode)
            .apply()

    var kktEncryption: Boolean
        get() = preferences.getBoolean(KKT_ENCRYPTION, false)
        set(kktEncryption) = preferences.edit()
            .putBoolean(KKT_ENCRYPTION, kktEncryption)
            .apply()

    var kktInternet: Boolean
        get() = preferences.getBoolean(KKT_INTERNET, false)
        set(kktInternet) = preferences.edit()
            .putBoolean(KKT_INTERNET, kktInternet)
            .apply()

    var kktService: Boolean
        get() = preferences.getBoolean(KKT_SERVICE, false)
        set(kktService) = preferences.edit()
            .putBoolean(KKT_SERVICE, kktService)
            .apply()

    var kktBso: Boolean
        get() = preferences.getBoolean(KKT_BSO, false)
        set(kktBso) = preferences.edit()
            .putBoolean(KKT_BSO, kktBso)
            .apply()

    var kktLottery: Boolean
        get() = preferences.getBoolean(KKT_LOTTERY, false)
        set(kktLottery) = preferences.edit()
            .putBoolean(KKT_LOTTERY, kktLottery)
            .apply()

    /**
     * Also read by ffd12IsIsmAddressCorrect, where true skips the ISM address check.
     */
    var offlineMode: Boolean
        get() = preferences.getBoolean(OFFLINE_MODE, false)
        set(offlineMode) = preferences.edit()
            .putBoolean(OFFLINE_MODE, offlineMode)
            .apply()

    var kktGambling: Boolean
        get() = preferences.getBoolean(KKT_GAMBLING, false)
        set(kktGambling) = preferences.edit()
            .putBoolean(KKT_GAMBLING, kktGambling)
            .apply()

    var kktInsurance: Boolean
        get() = preferences.getBoolean(KKT_INSURANCE, false)
        set(kktInsurance) = preferences.edit()
            .putBoolean(KKT_INSURANCE, kktInsurance)
            .apply()

    var kktPawnShop: Boolean
        get() = preferences.getBoolean(KKT_PAWN_SHOP, false)
        set(kktPawnShop) = preferences.edit()
            .putBoolean(KKT_PAWN_SHOP, kktPawnShop)
            .apply()

    var kktExcise: Boolean
        get() = preferences.getBoolean(KKT_EXCISE, false)
        set(kktExcise) = preferences.edit()
            .putBoolean(KKT_EXCISE, kktExcise)
            .apply()

    /**
     * As with kktFfdVersion, writing null removes the key and the getter then returns "".
     */
    var ofdVatin: String?
        get() = preferences.getString(OFD_VATIN, "") ?: ""
        set(ofdVatin) = preferences.edit()
            .putString(OFD_VATIN, ofdVatin)
            .apply()

    var ofdName: String?
        get() = preferences.getString(OFD_NAME, "") ?: ""
        set(ofdName) = preferences.edit()
            .putString(OFD_NAME, ofdName)
            .apply()

    var registrationNumber: String
        get() = preferences.getString(REGISTRATION_NUMBER, "") ?: ""
        set(number) = preferences.edit()
            .putString(REGISTRATION_NUMBER, number)
            .apply()

    var vat: Boolean
        get() = preferences.getBoolean(KKT_VAT, false)
        set(vat) = preferences.edit()
            .putBoolean(KKT_VAT, vat)
            .apply()

    /**
     * Uses the same name-list encoding as taxation; unknown names are skipped.
     */
    var paymentObjectTypes: List<PaymentObjectType> get() {
        val list = arrayListOf<PaymentObjectType>()
        preferences
            .getString(KKT_PAYMENT_OBJECTS, "")
            ?.split(SEPARATOR)
            ?.forEach { name ->
                PaymentObjectType.getByName(name)?.let { type ->
                    list.add(type)
                }
            }
        return list
    }

        set(types) {
        preferences.edit()
            .putString(KKT_PAYMENT_OBJECTS, types.map { it.name }.joinToString(SEPARATOR))
            .apply()
    }

    /**
     * Exact string match on kktFfdVersion, not on ffd12FfdVersion. "1.2" gives true, while "",
     * "1.20" or "1.2 " give false.
     */
    fun isFFD12(): Boolean {
        val ffdVersion = kktFfdVersion
        return ffdVersion == "1.2"
    }

    var lastClosedShiftNumber: String get() {
        return preferences.getString(LAST_CLOSED_SHIFT_NUMBER, "") ?: ""
    }

    /**
     * An empty string stands for no number, matching the getter's default.
     */
        set(number) {
        preferences.edit()
            .putString(LAST_CLOSED_SHIFT_NUMBER, number)
            .apply()
    }

    /**
     * The balance is stored as its decimal string, so 12345678.91 reads back exactly. A balance
     * stored earlier as a Float still reads back through Float.toString. An unset key yields
     * BigDecimal("0.0").
     */
    var lastClosedShiftBalance: BigDecimal get() {
        // Reads through getAll rather than getString, because getString throws ClassCastException
        // when the entry holds a Float. BigDecimal(String) throws NumberFormatException if the
        // stored text is not a number.
        val number = preferences.all[LAST_CLOSED_SHIFT_BALANCE]?.toString() ?: "0.0"
        return BigDecimal(number)
    }

        set(balance) {
        // toPlainString writes no exponent and keeps the scale, so 10.50 is stored as "10.50" and
        // reads back with scale 2.
        preferences.edit()
            .putString(LAST_CLOSED_SHIFT_BALANCE, balance.toPlainString())
            .apply()
    }

    /**
     * The host is stored as given; blankness is checked only later, by ffd12IsIsmAddressCorrect.
     */
    fun setIsmHost(host: String) {
        preferences.edit().putString(FFD12_ISM_HOST, host).apply()
    }

    /**
     * The port is stored as a string so that ffd12IsIsmAddressCorrect can read both keys with
     * getString. If the key were written with putInt, those reads would throw ClassCastException.
     */
    fun setIsmPort(port: Int) {
        preferences.edit().putString(FFD12_ISM_PORT, port.toString()).apply()
    }

    fun setDeviceSupportsMarking(supports: Boolean) {
        preferences.edit().putBoolean(FFD12_MARKING_SUPPORT, supports).apply()
    }

    /**
     * Returns false until setDeviceSupportsMarking has been called.
     */
    fun ffd12DoesDeviceSupportMarking() =
        preferences.getBoolean(FFD12_MARKING_SUPPORT, false)


    /**
     * In offline mode this returns true without reading anything. Otherwise host and port must
     * both be present and not blank: host "h" with port unset gives false, while any non-blank
     * port text, even "0", passes.
     */
    fun ffd12IsIsmAddressCorrect(): Boolean {
        if (!offlineMode) {
            val ffd12ismHost = preferences.getString(FFD12_ISM_HOST, null)
            val ffd12ismPort = preferences.getString(FFD12_ISM_PORT, null)

            return !ffd12ismHost.isNullOrBlank() && !ffd12ismPort.isNullOrBlank()
        }

        return true
    }

    /**
     * Returns null when never set, unlike most string getters here. The setter ignores null, so
     * once a version is stored it cannot be cleared through this property.
     */
    var ffd12FfdVersion: String? get() =
        preferences.getString(FFD12_FFD_VERSION, null)

        set(version) {
        if (version != null) {
            preferences.edit().putString(FFD12_FFD_VERSION, version).apply()
        }
    }

    /**
     * Follows the same rules as ffd12FfdVersion: null when unset, and null writes are ignored.
     */
    var ffd12ConfigurationVersion: String? get() =
        preferences.getString(FFD12_CONFIGURATION_VERSION, null)

        set(version) {
        if (version != null) {
            preferences.edit().putString(FFD12_CONFIGURATION_VERSION, version).apply()
        }
    }

    /**
     * Print toggles default to true, so printing happens until it is turned off.
     */
    var printPaperCheck: Boolean
        get() = preferences.getBoolean(PRINT_CHECK, true)
        set(value) = preferences.edit().putBoolean(PRINT_CHECK, value).apply()

    var printRefundCheck: Boolean
        get() = preferences.getBoolean(PRINT_REFUND, true)
        set(value) = preferences.edit().putBoolean(PRINT_REFUND, value).apply()

    var printCorrectionReport: Boolean
        get() = preferences.getBoolean(PRINT_CORRECTION_REPORT, true)
        set(value) = preferences.edit().putBoolean(PRINT_CORRECTION_REPORT, value).apply()

    var printShiftsReport: Boolean
        get() = preferences.getBoolean(PRINT_SHIFTS_REPORT, true)
        set(value) {
            preferences.edit().putBoolean(PRINT_SHIFTS_REPORT, value).apply()
        }

    /**
     * The one print option that defaults to false.
     */
    var printZeroSumsInShiftsReport: Boolean
        get() = preferences.getBoolean(PRINT_ZERO_SUMS_IN_SHIFTS_REPORT, false)
        set(value) {
            preferences.edit().putBoolean(PRINT_ZERO_SUMS_IN_SHIFTS_REPORT, value).apply()
        }

    var printTerminalReport: Boolean
        get() = preferences.getBoolean(PRINT_TERMINAL_REPORT, true)
        set(value) = preferences.edit().putBoolean(PRINT_TERMINAL_REPORT, value).apply()

    var printTerminalSlip: Boolean
        get() = preferences.getBoolean(PRINT_TERMINAL_SLIP, true)
        set(value) = preferences.edit().putBoolean(PRINT_TERMINAL_SLIP, value).apply()

    /**
     * Stored under REPORT_COMPANY_EMAIL, a key separate from the one behind email, so the two
     * addresses are kept apart.
     */
    var companyEmail: String
        get() = preferences.getString(REPORT_COMPANY_EMAIL, "") ?: ""
        set(value) = preferences.edit().putString(REPORT_COMPANY_EMAIL, value).apply()
}

/**
 * The string values are the keys actually stored on disk. Changing one leaves values saved under
 * the old key unread.
 */
private const val FFD12_FFD_VERSION = "FFD12_FFD_VERSION"

private const val FFD12_CONFIGURATION_VERSION = "FFD12_CONFIGURATION_VERSION"

private const val FFD12_ISM_HOST = "FFD12_ISM_HOST"

private const val FFD12_ISM_PORT = "FFD12_ISM_PORT"

private const val FFD12_MARKING_SUPPORT = "FFD12_MARKING_SUPPORT"

/**
 * Holds the Gson JSON of the saved DeviceBean; PRINTER_ENABLE decides whether it is read at all.
 */
private const val PRINTER = "PRINTER"

private const val PRINTER_ENABLE = "ENABLE"

private const val OFFLINE_MODE = "OFFLINE_MODE"

private const val PRINTER_SERIAL_NUMBER = "SERIAL_NUMBER"

private const val PRINTER_FIRMWARE_VERSION = "PRINTER_FIRMWARE_VERSION"

private const val FN_SERIAL_NUMBER = "FN_SERIAL_NUMBER"

private const val FN_VERSION = "FN_VERSION"

private const val PRINTER_COMPANY_NAME = "COMPANY_NAME"

private const val PRINTER_COMPANY_TAX_ID = "TAX_ID"

private const val PRINTER_COMPANY_LEGAL_ADDRESS = "LEGAL_ADDRESS"

private const val PRINTER_COMPANY_PAYMENTS_ADDRESS = "PAYMENTS_ADDRESS"

private const val PRINTER_COMPANY_EMAIL = "COMPANY_EMAIL"

private const val FN_EXPIRATION_DATE = "EXPIRATION_DATE"

private const val DEFAULT_TAXATION = "DEFAULT_TAXATION"

private const val TAXATION = "TAXATION"

private const val AGENT_TYPES = "AGENT_TYPES"

// Lists of enum names are stored as a single string joined with this separator
private const val SEPARATOR = ":"

private const val KKT_FFD_VERSION = "KKT_FFD_VERSION"

private const val KKT_AUTO_MODE = "KKT_AUTO_MODE"

private const val KKT_ENCRYPTION = "KKT_ENCRYPTION"

private const val KKT_INTERNET = "KKT_INTERNET"

private const val KKT_SERVICE = "KKT_SERVICE"

private const val KKT_BSO = "KKT_BSO"

private const val KKT_LOTTERY = "KKT_LOTTERY"

private const val KKT_GAMBLING = "KKT_GAMBLING"

private const val KKT_INSURANCE = "KKT_INSURANCE"

private const val KKT_PAWN_SHOP = "KKT_PAWN_SHOP"

private const val KKT_EXCISE = "KKT_EXCISE"

private const val OFD_VATIN = "OFD_VATIN"

private const val OFD_NAME = "OFD_NAME"

private const val REGISTRATION_NUMBER = "REGISTRATION_NUMBER"

private const val KKT_VAT = "VAT"

private const val KKT_PAYMENT_OBJECTS = "PAYMENT_OBJECTS"

private const val PRINT_CORRECTION_REPORT = "PRINT_CORRECTION_REPORT"

private const val LAST_CLOSED_SHIFT_NUMBER = "LAST_CLOSED_SHIFT_NUMBER"

/**
 * May hold either a decimal string or an older Float, which is why the getter reads it through
 * getAll.
 */
private const val LAST_CLOSED_SHIFT_BALANCE = "LAST_CLOSED_SHIFT_BALANCE"

/**
 * These four keys are public, so code outside this file can refer to the same stored values; the
 * other keys are private.
 */
const val PRINT_CHECK = "PRINT_CHECK"

const val PRINT_REFUND = "PRINT_REFUND"

const val PRINT_SHIFTS_REPORT = "PRINT_SHIFTS_REPORT"

const val PRINT_ZERO_SUMS_IN_SHIFTS_REPORT = "PRINT_ZERO_SUMS_IN_SHIFTS_REPORT"

private const val PRINT_TERMINAL_REPORT = "PRINT_TERMINAL_REPORT"

private const val PRINT_TERMINAL_SLIP = "PRINT_TERMINAL_SLIP"

private const val REPORT_COMPANY_EMAIL = "REPORT_COMPANY_EMAIL"
