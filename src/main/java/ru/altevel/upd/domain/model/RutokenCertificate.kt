/*
 * Pairs one X509 certificate holder with its string form, GOST key type and private key handle.
 */
package ru.altevel.upd.domain.model

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.X509CertificateHolder

class RutokenCertificate(
    var certificateHolder: X509CertificateHolder,
    var stringRepresentation: String,
    var type: GostType,
    var privateKeyHandle: Long
) {
    enum class CertificateCategory(val value: Int) {
        UNSPECIFIED(0),
        USER(1),
        AUTHORITY(2),
        OTHER(3)
    }

    enum class GostType {
        GOSTR3410_2001, GOSTR3410_2012_256, GOSTR3410_2012_512
    }

    /**
     * This is computed on each read, so it follows any reassignment of certificateHolder.
     */
    val subject: X500Name
        get() = certificateHolder.subject
}
