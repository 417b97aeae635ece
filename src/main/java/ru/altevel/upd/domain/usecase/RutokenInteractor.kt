/*
 * Wraps the Rutoken PKCS#11 library, called through JNA, to read token details, open and log into
 * a session, list certificates with their key handles, make CMS signatures and decrypt CMS data on
 * the token. The session handle saved by openSession is shared state: login, logout, signBytes,
 * cmsDecrypt and the private-key lookup all read it, so openSession must succeed first, and login
 * must come before private-key work. getCertificates gets its session as an argument, yet each
 * certificate's private key is still looked up in the stored session. Methods that return Single
 * or Completable do their native calls only when subscribed.
 */
package ru.altevel.upd.domain.usecase

import android.util.Base64

import com.sun.jna.Memory
import com.sun.jna.Native
import com.sun.jna.NativeLong
import com.sun.jna.Pointer
import com.sun.jna.ptr.NativeLongByReference

import io.reactivex.Completable
import io.reactivex.Single

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.StringWriter
import java.nio.ByteBuffer
import java.security.Security
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.inject.Inject

import kotlin.experimental.and

import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedDataGenerator
import org.bouncycastle.cms.SignerInfoGeneratorBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import org.bouncycastle.operator.DigestCalculatorProvider

import ru.rutoken.pkcs11jna.CK_ATTRIBUTE
import ru.rutoken.pkcs11jna.CK_TOKEN_INFO
import ru.rutoken.pkcs11jna.CK_TOKEN_INFO_EXTENDED
import ru.rutoken.pkcs11jna.Pkcs11
import ru.rutoken.pkcs11jna.RtPkcs11
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.R
import ru.altevel.upd.data.network.model.GostOids
import ru.altevel.upd.domain.exception.Pkcs11Exception
import ru.altevel.upd.domain.exception.Pkcs11Exception.Companion.throwIfNotOk
import ru.altevel.upd.domain.exception.UpdException
import ru.altevel.upd.domain.model.RutokenCertificate
import ru.altevel.upd.domain.model.Token
import ru.altevel.upd.domain.model.bcprovider.GostContentSigner
import ru.altevel.upd.domain.model.bcprovider.GostDigestCalculator
import ru.altevel.upd.domain.model.pkcs11operations.Pkcs11GostDigester
import ru.altevel.upd.domain.model.pkcs11operations.Pkcs11GostSigner
import ru.altevel.upd.domain.utils.RutokenLibrary
import ru.altevel.upd.domain.utils.findKey
import ru.altevel.upd.domain.utils.findObject
import ru.altevel.upd.domain.utils.decrypt.GostCmsDecryptor

/**
 * Keeps one PKCS#11 session handle across calls; nothing here clears it after it is set, so it
 * lasts as long as this object.
 */
open class RutokenInteractor @Inject constructor() {

    /**
     * Library handle taken once from RutokenLibrary when the interactor is created.
     */
    private val library: RtPkcs11 = RutokenLibrary.getInstance()
    /**
     * Null until openSession succeeds; afterwards it holds the raw CK_SESSION_HANDLE used by the
     * session-bound methods.
     */
    private var currentSession: Long? = null

    /**
     * Fills the standard and the extended token info for one slot, and fails with Pkcs11Exception
     * on the first non-OK return code.
     */
    open fun getToken(slotId: NativeLong): Single<Token> {
        return Single.fromCallable {
            val tokenInfo = CK_TOKEN_INFO()
            val extendedTokenInfo = CK_TOKEN_INFO_EXTENDED().also {
                // The extended structure carries its own size, which has to be set before
                // C_EX_GetTokenInfoExtended is called.
                it.ulSizeofThisStructure = NativeLong(it.size().toLong())
            }
            val getInfoResult = library.C_GetTokenInfo(slotId, tokenInfo)
            throwIfNotOk(getInfoResult)
            val getExtendedInfoResult = library.C_EX_GetTokenInfoExtended(slotId, extendedTokenInfo)
            throwIfNotOk(getExtendedInfoResult)
            Token(tokenInfo, extendedTokenInfo)
        }
    }

