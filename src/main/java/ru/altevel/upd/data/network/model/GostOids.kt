package ru.altevel.upd.data.network.model

/**
 * DER encodings of the hash parameter OIDs, as a token returns them in CKA_GOSTR3411_PARAMS.
 */
object GostOids {
    /** 1.2.643.2.2.30.1: GOST R 34.11-94, CryptoPro parameter set */
    val OID_3411_1994 = byteArrayOf(0x06, 0x07, 0x2a, 0x85.toByte(), 0x03, 0x02, 0x02, 0x1e, 0x01)

    /** 1.2.643.7.1.1.2.2: GOST R 34.11-2012, 256 bit */
    val OID_3411_2012_256 = byteArrayOf(0x06, 0x08, 0x2a, 0x85.toByte(), 0x03, 0x07, 0x01, 0x01, 0x02, 0x02)

    /** 1.2.643.7.1.1.2.3: GOST R 34.11-2012, 512 bit */
    val OID_3411_2012_512 = byteArrayOf(0x06, 0x08, 0x2a, 0x85.toByte(), 0x03, 0x07, 0x01, 0x01, 0x02, 0x03)
}
