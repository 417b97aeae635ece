/*
 * Helpers for PKCS#11 object lookup through JNA and for turning raw bytes and X.500 names into
 * display strings. findKey builds a two-attribute template in native memory from an object class
 * and an id. It hands that template to findObject, which runs one init–find–final search cycle and
 * returns a single handle. removeTrailingSpaces and commonNameFromX500Name produce text, each
 * falling back to a fixed string when it fails.
 */
package ru.altevel.upd.domain.utils

import com.sun.jna.Native
import com.sun.jna.NativeLong
import com.sun.jna.ptr.NativeLongByReference

import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.Charset

import javassist.tools.rmi.ObjectNotFoundException

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x500.style.IETFUtils

import ru.rutoken.pkcs11jna.CK_ATTRIBUTE
import ru.rutoken.pkcs11jna.Pkcs11
import ru.altevel.upd.domain.exception.Pkcs11Exception

import timber.log.Timber

/**
 * Need to removing spaces after the sign
 * example: Certificate     ->      Certificate
 * */
fun removeTrailingSpaces(string: ByteArray): String {
    return try {
        val text = String(string, Charset.forName("UTF-8"))
        // Only trailing space characters are removed, so "ab c   " becomes "ab c"; tabs and other
        // whitespace stay.
        text.replace(" *$".toRegex(), "")
    } catch (e: UnsupportedEncodingException) {
        Timber.tag("UpdUtils").e(e)
        ""
    }
}

/**
 * Find any object that matches the template on the device.
 * You can use the method to find a key or certificate.
 */
@Throws(Pkcs11Exception::class, ObjectNotFoundException::class)
fun findObject(
    pkcs11: Pkcs11,
    session: Long,
    template: Array<CK_ATTRIBUTE>
): Long? {
    val sessionHandle = NativeLong(session)
    val resultInit = pkcs11.C_FindObjectsInit(
        sessionHandle, template, NativeLong(
            template.size
                .toLong()
        )
    )
    Pkcs11Exception.throwIfNotOk(resultInit)

    // Only one handle is requested, so when several objects match the template, the library
    // decides which one comes back.
    val numFound = 1L
    val objectsFound = arrayOfNulls<NativeLong>(numFound.toInt())
    val foundCount = NativeLongByReference(NativeLong(numFound))
    val resultFind = pkcs11.C_FindObjects(
        sessionHandle, objectsFound, NativeLong(
            numFound
        ), foundCount
    )
    // Final runs before either result is checked, so the search is closed even if C_FindObjects
    // failed; a find error is then thrown ahead of a final error.
    val resultFinal = pkcs11.C_FindObjectsFinal(sessionHandle)
    Pkcs11Exception.throwIfNotOk(resultFind)
    Pkcs11Exception.throwIfNotOk(resultFinal)

    // An empty search becomes an exception rather than a null return.
    if (foundCount.value.toLong() <= 0) {
        throw ObjectNotFoundException("Object not found")
    }

    return objectsFound[0]?.toLong()
}

@Throws(Pkcs11Exception::class, ObjectNotFoundException::class)
fun findKey(
    pkcs11: Pkcs11,
    session: Long,
    id: ByteArray,
    isPrivate: Boolean
): Long? {
    // toArray lays the two structures out contiguously, as the native call expects one array.
    val template = CK_ATTRIBUTE().toArray(2) as Array<CK_ATTRIBUTE>
    // 3 = CKO_PRIVATE_KEY, 2 = CKO_PUBLIC_KEY
    val classAttributeValue = NativeLongByReference(
        if (isPrivate) NativeLong(3L) else NativeLong(
            2L
        )
    )

    template[0].apply {
        // 0 = CKA_CLASS
        type = NativeLong(0L)
        pValue = classAttributeValue.pointer
        // The class value is written as a NativeLong, so its length is NativeLong.SIZE, which is 4
        // or 8 bytes depending on the platform.
        ulValueLen = NativeLong(NativeLong.SIZE.toLong())
    }
    // Must be a direct buffer because getDirectBufferPointer only works on direct buffers; the
    // pointer refers to the buffer start, so put's position change does not matter.
    val idAttributeValue = ByteBuffer.allocateDirect(id.size)
    idAttributeValue.put(id)
    template[1].apply {
        // 258 = CKA_ID
        type = NativeLong(258L)
        pValue = Native.getDirectBufferPointer(idAttributeValue)
        ulValueLen = NativeLong(idAttributeValue.capacity().toLong())
    }

    return findObject(pkcs11, session, template)
}

fun commonNameFromX500Name(name: X500Name): String {
    // Returns an empty string when the name has no CN, and "Certificate" if reading it throws.
    return try {
        val commonName = name.getRDNs(BCStyle.CN)

        if (commonName != null && commonName.isNotEmpty()) {
            // Only the first CN is used; backslashes left by escaping are dropped, so "A\, B"
            // becomes "A, B".
            IETFUtils.valueToString(commonName[0].first.value).replace("\\", "")
        } else {
            ""
        }
    } catch (e: Exception) {
        "Certificate"
    }
}
