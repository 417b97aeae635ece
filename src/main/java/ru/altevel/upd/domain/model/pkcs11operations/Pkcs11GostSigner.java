/*
 * Signs a byte block on a Rutoken card with a GOST 34.10 private key through the native PKCS#11
 * library. SignAlgorithm links each signature type to three things: the mechanism number sent to
 * the card, its BouncyCastle AlgorithmIdentifier, and the matching
 * Pkcs11GostDigester.DigestAlgorithm. A caller can therefore get the digest that goes with the
 * chosen signature. A signer is bound to one open session and one private key object handle within
 * it, and each sign call runs init, a size query and a final signing pass.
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
 * Объект, позволяющий создавать ЭЦП ГОСТ смарт-картой Рутокен
 */
public class Pkcs11GostSigner {

    /**
     * Возможные алгоритмы ЭЦП ГОСТ, и соответствующие алгоритмы дайджеста
     */
    public enum SignAlgorithm {
        /**
         * GOSTR3410_2001 and GOSTR3410_2012_256 have the same mechanism value 0x1201L and differ
         * only in identifier and digest; GOSTR3410_2012_512 has its own value.
         */
        GOSTR3410_2001(
                0x1201L,
                new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3410_2001),
                Pkcs11GostDigester.DigestAlgorithm.GOSTR3411_1994),
        GOSTR3410_2012_256(
                0x1201L,
                new AlgorithmIdentifier(RosstandartObjectIdentifiers.id_tc26_gost_3410_12_256),
                Pkcs11GostDigester.DigestAlgorithm.GOSTR3411_2012_256),
        GOSTR3410_2012_512(
                0xD4321006L,
                new AlgorithmIdentifier(RosstandartObjectIdentifiers.id_tc26_gost_3410_12_512),
                Pkcs11GostDigester.DigestAlgorithm.GOSTR3411_2012_512);

        private final long pkcsMechanism;
        private final AlgorithmIdentifier algorithmIdentifier;
        /**
         * Digest paired with this signature, exposed so callers hash with the matching algorithm
         * before signing.
         */
        private final Pkcs11GostDigester.DigestAlgorithm digestAlgorithm;

        SignAlgorithm(long pkcsMechanism, AlgorithmIdentifier algorithmIdentifier, Pkcs11GostDigester.DigestAlgorithm digestAlgorithm) {
            this.pkcsMechanism = pkcsMechanism;
            this.algorithmIdentifier = algorithmIdentifier;
            this.digestAlgorithm = digestAlgorithm;
        }

        /**
         * @param gostType ГОСТ
         * @return Алгоритм подписи, соответствующий типу ГОСТ
         */
        public static SignAlgorithm forGostType(RutokenCertificate.GostType gostType) {
            // Maps each certificate type to the signature of the same name. A null type fails with
            // NullPointerException in the switch, and any other value raises
            // IllegalArgumentException.
            switch (gostType) {
                case GOSTR3410_2001:
                    return GOSTR3410_2001;
                case GOSTR3410_2012_256:
                    return GOSTR3410_2012_256;
                case GOSTR3410_2012_512:
                    return GOSTR3410_2012_512;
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

        public Pkcs11GostDigester.DigestAlgorithm getDigestAlgorithm() {
            return digestAlgorithm;
        }
    }

    private final SignAlgorithm signAlgorithm;
    private final long sessionHandle;
    /**
     * Handle of the private key object on the card, meaningful only within the session given by
     * sessionHandle.
     */
    private long privateKeyHandle;

    public Pkcs11GostSigner(SignAlgorithm algorithm, long sessionHandle, long privateKeyHandle) {
        this.signAlgorithm = algorithm;
        this.sessionHandle = sessionHandle;
        this.privateKeyHandle = privateKeyHandle;
    }

    public SignAlgorithm getSignAlgorithm() {
        return signAlgorithm;
    }

    /**
     * Delegates to the algorithm, so signer and digester agree as long as both come from the same
     * GostType.
     */
    public Pkcs11GostDigester.DigestAlgorithm getDigestAlgorithm() {
        return this.signAlgorithm.getDigestAlgorithm();
    }

    /**
     * Выпускает ЭЦП для блока данных
     * @param blockToSign блок с исходными данными
     * @return подпись для данных
     * @throws Pkcs11Exception ошибка выпуска подписи
     */
    public byte[] sign(byte[] blockToSign) throws Pkcs11Exception {
        RtPkcs11 rtPkcs11 = RutokenLibrary.INSTANCE.getInstance();
        CK_MECHANISM signMechanism = new CK_MECHANISM(new NativeLong(signAlgorithm.getPkcsMechanism()), Pointer.NULL, new NativeLong(0));
        // Signing needs the private key handle at init time; the C_Sign calls below then work on
        // the operation this call started on the session.
        Pkcs11Exception.throwIfNotOk(rtPkcs11.C_SignInit(new NativeLong(sessionHandle), signMechanism, new NativeLong(privateKeyHandle)));

        NativeLongByReference pulSignatureLen = new NativeLongByReference();
        // The null output buffer makes this a length query only: the token writes the signature
        // size into pulSignatureLen and keeps the operation open.
        Pkcs11Exception.throwIfNotOk(rtPkcs11.C_Sign(new NativeLong(sessionHandle), blockToSign, new NativeLong(blockToSign.length), null, pulSignatureLen));
        // The array is sized exactly from the reported length; for example, a 2012-256 signature
        // reports 64 and gets a 64-byte array.
        byte[] signature = new byte[pulSignatureLen.getValue().intValue()];

        // The second pass writes the signature into the array and ends the signing operation on
        // the session.
        Pkcs11Exception.throwIfNotOk(rtPkcs11.C_Sign(new NativeLong(sessionHandle), blockToSign, new NativeLong(blockToSign.length), signature, pulSignatureLen));
        return signature;
    }
}
