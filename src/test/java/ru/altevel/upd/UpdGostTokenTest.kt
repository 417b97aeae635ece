package ru.altevel.upd

import android.util.Base64
import com.sun.jna.NativeLong
import devicestub.RutokenStandIn
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Date
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.cms.CMSAlgorithm
import org.bouncycastle.cms.CMSEnvelopedDataGenerator
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedData
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECNamedCurveGenParameterSpec
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.HostTestRunner
import ru.altevel.upd.domain.exception.Pkcs11Exception
import ru.altevel.upd.domain.model.RutokenCertificate
import ru.altevel.upd.domain.model.RutokenCertificate.GostType
import ru.altevel.upd.domain.usecase.RutokenInteractor
import ru.altevel.upd.domain.utils.commonNameFromX500Name

/**
 * The rules under the UPD documents: the app's own GOST code on the Rutoken (the PKCS#11 driver
 * stand-in, loaded with a key pair and certificate that the test makes): certificates found and typed,
 * CMS signatures that verify, envelopes opened on the token, PIN errors.
 */
@RunWith(HostTestRunner::class)
class UpdGostTokenTest {

    /**
     * Passed everywhere as an explicit provider instance, so nothing depends on registering it
     * with java.security.Security.
     */
    private val bc = BouncyCastleProvider()
    /**
     * The PIN that issue loads the token with; signIn uses it unless it is given another.
     */
    private val pin = "12345678"
    private val slot = NativeLong(0)

    /** A key pair and a self-signed certificate of the given GOST kind, written onto the token. */
    private fun issue(subject: String, curve: String, algorithm: String, signature: String): Pair<X509CertificateHolder, KeyPair> {
        val generator = KeyPairGenerator.getInstance(algorithm, bc)
        // The algorithm and the named curve must belong together: ECGOST3410-2012 with a 256- or
        // 512-bit tc26 curve, or ECGOST3410 with a CryptoPro 2001 curve.
        generator.initialize(ECNamedCurveGenParameterSpec(curve))
        val keys = generator.generateKeyPair()
        val name = X500Name(subject)
        // Self-signed: the same name is issuer and subject, and the certificate is signed with its
        // own private key. Its serial is 10 and its not-before is the epoch start.
        val certificate = JcaX509v3CertificateBuilder(name, BigInteger.TEN, Date(0), Date(4102444800000L), name, keys.public)
            .build(JcaContentSignerBuilder(signature).setProvider(bc).build(keys.private))
        // Calling issue twice puts two pairs on the same token; the 2001/512 test finds both
        // certificates.
        RutokenStandIn.current.load(pin, certificate, keys.private)
        RutokenStandIn.current.setTokenPresent(true)
        return certificate to keys
    }

    private fun issue2012(subject: String = "CN=Петров Пётр,O=ООО Ромашка") = issue(
        subject, "Tc26-Gost-3410-12-256-paramSetA", "ECGOST3410-2012", "GOST3411-2012-256WITHECGOST3410-2012-256"
    )

    /** What UpdInitialPresenter does with a PIN: token info, session, login, the token's certificates. */
    private fun signIn(rutoken: RutokenInteractor, pin: String = this.pin): List<RutokenCertificate> {
        // The order matters: login needs the open session, and certificates come back only after
        // login (see the wrong-PIN test).
        rutoken.getToken(slot).blockingGet()
        val session = rutoken.openSession(slot).blockingGet()
        rutoken.login(pin).blockingAwait()
        // The session handle from openSession goes back in as a NativeLong.
        return rutoken.getCertificates(NativeLong(session)).blockingGet()
    }

    /**
     * single throws unless the CMS holds exactly one signer. Verification uses only the
     * certificate's public key.
     */
    private fun verifies(signed: CMSSignedData, certificate: X509CertificateHolder): Boolean =
        signed.signerInfos.signers.single()
            .verify(JcaSimpleSignerInfoVerifierBuilder().setProvider(bc).build(certificate))

    @Test
    fun `a document signed on the token with the 34_10-2012 key verifies against its certificate`() {
        // The backslash escapes the comma inside the CN, so commonNameFromX500Name must return
        // "Петров Пётр, ИП" whole instead of cutting it at the comma.
        val (certificate, _) = issue2012("CN=Петров Пётр\\, ИП,O=ООО Ромашка")
        val rutoken = RutokenInteractor()
        val certificates = signIn(rutoken)

        assertEquals(1, certificates.size)
        assertEquals(GostType.GOSTR3410_2012_256, certificates[0].type)
        assertEquals("Петров Пётр, ИП", commonNameFromX500Name(certificates[0].subject))
        assertTrue(certificates[0].stringRepresentation.startsWith("-----BEGIN CERTIFICATE-----"))

        // Encoded as windows-1251, so the signed bytes are single-byte Cyrillic.
        val document = "<Файл ИдФайл=\"ON_NSCHFDOPPR\"/>".toByteArray(charset("windows-1251"))
        val detached = CMSSignedData(rutoken.signBytes(document, certificates[0], false))
        // With false the signature is detached, and the parsed CMS carries no content.
        assertNull(detached.signedContent)
        // To verify a detached signature, the content is supplied again next to the signature
        // bytes.
        val signed = CMSSignedData(CMSProcessableByteArray(document), rutoken.signBytes(document, certificates[0], false))
        assertTrue(verifies(signed, certificate))
        // The digest is the 256-bit GOST R 34.11-2012 hash, matching the key's type.
        assertEquals(RosstandartObjectIdentifiers.id_tc26_gost_3411_12_256.id, signed.signerInfos.signers.single().digestAlgOID)

        // With true the content is embedded, so the CMS verifies on its own and gives back the
        // exact bytes.
        val attached = CMSSignedData(rutoken.signBytes(document, certificates[0], true))
        assertTrue(verifies(attached, certificate))
        assertTrue((attached.signedContent.content as ByteArray).contentEquals(document))
    }

