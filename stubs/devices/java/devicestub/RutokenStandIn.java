// Test-host stand-in for the Rutoken PKCS#11 driver library and the token in its reader.
package devicestub;

import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.NativeLongByReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.cryptopro.GostR3410KeyTransport;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.ECGOST3410Signer;
import org.bouncycastle.crypto.signers.ECGOST3410_2012Signer;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jcajce.spec.GOST28147ParameterSpec;
import org.bouncycastle.cms.RecipientOperator;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipient;
import ru.rutoken.pkcs11jna.CK_ATTRIBUTE;
import ru.rutoken.pkcs11jna.CK_MECHANISM;
import ru.rutoken.pkcs11jna.CK_SLOT_INFO;
import ru.rutoken.pkcs11jna.CK_TOKEN_INFO;
import ru.rutoken.pkcs11jna.CK_TOKEN_INFO_EXTENDED;
import ru.rutoken.pkcs11jna.RtPkcs11;

/**
 * Stands in for the Rutoken PKCS#11 library (native librtpkcs11ecp, a device driver) and the token in
 * its reader: a test inserts or removes the token and loads it with a GOST R 34.10 key pair and its
 * certificate ({@link #load}). Sessions, PIN login, object search and attributes, and the token's own
 * GOST operations (34.11 digest, 34.10 signature of a hash, GOST R 34.10 key transport unwrap into a
 * session GOST 28147 key, GOST 28147 decryption) work as on the token; the arithmetic is done by
 * BouncyCastle. Calls it does not know answer CKR_FUNCTION_NOT_SUPPORTED, as a library without that
 * function does.
 */
public class RutokenStandIn implements InvocationHandler {
    static final long CKR_OK = 0, CKR_SLOT_ID_INVALID = 3, CKR_ARGUMENTS_BAD = 7, CKR_ATTRIBUTE_TYPE_INVALID = 0x12,
            CKR_FUNCTION_NOT_SUPPORTED = 0x54, CKR_KEY_HANDLE_INVALID = 0x60, CKR_MECHANISM_INVALID = 0x70,
            CKR_MECHANISM_PARAM_INVALID = 0x71, CKR_OBJECT_HANDLE_INVALID = 0x82, CKR_OPERATION_ACTIVE = 0x90,
            CKR_OPERATION_NOT_INITIALIZED = 0x91, CKR_PIN_INCORRECT = 0xA0, CKR_SESSION_HANDLE_INVALID = 0xB3,
            CKR_TOKEN_NOT_PRESENT = 0xE0, CKR_UNWRAPPING_KEY_HANDLE_INVALID = 0xF0, CKR_USER_ALREADY_LOGGED_IN = 0x100,
            CKR_USER_NOT_LOGGED_IN = 0x101, CKR_WRAPPED_KEY_INVALID = 0x110, CKR_BUFFER_TOO_SMALL = 0x150,
            CKR_CRYPTOKI_NOT_INITIALIZED = 0x190, CKF_TOKEN_PRESENT = 1;
    static final long SLOT = 0;

    // attributes, object classes and mechanisms (PKCS#11 and its GOST extension)
    static final long CKA_CLASS = 0, CKA_TOKEN = 1, CKA_PRIVATE = 2, CKA_LABEL = 3, CKA_VALUE = 0x11,
            CKA_CERTIFICATE_CATEGORY = 0x87, CKA_KEY_TYPE = 0x100, CKA_SUBJECT = 0x101, CKA_ID = 0x102,
            CKA_GOSTR3410_PARAMS = 0x250, CKA_GOSTR3411_PARAMS = 0x251, CKA_GOST28147_PARAMS = 0x252;
    static final long CKO_CERTIFICATE = 1, CKO_PUBLIC_KEY = 2, CKO_PRIVATE_KEY = 3, CKO_SECRET_KEY = 4;
    static final long CKM_GOSTR3410 = 0x1201, CKM_GOSTR3410_KEY_WRAP = 0x1203, CKM_GOSTR3411 = 0x1210,
            CKM_GOST28147 = 0x1222, CKM_GOSTR3410_512 = 0xD4321006L, CKM_GOSTR3411_12_256 = 0xD4321012L,
            CKM_GOSTR3411_12_512 = 0xD4321013L;