    open fun openSession(slotId: NativeLong): Single<Long> {
        return Single.fromCallable {
            val currentSession = NativeLongByReference()
            // Only the serial flag is passed, without CKF_RW_SESSION, so the session is opened
            // read-only.
            val error = library.C_OpenSession(
                slotId,
                NativeLong(4L), // CKF_SERIAL_SESSION
                null,
                null,
                currentSession
            ).toLong()
            // Any non-zero code (CKR_OK is 0) is thrown with its raw value.
            if (error != 0L) {
                throw Pkcs11Exception(error)
            }
            // The local reference shadows the field, so the qualified name is needed to store the
            // handle for later calls.
            this@RutokenInteractor.currentSession = currentSession.value.toLong()
            currentSession.value.toLong()
        }
    }

    /**
     * Collects certificates of category UNSPECIFIED first and then USER, so the list keeps that
     * order; a certificate that fails to load is logged and left out.
     */
    open fun getCertificates(session: NativeLong): Single<List<RutokenCertificate>> {
        return Single.fromCallable {
            val certs = mutableListOf<RutokenCertificate>()
            certs.addAll(
                getCertificatesWithCategory(
                    RutokenCertificate.CertificateCategory.UNSPECIFIED,
                    session
                )
            )
            certs.addAll(
                getCertificatesWithCategory(
                    RutokenCertificate.CertificateCategory.USER,
                    session
                )
            )
            certs
        }
    }

    /**
     * Logs in as CKU_USER (1) on the stored session; the PIN length is given in UTF-8 bytes, not
     * characters. Fails with upd_session_error if openSession has not been run.
     */
    open fun login(pin: String): Completable {
        return Completable.fromAction {
            val currentSession = currentSession
                ?: throw UpdException(R.string.upd_session_error)
            val pinBytes = pin.toByteArray(Charsets.UTF_8)
            val loginResult = library.C_Login(
                NativeLong(currentSession),
                NativeLong(1),
                pinBytes,
                NativeLong(pinBytes.size.toLong())
            )
            throwIfNotOk(loginResult)
        }
    }

    /**
     * Does nothing when no session is stored; the handle stays set after logout.
     */
    open fun logout() = Completable.fromAction {
        currentSession?.let {
            val logoutResult = library.C_Logout(NativeLong(it))
            throwIfNotOk(logoutResult)
        }
    }

    /* Не final метод для тестирования */
    open fun signBytes(bytes: ByteArray, certificate: RutokenCertificate, encapsulated: Boolean): ByteArray {
        // Builds CMS SignedData holding the signer certificate, with hashing and signing both done
        // on the token in the stored session; encapsulated true embeds the content, false makes a
        // detached signature. A missing session throws NullPointerException through the !!
        // operators.
        val generator = CMSSignedDataGenerator()
        generator.addCertificate(certificate.certificateHolder)
        // The requested algorithm is ignored: each lookup makes a new digester chosen only from
        // the certificate's GOST type.
        val digestCalculator = DigestCalculatorProvider { algorithm ->
            val gostDigester = Pkcs11GostDigester(
                Pkcs11GostDigester.DigestAlgorithm.forGostType(certificate.type), currentSession!!
            )
            GostDigestCalculator(gostDigester)
        }
        val gostSigner = GostContentSigner(
            Pkcs11GostSigner.SignAlgorithm.forGostType(certificate.type),
            currentSession!!, certificate.privateKeyHandle
        )
        generator.addSignerInfoGenerator(
            SignerInfoGeneratorBuilder(digestCalculator)
                .build(gostSigner, certificate.certificateHolder)
        )
        // Signing runs here, so the token must already be logged in for the private key handle to
        // be usable.
        val signedData = generator.generate(CMSProcessableByteArray(bytes), encapsulated)
        return signedData.encoded
    }