    @Test
    fun `34_10-2001 and 34_10-2012-512 keys are told apart by their hash parameters and sign with their own mechanism`() {
        // Each triple holds the issued certificate and keys, the type the interactor must report
        // and the digest OID its signature must use.
        val kinds = listOf(
            Triple(
                issue("CN=Ключ 2001", "GostR3410-2001-CryptoPro-A", "ECGOST3410", "GOST3411WITHECGOST3410-2001"),
                GostType.GOSTR3410_2001, CryptoProObjectIdentifiers.gostR3411.id
            ),
            Triple(
                issue("CN=Ключ 512", "Tc26-Gost-3410-12-512-paramSetA", "ECGOST3410-2012", "GOST3411-2012-512WITHECGOST3410-2012-512"),
                GostType.GOSTR3410_2012_512, RosstandartObjectIdentifiers.id_tc26_gost_3411_12_512.id
            )
        )
        val rutoken = RutokenInteractor()
        val certificates = signIn(rutoken)

        // Both pairs are on one token, so both certificates come back.
        assertEquals(2, certificates.size)
        for ((issued, type, digest) in kinds) {
            // Matched by certificate equality, so the list's order is not relied on.
            val onToken = certificates.single { it.certificateHolder == issued.first }
            assertEquals(type, onToken.type)
            val document = "УПД ${onToken.type}".toByteArray()
            val signed = CMSSignedData(CMSProcessableByteArray(document), rutoken.signBytes(document, onToken, false))
            assertTrue(verifies(signed, issued.first))
            // A 2001 key signs with the CryptoPro GOST R 34.11 digest, and a 512-bit key with the
            // 512-bit 2012 digest.
            assertEquals(digest, signed.signerInfos.signers.single().digestAlgOID)
        }
    }

    @Test
    fun `an envelope for the certificate opens on the token and leaves no key behind`() {
        val (certificate, _) = issue2012()
        val rutoken = RutokenInteractor()
        // single: exactly one certificate is on the token.
        val onToken = signIn(rutoken).single()

        val generator = CMSEnvelopedDataGenerator()
        // The envelope uses key transport to the certificate's public key, as a sender would build
        // it.
        generator.addRecipientInfoGenerator(
            JceKeyTransRecipientInfoGenerator(JcaX509CertificateConverter().setProvider(bc).getCertificate(certificate))
                .setProvider(bc)
        )
        val secret = "{\"salt\":\"соль-42\"}"
        // The content is encrypted with GOST 28147 in CFB mode, and its content key is wrapped for
        // the recipient.
        val envelope = generator.generate(
            CMSProcessableByteArray(secret.toByteArray()),
            JceCMSContentEncryptorBuilder(CMSAlgorithm.GOST28147_GCFB).setProvider(bc).build()
        )
        // Android's DEFAULT flag wraps lines, so cmsDecrypt has to accept Base64 text with line
        // breaks.
        val base64 = Base64.encodeToString(envelope.encoded, Base64.DEFAULT)

        // The envelope must decrypt to the exact JSON text.
        assertEquals(secret, rutoken.cmsDecrypt(base64, onToken).blockingGet())
        val token = RutokenStandIn.current.operations
        // The content key is unwrapped on the token once, and that key object is destroyed once
        // afterwards.
        assertEquals(1, token.count { it == "C_UnwrapKey" })
        assertEquals(1, token.count { it == "C_DestroyObject" })
    }

    @Test
    fun `a wrong PIN is refused by the token and no key is shown before login`() {
        issue2012()
        val rutoken = RutokenInteractor()
        rutoken.getToken(slot).blockingGet()
        // A session is open, but no login has happened yet.
        val session = rutoken.openSession(slot).blockingGet()
        // before login the private key is not visible: the certificate has no key to sign with
        assertEquals(emptyList<RutokenCertificate>(), rutoken.getCertificates(NativeLong(session)).blockingGet())
        try {
            // blockingAwait rethrows the failure inside a RuntimeException. Its cause must be the
            // Pkcs11Exception with the token's return code 0xA0, and the cast fails the test for
            // any other cause.
            rutoken.login("00000000").blockingAwait()
            fail("login with a wrong PIN passed")
        } catch (e: RuntimeException) {
            assertEquals(0xA0L, (e.cause as Pkcs11Exception).code)
        }
        // A refused PIN leaves the session usable: the right PIN then logs in and the key's
        // certificate appears.
        rutoken.login(pin).blockingAwait()
        assertEquals(1, rutoken.getCertificates(NativeLong(session)).blockingGet().size)
    }
}
