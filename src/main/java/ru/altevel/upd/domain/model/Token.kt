/*
 * Reads the two PKCS#11 token info structures once, in init, into private fields: label and model
 * with trailing spaces removed, a short serial, a version string, memory sizes, battery voltage,
 * PIN retry counts and a secure messaging flag.
 */
package ru.altevel.upd.domain.model

import ru.rutoken.pkcs11jna.CK_TOKEN_INFO
import ru.rutoken.pkcs11jna.CK_TOKEN_INFO_EXTENDED
import ru.altevel.upd.domain.utils.removeTrailingSpaces

class Token(tokenInfo: CK_TOKEN_INFO, tokenInfoEx: CK_TOKEN_INFO_EXTENDED) {
    private var mLabel: String = ""
    private var mModel: String = ""
    private var mShortDecSerialNumber: String = ""
    private var mHardwareVersion: String = ""
    private var mTotalMemory: Int = 0
    private var mFreeMemory: Int = 0
    private var mCharge: Int = 0
    private var mUserPinRetriesLeft: Int = 0
    private var mAdminPinRetriesLeft: Int = 0
    private var mSupportsSM: Boolean = false

    init {
        mLabel = removeTrailingSpaces(tokenInfo.label)
        mModel = removeTrailingSpaces(tokenInfo.model)
        // The serial is parsed as hexadecimal and only its last five decimal digits are kept, e.g.
        // "0001E240" gives 123456, then "23456". A non-hex serial throws NumberFormatException.
        mShortDecSerialNumber = (java.lang.Long.parseLong(
            removeTrailingSpaces(tokenInfo.serialNumber),
            16
        ) % 100000).toString()
        mHardwareVersion =
            String.format("%d.%d.%d.%d", tokenInfo.hardwareVersion.major, tokenInfo.hardwareVersion.minor, tokenInfo.firmwareVersion.major, tokenInfo.firmwareVersion.minor)
        mTotalMemory = tokenInfo.ulTotalPublicMemory.toInt()
        mFreeMemory = tokenInfo.ulFreePublicMemory.toInt()
        mCharge = tokenInfoEx.ulBatteryVoltage.toInt()
        mUserPinRetriesLeft = tokenInfoEx.ulUserRetryCountLeft.toInt()
        mAdminPinRetriesLeft = tokenInfoEx.ulAdminRetryCountLeft.toInt()
        // Bit 0x40 of the extended token flags marks secure messaging support
        mSupportsSM = tokenInfoEx.flags.toLong() and 0x40L != 0L
    }
}
