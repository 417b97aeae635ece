/*
 * Turns a PKCS#11 return code into an exception. throwIfNotOk returns when the result is zero and
 * throws otherwise. For example, a result of 255 yields the message PKCS#11 error 0xff.
 */
package ru.altevel.upd.domain.exception

import com.sun.jna.NativeLong

/**
 * A PKCS#11 call returned something other than CKR_OK; code is the CK_RV value.
 */
class Pkcs11Exception(val code: Long) : Exception("PKCS#11 error 0x" + java.lang.Long.toHexString(code)) {

    companion object {
        private const val CKR_OK = 0L

        @JvmStatic
        @Throws(Pkcs11Exception::class)
        fun throwIfNotOk(result: NativeLong) {
            if (result.toLong() != CKR_OK) {
                throw Pkcs11Exception(result.toLong())
            }
        }
    }
}