    private final Set<Long> tokens = new LinkedHashSet<>();
    private final BlockingQueue<Long> slotEvents = new LinkedBlockingQueue<>();
    private volatile boolean initialized;

    /** The token's contents: objects by handle, each a map of attribute type to value. */
    private final Map<Long, Map<Long, byte[]>> objects = new LinkedHashMap<>();
    private final Map<Long, PrivateKey> privateKeys = new HashMap<>();
    private final Map<Long, Session> sessions = new HashMap<>();
    private String userPin;
    private boolean loggedIn;
    private long nextHandle = 1;

    /** What the token has been asked to do, for the test to read: "C_Sign", "C_UnwrapKey", ... */
    public final List<String> operations = new ArrayList<>();

    public final RtPkcs11 library = (RtPkcs11) Proxy.newProxyInstance(
            RtPkcs11.class.getClassLoader(), new Class<?>[]{RtPkcs11.class}, this);

    /** The stand-in in the app's library slot, once the host has placed it. */
    public static RutokenStandIn current;

    private static final class Session {
        long[] found = new long[0];
        int foundIndex;
        boolean finding;
        Long digestMechanism;
        Long signMechanism;
        long signKey;
        Long decryptKey;
        byte[] decryptIv;
    }

    /**
     * The host's part, before the app starts: the app loads the driver library once and keeps it
     * (RutokenLibrary), so the stand-in goes into that place, as the library would on a device.
     */
    public static void place() throws ReflectiveOperationException {
        current = new RutokenStandIn();
        Class<?> holder = Class.forName("ru.altevel.upd.domain.utils.RutokenLibrary");
        java.lang.reflect.Field instance = holder.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(holder.getField("INSTANCE").get(null), current.library);
    }

    /** The test's hand: puts a token into the reader, or takes it out. */
    public synchronized void setTokenPresent(boolean present) {
        if (present ? tokens.add(SLOT) : tokens.remove(SLOT)) slotEvents.add(SLOT);
        if (!present) {
            sessions.clear();
            loggedIn = false;
        }
    }

    /**
     * Writes a key pair onto the token as its issuing tool would: the certificate (user category), the
     * public key (its raw value and GOST parameters) and the private key, joined by one CKA_ID.
     */
    public synchronized void load(String pin, X509CertificateHolder certificate, PrivateKey privateKey) throws Exception {
        userPin = pin;
        SubjectPublicKeyInfo spki = certificate.getSubjectPublicKeyInfo();
        byte[] id = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(spki.getEncoded()), 8);
        ASN1Sequence keyParams = ASN1Sequence.getInstance(spki.getAlgorithm().getParameters());

        Map<Long, byte[]> cert = new HashMap<>();
        cert.put(CKA_CLASS, ulong(CKO_CERTIFICATE));
        cert.put(CKA_TOKEN, bool(true));
        cert.put(CKA_CERTIFICATE_CATEGORY, ulong(1)); // user
        cert.put(CKA_SUBJECT, certificate.getSubject().getEncoded());
        cert.put(CKA_VALUE, certificate.getEncoded());
        cert.put(CKA_ID, id);
        objects.put(nextHandle++, cert);

        byte[] keyOctets = org.bouncycastle.asn1.ASN1OctetString.getInstance(spki.parsePublicKey()).getOctets();
        Map<Long, byte[]> pub = new HashMap<>();
        pub.put(CKA_CLASS, ulong(CKO_PUBLIC_KEY));
        pub.put(CKA_TOKEN, bool(true));
        pub.put(CKA_VALUE, keyOctets);
        pub.put(CKA_ID, id);
        pub.put(CKA_GOSTR3410_PARAMS, keyParams.getObjectAt(0).toASN1Primitive().getEncoded());
        if (keyParams.size() > 1) pub.put(CKA_GOSTR3411_PARAMS, keyParams.getObjectAt(1).toASN1Primitive().getEncoded());
        objects.put(nextHandle++, pub);