    /**
     * Looks up a key by CKA_ID in the stored session, not in the session given to getCertificates.
     */
    private fun getPrivateKeyHandle(keyId: ByteArray) =
        findKey(library, currentSession!!, keyId, true)

    /* Методы для чтения сертификатов */
    private fun getCertificatesWithCategory(
        category: RutokenCertificate.CertificateCategory,
        session: NativeLong
    ): List<RutokenCertificate> {
        // The search template has two attributes, CKA_CLASS = certificate and
        // CKA_CERTIFICATE_CATEGORY = the requested category, both CK_ULONG values in native
        // memory.
        val attrTemplate = CK_ATTRIBUTE().toArray(2) as Array<CK_ATTRIBUTE>

        val certClass = NativeLongByReference(NativeLong(1L)) // CKO_CERTIFICATE
        attrTemplate[0].apply {
            type = NativeLong(0L) // CKA_CLASS
            pValue = certClass.pointer
            ulValueLen = NativeLong(Native.LONG_SIZE.toLong())
        }

        val typeValue = NativeLongByReference(NativeLong(category.value.toLong()))
        attrTemplate[1].apply {
            type = NativeLong(135L) // CKA_CERTIFICATE_CATEGORY
            pValue = typeValue.pointer
            ulValueLen = NativeLong(Native.LONG_SIZE.toLong())
        }
        throwIfNotOk(
            library.C_FindObjectsInit(
                NativeLong(session.toLong()),
                attrTemplate,
                NativeLong(attrTemplate.size.toLong())
            )
        )
        // Handles are read in batches of 30 until a batch comes back short; for 65 matches the
        // calls return 30, 30 and 5, and with exactly 30 a second call returns 0 and adds nothing.
        val bufferLength = 30L
        val buffer = arrayOfNulls<NativeLong>(bufferLength.toInt())
        val objectsCount = NativeLongByReference(NativeLong(bufferLength))
        val objHandles = mutableListOf<NativeLong?>()
        var result: NativeLong
        do {
            result = library.C_FindObjects(
                session, buffer, NativeLong(bufferLength), objectsCount
            )
            // Breaking out here lets C_FindObjectsFinal still close the search before the error is
            // thrown.
            if (result.toLong() != 0L) {
                break
            }
            // Only the first objectsCount entries are new; later slots may still hold handles from
            // the previous batch.
            objHandles.addAll(buffer.toList().subList(0, objectsCount.value.toInt()))
        } while (objectsCount.value.toLong() == bufferLength)
        val deInitResult = library.C_FindObjectsFinal(session)
        // The find result is checked before the result of closing the search, so a find error is
        // the one reported.
        throwIfNotOk(result)
        throwIfNotOk(deInitResult)
        val certificates = mutableListOf<RutokenCertificate>()
        // Each certificate is loaded on its own, so one bad object is logged and skipped without
        // losing the rest.
        objHandles.forEach {
            try {
                if (it != null)
                    certificates.add(loadCertificate(session, it.toLong()))
            } catch (e: Exception) {
                timber().e(e)
            }
        }
        return certificates
    }

