/*
 * Computes and checks hashes by passing Base64-encoded UTF-8 text through the receipt printer. The
 * printer's Base64 answer is decoded and rendered as lowercase hex, two characters per byte. A
 * request hash is built from query-style parameters. A response hash is compared with an expected
 * value. Both operations are lazy, so the printer is called only when the Single or Completable is
 * subscribed.
 */
package ru.altevel.kirgizia.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.nio.charset.Charset
import javax.inject.Inject
import ru.altevel.base.utils.base64.Base64Encoder
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.kirgizia.data.exception.WrongHashException

class HashProvider @Inject constructor(
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val base64Encoder: Base64Encoder
) {

    fun getRequestHash(regnum: String, offset: Int, size: Int, millis: Long): Single<String> {
        return Single.fromCallable<String> {
            // For regnum=A1, offset=0, size=50 and millis=1000 this gives
            // regnum=A1&offset=0&size=50&date=1000.
            val requestParams = "regnum=$regnum&offset=$offset&size=$size&date=$millis"
            val requestByte = requestParams.toByteArray(Charset.forName("UTF-8"))
            val requestBase64 = base64Encoder.encode(requestByte)
            val requestHash =
                fiscalPrinterManager.receiptPrinter.getRequestHash(requestBase64)
            // The printer returns the hash in Base64; it is turned into a lowercase hex string
            base64Encoder.decode(requestHash)
                .asUByteArray()
                .joinToString("") { it.toString(16).padStart(2, '0') }
        }
    }

    fun checkResponseHash(response: String, hash: String) = Completable.fromCallable {
        val responseByte = response.toByteArray(Charset.forName("UTF-8"))
        val responseBase64 = base64Encoder.encode(responseByte)
        val responseHash =
            fiscalPrinterManager.receiptPrinter.getResponseHash(responseBase64)
        val responseCalculated = base64Encoder.decode(responseHash)
            .asUByteArray()
            .joinToString("")  { it.toString(16).padStart(2, '0') }

        // The comparison is case-sensitive, so an expected hash in uppercase hex fails and the
        // Completable emits WrongHashException as its error.
        if (responseCalculated != hash) {
            throw WrongHashException("Response=$response hash=$hash")
        }
    }
}
