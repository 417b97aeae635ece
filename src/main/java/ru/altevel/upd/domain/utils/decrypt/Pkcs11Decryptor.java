/*
 * Runs a single-part PKCS#11 decryption on one token session: C_DecryptInit with the given
 * mechanism and key, then C_Decrypt twice, first to learn the output size and then to fill the
 * buffer. Any non-OK return code is raised as Pkcs11Exception.
 */
package ru.altevel.upd.domain.utils.decrypt;

import java.util.Arrays;

import com.sun.jna.NativeLong;
import com.sun.jna.ptr.NativeLongByReference;

import ru.rutoken.pkcs11jna.CK_MECHANISM;
import ru.rutoken.pkcs11jna.Pkcs11;
import ru.altevel.upd.domain.exception.Pkcs11Exception;

public class Pkcs11Decryptor {

    private final long mSessionHandle;

    public Pkcs11Decryptor(long sessionHandle) {
        mSessionHandle = sessionHandle;
    }

    public byte[] decrypt(Pkcs11 pkcs11, byte[] encrypted, CK_MECHANISM mechanism, long privateKeyHandle) throws Pkcs11Exception {
        Pkcs11Exception.throwIfNotOk(pkcs11.C_DecryptInit(new NativeLong(mSessionHandle), mechanism, new NativeLong(privateKeyHandle)));
        // Starts at the input length; the first C_Decrypt call overwrites it with the required
        // output size.
        NativeLongByReference resultLength = new NativeLongByReference(new NativeLong(encrypted.length));

        // First call with a null buffer only queries the output length
        Pkcs11Exception.throwIfNotOk(pkcs11.C_Decrypt(new NativeLong(mSessionHandle), encrypted, new NativeLong(encrypted.length), null, resultLength));
        byte[] decrypted = new byte[resultLength.getValue().intValue()];

        Pkcs11Exception.throwIfNotOk(pkcs11.C_Decrypt(new NativeLong(mSessionHandle), encrypted, new NativeLong(encrypted.length), decrypted, resultLength));
        // The second call may report fewer bytes than the first estimate, so the result is trimmed
        // to that length.
        return Arrays.copyOf(decrypted, resultLength.getValue().intValue());
    }
}
