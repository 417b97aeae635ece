/*
 * Adapts a token-backed digester to BouncyCastle's DigestCalculator. Callers write data to the
 * stream, and getDigest hashes the whole buffer through the Pkcs11GostDigester passed in, then
 * clears the buffer.
 */
package ru.altevel.upd.domain.model.bcprovider;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.RuntimeOperatorException;

import ru.altevel.upd.domain.exception.Pkcs11Exception;
import ru.altevel.upd.domain.model.pkcs11operations.Pkcs11GostDigester;

/**
 * Вычислитель дайджеста ГОСТ 34.11 для BouncyCastle: данные копятся в буфере, дайджест считает
 * смарт-карта Рутокен
 */
public class GostDigestCalculator implements DigestCalculator {

    private final Pkcs11GostDigester digester;
    private final ByteArrayOutputStream stream = new ByteArrayOutputStream();

    public GostDigestCalculator(Pkcs11GostDigester digester) {
        this.digester = digester;
    }

    @Override
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        // The identifier comes from the digester's own algorithm, so it always names the hash that
        // is actually computed.
        return digester.getDigestAlgorithm().getAlgorithmIdentifier();
    }

    @Override
    public OutputStream getOutputStream() {
        return stream;
    }

    /**
     * Digests everything written so far and empties the buffer for the next use.
     */
    @Override
    public byte[] getDigest() {
        try {
            return digester.digest(stream.toByteArray());
        } catch (Pkcs11Exception e) {
            // Wrapped unchecked because DigestCalculator.getDigest declares no checked exceptions.
            throw new RuntimeOperatorException("GOST digest failed: " + e.getMessage(), e);
        } finally {
            // Cleared on failure as well, so the next digest starts from an empty buffer.
            stream.reset();
        }
    }
}
