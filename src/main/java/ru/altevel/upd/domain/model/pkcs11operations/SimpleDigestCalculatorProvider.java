/*
 * Adapts a single DigestCalculator to BouncyCastle's DigestCalculatorProvider interface, so code
 * that asks for a calculator by algorithm receives the one given here.
 */
package ru.altevel.upd.domain.model.pkcs11operations;

import java.util.Objects;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.DigestCalculatorProvider;

/**
 * Фабрика вычислителей дайджеста, всегда возвращающая переданный ей экземпляр вычислителя
 */
public class SimpleDigestCalculatorProvider implements DigestCalculatorProvider {
    private final DigestCalculator digestCalculator;

    public SimpleDigestCalculatorProvider(DigestCalculator digestCalculator) {
        // A null calculator is rejected here with NullPointerException, so get never returns null.
        this.digestCalculator = Objects.requireNonNull(digestCalculator);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DigestCalculator get(AlgorithmIdentifier digestAlgorithmIdentifier) {
        // The requested algorithm is ignored; every identifier gets this same instance.
        return this.digestCalculator;
    }
}
