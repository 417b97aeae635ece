/*
 * Provides an RtPkcs11 implementation that never reaches a token or native library. No method
 * reads its arguments, writes to an output reference, buffer or structure, or keeps any state.
 * Calls can therefore come in any order, and each returns zero whatever handles, lengths or null
 * arrays it is given. Callers that size buffers from an out-count, or read structures filled by
 * get-info calls, see only the values they set before the call.
 */
package ru.altevel.upd.domain.utils

import com.sun.jna.Callback
import com.sun.jna.NativeLong
import com.sun.jna.Pointer
import com.sun.jna.ptr.NativeLongByReference
import com.sun.jna.ptr.PointerByReference
import ru.rutoken.pkcs11jna.CK_ATTRIBUTE
import ru.rutoken.pkcs11jna.CK_C_INITIALIZE_ARGS
import ru.rutoken.pkcs11jna.CK_INFO
import ru.rutoken.pkcs11jna.CK_MECHANISM
import ru.rutoken.pkcs11jna.CK_MECHANISM_INFO
import ru.rutoken.pkcs11jna.CK_RUTOKEN_INIT_PARAM
import ru.rutoken.pkcs11jna.CK_SESSION_INFO
import ru.rutoken.pkcs11jna.CK_SLOT_INFO
import ru.rutoken.pkcs11jna.CK_TOKEN_INFO
import ru.rutoken.pkcs11jna.CK_TOKEN_INFO_EXTENDED
import ru.rutoken.pkcs11jna.CK_VENDOR_X509_STORE
import ru.rutoken.pkcs11jna.CK_VOLUME_FORMAT_INFO_EXTENDED
import ru.rutoken.pkcs11jna.CK_VOLUME_INFO_EXTENDED
import ru.rutoken.pkcs11jna.RtPkcs11