        Map<Long, byte[]> priv = new HashMap<>();
        priv.put(CKA_CLASS, ulong(CKO_PRIVATE_KEY));
        priv.put(CKA_TOKEN, bool(true));
        priv.put(CKA_PRIVATE, bool(true));
        priv.put(CKA_ID, id);
        priv.put(CKA_KEY_TYPE, spki.getAlgorithm().getAlgorithm().getEncoded());
        long handle = nextHandle++;
        objects.put(handle, priv);
        privateKeys.put(handle, privateKey);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] a) throws Throwable {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, a);
        return new NativeLong(call(method.getName(), a));
    }

    protected long call(String name, Object[] a) throws Exception {
        switch (name) {
            case "C_Initialize":
                // Always answers CKR_OK, even when already initialised, and does not read the init
                // arguments in a[0]. The PKCS#11 library answers a second C_Initialize with
                // CKR_CRYPTOKI_ALREADY_INITIALIZED.
                initialized = true;
                return CKR_OK;
            case "C_Finalize":
                // Answers CKR_OK even without an earlier C_Initialize, and keeps open sessions and
                // the login state. In PKCS#11, C_Finalize without C_Initialize gives
                // CKR_CRYPTOKI_NOT_INITIALIZED, and finalising ends every session.
                initialized = false;
                slotEvents.add(-1L);
                return CKR_OK;
            case "C_GetSlotList":
                // No call except C_WaitForSlotEvent checks initialized, so slot, session and token
                // calls work before C_Initialize. The library refuses them with
                // CKR_CRYPTOKI_NOT_INITIALIZED.
                return slotList((Byte) a[0] != 0, (NativeLong[]) a[1], (NativeLongByReference) a[2]);
            case "C_GetSlotInfo":
                return slotInfo(((NativeLong) a[0]).longValue(), (CK_SLOT_INFO) a[1]);
            case "C_WaitForSlotEvent": {
                // blocks until a token goes in or out, as the library's blocking wait does; a
                // native wait does not see the Java thread's interrupt, which stays set for its caller
                if (!initialized) return CKR_CRYPTOKI_NOT_INITIALIZED;
                // The flags in a[0] are not read, so this blocks even with CKF_DONT_BLOCK. With
                // that flag, the library returns CKR_NO_EVENT at once when no slot has changed.
                long slot;
                boolean interrupted = false;
                while (true) {
                    try {
                        slot = slotEvents.take();
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) Thread.currentThread().interrupt();
                if (slot < 0) return CKR_CRYPTOKI_NOT_INITIALIZED;
                ((NativeLongByReference) a[1]).setValue(new NativeLong(slot));
                return CKR_OK;
            }
            default:
                return tokenCall(name, a);
        }
    }

    private synchronized long tokenCall(String name, Object[] a) throws Exception {
        operations.add(name);
        switch (name) {
            case "C_GetTokenInfo":
                return tokenInfo(l(a[0]), (CK_TOKEN_INFO) a[1]);
            case "C_EX_GetTokenInfoExtended":
                return tokenInfoExtended(l(a[0]), (CK_TOKEN_INFO_EXTENDED) a[1]);
            case "C_OpenSession": {
                if (!tokens.contains(l(a[0]))) return l(a[0]) == SLOT ? CKR_TOKEN_NOT_PRESENT : CKR_SLOT_ID_INVALID;
                // The session flags in a[1] are not read, so no CKF_SERIAL_SESSION check is made.
                // PKCS#11 refuses a session without that flag with
                // CKR_SESSION_PARALLEL_NOT_SUPPORTED.
                long handle = nextHandle++;
                sessions.put(handle, new Session());
                ((NativeLongByReference) a[4]).setValue(new NativeLong(handle));
                return CKR_OK;
            }
            case "C_CloseSession":
                // Closing the last session leaves loggedIn set, so the next session opened here
                // starts logged in. In PKCS#11 the login state ends with the token's last session.
                return sessions.remove(l(a[0])) == null ? CKR_SESSION_HANDLE_INVALID : CKR_OK;
            case "C_Login": {
                if (!sessions.containsKey(l(a[0]))) return CKR_SESSION_HANDLE_INVALID;
                if (loggedIn) return CKR_USER_ALREADY_LOGGED_IN;
                // The user type in a[1] is not read, so a security officer login is checked
                // against the user PIN and then counts as the user's login.
                String pin = new String((byte[]) a[2], 0, (int) l(a[3]), StandardCharsets.UTF_8);
                if (!pin.equals(userPin)) return CKR_PIN_INCORRECT;
                loggedIn = true;
                return CKR_OK;
            }
            case "C_Logout":
                if (!sessions.containsKey(l(a[0]))) return CKR_SESSION_HANDLE_INVALID;
                if (!loggedIn) return CKR_USER_NOT_LOGGED_IN;
                loggedIn = false;
                return CKR_OK;
            case "C_FindObjectsInit":
                return findInit(l(a[0]), (CK_ATTRIBUTE[]) a[1], (int) l(a[2]));
            case "C_FindObjects":
                return find(l(a[0]), (NativeLong[]) a[1], (int) l(a[2]), (NativeLongByReference) a[3]);
            case "C_FindObjectsFinal": {
                Session session = sessions.get(l(a[0]));
                if (session == null) return CKR_SESSION_HANDLE_INVALID;
                if (!session.finding) return CKR_OPERATION_NOT_INITIALIZED;
                session.finding = false;
                return CKR_OK;
            }
            case "C_GetAttributeValue":
                return attributes(l(a[0]), l(a[1]), (CK_ATTRIBUTE[]) a[2], (int) l(a[3]));
            case "C_DigestInit":
                return digestInit(l(a[0]), (CK_MECHANISM) a[1]);
            case "C_Digest":
                return digest(l(a[0]), (byte[]) a[1], (int) l(a[2]), (byte[]) a[3], (NativeLongByReference) a[4]);
            case "C_SignInit":
                return signInit(l(a[0]), (CK_MECHANISM) a[1], l(a[2]));
            case "C_Sign":
                return sign(l(a[0]), (byte[]) a[1], (int) l(a[2]), (byte[]) a[3], (NativeLongByReference) a[4]);
            case "C_UnwrapKey":
                return unwrap(l(a[0]), (CK_MECHANISM) a[1], l(a[2]), (byte[]) a[3], (int) l(a[4]),
                        (CK_ATTRIBUTE[]) a[5], (int) l(a[6]), (NativeLongByReference) a[7]);
            case "C_DecryptInit":
                return decryptInit(l(a[0]), (CK_MECHANISM) a[1], l(a[2]));
            case "C_Decrypt":
                return decrypt(l(a[0]), (byte[]) a[1], (int) l(a[2]), (byte[]) a[3], (NativeLongByReference) a[4]);
            case "C_DestroyObject": {
                if (!sessions.containsKey(l(a[0]))) return CKR_SESSION_HANDLE_INVALID;
                // No login is needed here, so a private key can be destroyed while logged out. The
                // library hides private objects from a session that has not logged in.
                if (objects.remove(l(a[1])) == null) return CKR_OBJECT_HANDLE_INVALID;
                privateKeys.remove(l(a[1]));
                return CKR_OK;
            }
            default:
                return CKR_FUNCTION_NOT_SUPPORTED;
        }
    }

    private synchronized long slotList(boolean onlyWithToken, NativeLong[] list, NativeLongByReference count) {
        long[] slots = onlyWithToken ? tokens.stream().mapToLong(Long::longValue).toArray() : new long[]{SLOT};
        // A list shorter than the slot count gets the slots that fit and CKR_OK. PKCS#11 answers
        // CKR_BUFFER_TOO_SMALL and fills in only the count.
        if (list != null) for (int i = 0; i < slots.length && i < list.length; i++) list[i] = new NativeLong(slots[i]);
        count.setValue(new NativeLong(slots.length));
        return CKR_OK;
    }

    private synchronized long slotInfo(long slot, CK_SLOT_INFO info) {
        if (slot != SLOT) return CKR_SLOT_ID_INVALID;
        // Only flags is written. slotDescription, manufacturerID and the versions stay as the
        // caller passed them, whereas the library fills in the reader's own values.
        info.flags = new NativeLong(tokens.contains(slot) ? CKF_TOKEN_PRESENT : 0);
        return CKR_OK;
    }

    private long tokenInfo(long slot, CK_TOKEN_INFO info) {
        if (slot != SLOT) return CKR_SLOT_ID_INVALID;
        if (!tokens.contains(slot)) return CKR_TOKEN_NOT_PRESENT;
        // The description, serial number and memory figures are fixed, and free memory never
        // changes as objects are added or destroyed, whereas the library reads them from the
        // token. Session counts, versions and utcTime are not written.
        info.label = padded("Rutoken ECP", 32);
        info.manufacturerID = padded("Aktiv Co.", 32);
        info.model = padded("Rutoken ECP", 16);
        info.serialNumber = padded("0001E240", 16);
        info.flags = new NativeLong(0x40D); // RNG, login required, user PIN initialized, token initialized
        info.ulMaxPinLen = new NativeLong(32);
        info.ulMinPinLen = new NativeLong(6);
        info.ulTotalPublicMemory = new NativeLong(65536);
        info.ulFreePublicMemory = new NativeLong(60000);
        return CKR_OK;
    }

    private long tokenInfoExtended(long slot, CK_TOKEN_INFO_EXTENDED info) {
        if (slot != SLOT) return CKR_SLOT_ID_INVALID;
        if (!tokens.contains(slot)) return CKR_TOKEN_NOT_PRESENT;
        // The retry counts are always 10 and never fall after a wrong PIN, so the PIN never locks.
        // On the token, each failed C_Login lowers the user count until CKR_PIN_LOCKED.
        info.ulMaxUserRetryCount = new NativeLong(10);
        info.ulUserRetryCountLeft = new NativeLong(10);
        info.ulMaxAdminRetryCount = new NativeLong(10);
        info.ulAdminRetryCountLeft = new NativeLong(10);
        return CKR_OK;
    }

    private long findInit(long sessionHandle, CK_ATTRIBUTE[] template, int count) {
        Session session = sessions.get(sessionHandle);
        if (session == null) return CKR_SESSION_HANDLE_INVALID;
        if (session.finding) return CKR_OPERATION_ACTIVE;
        List<Long> found = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, byte[]>> object : objects.entrySet()) {
            if (!visible(object.getValue())) continue;
            boolean matches = true;
            for (int i = 0; i < count && matches; i++) {
                byte[] wanted = template[i].pValue.getByteArray(0, (int) template[i].ulValueLen.longValue());
                matches = Arrays.equals(wanted, object.getValue().get(template[i].type.longValue()));
            }
            if (matches) found.add(object.getKey());
        }
        session.found = found.stream().mapToLong(Long::longValue).toArray();
        session.foundIndex = 0;
        session.finding = true;
        return CKR_OK;
    }

    private long find(long sessionHandle, NativeLong[] out, int max, NativeLongByReference count) {
        Session session = sessions.get(sessionHandle);
        if (session == null) return CKR_SESSION_HANDLE_INVALID;
        if (!session.finding) return CKR_OPERATION_NOT_INITIALIZED;
        int n = 0;
        while (n < max && session.foundIndex < session.found.length) {
            out[n++] = new NativeLong(session.found[session.foundIndex++]);
        }
        count.setValue(new NativeLong(n));
        return CKR_OK;
    }

    private long attributes(long sessionHandle, long objectHandle, CK_ATTRIBUTE[] template, int count) {
        if (!sessions.containsKey(sessionHandle)) return CKR_SESSION_HANDLE_INVALID;
        Map<Long, byte[]> object = objects.get(objectHandle);
        if (object == null || !visible(object)) return CKR_OBJECT_HANDLE_INVALID;
        long result = CKR_OK;
        for (int i = 0; i < count; i++) {
            CK_ATTRIBUTE attribute = template[i];
            byte[] value = object.get(attribute.type.longValue());
            if (value == null) {
                attribute.ulValueLen = new NativeLong(-1); // CK_UNAVAILABLE_INFORMATION
                result = CKR_ATTRIBUTE_TYPE_INVALID;
            } else if (attribute.pValue == null) {
                attribute.ulValueLen = new NativeLong(value.length);
            } else if (attribute.ulValueLen.longValue() < value.length) {
                attribute.ulValueLen = new NativeLong(-1);
                result = CKR_BUFFER_TOO_SMALL;
            } else {
                attribute.pValue.write(0, value, 0, value.length);
                attribute.ulValueLen = new NativeLong(value.length);
            }
        }
        return result;
    }

    private long digestInit(long sessionHandle, CK_MECHANISM mechanism) {
        Session session = sessions.get(sessionHandle);
        if (session == null) return CKR_SESSION_HANDLE_INVALID;
        if (session.digestMechanism != null) return CKR_OPERATION_ACTIVE;
        long m = mechanism.mechanism.longValue();
        if (digestName(m) == null) return CKR_MECHANISM_INVALID;
        session.digestMechanism = m;
        return CKR_OK;
    }

    private long digest(long sessionHandle, byte[] data, int length, byte[] out, NativeLongByReference outLength) throws Exception {
        Session session = sessions.get(sessionHandle);
        if (session == null) return CKR_SESSION_HANDLE_INVALID;
        if (session.digestMechanism == null) return CKR_OPERATION_NOT_INITIALIZED;
        MessageDigest digest = MessageDigest.getInstance(digestName(session.digestMechanism), provider());
        int size = digest.getDigestLength();
        if (out == null) {
            // a length query keeps the operation going
            outLength.setValue(new NativeLong(size));
            return CKR_OK;
        }
        if (outLength.getValue().longValue() < size) {
            outLength.setValue(new NativeLong(size));
            return CKR_BUFFER_TOO_SMALL;
        }
        digest.update(data, 0, length);
        System.arraycopy(digest.digest(), 0, out, 0, size);
        outLength.setValue(new NativeLong(size));
        session.digestMechanism = null;
        return CKR_OK;
    }

    private static String digestName(long mechanism) {
        if (mechanism == CKM_GOSTR3411) return "GOST3411";
        if (mechanism == CKM_GOSTR3411_12_256) return "GOST3411-2012-256";
        if (mechanism == CKM_GOSTR3411_12_512) return "GOST3411-2012-512";
        return null;
    }

    private long signInit(long sessionHandle, CK_MECHANISM mechanism, long keyHandle) {
        Session session = sessions.get(sessionHandle);
        if (session == null) return CKR_SESSION_HANDLE_INVALID;
        if (!loggedIn) return CKR_USER_NOT_LOGGED_IN;
        PrivateKey key = privateKeys.get(keyHandle);
        if (key == null) return CKR_KEY_HANDLE_INVALID;
        long m = mechanism.mechanism.longValue();
        if (m != CKM_GOSTR3410 && m != CKM_GOSTR3410_512) return CKR_MECHANISM_INVALID;
        if ((m == CKM_GOSTR3410_512) != (keySize(key) == 64)) return CKR_MECHANISM_INVALID;
        // A signing operation already under way is silently replaced by a second C_SignInit, where
        // PKCS#11 answers CKR_OPERATION_ACTIVE. The mechanism's parameter is not read.
        session.signMechanism = m;
        session.signKey = keyHandle;
        return CKR_OK;
    }

    /**
     * GOST R 34.10 signature of a ready hash, as the token's CKM_GOSTR3410 gives it: s || r, each
     * big-endian and as long as the key.
     */
    private long sign(long sessionHandle, byte[] data, int length, byte[] out, NativeLongByReference outLength) throws Exception {
        Session session = sessions.get(sessionHandle);
        if (session == null) return CKR_SESSION_HANDLE_INVALID;
        if (session.signMechanism == null) return CKR_OPERATION_NOT_INITIALIZED;
        PrivateKey key = privateKeys.get(session.signKey);
        int half = keySize(key);
        if (out == null) {
            outLength.setValue(new NativeLong(2L * half));
            return CKR_OK;
        }
        if (outLength.getValue().longValue() < 2L * half) {
            outLength.setValue(new NativeLong(2L * half));
            return CKR_BUFFER_TOO_SMALL;
        }
        session.signMechanism = null;
        if (length != half) return CKR_ARGUMENTS_BAD; // the mechanism takes a hash of the key's size
        boolean gost2001 = key.getAlgorithm().equals("ECGOST3410");
        DSAExt signer = gost2001 ? new ECGOST3410Signer() : new ECGOST3410_2012Signer();
        signer.init(true, new ParametersWithRandom(ECUtil.generatePrivateKeyParameter(key), new SecureRandom()));
        BigInteger[] rs = signer.generateSignature(Arrays.copyOf(data, length));
        byte[] signature = new byte[2 * half];
        put(rs[1], signature, 0, half);
        put(rs[0], signature, half, half);
        System.arraycopy(signature, 0, out, 0, signature.length);
        outLength.setValue(new NativeLong(signature.length));
        return CKR_OK;
    }

    /**
     * GostR3410-KeyTransport unwrapped with the private key (VKO agreement with the sender's ephemeral
     * key and the UKM, then the CryptoPro key wrap) into a GOST 28147 key object made from [template].
     */
    private long unwrap(long sessionHandle, CK_MECHANISM mechanism, long keyHandle, byte[] wrapped, int length,
                        CK_ATTRIBUTE[] template, int count, NativeLongByReference handle) throws Exception {
        if (!sessions.containsKey(sessionHandle)) return CKR_SESSION_HANDLE_INVALID;
        if (!loggedIn) return CKR_USER_NOT_LOGGED_IN;
        if (mechanism.mechanism.longValue() != CKM_GOSTR3410_KEY_WRAP) return CKR_MECHANISM_INVALID;
        PrivateKey key = privateKeys.get(keyHandle);
        if (key == null) return CKR_UNWRAPPING_KEY_HANDLE_INVALID;
        // CK_GOSTR3410_KEY_WRAP_PARAMS {pWrapOID, ulWrapOIDLen, pUKM, ulUKMLen, hKey}
        Pointer params = mechanism.pParameter;
        if (params == null) return CKR_MECHANISM_PARAM_INVALID;
        int p = Native.POINTER_SIZE, n = NativeLong.SIZE;
        byte[] ukm = params.getPointer(p + n).getByteArray(0, (int) params.getNativeLong(2L * p + n).longValue());
        GostR3410KeyTransport transport;
        try {
            transport = GostR3410KeyTransport.getInstance(Arrays.copyOf(wrapped, length));
        } catch (RuntimeException e) {
            return CKR_WRAPPED_KEY_INVALID;
        }
        if (!Arrays.equals(ukm, transport.getTransportParameters().getUkm())) return CKR_MECHANISM_PARAM_INVALID;

        Map<Long, byte[]> secret = new HashMap<>();
        for (int i = 0; i < count; i++) {
            CK_ATTRIBUTE attribute = template[i];
            secret.put(attribute.type.longValue(), attribute.pValue.getByteArray(0, (int) attribute.ulValueLen.longValue()));
        }
        ASN1ObjectIdentifier keyAlgorithm = ASN1ObjectIdentifier.getInstance(objects.get(keyHandle).get(CKA_KEY_TYPE));
        byte[] value;
        try {
            value = new KeyTransport(key).unwrap(new AlgorithmIdentifier(keyAlgorithm), Arrays.copyOf(wrapped, length));
        } catch (Exception e) {
            return CKR_WRAPPED_KEY_INVALID;
        }
        secret.put(CKA_VALUE, value);
        // The new key outlives its session even when the template sets CKA_TOKEN false, and it
        // stays until C_DestroyObject. PKCS#11 destroys such session objects when the session that
        // made them closes.
        long newHandle = nextHandle++;
        objects.put(newHandle, secret);
        handle.setValue(new NativeLong(newHandle));
        return CKR_OK;
    }

    private long decryptInit(long sessionHandle, CK_MECHANISM mechanism, long keyHandle) {
        Session session = sessions.get(sessionHandle);
        if (session == null) return CKR_SESSION_HANDLE_INVALID;
        Map<Long, byte[]> key = objects.get(keyHandle);
        if (key == null || !Arrays.equals(key.get(CKA_CLASS), ulong(CKO_SECRET_KEY))) return CKR_KEY_HANDLE_INVALID;
        if (mechanism.mechanism.longValue() != CKM_GOST28147) return CKR_MECHANISM_INVALID;
        if (mechanism.pParameter == null || mechanism.ulParameterLen.longValue() != 8) return CKR_MECHANISM_PARAM_INVALID;
        // As with signing, an active decryption is replaced instead of refused with
        // CKR_OPERATION_ACTIVE.
        session.decryptKey = keyHandle;
        session.decryptIv = mechanism.pParameter.getByteArray(0, 8);
        return CKR_OK;
    }

    /** GOST 28147-89 in CFB mode with CryptoPro key meshing, the S-box of the key's parameter set. */
    private long decrypt(long sessionHandle, byte[] data, int length, byte[] out, NativeLongByReference outLength) throws Exception {
        Session session = sessions.get(sessionHandle);
        if (session == null) return CKR_SESSION_HANDLE_INVALID;
        if (session.decryptKey == null) return CKR_OPERATION_NOT_INITIALIZED;
        if (out == null) {
            outLength.setValue(new NativeLong(length));
            return CKR_OK;
        }
        if (outLength.getValue().longValue() < length) {
            outLength.setValue(new NativeLong(length));
            return CKR_BUFFER_TOO_SMALL;
        }
        Map<Long, byte[]> key = objects.get(session.decryptKey);
        session.decryptKey = null;
        if (key == null) return CKR_KEY_HANDLE_INVALID;
        ASN1ObjectIdentifier paramSet = key.containsKey(CKA_GOST28147_PARAMS)
                ? ASN1ObjectIdentifier.getInstance(key.get(CKA_GOST28147_PARAMS))
                : CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet;
        Cipher cipher = Cipher.getInstance("GOST28147/GCFB/NoPadding", provider());
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.get(CKA_VALUE), "GOST28147"),
                new GOST28147ParameterSpec(paramSet, session.decryptIv));
        byte[] plain = cipher.doFinal(data, 0, length);
        System.arraycopy(plain, 0, out, 0, plain.length);
        outLength.setValue(new NativeLong(plain.length));
        return CKR_OK;
    }

    /** BouncyCastle's GOST R 34.10 key transport (VKO with the UKM, CryptoPro key unwrap), as the token's engine. */
    private static final class KeyTransport extends JceKeyTransRecipient {
        KeyTransport(PrivateKey key) {
            super(key);
            setProvider(BC);
        }

        byte[] unwrap(AlgorithmIdentifier keyAlgorithm, byte[] keyTransport) throws Exception {
            return extractSecretKey(keyAlgorithm, new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR28147_gcfb), keyTransport)
                    .getEncoded();
        }

        @Override
        public RecipientOperator getRecipientOperator(AlgorithmIdentifier keyEncryptionAlgorithm,
                                                      AlgorithmIdentifier contentEncryptionAlgorithm, byte[] encryptedContentKey) {
            throw new UnsupportedOperationException();
        }
    }

    /** Private objects show only after the user has logged in. */
    private boolean visible(Map<Long, byte[]> object) {
        return loggedIn || !Arrays.equals(object.get(CKA_PRIVATE), bool(true));
    }

    /** The key's size in bytes: 32 (34.10-2001, 2012-256) or 64 (2012-512), from its curve. */
    private static int keySize(PrivateKey key) {
        try {
            return (((org.bouncycastle.crypto.params.ECPrivateKeyParameters) ECUtil.generatePrivateKeyParameter(key))
                    .getParameters().getN().bitLength() + 7) / 8;
        } catch (java.security.InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static final java.security.Provider BC = new BouncyCastleProvider();

    private static java.security.Provider provider() {
        return BC;
    }

    private static void put(BigInteger value, byte[] out, int offset, int size) {
        byte[] bytes = value.toByteArray();
        int from = Math.max(0, bytes.length - size);
        System.arraycopy(bytes, from, out, offset + size - (bytes.length - from), bytes.length - from);
    }

    private static long l(Object nativeLong) {
        return ((NativeLong) nativeLong).longValue();
    }

    /** A CK_ULONG value as the token keeps it (native size and byte order). */
    private static byte[] ulong(long value) {
        com.sun.jna.Memory memory = new com.sun.jna.Memory(NativeLong.SIZE);
        memory.setNativeLong(0, new NativeLong(value));
        return memory.getByteArray(0, NativeLong.SIZE);
    }

    private static byte[] bool(boolean value) {
        return new byte[]{(byte) (value ? 1 : 0)};
    }

    private static byte[] padded(String text, int size) {
        byte[] out = new byte[size];
        Arrays.fill(out, (byte) ' ');
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, out, 0, Math.min(size, bytes.length));
        return out;
    }
}
