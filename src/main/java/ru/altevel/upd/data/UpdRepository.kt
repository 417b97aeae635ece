/*
 * Wraps the network API for document exchange. Nearly every method forwards its arguments to one
 * UpdApi call and returns that call's Rx type, with no caching or retry. Two methods do more. The
 * beer-tap document list is gathered by paging synchronously inside a Single until the server
 * flags the last page. A data-matrix lookup through a separate status API turns per-code error
 * messages into a failed Single and reduces the first result to an expiry date and a scaled
 * volume.
 */
package ru.altevel.upd.data

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import org.joda.time.LocalDate

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.order.data.network.api.DataMatrixStatusApi
import ru.altevel.order.data.network.model.DataMatrixStatusRequest
import ru.altevel.upd.data.network.api.UpdApi
import ru.altevel.upd.data.network.model.AuthorizationConfirmationData
import ru.altevel.upd.data.network.model.AuthorizationData
import ru.altevel.upd.data.network.model.AuthorizationResponse
import ru.altevel.upd.data.network.model.BeerCreateUpdateDocumentBodyDto
import ru.altevel.upd.data.network.model.BeerDocumentDto
import ru.altevel.upd.data.network.model.BeerSetOnTapDto
import ru.altevel.upd.data.network.model.Certificate
import ru.altevel.upd.data.network.model.CertificateUpload
import ru.altevel.upd.data.network.model.CrptData
import ru.altevel.upd.data.network.model.CustomerUtdData
import ru.altevel.upd.data.network.model.Document
import ru.altevel.upd.data.network.model.DocumentData
import ru.altevel.upd.data.network.model.Receipt
import ru.altevel.upd.data.network.model.ReceiptConfirmation
import ru.altevel.upd.data.network.model.SaltResponse
import ru.altevel.upd.data.network.model.ServiceReceipt
import ru.altevel.upd.data.network.model.SignedServiceReceipt
import ru.altevel.upd.data.network.model.Storehouse
import ru.altevel.upd.data.network.model.UnstructuredDocumentData

/**
 * Only a SigmaRetrofit is injected, and both API proxies are built from it.
 */
class UpdRepository @Inject constructor(private val sigmaRetrofit: SigmaRetrofit) : IBaseApiRepository<UpdApi> {

    /**
     * Built on first use, then reused for every data-matrix lookup.
     */
    private val cisInfoApi: DataMatrixStatusApi by lazy {
        sigmaRetrofit.createRestApi(DataMatrixStatusApi::class.java)
    }

    /**
     * The getter has no backing field, so every access to api calls createRestApi again; that
     * includes getApi and each forwarding method. The JvmName keeps the generated getter from
     * clashing with the getApi override.
     */
    private val api: UpdApi
        @JvmName("createApi") get() = sigmaRetrofit.createRestApi(UpdApi::class.java)

    override fun getApi(): UpdApi = api

    fun setCertificate(certificate: String, edi: String): Single<Certificate> {
        return api.setCertificateRequest(CertificateUpload(certificate, edi))
    }

    fun getSalt(certificate: String): Single<SaltResponse> {
        return api.getSalt(AuthorizationData(certificate))
    }

    fun userAuth(certificate: String, decryptedSalt: String): Single<AuthorizationResponse> {
        return api.userAuthRequest(AuthorizationData(username = certificate, password = decryptedSalt))
    }

    /**
     * The same AuthorizationData model carries the salt request, the login and the refresh; only
     * the fields that are set differ.
     */
    fun refreshToken(refreshToken: String): Single<AuthorizationResponse> {
        return api.refreshToken(AuthorizationData(refreshToken = refreshToken))
    }

    fun userAuthConfirm(fingerprint: String, decodedToken: String): Single<String> {
        return api.userAuthConfirmRequest(AuthorizationConfirmationData(decodedToken = decodedToken, fingerprint = fingerprint))
    }

    fun getStorehouses(): Single<List<Storehouse>> {
        return api.getStorehousesRequest()
    }

    fun getDocuments(authorization: String, from: LocalDate, to: LocalDate): Single<List<Document>> {
        return api.getDocumentsRequest(authorization, from, to)
    }

    fun getBeerTapsDocuments(sellPointId: UUID, authorization: String, from: LocalDate, to: LocalDate): Single<List<BeerDocumentDto>> {
        // Both bounds are formatted once, when this method is called. LocalDate.toDate gives local
        // midnight, which is printed in the formatter's default time zone, and the trailing Z is a
        // quoted literal, not an offset.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        val fromF = format.format(from.toDate())
        val toF = format.format(to.toDate())

        // fromCallable runs the whole loop on whatever scheduler the caller subscribes on and
        // blocks it for each page. If any page fails, blockingGet throws, which fails the Single
        // and drops the pages already read.
        return Single.fromCallable {
            var start = 0
            val list = mutableListOf<BeerDocumentDto>()
            // Load pages one by one until the server marks the last page
            do {
                // The page index starts at 0 and grows by one per request. For example, replies
                // with last = false, false, true lead to requests for pages 0, 1 and 2, and the
                // list holds their documents in that order. A null last counts as not last, so the
                // loop continues.
                val page = api.getBeerTapsDocumentsRequest(sellPointId, authorization, fromF, toF, "ALL", "ALL", start)
                    .blockingGet()
                start++
                list.addAll(page.documents)
            } while (page.last != true)
            return@fromCallable list
        }
    }

