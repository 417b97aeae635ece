/*
 * Decrypts CMS enveloped data for a recipient whose private key stays on a PKCS#11 token.
 * getRecipientOperator parses the key transport and the content parameters, then unwraps the
 * content key on the token into a session key object. It returns a decryptor whose getInputStream
 * reads all the ciphertext and decrypts it on the token with the IV from the content parameters.
 * The content key is destroyed afterwards. The pkcs11 module, session handle and private key
 * handle must stay valid for the whole exchange.
 */
package ru.altevel.upd.domain.utils.decrypt;

import com.sun.jna.Memory;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.NativeLongByReference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.asn1.cryptopro.GOST28147Parameters;
import org.bouncycastle.asn1.cryptopro.GostR3410KeyTransport;
import org.bouncycastle.asn1.cryptopro.GostR3410TransportParameters;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.KeyTransRecipient;
import org.bouncycastle.cms.RecipientOperator;
import org.bouncycastle.operator.InputDecryptor;

import ru.rutoken.pkcs11jna.CK_ATTRIBUTE;
import ru.rutoken.pkcs11jna.CK_MECHANISM;
import ru.rutoken.pkcs11jna.Pkcs11;
import ru.altevel.upd.domain.exception.Pkcs11Exception;

/**
 * Получатель CMS EnvelopedData с транспортом ключа ГОСТ Р 34.10 (GostR3410-KeyTransport).
 * Ключ шифрования содержимого разворачивается на смарт-карте закрытым ключом получателя
 * (CKM_GOSTR3410_KEY_WRAP), содержимое расшифровывается там же по ГОСТ 28147-89 (CKM_GOST28147)
 * с вектором из параметров алгоритма шифрования содержимого.
 */
public class GostKeyTransEnvelopedRecipient implements KeyTransRecipient {

    /**
     * These are the mechanism codes passed to the token: one for unwrapping with the recipient key
     * and one for decrypting the content.
     */
    private static final long CKM_GOSTR3410_KEY_WRAP = 0x1203L;
    private static final long CKM_GOST28147 = 0x1222L;

    /**
     * Attribute and object codes for the unwrap template; each one is used once, in
     * unwrapContentKey.
     */
    private static final long CKA_CLASS = 0x0L;
    private static final long CKA_TOKEN = 0x1L;
    private static final long CKA_KEY_TYPE = 0x100L;
    private static final long CKA_DECRYPT = 0x105L;
    private static final long CKA_GOST28147_PARAMS = 0x252L;
    private static final long CKO_SECRET_KEY = 0x4L;
    private static final long CKK_GOST28147 = 0x32L;

    private final Pkcs11 pkcs11;
    private final long sessionHandle;
    private final long privateKeyHandle;

    public GostKeyTransEnvelopedRecipient(Pkcs11 pkcs11, long sessionHandle, long privateKeyHandle) {
        this.pkcs11 = pkcs11;
        this.sessionHandle = sessionHandle;
        this.privateKeyHandle = privateKeyHandle;
    }

    @Override
    public RecipientOperator getRecipientOperator(AlgorithmIdentifier keyEncryptionAlgorithm,
                                                  final AlgorithmIdentifier contentEncryptionAlgorithm,
                                                  byte[] encryptedContentKey) throws CMSException {
        // Declared final so the anonymous decryptor below can capture them.
        final long contentKeyHandle;
        final GOST28147Parameters contentParameters;
        try {
            // Parsed only to reach the transport parameters; the token unwraps the raw
            // encryptedContentKey bytes, not this object.
            GostR3410KeyTransport keyTransport = GostR3410KeyTransport.getInstance(encryptedContentKey);
            contentParameters = GOST28147Parameters.getInstance(contentEncryptionAlgorithm.getParameters());
            // The content parameter set OID is passed DER-encoded, so the new key gets the
            // parameters named in contentEncryptionAlgorithm.
            contentKeyHandle = unwrapContentKey(encryptedContentKey, keyTransport.getTransportParameters(),
                    contentParameters.getEncryptionParamSet().getEncoded());
        } catch (Pkcs11Exception e) {
            throw new CMSException("GOST key unwrap failed: " + e.getMessage(), e);
        } catch (IOException | IllegalArgumentException e) {
            throw new CMSException("Malformed GOST key transport: " + e.getMessage(), e);
        }

        // The key is already unwrapped when this operator is returned; decryption starts only when
        // getInputStream is called.
        return new RecipientOperator(new InputDecryptor() {
            @Override
            public AlgorithmIdentifier getAlgorithmIdentifier() {
                return contentEncryptionAlgorithm;
            }

            @Override
            public InputStream getInputStream(InputStream encryptedIn) {
                try {
                    // The whole ciphertext is read into memory and decrypted in one call, so the
                    // returned stream already holds the plaintext.
                    byte[] encrypted = readAll(encryptedIn);
                    byte[] iv = contentParameters.getIV();
                    // The IV is copied into native memory so the mechanism can point at it; its
                    // length becomes the mechanism parameter length.
                    Memory ivMemory = new Memory(iv.length);
                    ivMemory.write(0, iv, 0, iv.length);
                    CK_MECHANISM mechanism = new CK_MECHANISM(new NativeLong(CKM_GOST28147), ivMemory, new NativeLong(iv.length));
                    byte[] decrypted = new Pkcs11Decryptor(sessionHandle)
                            .decrypt(pkcs11, encrypted, mechanism, contentKeyHandle);
                    return new ByteArrayInputStream(decrypted);
                } catch (IOException | Pkcs11Exception e) {
                    throw new IllegalStateException("GOST content decryption failed", e);
                } finally {
                    // The content key is a session object made only for this message.
                    pkcs11.C_DestroyObject(new NativeLong(sessionHandle), new NativeLong(contentKeyHandle));
                }
            }
        });
    }