    private fun loadCertificate(
        session: NativeLong, foundObject: Long
    ): RutokenCertificate {
        // Attributes are read in two passes: with pValue unset the first call returns only the
        // lengths, then buffers of those sizes are allocated and filled by the second call. The
        // subject is read, but only CKA_VALUE is used.
        val sizeTemplate: Array<CK_ATTRIBUTE> = CK_ATTRIBUTE().toArray(2) as Array<CK_ATTRIBUTE>
        sizeTemplate[0].type = NativeLong(257L) // CKA_SUBJECT
        sizeTemplate[1].type = NativeLong(17L) // CKA_VALUE
        throwIfNotOk(
            library.C_GetAttributeValue(
                session,
                NativeLong(foundObject),
                sizeTemplate,
                NativeLong(sizeTemplate.size.toLong())
            )
        )
        for (attr in sizeTemplate) {
            attr.pValue = Memory(attr.ulValueLen.toLong())
        }
        /* Запрашиваем значения */
        throwIfNotOk(
            library.C_GetAttributeValue(
                session,
                NativeLong(foundObject),
                sizeTemplate,
                NativeLong(sizeTemplate.size.toLong())
            )
        )
        val valueInByteArray = sizeTemplate[1].pValue.getByteArray(
            0, sizeTemplate[1].ulValueLen.toInt()
        )
        // The DER value is parsed with BouncyCastle, and a JCA X509Certificate is also built from
        // it for the PEM text.
        val certificateHolder = X509CertificateHolder(valueInByteArray)
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certStream = ByteArrayInputStream(certificateHolder.encoded)
        /* Загружаем сертификат */
        val x509Certificate = certificateFactory.generateCertificate(certStream) as X509Certificate
        /* Получаем идентификатор ключа */
        try {
            // The DER of the public key is wrapped in a tag and length header that has to be
            // stripped to match CKA_VALUE. With short-form length, as in 04 40 for 64 key bytes,
            // the offset is 2; with long form, as in 04 81 80 for 128 bytes, it is 2 plus one
            // length byte, so 3.
            val spkiBytes = certificateHolder.subjectPublicKeyInfo.parsePublicKey().encoded
            // Извлекаем разибраемый массив байт
            val keyOffset = if (spkiBytes[1] and 0x80.toByte() != 0.toByte()) // Проверяем, используется ли длинная форма
                (spkiBytes[1] and 0x7F.toByte()) + 2 else 2
            val keyBytes = spkiBytes.copyOfRange(keyOffset, spkiBytes.size)
            /* Получаем хэндл публичного ключа */
            val publicTemplate = CK_ATTRIBUTE().toArray(2) as Array<CK_ATTRIBUTE>
            // Searches for the public key object whose CKA_VALUE equals the stripped key bytes,
            // passed as a direct buffer so JNA can give a native pointer.
            val pkClassValue = NativeLongByReference(NativeLong(2L)) // CKO_PUBLIC_KEY
            publicTemplate[0].apply {
                type = NativeLong(0L) // CKA_CLASS
                pValue = pkClassValue.pointer
                ulValueLen = NativeLong(Native.LONG_SIZE.toLong())
            }
            publicTemplate[1].apply {
                type = NativeLong(17L) // CKA_VALUE
                val idArr = ByteBuffer.allocateDirect(keyBytes.size).also {
                    it.put(keyBytes)
                }
                pValue = Native.getDirectBufferPointer(idArr)
                ulValueLen = NativeLong(keyBytes.size.toLong())
            }
            val pubKey = findObject(library, session.toLong(), publicTemplate)
                ?: throw UpdException(R.string.upd_missing_public_key)
            /* Получаем информацию о ключе */
            val keyType = getKeyType(session.toLong(), pubKey, library)
            // CKA_ID is read in the same two passes, length first and then the value.
            val idTemplate = CK_ATTRIBUTE().toArray(1) as Array<CK_ATTRIBUTE>
            idTemplate[0].apply {
                type = NativeLong(258L) // CKA_ID
            }
            throwIfNotOk(
                library.C_GetAttributeValue(
                    session, NativeLong(pubKey), idTemplate, NativeLong(idTemplate.size.toLong())
                )
            )
            idTemplate[0].pValue = Memory(idTemplate[0].ulValueLen.toLong())
            throwIfNotOk(
                library.C_GetAttributeValue(
                    session, NativeLong(pubKey), idTemplate, NativeLong(idTemplate.size.toLong())
                )
            )
            val ckaIdValue = idTemplate[0].pValue.getByteArray(
                0, idTemplate[0].ulValueLen.toInt()
            )
            // The private key is found by the public key's CKA_ID; any failure here, including a
            // null handle caught by !!, becomes upd_missing_private_key.
            try {
                val privateKey = getPrivateKeyHandle(ckaIdValue)
                return RutokenCertificate(
                    certificateHolder,
                    certToString(x509Certificate),
                    keyType,
                    privateKey!!
                )
            } catch (e: Exception) {
                throw UpdException(R.string.upd_missing_private_key)
            }
        } catch (e: IOException) {
            throw UpdException(R.string.upd_session_error)
        }
    }

