/*
 * Builds a short, readable order id from the first six characters of a UUID in upper case, or an
 * empty string for null.
 */
package ru.zenlalio.core.utils

import java.util.Locale
import java.util.UUID

object OrderUtil {

    @JvmStatic
    fun getExtId(id: UUID?): String {

        if (id == null) {
            return ""
        }

        // Example: "1a2b3c4d-…" gives "1A2B3C"; these are always hex digits, because a UUID string
        // starts with eight of them.
        return id.toString().substring(0, 6).uppercase(Locale.getDefault())
    }
}
