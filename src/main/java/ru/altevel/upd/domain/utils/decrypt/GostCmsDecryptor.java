/*
 * Decrypts a CMS enveloped message with a private key held on a PKCS#11 token. It finds the
 * recipient entry that matches one of the supplied certificates and unwraps the content through
 * GostKeyTransEnvelopedRecipient bound to the token session. The Pkcs11 instance and session
 * handle are fixed at construction and reused for every decryption.
 */
package ru.altevel.upd.domain.utils.decrypt;

import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Objects;

import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.RecipientInformationStore;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;

import ru.rutoken.pkcs11jna.Pkcs11;

public class GostCmsDecryptor {

    private final long mSessionHandle;
    private final Pkcs11 pkcs11;

    public GostCmsDecryptor(Pkcs11 pkcs11, long sessionHandle) {
        mSessionHandle = sessionHandle;
        this.pkcs11 = pkcs11;
    }

    public byte[] decrypt(byte[] encryptedCMS, long privateKeyHandle, List<X509Certificate> certificates) throws Throwable {
        CMSEnvelopedData envelopedData = new CMSEnvelopedData(encryptedCMS);
        final RecipientInformationStore recipientInfos = envelopedData.getRecipientInfos();
        // Certificates without a matching recipient map to null and are dropped; if none match,
        // IllegalStateException is thrown.
        return certificates.stream()
                .map((x509Certificate) -> matchRecipients(recipientInfos, x509Certificate))
                .filter(Objects::nonNull)
                .findAny().map((recipient) -> {
            try {
                return recipient.getContent(new GostKeyTransEnvelopedRecipient(pkcs11, mSessionHandle, privateKeyHandle));
            } catch (CMSException e) {
                // CMSException is checked, so it is wrapped to escape the lambda.
                throw new RuntimeException(e);
            }
        }).orElseThrow(() -> new IllegalStateException("Corresponding RecipientInformation is absent"));
    }

    private RecipientInformation matchRecipients(RecipientInformationStore recipients, X509Certificate cert) {
        // RecipientInformationStore.get returns null when no recipient has this certificate's id.
        return recipients.get(new JceKeyTransRecipientId(cert));
    }

}
