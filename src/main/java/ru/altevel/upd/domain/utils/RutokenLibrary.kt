/*
 * Loads the native PKCS#11 library rtpkcs11ecp through JNA on the first request and hands every
 * later caller that same RtPkcs11 proxy, guarded by locks.
 */
package ru.altevel.upd.domain.utils

import com.sun.jna.Native
import ru.rutoken.pkcs11jna.RtPkcs11

object RutokenLibrary {

    @Volatile
    private var instance: RtPkcs11? = null

    @Synchronized
    fun getInstance(): RtPkcs11 {
        if (instance == null) {
            synchronized(RutokenLibrary::class.java) {
                instance = instance ?: run {
                    Native.loadLibrary("rtpkcs11ecp", RtPkcs11::class.java)
                }
            }
        }
        return instance ?: throw IllegalArgumentException("Can't initialize RutokenLibrary!")
    }
}