// Stub PKCS#11 library: every call does nothing and returns 0 (CKR_OK).
@Suppress("SpellCheckingInspection")
class PksMock : RtPkcs11 {
    /**
     * Returns success even when no login happened, so a logout after a skipped or failed C_Login
     * is not reported as an error.
     */
    override fun C_Logout(p0: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * The passed CK_SLOT_INFO is left exactly as the caller built it; its description and flag
     * fields are not filled in.
     */
    override fun C_GetSlotInfo(p0: NativeLong, p1: CK_SLOT_INFO): NativeLong {
        return NativeLong()
    }

    /**
     * The template array and its count are ignored, so starting a search with a null template also
     * returns zero.
     */
    override fun C_FindObjectsInit(
        p0: NativeLong,
        p1: Array<CK_ATTRIBUTE>?,
        p2: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Any user type and PIN, including a null or wrong one, returns zero, so login always appears
     * to succeed.
     */
    override fun C_Login(p0: NativeLong, p1: NativeLong, p2: ByteArray?, p3: NativeLong): NativeLong {

        return NativeLong()
    }

    /**
     * The output buffer and the length reference are left unchanged, so a caller that trusts the
     * length reads whatever it stored there before the call.
     */
    override fun C_DecryptUpdate(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * No hash is computed: the digest buffer keeps its prior bytes and the length reference is not
     * written.
     */
    override fun C_Digest(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * The pointer reference keeps whatever it held before the call, so code dereferencing it
     * afterwards sees no function table from here.
     */
    override fun C_EX_GetFunctionListExtended(p0: PointerByReference?): NativeLong {
        return NativeLong()
    }

    /**
     * No volume is changed; the trailing Byte flag and every numeric argument are ignored.
     */
    override fun C_EX_ChangeVolumeAttributes(
        p0: NativeLong,
        p1: NativeLong,
        p2: ByteArray?,
        p3: NativeLong,
        p4: NativeLong,
        p5: NativeLong,
        p6: Byte
    ): NativeLong {
        return NativeLong()
    }

    override fun C_GetSessionInfo(p0: NativeLong, p1: CK_SESSION_INFO): NativeLong {
        return NativeLong()
    }

    /**
     * No key object is created and the handle reference is not written, so the resulting handle is
     * whatever the caller initialised.
     */
    override fun C_UnwrapKey(
        p0: NativeLong,
        p1: CK_MECHANISM,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLong,
        p5: Array<CK_ATTRIBUTE>?,
        p6: NativeLong,
        p7: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Old and new PIN buffers are neither compared nor stored, and C_Login here accepts any PIN
     * anyway.
     */
    override fun C_SetPIN(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    /**
     * In the two-call pattern (null array to learn the count, then a sized array), the count
     * reference is never updated, so the second call gets an array sized from the caller's own
     * starting count.
     */
    override fun C_GetMechanismList(
        p0: NativeLong,
        p1: Array<NativeLong>?,
        p2: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_GetTokenName(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * The buffer is not filled with random bytes; it keeps its existing contents, all zeros if
     * freshly allocated as a Kotlin ByteArray.
     */
    override fun C_GenerateRandom(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_VerifyInit(p0: NativeLong, p1: CK_MECHANISM, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * Label, serial number and flags stay as the CK_TOKEN_INFO was constructed.
     */
    override fun C_GetTokenInfo(p0: NativeLong, p1: CK_TOKEN_INFO): NativeLong {
        return  NativeLong()
    }

    override fun C_GetMechanismInfo(
        p0: NativeLong,
        p1: NativeLong,
        p2: CK_MECHANISM_INFO
    ): NativeLong {
        return NativeLong()
    }

    override fun C_Decrypt(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Session handles are never tracked, so closing an unknown or already closed session still
     * returns zero.
     */
    override fun C_CloseSession(p0: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_SeedRandom(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_EX_GetLicense(
        p0: NativeLong,
        p1: NativeLong,
        p2: ByteArray?,
        p3: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * A null init parameter is accepted and nothing on any token is formatted or reset.
     */
    override fun C_EX_InitToken(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: CK_RUTOKEN_INIT_PARAM?
    ): NativeLong {
        return NativeLong()
    }

    override fun C_InitPIN(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_SignInit(p0: NativeLong, p1: CK_MECHANISM, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_GetFunctionList(p0: PointerByReference?): NativeLong {
        return NativeLong()
    }

    override fun C_EncryptInit(p0: NativeLong, p1: CK_MECHANISM, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_DigestKey(p0: NativeLong, p1: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * Returns at once without blocking, whatever the flags in the first argument, and the slot id
     * reference keeps its prior value.
     */
    override fun C_WaitForSlotEvent(
        p0: NativeLong,
        p1: NativeLongByReference,
        p2: Pointer?
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Reports success for any input, and both pointer references and both length references are
     * left as passed.
     */
    override fun C_EX_PKCS7Verify(
        p0: NativeLong,
        p1: PointerByReference,
        p2: NativeLongByReference,
        p3: PointerByReference,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_DecryptDigestUpdate(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_LoadActivationKey(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Any signature, including an empty or mismatched one, comes back as valid because the result
     * is always zero.
     */
    override fun C_Verify(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Neither the data pointer nor the X509 store structure is read.
     */
    override fun C_EX_PKCS7VerifyInit(
        p0: NativeLong,
        p1: Pointer?,
        p2: NativeLong,
        p3: CK_VENDOR_X509_STORE,
        p4: NativeLong,
        p5: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    override fun C_SignRecover(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_SetActivationPassword(
        p0: NativeLong,
        p1: ByteArray?
    ): NativeLong {
        return NativeLong()
    }

    override fun C_SignFinal(p0: NativeLong, p1: ByteArray?, p2: NativeLongByReference): NativeLong {
        return NativeLong()
    }

    override fun C_CloseAllSessions(p0: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_EX_UnblockUserPIN(p0: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * The session handle reference is never written, so each opened session carries the handle the
     * caller put there (zero for a default-constructed reference), and later calls accept it
     * because no handle is checked.
     */
    override fun C_OpenSession(
        p0: NativeLong,
        p1: NativeLong,
        p2: Pointer?,
        p3: Callback?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_DecryptInit(p0: NativeLong, p1: CK_MECHANISM, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_SignUpdate(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * The template is discarded and no handle is written, so C_FindObjects never returns this
     * object.
     */
    override fun C_CreateObject(
        p0: NativeLong,
        p1: Array<CK_ATTRIBUTE>?,
        p2: NativeLong,
        p3: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * The text pointer is not set; passing it on to C_EX_FreeBuffer afterwards still returns zero
     * since that call frees nothing.
     */
    override fun C_EX_GetCertificateInfoText(
        p0: NativeLong,
        p1: NativeLong,
        p2: PointerByReference?,
        p3: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Accepts any pointer, including null, and releases no memory.
     */
    override fun C_EX_FreeBuffer(p0: Pointer?): NativeLong {
        return NativeLong()
    }

    override fun C_DigestUpdate(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_VerifyUpdate(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * Accepts a null reserved pointer; with no library state to tear down, it returns zero even
     * before or without C_Initialize.
     */
    override fun C_Finalize(p0: Pointer?): NativeLong {
        return NativeLong()
    }

    override fun C_EX_SetLicense(
        p0: NativeLong,
        p1: NativeLong,
        p2: ByteArray?,
        p3: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    override fun C_CopyObject(
        p0: NativeLong,
        p1: NativeLong,
        p2: Array<CK_ATTRIBUTE>?,
        p3: NativeLong,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_DeriveKey(
        p0: NativeLong,
        p1: CK_MECHANISM,
        p2: NativeLong,
        p3: Array<CK_ATTRIBUTE>?,
        p4: NativeLong,
        p5: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_FindObjectsFinal(p0: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_GetOperationState(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * No signature is produced: the output pointer and its length reference are not written, and
     * the NativeLong array and flag arguments are ignored.
     */
    override fun C_EX_PKCS7Sign(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: NativeLong,
        p4: PointerByReference?,
        p5: NativeLongByReference,
        p6: NativeLong,
        p7: Array<NativeLong>?,
        p8: NativeLong,
        p9: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    /**
     * The template is not applied to any object; the object handle is not checked either.
     */
    override fun C_SetAttributeValue(
        p0: NativeLong,
        p1: NativeLong,
        p2: Array<CK_ATTRIBUTE>?,
        p3: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_SetLocalPIN(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLong,
        p5: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EncryptFinal(p0: NativeLong, p1: ByteArray?, p2: NativeLongByReference): NativeLong {
        return NativeLong()
    }

    override fun C_VerifyRecoverInit(p0: NativeLong, p1: CK_MECHANISM, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * Here the handle reference is nullable, and like every other output reference it is not
     * written.
     */
    override fun C_GenerateKey(
        p0: NativeLong,
        p1: CK_MECHANISM,
        p2: Array<CK_ATTRIBUTE>?,
        p3: NativeLong,
        p4: NativeLongByReference?,
    ): NativeLong {
        return NativeLong()
    }

    /**
     * The volume count reference stays unchanged, so a caller iterating by it uses the count it
     * set itself.
     */
    override fun C_EX_GetVolumesInfo(
        p0: NativeLong,
        p1: Array<CK_VOLUME_INFO_EXTENDED>?,
        p2: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_DigestFinal(p0: NativeLong, p1: ByteArray?, p2: NativeLongByReference): NativeLong {
        return NativeLong()
    }

    override fun C_DecryptVerifyUpdate(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Neither the public nor the private handle reference is written, so both keys appear with the
     * caller's initial handle values.
     */
    override fun C_GenerateKeyPair(
        p0: NativeLong,
        p1: CK_MECHANISM,
        p2: Array<CK_ATTRIBUTE>?,
        p3: NativeLong,
        p4: Array<CK_ATTRIBUTE>?,
        p5: NativeLong,
        p6: NativeLongByReference,
        p7: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_VerifyRecover(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_DestroyObject(p0: NativeLong, p1: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * Values and lengths in the template are not filled in, so after a length query each
     * ulValueLen stays as the caller set it.
     */
    override fun C_GetAttributeValue(
        p0: NativeLong,
        p1: NativeLong,
        p2: Array<CK_ATTRIBUTE>?,
        p3: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    override fun C_CancelFunction(p0: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_Sign(p0: NativeLong, p1: ByteArray?, p2: NativeLong, p3: ByteArray?, p4: NativeLongByReference): NativeLong {
        return NativeLong()
    }

    /**
     * CK_INFO version and manufacturer fields are not set.
     */
    override fun C_GetInfo(p0: CK_INFO): NativeLong {
        return NativeLong()
    }

    override fun C_EncryptUpdate(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_DigestEncryptUpdate(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_GetFunctionStatus(p0: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_EX_GetTokenInfoExtended(p0: NativeLong, p1: CK_TOKEN_INFO_EXTENDED): NativeLong {
        return NativeLong()
    }

    /**
     * All three string arrays and their counts are ignored, and no buffer is returned through the
     * pointer reference or its length.
     */
    override fun C_EX_CreateCSR(
        p0: NativeLong,
        p1: NativeLong,
        p2: Array<out String>?,
        p3: NativeLong,
        p4: PointerByReference?,
        p5: NativeLongByReference,
        p6: NativeLong,
        p7: Array<out String>?,
        p8: NativeLong,
        p9: Array<out String>?,
        p10: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    /**
     * The slot count is not updated, so a caller sizing its array from it gets its own starting
     * value (zero for a default reference) and sees no slots.
     */
    override fun C_GetSlotList(
        p0: Byte,
        p1: Array<NativeLong>?,
        p2: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_GetObjectSize(
        p0: NativeLong,
        p1: NativeLong,
        p2: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_VerifyFinal(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * The found-count reference is not written, so a search loop that stops on a zero count ends
     * at once when that reference starts at zero.
     */
    override fun C_FindObjects(
        p0: NativeLong,
        p1: Array<NativeLong>?,
        p2: NativeLong,
        p3: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_SetTokenName(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_SignEncryptUpdate(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_WrapKey(
        p0: NativeLong,
        p1: CK_MECHANISM,
        p2: NativeLong,
        p3: NativeLong,
        p4: ByteArray?,
        p5: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * Initialization arguments are not read, and repeated calls also return zero.
     */
    override fun C_Initialize(p0: CK_C_INITIALIZE_ARGS): NativeLong {
        return NativeLong()
    }

    override fun C_InitToken(p0: NativeLong, p1: ByteArray?, p2: NativeLong, p3: ByteArray?): NativeLong {
        return NativeLong()
    }

    override fun C_DecryptFinal(p0: NativeLong, p1: ByteArray?, p2: NativeLongByReference): NativeLong {
        return NativeLong()
    }

    override fun C_SignRecoverInit(p0: NativeLong, p1: CK_MECHANISM, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    override fun C_Encrypt(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * No operation is started, so C_DigestUpdate and C_DigestFinal succeed whether or not this was
     * called first.
     */
    override fun C_DigestInit(p0: NativeLong, p1: CK_MECHANISM): NativeLong {
        return NativeLong()
    }

    override fun C_SetOperationState(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: NativeLong,
        p4: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    /**
     * The drive size reference is left as passed.
     */
    override fun C_EX_GetDriveSize(p0: NativeLong, p1: NativeLongByReference): NativeLong {
        return NativeLong()
    }

    /**
     * The format info array and its count are ignored; no drive or volume is touched.
     */
    override fun C_EX_FormatDrive(
        p0: NativeLong,
        p1: NativeLong,
        p2: ByteArray?,
        p3: NativeLong,
        p4: Array<out CK_VOLUME_FORMAT_INFO_EXTENDED>?,
        p5: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_TokenManage(p0: NativeLong, p1: NativeLong, p2: Pointer?): NativeLong {
        return NativeLong()
    }

    override fun C_EX_GenerateActivationPassword(
        p0: NativeLong,
        p1: NativeLong,
        p2: ByteArray?,
        p3: NativeLongByReference,
        p4: NativeLong
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_GetJournal(p0: NativeLong, p1: ByteArray?, p2: NativeLongByReference): NativeLong {
        return NativeLong()
    }

    override fun C_EX_SignInvisibleInit(p0: NativeLong, p1: CK_MECHANISM, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * Like C_Sign, this leaves the signature buffer and its length reference untouched.
     */
    override fun C_EX_SignInvisible(
        p0: NativeLong,
        p1: ByteArray?,
        p2: NativeLong,
        p3: ByteArray?,
        p4: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_SlotManage(p0: NativeLong, p1: NativeLong, p2: Pointer?): NativeLong {
        return NativeLong()
    }

    /**
     * None of the three mechanisms or the template is read, and the output buffer and both
     * references stay unchanged.
     */
    override fun C_EX_WrapKey(
        p0: NativeLong,
        p1: CK_MECHANISM,
        p2: Array<out CK_ATTRIBUTE>?,
        p3: NativeLong,
        p4: CK_MECHANISM,
        p5: NativeLong,
        p6: CK_MECHANISM,
        p7: ByteArray?,
        p8: NativeLongByReference,
        p9: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    /**
     * No key is unwrapped; the handle reference keeps the caller's value.
     */
    override fun C_EX_UnwrapKey(
        p0: NativeLong,
        p1: CK_MECHANISM,
        p2: NativeLong,
        p3: CK_MECHANISM,
        p4: ByteArray?,
        p5: NativeLong,
        p6: Array<out CK_ATTRIBUTE>?,
        p7: NativeLong,
        p8: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }

    override fun C_EX_PKCS7VerifyUpdate(p0: NativeLong, p1: ByteArray?, p2: NativeLong): NativeLong {
        return NativeLong()
    }

    /**
     * Ends a verification that was never started; any order of the Init, Update and Final calls
     * succeeds.
     */
    override fun C_EX_PKCS7VerifyFinal(
        p0: NativeLong,
        p1: PointerByReference,
        p2: NativeLongByReference
    ): NativeLong {
        return NativeLong()
    }
}
