/*
 * Formats and checks phone numbers with the default +7 prefix or the +996 prefix chosen by
 * isKirgizia or isKg. String.formatPhone lays out a complete number. formatPhone(rawString,
 * isKirgizia) reformats partial typed input by stripping the prefix and non-digits, capping the
 * digit count, cutting groups with splitPhone and joining them with formatPart. isPhoneValid
 * accepts the spaced form that formatPhone produces.
 */
@file:JvmName("PhoneUtilsKt")

package ru.altevel.base.utils

import kotlin.math.min

const val PHONE_PREFIX_KG: String = "+996"
const val PHONE_PREFIX_DEFAULT: String = "+7"

private const val LENGTH_KG_NO_SPACES_PREFIX: Int = 9
private const val LENGTH_DEFAULT_NO_SPACES_PREFIX: Int = 10
/**
 * Length of formatPhone's full output: "+7 999 123 45 67" is 16 characters, and the KG form "+996
 * 555 123456" is 15.
 */
const val LENGTH_DEFAULT_SPACES_PREFIX: Int = 16
const val LENGTH_KG_SPACES_PREFIX: Int = 15
private const val KG_PHONE_LENGTH: Int = 13
private const val RUS_PHONE_LENGTH: Int = 12

/**
 * Only 12- or 13-character strings are reshaped, by position alone: "+79991234567" becomes "+7
 * (999) 123-45-67" and "+996555123456" becomes "+996 555 123 456". Any other length comes back
 * unchanged.
 */
fun String.formatPhone(): String {
    if (this.length == RUS_PHONE_LENGTH) {
        val part1: String = this.substring(0, 2)
        val part2: String = this.substring(2, 5)
        val part3: String = this.substring(5, 8)
        val part4: String = this.substring(8, 10)
        val part5: String = this.substring(10, 12)
        return "$part1 ($part2) $part3-$part4-$part5"
    } else if (this.length == KG_PHONE_LENGTH) {
        val part1: String = this.substring(0, 4)
        val part2: String = this.substring(4, 7)
        val part3: String = this.substring(7, 10)
        val part4: String = this.substring(10, 13)
        return "$part1 $part2 $part3 $part4"
    }

    return this
}

fun formatPhone(rawString: String?, isKirgizia: Boolean): String {
    if (rawString == null || rawString.isEmpty()) return ""
    var prefix = if (isKirgizia) PHONE_PREFIX_KG else PHONE_PREFIX_DEFAULT
    val lengthPhone = if (isKirgizia) LENGTH_KG_NO_SPACES_PREFIX else LENGTH_DEFAULT_NO_SPACES_PREFIX
    // Removes every occurrence of the prefix, not only a leading one, before the digits are kept.
    var phone = rawString.replace(prefix.trim { it <= ' ' }, "")
    if (phone.trim { it <= ' ' }.isEmpty()) return ""
    val symbols = ArrayList<String>()
    for (c in phone) {
        if (!c.isDigit()) {
            symbols.add(c.toString())
        }
    }
    for (symbol in symbols) {
        phone = phone.replace(symbol, "")
    }
    // Digits beyond the national length are dropped, so splitPhone never sees more than 10 or 9.
    if (phone.length > lengthPhone) {
        phone = phone.substring(0, lengthPhone)
    }
    val phoneList = splitPhone(phone, isKirgizia)
    // Partial input grows group by group: digits "99912" give "+7 999 12". A completed group gets
    // its trailing space so the next digit lands after it.
    if (!isKirgizia) {
        if (phoneList.isNotEmpty()) {
            prefix += formatPart(phoneList[0], " ", "", 3)
        }
        if (phoneList.size >= 2) {
            prefix += formatPart(phoneList[1], " ", " ", 3)
        }
        if (phoneList.size >= 3) {
            prefix += formatPart(phoneList[2], "", " ", 2)
        }
        if (phoneList.size >= 4) {
            prefix += phoneList[3]
        }
    } else {
        if (phoneList.isNotEmpty()) {
            prefix += formatPart(phoneList[0], " ", "", 3)
        }
        if (phoneList.size >= 2) {
            prefix += " " + phoneList[1]
        }
    }
    return prefix
}

/**
 * Adds end only once part has reached finishSize, which marks a complete group.
 */
private fun formatPart(part: String, start: String, end: String, finishSize: Int): String {
    return start + part + if (part.length != finishSize) {
        ""
    } else {
        end
    }
}

/**
 * Default digits split 3-3-2-2 at offsets 0, 3, 6 and 8, while KG digits split into 3 and then up
 * to 6. A group appears once at least one of its digits exists.
 */
private fun splitPhone(phone: String, isKirgizia: Boolean): List<String> {
    val phoneArray = ArrayList<String>()
    val length = phone.length
    if (!isKirgizia) {
        if (phone.isNotEmpty()) {
            phoneArray.add(phone.substring(0, min(3, length)))
        }
        if (phone.length >= 4) {
            phoneArray.add(phone.substring(3, min(6, length)))
        }
        if (phone.length >= 7) {
            phoneArray.add(phone.substring(6, min(8, length)))
        }
        if (phone.length >= 9) {
            phoneArray.add(phone.substring(8, min(10, length)))
        }
    } else {
        if (phone.isNotEmpty()) {
            phoneArray.add(phone.substring(0, min(3, length)))
        }
        if (phone.length >= 4) {
            phoneArray.add(phone.substring(3, min(9, length)))
        }
    }
    return phoneArray
}

fun isPhoneValid(value: String?, isKg: Boolean): Boolean {
    if (value.isNullOrBlank()) {
        return false
    }

    val phone: String

    if (isKg) {
        if (!value.startsWith(PHONE_PREFIX_KG)) {
            return false
        }
        phone = value.replace(PHONE_PREFIX_KG, "")
    } else {
        if (!value.startsWith(PHONE_PREFIX_DEFAULT)) {
            return false
        }
        phone = value.replace(PHONE_PREFIX_DEFAULT, "")
    }

    // Only spaces are removed, so "+7 999 123 45 67" passes but "+7 (999) 123-45-67" fails.
    val numericPhone = phone.replace(" ", "")

    if (isKg) {
        if (numericPhone.length != LENGTH_KG_NO_SPACES_PREFIX) {
            return false
        }
    } else {
        if (numericPhone.length != LENGTH_DEFAULT_NO_SPACES_PREFIX) {
            return false
        }
    }

    for (c in numericPhone) {
        if (!c.isDigit()) {
            return false
        }
    }

    return true
}
