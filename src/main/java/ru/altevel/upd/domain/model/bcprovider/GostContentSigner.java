/*
 * Lets BouncyCastle produce a GOST signature with a PKCS#11 token. CMS code writes the bytes to
 * sign into the stream from getOutputStream and then calls getSignature. getSignature hashes the
 * buffer on the token and signs that hash with the private key handle. Both steps use the same
 * session, and the digest algorithm is taken from the sign algorithm.
 */
package ru.altevel.upd.domain.model.bcprovider;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.RuntimeOperatorException;

import ru.altevel.upd.domain.exception.Pkcs11Exception;
import ru.altevel.upd.domain.model.pkcs11operations.Pkcs11GostDigester;
import ru.altevel.upd.domain.model.pkcs11operations.Pkcs11GostSigner;

/**
 * Подписант ГОСТ 34.10 для BouncyCastle. Механизмы подписи Рутокен подписывают готовый хэш, поэтому
 * данные сначала хэшируются на смарт-карте алгоритмом, парным алгоритму подписи, затем хэш
 * подписывается закрытым ключом.
 */
public class GostContentSigner implements ContentSigner {

    private final Pkcs11GostSigner signer;
    private final Pkcs11GostDigester digester;
    /**
     * Collects everything written until getSignature resets it; the whole input is held in memory
     * at once.
     */
    private final ByteArrayOutputStream stream = new ByteArrayOutputStream();

    public GostContentSigner(Pkcs11GostSigner.SignAlgorithm signAlgorithm, long sessionHandle, long privateKeyHandle) {
        this.signer = new Pkcs11GostSigner(signAlgorithm, sessionHandle, privateKeyHandle);
        // Digester and signer share sessionHandle, so the session must stay open for as long as
        // this signer is used.
        this.digester = new Pkcs11GostDigester(signAlgorithm.getDigestAlgorithm(), sessionHandle);
    }

    /**
     * The signature algorithm is named with its digest (e.g. GOST R 34.11-94 with GOST R 34.10-2001),
     * as BouncyCastle derives the digest of the signer info from it; the signer info itself then
     * carries the key algorithm of {@link Pkcs11GostSigner.SignAlgorithm}.
     */
    @Override
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        return new AlgorithmIdentifier(signatureWithDigest(signer.getSignAlgorithm()));
    }

    private static ASN1ObjectIdentifier signatureWithDigest(Pkcs11GostSigner.SignAlgorithm algorithm) {
        switch (algorithm) {
            case GOSTR3410_2001:
                return CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_2001;
            case GOSTR3410_2012_256:
                return RosstandartObjectIdentifiers.id_tc26_signwithdigest_gost_3410_12_256;
            case GOSTR3410_2012_512:
                return RosstandartObjectIdentifiers.id_tc26_signwithdigest_gost_3410_12_512;
            default:
                // Reached only for a SignAlgorithm constant that is not listed above.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public OutputStream getOutputStream() {
        return stream;
    }

    /**
     * Signs everything written so far and empties the buffer for the next use.
     */
    @Override
    public byte[] getSignature() {
        try {
            // The digest runs over the full buffer in one call; if nothing was written, an empty
            // array is digested.
            byte[] digest = digester.digest(stream.toByteArray());
            return signer.sign(digest);
        } catch (Pkcs11Exception e) {
            // The checked Pkcs11Exception is wrapped in the unchecked RuntimeOperatorException,
            // because ContentSigner.getSignature declares no checked exceptions.
            throw new RuntimeOperatorException("GOST signature failed: " + e.getMessage(), e);
        } finally {
            // The reset also runs on failure, so bytes from a failed signature do not carry over
            // into the next one.
            stream.reset();
        }
    }
}
