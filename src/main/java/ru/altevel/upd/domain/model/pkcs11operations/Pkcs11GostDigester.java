/*
 * Hashes a byte block on a Rutoken card with one of three GOST 34.11 digests through the native
 * PKCS#11 library. DigestAlgorithm ties each digest to the PKCS#11 mechanism number sent to the
 * card and to the BouncyCastle AlgorithmIdentifier that labels the result. It also picks the
 * digest that matches a certificate's GOST signature type. A digester is bound to one already open
 * session handle, and each digest call runs a full init, size query and final digest sequence on
 * that session.
 */
package ru.altevel.upd.domain.model.pkcs11operations;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.NativeLongByReference;

import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import ru.rutoken.pkcs11jna.CK_MECHANISM;
import ru.rutoken.pkcs11jna.RtPkcs11;
import ru.altevel.upd.domain.exception.Pkcs11Exception;
import ru.altevel.upd.domain.model.RutokenCertificate;
import ru.altevel.upd.domain.utils.RutokenLibrary;

/**
 * Объект, позволяющий вычислять дайджест ГОСТ 34.11 для смарт-карты Рутокен
 */
public class Pkcs11GostDigester {
    /**
     * Возможные алгоритмы дайджеста подписи ГОСТ 34.11
     */
    public enum DigestAlgorithm {
        GOSTR3411_1994(0x1210L, new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3411)),
        GOSTR3411_2012_256(0xD4321012L, new AlgorithmIdentifier(RosstandartObjectIdentifiers.id_tc26_gost_3411_12_256)),
        GOSTR3411_2012_512(0xD4321013L, new AlgorithmIdentifier(RosstandartObjectIdentifiers.id_tc26_gost_3411_12_512));

        private final long pkcsMechanism;
        private final AlgorithmIdentifier algorithmIdentifier;

        DigestAlgorithm(long pkcsMechanism, AlgorithmIdentifier algorithmIdentifier) {
            this.pkcsMechanism = pkcsMechanism;
            this.algorithmIdentifier = algorithmIdentifier;
        }

        /**
         * @param gostType тип ГОСТ
         * @return алгоритм дайджеста, соответствующий типу ГОСТ
         */
        public static DigestAlgorithm forGostType(RutokenCertificate.GostType gostType) {
            // A null gostType fails here with a NullPointerException from the enum switch. Any
            // type outside the three listed cases raises IllegalArgumentException.
            switch (gostType) {
                case GOSTR3410_2001:
                    return GOSTR3411_1994;
                case GOSTR3410_2012_256:
                    return GOSTR3411_2012_256;
                case GOSTR3410_2012_512:
                    return GOSTR3411_2012_512;
                default:
                    throw new IllegalArgumentException();
            }
        }

        public long getPkcsMechanism() {
            return pkcsMechanism;
        }

        public AlgorithmIdentifier getAlgorithmIdentifier() {
            return algorithmIdentifier;
        }
    }

    private final DigestAlgorithm digestAlgorithm;
    /**
     * Native PKCS#11 session handle; the session must stay open for as long as digest is called.
     */
    private final long sessionHandle;

    /**
     * Создает новый digester для сессии с определенным хендлом
     */
    public Pkcs11GostDigester(DigestAlgorithm digestAlgorithm, long sessionHandle) {
        this.digestAlgorithm = digestAlgorithm;
        this.sessionHandle = sessionHandle;
    }

    public DigestAlgorithm getDigestAlgorithm() {
        return digestAlgorithm;
    }

    /**
     * Вычисляет дайджест для блока данных
     * @param blockToDigest блок с исходными данными
     * @return дайджест входных данных
     * @throws Pkcs11Exception ошибка при выполнении операции
     */
    public byte[] digest(byte[] blockToDigest) throws Pkcs11Exception {
        RtPkcs11 rtPkcs11 = RutokenLibrary.INSTANCE.getInstance();
        // The mechanism takes no parameter, so its parameter pointer is NULL and its parameter
        // length is zero.
        CK_MECHANISM digestMechanism = new CK_MECHANISM(new NativeLong(digestAlgorithm.getPkcsMechanism()), Pointer.NULL, new NativeLong(0));

        // Init must come first, because C_Digest only runs against a digest operation already
        // started on the same session.
        Pkcs11Exception.throwIfNotOk(rtPkcs11.C_DigestInit(new NativeLong(sessionHandle), digestMechanism));

        NativeLongByReference pulDigestLen = new NativeLongByReference();
        // This first pass passes a null output buffer, so it only asks the token for the digest
        // length and stores it in pulDigestLen. Under PKCS#11 the operation stays active for the
        // second call.
        Pkcs11Exception.throwIfNotOk(rtPkcs11.C_Digest(new NativeLong(sessionHandle), blockToDigest, new NativeLong(blockToDigest.length), null, pulDigestLen));
        // The array is sized from the reported length; for example, the 256-bit digest reports 32
        // and gets a 32-byte array.
        byte[] digestBlock = new byte[pulDigestLen.getValue().intValue()];

        // The second pass fills digestBlock and finishes the operation, which leaves the session
        // free for the next digest.
        Pkcs11Exception.throwIfNotOk(rtPkcs11.C_Digest(new NativeLong(sessionHandle), blockToDigest, new NativeLong(blockToDigest.length), digestBlock, pulDigestLen));
        return digestBlock;
    }
}
