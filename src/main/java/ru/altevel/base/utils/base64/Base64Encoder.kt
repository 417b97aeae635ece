/*
 * Converts bytes to Base64 text and back through Android's Base64, with NO_WRAP so encoded text
 * has no line breaks.
 */
package ru.altevel.base.utils.base64

import android.util.Base64
import javax.inject.Inject
import ru.altevel.base.di.PerApp

@PerApp
open class Base64Encoder @Inject constructor() {

    open fun encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    open fun decode(string: String): ByteArray {
        return Base64.decode(string, Base64.NO_WRAP)
    }
}