    /**
     * Input is Base64 text. The BouncyCastle provider is added on each call, which JCA ignores if
     * it is already installed, so that the "BC" converter can build the certificate chain. The
     * decrypted bytes are decoded as UTF-8.
     */
    open fun cmsDecrypt(str: String, certificate: RutokenCertificate): Single<String> {
        return Single.fromCallable {
            val session = currentSession ?: throw UpdException(R.string.upd_session_error)
            val decodedData = Base64.decode(str, Base64.DEFAULT)
            Security.addProvider(BouncyCastleProvider())
            val converter = JcaX509CertificateConverter().setProvider("BC")
            val chain = listOf(converter.getCertificate(certificate.certificateHolder))
            val decryptor = GostCmsDecryptor(library as Pkcs11, session)
            val decryptedData = decryptor.decrypt(decodedData, certificate.privateKeyHandle, chain)
            String(decryptedData)
        }
    }

    /**
     * Reads CKA_GOSTR3411_PARAMS in two passes and compares the raw DER OID bytes to three known
     * hash OIDs, each mapped to the matching GOST R 34.10 key type; any other value throws
     * upd_unknown_key_type.
     */
    private fun getKeyType(
        session: Long,
        pubKeyHandle: Long,
        pkcs11: Pkcs11
    ): RutokenCertificate.GostType {
        val template = CK_ATTRIBUTE().toArray(1) as Array<CK_ATTRIBUTE>
        val keyParamsId = NativeLong(593L) // CKA_GOSTR3411_PARAMS
        template[0].type = keyParamsId
        template[0].pValue = Pointer.NULL
        template[0].ulValueLen = NativeLong(0)
        /* Находим размер значения атрибута */
        throwIfNotOk(
            pkcs11.C_GetAttributeValue(
                NativeLong(session),
                NativeLong(pubKeyHandle),
                template,
                NativeLong(1)
            )
        )
        /* Создаем для него буфер требуемого размера */
        val attrData =
            ByteBuffer.allocateDirect(template[0].ulValueLen.toInt())
        // The direct buffer gives the native pointer that the second C_GetAttributeValue call
        // writes into.
        template[0].pValue = Native.getDirectBufferPointer(attrData)
        /* Запрашиваем значение атрибута */
        throwIfNotOk(
            pkcs11.C_GetAttributeValue(
                NativeLong(session),
                NativeLong(pubKeyHandle),
                template,
                NativeLong(1)
            )
        )
        /* Получаем OID параметров хэширования из массива байтов */
        val oidByte: ByteArray = template[0].pValue.getByteArray(
            0,
            template[0].ulValueLen.toInt()
        )
        /* Определяем тип ключа по OID */
        val keyType = when {
            oidByte.contentEquals(GostOids.OID_3411_1994) -> {
                RutokenCertificate.GostType.GOSTR3410_2001
            }
            oidByte.contentEquals(GostOids.OID_3411_2012_256) -> {
                RutokenCertificate.GostType.GOSTR3410_2012_256
            }
            oidByte.contentEquals(GostOids.OID_3411_2012_512) -> {
                RutokenCertificate.GostType.GOSTR3410_2012_512
            }
            else -> {
                throw UpdException(R.string.upd_unknown_key_type)
            }
        }
        return keyType
    }

    /**
     * Writes the certificate as PEM text; closing the writer also flushes it into the
     * StringWriter.
     */
    private fun certToString(cert: X509Certificate): String {
        val stringWriter = StringWriter()
        val pemWriter = JcaPEMWriter(stringWriter)

        pemWriter.writeObject(cert)
        pemWriter.flush()
        pemWriter.close()

        return stringWriter.toString()
    }
}