    fun getDocument(authorization: String, documentId: UUID): Single<DocumentData> {
        return api.getDocumentRequest(documentId, authorization)
    }

    fun getDocumentReceipt(authorization: String, documentId: UUID): Single<Receipt> {
        return api.getDocumentReceiptRequest(documentId, authorization)
    }

    fun updateDopDocumentStatus(status: Int, documentId: UUID, authorization: String): Completable {
        return api.updateDopDocumentStatus(documentId, authorization, status)
    }

    fun confirmDocumentReceipt(authorization: String, documentId: UUID, receipt: Receipt): Single<String> {
        return api.confirmDocumentReceiptRequest(documentId, authorization, receipt)
    }

    fun getDocumentServiceReceipt(authorization: String): Single<List<ServiceReceipt>> {
        return api.getDocumentServiceReceiptRequest(authorization)
    }

    fun confirmDocumentServiceReceipt(authorization: String, signedReceipts: List<SignedServiceReceipt>): Single<String> {
        return api.confirmDocumentServiceReceiptRequest(authorization, signedReceipts)
    }

    fun getDocumentBuyerUtd(authorization: String, documentId: UUID): Single<ReceiptConfirmation> {
        return api.getDocumentBuyerUtdRequest(documentId, authorization)
    }

    fun confirmDocumentBuyerUtd(authorization: String, documentId: UUID, customerUtdData: CustomerUtdData): Single<String> {
        return api.confirmDocumentBuyerUtdRequest(documentId, authorization, customerUtdData)
    }

    fun getDocumentRejectUtd(authorization: String, documentId: UUID, reason: String): Single<ReceiptConfirmation> {
        return api.getDocumentRejectUtdRequest(documentId, authorization, reason)
    }

    fun confirmDocumentRejectUtd(authorization: String, documentId: UUID, reject: ReceiptConfirmation): Single<String> {
        return api.confirmDocumentRejectUtdRequest(documentId, authorization, reject)
    }

    fun getDocumentCorrectUtd(authorization: String, documentId: UUID, reason: String): Single<ReceiptConfirmation> {
        return api.getDocumentCorrectUtdRequest(documentId, authorization, reason)
    }

    fun confirmDocumentCorrectUtd(authorization: String, documentId: UUID, correct: ReceiptConfirmation): Single<String> {
        return api.confirmDocumentCorrectUtdRequest(documentId, authorization, correct)
    }

    fun getCrptData(authorization: String): Single<CrptData> = api.getCrptData(
        authorization
    )

    fun authCrpt(authorization: String, data: CrptData): Completable = api.authCrpt(
        authorization,
        data
    )

    fun signUnstructuredDocument(docId: UUID, authorization: String, data: UnstructuredDocumentData): Completable =
            api.signUnstructuredDocument(docId, authorization, data)


    /**
     * createBeerDocument, updateBeerDocument, removeBeerFromTap and deleteBeerDocument take no
     * authorization string, unlike the other beer calls.
     */
    fun createBeerDocument(sellPointId: UUID, body: BeerCreateUpdateDocumentBodyDto): Single<BeerDocumentDto> =
            api.createBeerDocument(sellPointId, body)

    /**
     * The API takes documentId before body, so the arguments are reordered here.
     */
    fun updateBeerDocument(sellPointId: UUID, body: BeerCreateUpdateDocumentBodyDto, documentId: UUID): Single<BeerDocumentDto> =
            api.updateBeerDocument(sellPointId, documentId, body)

    fun getBeerDocumentById(sellPointId: UUID, docId: UUID, authorization: String): Single<BeerDocumentDto> =
            api.getBeerDocumentById(sellPointId, docId, authorization)

    fun setBeerOnTap(sellPointId: UUID, docId: UUID, authorization: String, data: BeerSetOnTapDto): Single<String> =
            api.setBeerOnTap(sellPointId, docId, authorization, data)

    fun removeBeerFromTap(sellPointId: UUID, docId: UUID): Completable =
            api.removeFromTap(sellPointId, docId)

    fun deleteBeerDocument(sellPointId: UUID, docId: UUID): Completable =
            api.deleteBeerDocumentById(sellPointId, docId)

    fun getDataMatrixExpireDateAndVolume(dataMatrix: String): Single<Pair<Date?,  BigDecimal?>> {
        // Throwing inside doOnSuccess turns the success into an error for the subscriber. Any
        // non-empty message on any response therefore fails the whole lookup, with the messages
        // joined by ", ".
        return cisInfoApi.getDataMatrixStatuses(listOf(DataMatrixStatusRequest(dataMatrix))).doOnSuccess {
            val errors = it.mapNotNull { it.errorMessage }.filter {
                it.isNotEmpty()
            }
            if (errors.isNotEmpty()) {
                throw IllegalStateException(errors.joinToString())
            }
        }.map {
            // Only the first response is used; an empty list or a missing cisInfo yields a pair of
            // nulls.
            val response = it.firstOrNull()
            val cisInfo = response?.cisInfo
            // The volume is divided by 1000, so 1500 becomes 1.5. Dividing by 1000 always
            // terminates, so divide without a MathContext cannot throw here.
            return@map Pair(cisInfo?.expirationDate, cisInfo?.volumeSpecialPack?.divide(1000.toBigDecimal()))
        }
    }

}