    /**
     * Unwraps the content encryption key: the wrapped key is the whole GostR3410-KeyTransport
     * (encrypted key, MAC, ephemeral public key and UKM), the unwrapping key is the private key.
     */
    private long unwrapContentKey(byte[] keyTransport, GostR3410TransportParameters transportParameters,
                                  byte[] contentParamSet) throws IOException, Pkcs11Exception {
        // The key wrap parameter set OID, DER-encoded, and the UKM both come from the sender's
        // transport parameters.
        byte[] wrapOid = transportParameters.getEncryptionParamSet().getEncoded();
        byte[] ukm = transportParameters.getUkm();

        KeyWrapParams params = new KeyWrapParams(wrapOid, ukm);
        CK_MECHANISM mechanism = new CK_MECHANISM(new NativeLong(CKM_GOSTR3410_KEY_WRAP), params.getPointer(),
                new NativeLong(params.size()));

        // JNA's toArray places the five attributes contiguously in native memory, as the C
        // template array requires.
        CK_ATTRIBUTE[] template = (CK_ATTRIBUTE[]) new CK_ATTRIBUTE().toArray(5);
        template[0].setAttr(CKA_CLASS, CKO_SECRET_KEY);
        template[1].setAttr(CKA_KEY_TYPE, CKK_GOST28147);
        // With CKA_TOKEN false the key is a session object that the token drops when the session
        // closes; CKA_DECRYPT true permits the content decryption done later.
        template[2].setAttr(CKA_TOKEN, false);
        template[3].setAttr(CKA_DECRYPT, true);
        template[4].setAttr(CKA_GOST28147_PARAMS, contentParamSet);

        NativeLongByReference keyHandle = new NativeLongByReference();
        // A non-zero return throws here, so keyHandle is read only after a successful unwrap.
        Pkcs11Exception.throwIfNotOk(pkcs11.C_UnwrapKey(new NativeLong(sessionHandle), mechanism,
                new NativeLong(privateKeyHandle), keyTransport, new NativeLong(keyTransport.length),
                template, new NativeLong(template.length), keyHandle));
        return keyHandle.getValue().longValue();
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1; an empty stream gives an empty
     * array.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * CK_GOSTR3410_KEY_WRAP_PARAMS. hKey stays 0: on unwrap the sender's ephemeral key is taken
     * from the key transport itself.
     */
    public static class KeyWrapParams extends Structure {
        public Pointer pWrapOID;
        public NativeLong ulWrapOIDLen;
        public Pointer pUKM;
        public NativeLong ulUKMLen;
        public NativeLong hKey;

        KeyWrapParams(byte[] wrapOid, byte[] ukm) {
            // The OID and UKM are copied into native memory that the struct points to. The fields
            // reference these Memory objects, which keeps them from being freed while the struct
            // is reachable.
            Memory oidMemory = new Memory(wrapOid.length);
            oidMemory.write(0, wrapOid, 0, wrapOid.length);
            Memory ukmMemory = new Memory(ukm.length);
            ukmMemory.write(0, ukm, 0, ukm.length);
            pWrapOID = oidMemory;
            ulWrapOIDLen = new NativeLong(wrapOid.length);
            pUKM = ukmMemory;
            ulUKMLen = new NativeLong(ukm.length);
            hKey = new NativeLong(0);
            // write() copies the field values into the struct's native memory. The mechanism
            // receives only getPointer(), and JNA does not sync a bare pointer on its own.
            write();
        }

        @Override
        protected List<String> getFieldOrder() {
            // JNA lays out the native struct in exactly this order, which must match the field
            // order of the C parameter structure.
            return Arrays.asList("pWrapOID", "ulWrapOIDLen", "pUKM", "ulUKMLen", "hKey");
        }
    }
}
