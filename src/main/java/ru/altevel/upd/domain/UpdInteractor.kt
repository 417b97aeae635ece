package ru.altevel.upd.domain

import com.google.gson.Gson
import com.altevel.beertap.domain.scenario.BeerTapsScenario
import com.altevel.beertap.domain.model.BeerTapItemVM
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.bouncycastle.util.encoders.Base64
import org.joda.time.LocalDate
import retrofit2.HttpException
import retrofit2.Response
import ru.altevel.account.domain.RequestTokenUseCase
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.utils.extensions.removeGsSymbol
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.data.UpdRepository
import ru.altevel.upd.data.network.model.ACTION_ACCEPT
import ru.altevel.upd.data.network.model.ACTION_DECLINE
import ru.altevel.upd.data.network.model.AuthorizationResponse
import ru.altevel.upd.data.network.model.BeerCreateUpdateDocumentBodyDto
import ru.altevel.upd.data.network.model.BeerDocumentDto
import ru.altevel.upd.data.network.model.BeerDocumentDto.Companion.mapToVM
import ru.altevel.upd.data.network.model.BeerDocumentSend
import ru.altevel.upd.data.network.model.BeerSetOnTapDto
import ru.altevel.upd.data.network.model.CrptData
import ru.altevel.upd.data.network.model.CustomerUtdData
import ru.altevel.upd.data.network.model.Document
import ru.altevel.upd.data.network.model.DocumentData
import ru.altevel.upd.data.network.model.IUpdMarkingError
import ru.altevel.upd.data.network.model.Receipt
import ru.altevel.upd.data.network.model.ReceiptConfirmation
import ru.altevel.upd.data.network.model.SaltResponse
import ru.altevel.upd.data.network.model.SignedServiceReceipt
import ru.altevel.upd.data.network.model.Storehouse
import ru.altevel.upd.data.network.model.UnstructuredDocumentData
import ru.altevel.upd.data.network.model.UpdDocumentInnerError
import ru.altevel.upd.data.network.model.UpdMarkingError
import ru.altevel.upd.data.network.model.UpdMarkingErrorArray
import ru.altevel.upd.domain.exception.GtinParcingFailException
import ru.altevel.upd.domain.exception.MarkingDesagregateNotFoundException
import ru.altevel.upd.domain.exception.ProductTypeNotFoundException
import ru.altevel.upd.domain.exception.ProductTypeNotSupportedException
import ru.altevel.upd.domain.exception.UpdMarkingException
import ru.altevel.upd.domain.model.RutokenCertificate
import ru.altevel.upd.domain.model.UpdBeerTapVM
import ru.altevel.upd.domain.model.UpdSetBeerTapVM
import ru.altevel.upd.domain.usecase.RutokenInteractor
import ru.altevel.upd.presentation.model.UpdDocumentStatus
import ru.altevel.upd.presentation.presenter.StatusFilters
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Holds the access and refresh tokens, the selected signing certificate and the last requested
 * date range. Every document action ends by reloading the list with that stored range, so the
 * range set by the last getDocuments or getBeerTapsDocuments call applies.
 */
class UpdInteractor @Inject constructor(
    private val repository: UpdRepository,
    var rutokenInteractor: RutokenInteractor,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val requestTokenUseCase: RequestTokenUseCase,
    private val beerTapsScenario: BeerTapsScenario
) {

    var isSimpleDocsMode = true

    val filters = mutableListOf(StatusFilters.NEW)

    fun removeFilters() {
        filters.clear()
    }

    private var authorization: String = ""
    private var refreshToken: String? = null
    private var currentRutokenCertificate: RutokenCertificate? = null
    private var currentFrom: LocalDate? = null
    private var currentTo: LocalDate? = null

    /**
     * Read once at construction, so a later change of sell point in preferences is not seen here.
     */
    private val sellPointId = sellPointPrefs.sellPointId

    /**
     * PublishSubject delivers only lists emitted after subscription; nothing is replayed to late
     * subscribers.
     */
    val documentsSubject = PublishSubject.create<List<Document>>()
    val beerTapsDocumentsSubject = PublishSubject.create<List<BeerDocumentDto>>()

    @Throws(IOException::class)
    fun parseUpdError(response: Response<*>): IUpdMarkingError? {
        // errorBody().string() consumes the body, so the response error can be parsed only once.
        val errorStr = response.errorBody()?.string()
        // The body is tried as a single error object first, then as the array form. Anything else
        // gives null, and so does a missing body.
        return try {
            Gson().fromJson(errorStr, UpdMarkingError::class.java)
        } catch (exc: Exception) {
            try {
                Gson().fromJson(errorStr, UpdMarkingErrorArray::class.java)
            } catch (exc1: Exception) {
                null
            }
        }
    }

    /**
     * Choosing a certificate resets the status filters to NEW only.
     */
    fun selectCertificate(rutokenCertificate: RutokenCertificate) {
        this.currentRutokenCertificate = rutokenCertificate
        removeFilters()
        filters.add(StatusFilters.NEW)
    }

    fun getSalt(certificate: String): Single<SaltResponse> {
        return repository.getSalt(certificate)
            .addUnauthorisedInterceptor()
    }

    /**
     * The app account token is refreshed before UPD authorisation. A response without an access
     * token leaves authorization empty.
     */
    fun auth(certificate: String, decryptedSalt: String): Single<AuthorizationResponse> {
        return requestTokenUseCase.refreshToken().singleOrError()
            .flatMap {
                repository.userAuth(certificate, decryptedSalt)
                    .addUnauthorisedInterceptor()
            }
            .doOnSuccess {
                authorization = it.accessToken ?: ""
                refreshToken = it.refreshToken
            }
    }

    /**
     * Replaces only the access token; the stored refresh token is kept.
     */
    fun authConfirm(fingerprint: String, decodedToken: String): Single<String> {
        return repository.userAuthConfirm(fingerprint, decodedToken)
            .addUnauthorisedInterceptor()
            .doOnSuccess {
                authorization = it
            }
    }

    /**
     * Errors at once if no refresh token was stored by auth or an earlier refresh. It has no
     * unauthorised interceptor, and it is what checkResponseBodyForUpdUnauthorisedError calls on
     * invalid_token.
     */
    fun refreshToken(): Single<AuthorizationResponse> {
        return refreshToken?.let {
            repository.refreshToken(it)
                .doOnSuccess {
                    authorization = it.accessToken ?: ""
                    refreshToken = it.refreshToken
                }
        } ?: Single.error(IllegalArgumentException("current refreshToken is null"))
    }

    /**
     * No unauthorised interceptor here. After the update the list is reloaded, which also pushes
     * it to documentsSubject.
     */
    fun updateDopDocumentStatus(status: Int, documentId: UUID): Completable {
        return repository.updateDopDocumentStatus(
            status, documentId, authorization
        )
            .andThen(getDocuments(currentFrom, currentTo))
            .ignoreElement()
    }

    /**
     * Only NEW documents get receipt confirmation; any other status completes without a request.
     * Both notices arrive Base64-encoded, are signed detached over the decoded bytes, and the
     * signatures are sent Base64-encoded.
     */
    fun setDocumentStatusOpened(status: UpdDocumentStatus, documentId: UUID)
            : Completable {
        return if (status != UpdDocumentStatus.NEW) {
            Completable.complete()
        } else {
            currentRutokenCertificate?.let { certificate ->
                Single.defer {
                    repository.getDocumentReceipt(authorization, documentId)
                }
                    .addUnauthorisedInterceptor()
                    .map {
                        Receipt(
                            ReceiptConfirmation(
                                document = it.receiveNotice.document,
                                signature = String(
                                    Base64.encode(
                                        rutokenInteractor.signBytes(
                                            Base64.decode(it.receiveNotice.document), certificate, false
                                        )
                                    )
                                )
                            ),
                            ReceiptConfirmation(
                                document = it.utdConfirmation.document,
                                signature = String(
                                    Base64.encode(
                                        rutokenInteractor.signBytes(
                                            Base64.decode(it.utdConfirmation.document), certificate, false
                                        )
                                    )
                                )
                            )
                        )
                    }
                    .flatMap {
                        Single.defer {
                            repository.confirmDocumentReceipt(authorization, documentId, it)
                        }
                            .addUnauthorisedInterceptor()
                    }
                    .flatMap {
                        getDocuments(currentFrom, currentTo)
                    }.ignoreElement()
            } ?: Completable.error(IllegalArgumentException("currentRutokenCertificate is null"))
        }
    }

    /**
     * An empty body takes the structured UTD flow; otherwise the body itself is signed and sent as
     * an unstructured acceptance.
     */
    fun acceptDocument(documentId: UUID, storehouseId: UUID, documentData: DocumentData, ignoreErrors: Boolean): Completable {
        return if (documentData.body.isNullOrEmpty()) {
            currentRutokenCertificate?.let {
                Single.defer {
                    repository.getDocumentBuyerUtd(authorization, documentId)
                }
                    .addUnauthorisedInterceptor()
                    .map {
                        // The signature covers the Base64-decoded document, while the document is
                        // sent back unchanged.
                        Pair(it.document, sign(it.document, false, true).second)
                    }
                    .flatMap {
                        confirmStructuredDocumentBuyerUtd(
                            documentId = documentId,
                            documentData = documentData,
                            signedBuyerUtd = ReceiptConfirmation(it.first, it.second),
                            storehouseId = storehouseId,
                            handleError = true,
                            ignoreErrors = ignoreErrors
                        )
                    }
                    .flatMap {
                        getDocuments(currentFrom, currentTo)
                    }
                    .ignoreElement()
            } ?: Completable.error(IllegalArgumentException("currentRutokenCertificate is null"))
        } else {
            currentRutokenCertificate?.let {
                // Signing runs when acceptDocument is called, not on subscription, so a signing
                // failure is thrown to the caller rather than emitted by the Completable.
                val signed = sign(documentData.body, false, true)
                Single.just(signed)
                    .flatMapCompletable {
                        repository.signUnstructuredDocument(documentId, authorization, UnstructuredDocumentData(
                            action = ACTION_ACCEPT,
                            comment = "",
                            signedDocumentBody = it.second
                        ))
                    }
                    .andThen(getDocuments(currentFrom, currentTo))
                    .ignoreElement()
            } ?: Completable.error(IllegalArgumentException("currentRutokenCertificate is null"))
        }
    }

    /**
     * The first attempt passes handleError = true. On CRPT_UNAUTHORIZED it authorises with CRPT
     * and retries once with handleError = false, so a second CRPT_UNAUTHORIZED is rethrown instead
     * of looping.
     */
    private fun confirmStructuredDocumentBuyerUtd(
        documentId: UUID, documentData: DocumentData, signedBuyerUtd: ReceiptConfirmation, storehouseId: UUID, handleError: Boolean, ignoreErrors: Boolean
    ): Single<String> {
        return Single.defer {
            repository.confirmDocumentBuyerUtd(
                authorization, documentId, CustomerUtdData(
                    null, documentData, sellPointPrefs.sellPointMenuId, signedBuyerUtd, storehouseId, null, ignoreErrors
                )
            )
        }
            .addUnauthorisedInterceptor()
            .onErrorResumeNext {
                timber().e("Receive UPD error: $it")
                val errorIsFromMarkingAuth = it is UpdMarkingException &&
                        it.error is UpdMarkingError &&
                        it.error.code == "MARKING_SERVICE_ERROR" &&
                        it.error.updErrorPayload?.message == "CRPT_UNAUTHORIZED"
                val sellPointId = sellPointPrefs.sellPointId
                if (errorIsFromMarkingAuth && handleError) {
                    timber().w("Will make CRPT auth: ${it.error}")
                    authCrpt(documentId, documentData, signedBuyerUtd, storehouseId, ignoreErrors)
                } else if (it is UpdMarkingException && it.error is UpdMarkingError &&
                    it.error.code == "UPD_DOCUMENT_ERROR" &&
                    it.error.updErrorPayload?.error2Elements != null) {
                    timber().w("Will handle UPD_DOCUMENT_ERROR: ${it.error}")
                    handleUpdDocumentError(it.error.updErrorPayload.error2Elements)
                } else {
                    throw it
                }
            }
    }

    private fun handleUpdDocumentError(error: UpdDocumentInnerError): Single<String> {
        // The exception type follows the same priority: GTIN parsing, unsupported product type,
        // product type not found, disaggregation not found.
        val err = error.GTIN_PARSING_FAIL
            ?: error.MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET
            ?: error.MARKING_PRODUCT_TYPE_NOT_FOUND
            ?: error.MARKING_DISAGREGATE_NOT_FOUND
        if (err.isNullOrEmpty()) return Single.error(Exception("No gtins in upd error, will do nothing"))
        return when {
            !error.GTIN_PARSING_FAIL.isNullOrEmpty() -> Single.error(
                GtinParcingFailException(
                    err
                )
            )
            !error.MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET.isNullOrEmpty() -> Single.error(
                ProductTypeNotSupportedException(err)
            )
            !error.MARKING_PRODUCT_TYPE_NOT_FOUND.isNullOrEmpty() -> Single.error(
                ProductTypeNotFoundException(err)
            )
            !error.MARKING_DISAGREGATE_NOT_FOUND.isNullOrEmpty() -> Single.error(
                MarkingDesagregateNotFoundException(err)
            )
            else -> Single.error(Exception("No gtins in upd error, will do nothing 2"))
        }

    }

    /**
     * The CRPT challenge is signed as raw bytes, not Base64-decoded, and with an attached
     * signature (encapsulated = true), unlike the document signatures.
     */
    private fun authCrpt() = Single.defer { repository.getCrptData(authorization) }
        .addUnauthorisedInterceptor()
        .map {
            Pair(it.uuid, sign(it.data, true, false).second)
        }
        .flatMapCompletable {
            // toSingleDefault(Unit) turns the Completable into a Single so the Single-based
            // unauthorised interceptor can wrap it; ignoreElement turns it back.
            Single.defer {
                repository.authCrpt(authorization, CrptData(it.first, it.second))
                    .toSingleDefault(Unit)
            }
                .addUnauthorisedInterceptor()
                .ignoreElement()
        }

    private fun authCrpt(
        documentId: UUID, documentData: DocumentData, signedBuyerUtd: ReceiptConfirmation, storehouseId: UUID, ignoreErrors: Boolean
    ) = authCrpt()
        .toSingleDefault(documentId)
        .flatMap {
            confirmStructuredDocumentBuyerUtd(it, documentData, signedBuyerUtd, storehouseId, false, ignoreErrors)
        }

    fun declineDocument(documentId: UUID, reason: String, isFile: Boolean, documentBody: String?): Completable {
        return if (!isFile) {
            currentRutokenCertificate?.let {
                Single.defer {
                    repository.getDocumentRejectUtd(authorization, documentId, reason)
                }
                    .addUnauthorisedInterceptor()
                    .map {
                        Pair(it.document, sign(it.document, false, true).second)
                    }
                    .flatMap {
                        val signedBuyerUtd = ReceiptConfirmation(it.first, it.second)
                        Single.defer {
                            repository.confirmDocumentRejectUtd(
                                authorization, documentId,
                                signedBuyerUtd
                            )
                        }
                            .addUnauthorisedInterceptor()
                    }
                    .flatMap {
                        getDocuments(currentFrom, currentTo)
                    }.ignoreElement()
            } ?: Completable.error(IllegalArgumentException("currentRutokenCertificate is null"))
        } else {
            currentRutokenCertificate?.let {

                // documentBody must be non-null when isFile is true. As in acceptDocument, signing
                // happens at call time.
                val signed = sign(documentBody!!, false, true)
                Single.just(signed)
                    .flatMapCompletable {
                        repository.signUnstructuredDocument(documentId, authorization, UnstructuredDocumentData(
                            action = ACTION_DECLINE,
                            comment = reason,
                            signedDocumentBody = it.second
                        ))
                    }
                    .andThen(getDocuments(currentFrom, currentTo))
                    .ignoreElement()
            } ?: Completable.error(IllegalArgumentException("currentRutokenCertificate is null"))
        }
    }

    fun correctDocument(documentId: UUID, reason: String): Completable {
        return currentRutokenCertificate?.let {
            Single.defer {
                repository.getDocumentCorrectUtd(authorization, documentId, reason)
            }
                .addUnauthorisedInterceptor()
                .map {
                    Pair(it.document, sign(it.document, false, true).second)
                }
                .flatMap {
                    val signedBuyerUtd = ReceiptConfirmation(it.first, it.second)
                    Single.defer {
                        repository.confirmDocumentCorrectUtd(
                            authorization, documentId,
                            signedBuyerUtd
                        )
                    }
                        .addUnauthorisedInterceptor()
                }
                .flatMap {
                    getDocuments(
                        currentFrom, currentTo
                    )
                }.ignoreElement()
        } ?: Completable.error(IllegalArgumentException("currentRutokenCertificate is null"))
    }

    /**
     * Shares the stored date range with getDocuments, so calling it changes the range those
     * reloads use.
     */
    fun getBeerTapsDocuments(from: LocalDate?, to: LocalDate?): Single<List<BeerDocumentDto>> {
        setCurrentFromAndTo(from, to)

        return Single.defer {
            repository.getBeerTapsDocuments(sellPointId, authorization, currentFrom!!, currentTo!!)
        }
            .addUnauthorisedInterceptor()
            .map { mapBeerTapsDocuments(it) }
            .doOnSuccess {
                beerTapsDocumentsSubject.onNext(it)
            }
    }

    fun getDataMatrixExpireDateByCis(dm: String): Single<Pair<Date?, BigDecimal?>> {
        return repository.getDataMatrixExpireDateAndVolume(dm)
            .addUnauthorisedInterceptor()
    }

    fun loadBeerTaps(): Single<List<UpdBeerTapVM>> {
        return beerTapsScenario.getAllEmptyTaps()
            .map { mapEmptyTapsToVM(it) }
    }

    /**
     * The JSON text of the code list is signed as raw UTF-8 bytes with a detached signature.
     */
    private fun setupBeerOnTap(model: UpdSetBeerTapVM): Completable {
        return Single.fromCallable {
            timber().i("Document to sign: $model")
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val now = Calendar.getInstance().time

            var stateRegistration = sellPointPrefs.sellPointFiasId
            // KPP is sent only when the sell point has no FIAS id; otherwise KPP is empty and the
            // FIAS id is sent as the region.
            var taxRegistration = if (stateRegistration.isEmpty()) sellPointPrefs.sellPointKpp else ""

            // Only the first 25 characters of the data matrix are sent. A shorter code fails with
            // an index error, emitted as an error because this runs inside fromCallable. A missing
            // connect date falls back to today, but the expiration date is required.
            val codes = listOf(
                BeerDocumentSend.Code(
                    cis = model.dataMatrix!!.subSequence(0, 25).toString(),
                    connectDate = format.format(model.connectDate ?: now),
                    expirationDate = format.format(model.expirationDate!!)
                )
            )

            // Printer INN takes priority; the sell point INN is used only when it is empty.
            var buyerSN = sellPointPrefs.printerInn
            if (buyerSN.isEmpty()) buyerSN = sellPointPrefs.sellPointInn

            val documentData = BeerDocumentSend(
                codes = codes,
                participantInn = buyerSN,
                participantKpp = taxRegistration,
                fiasId = stateRegistration
            )
            val documentJson = Gson().toJson(documentData)
            timber().d("Document to sign: $documentJson")
            sign(documentJson, false, false)
        }
            .map { toSignedPair(it) }
            .flatMapCompletable {
                repository.setBeerOnTap(
                    sellPointId,
                    model.documentId!!,
                    authorization,
                    BeerSetOnTapDto(
                        document = it.first,
                        signature = it.second
                    )
                )
                    .addUnauthorisedInterceptor()
                    .retryWhen {
                        it.retryUnauthorisedErrors(this)
                    }
                    .ignoreElement()
            }
    }

    /**
     * GS separators are stripped from the data matrix before it is sent.
     */
    private fun createBeerDocument(
        beerTapId: UUID,
        productVariationId: UUID,
        quantity: BigDecimal,
        customExpirationDate: Date,
        expirationDate: Date,
        dataMatrix: String
    ): Single<UpdSetBeerTapVM> {
        return Single.fromCallable {
            BeerCreateUpdateDocumentBodyDto(
                beerTapId = beerTapId,
                productVariationId = productVariationId,
                quantity = quantity,
                expirationDate = expirationDate,
                customExpirationDate = customExpirationDate,
                dataMatrix = dataMatrix.removeGsSymbol()
            )
        }
            .flatMap { beerBody ->
                Single.defer {
                    repository.createBeerDocument(sellPointId, beerBody)
                }
                    .addUnauthorisedInterceptor()
            }
            .map { it.mapToVM() }
    }

    fun createAndSetupBeerOnTap(model: UpdSetBeerTapVM): Completable {
        return Single.defer {
            // The checks run inside defer, so a missing field becomes an error of the returned
            // Completable, not an exception from this call. They also smart-cast the fields to
            // non-null for createBeerDocument.
            require(model.tapVM != null) { "tapId must not be null" }
            require(model.productVariationId != null) { "productVariationId must not be null" }
            require(model.quantity != null) { "quantity must not be null" }
            require(model.expirationDate != null) { "expirationDate must not be null" }
            require(model.dataMatrix != null) { "dataMatrix must not be null" }
            require(model.customExpirationDate != null) { "customExpirationDate must not be null" }

            createBeerDocument(
                beerTapId = model.tapVM.id,
                productVariationId = model.productVariationId,
                quantity = model.quantity,
                expirationDate = model.expirationDate,
                dataMatrix = model.dataMatrix,
                customExpirationDate = model.customExpirationDate
            )
        }
            .flatMapCompletable { setupBeerOnTap(it) }
    }

    fun editAndSetupBeerDocument(model: UpdSetBeerTapVM): Completable {
        return updateBeerDocument(model)
            .flatMapCompletable { setupBeerOnTap(it) }
    }

    private fun updateBeerDocument(model: UpdSetBeerTapVM): Single<UpdSetBeerTapVM> {
        return Single.defer {
            // Only documentId is required here; the other fields may be null and are passed
            // through as they are.
            require(model.documentId != null) { "documentId must not be null" }
            repository.updateBeerDocument(
                sellPointId, BeerCreateUpdateDocumentBodyDto(
                    beerTapId = model.tapVM?.id,
                    productVariationId = model.productVariationId,
                    quantity = model.quantity,
                    expirationDate = model.expirationDate,
                    dataMatrix = model.dataMatrix?.removeGsSymbol(),
                    customExpirationDate = model.customExpirationDate
                ),
                documentId = model.documentId
            )
        }
            .addUnauthorisedInterceptor()
            .map { it.mapToVM() }
    }

    fun loadBeerDocument(documentId: UUID): Single<UpdSetBeerTapVM> {
        return Single.defer {
            repository.getBeerDocumentById(
                sellPointId, documentId, authorization
            )
        }
            .addUnauthorisedInterceptor()
            .map { it.mapToVM() }
    }

    fun deleteBeerDocument(docId: UUID): Completable {
        return repository.deleteBeerDocument(sellPointId, docId)
            .toSingleDefault(Unit)
            .addUnauthorisedInterceptor()
            .ignoreElement()
    }

    /**
     * Also replaces the stored range used by later reloads after document actions.
     */
    fun getDocuments(from: LocalDate?, to: LocalDate?): Single<List<Document>> {
        setCurrentFromAndTo(from, to)

        return Single.defer {
            repository.getDocuments(authorization, currentFrom!!, currentTo!!)
        }
            .addUnauthorisedInterceptor()
            .map { mapDocuments(it) }
            .doOnSuccess {
                documentsSubject.onNext(it)
            }
    }

    fun getDocument(documentId: UUID): Single<DocumentData> {
        return Single.defer {
            repository.getDocument(authorization, documentId)
        }.addUnauthorisedInterceptor()
    }

    fun getStorehouses(): Single<List<Storehouse>> {
        return repository.getStorehouses()
    }

    /**
     * Each inner document is Base64-decoded and signed detached. Receipts left with no documents
     * are dropped, and nothing is sent when none remain. The token is read when this method is
     * called, and there is no unauthorised retry.
     */
    fun getAndSignServiceReceipts(): Completable {
        return repository.getDocumentServiceReceipt(authorization)
            .map { serviceReceipts ->
                val signedServiceReceipts = mutableListOf<SignedServiceReceipt>()
                serviceReceipts.forEach { serviceReceipt ->
                    val signedServiceReceipt = SignedServiceReceipt(
                        serviceReceipt.documentId, mutableListOf()
                    )
                    serviceReceipt.documents.forEach {
                        val signedReceipt = sign(it.document, false, true)
                        signedServiceReceipt.signedDocuments.add(
                            ReceiptConfirmation(
                                document = signedReceipt.first, signature = signedReceipt.second
                            )
                        )
                    }
                    if (signedServiceReceipt.signedDocuments.isNotEmpty()) {
                        signedServiceReceipts.add(signedServiceReceipt)
                    }
                }
                signedServiceReceipts
            }
            .flatMapCompletable {
                if (it.isNotEmpty()) {
                    repository.confirmDocumentServiceReceipt(authorization, it).ignoreElement()
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * A certificate must have been selected, or the !! throws. The returned pair keeps the input
     * string unchanged and adds the Base64 signature. With needToEncodeDocumentFirst the input is
     * Base64 and the signature covers the decoded bytes, for example "QUJD" is signed as the bytes
     * of "ABC".
     */
    private fun sign(
        document: String, encapsulated: Boolean, needToEncodeDocumentFirst: Boolean
    ): Pair<String, String> {
        val data = if (needToEncodeDocumentFirst) {
            Base64.decode(document.toByteArray())
        } else {
            document.toByteArray()
        }
        val signedBytes = rutokenInteractor.signBytes(data, currentRutokenCertificate!!, encapsulated)
        val signedData = String(Base64.encode(signedBytes))
        return Pair(document, signedData)
    }

    // Retries the call once unauthorised errors have been handled
    private fun <T> Single<T>.addUnauthorisedInterceptor(): Single<T> =
        this.retryWhen { it.flatMapSingle { handleUnauthorisedError(it) } }

    /**
     * A null start means two weeks back and a null end means today. For example, on Wednesday of
     * week 10 the start becomes Wednesday of week 8, 14 days earlier. In weeks 1 or 2 the lenient
     * Calendar rolls back into the previous year.
     */
    private fun setCurrentFromAndTo(from: LocalDate?, to: LocalDate?) {
        currentFrom = from
        currentTo = to
        // Without a start date, the last two weeks are used
        if (currentFrom == null) {
            with(Calendar.getInstance()) {
                set(Calendar.WEEK_OF_YEAR, this.get(Calendar.WEEK_OF_YEAR) - 2)
                currentFrom = LocalDate.fromDateFields(this.time)
            }
        }

        if (currentTo == null) {
            currentTo = LocalDate.now()
        }
    }

    /**
     * On invalid_token the returned Single is the token refresh; any other parsed error becomes
     * UpdMarkingException. An unreadable body makes parseUpdError return null, and the !! turns
     * that into an error caught below.
     */
    internal fun checkResponseBodyForUpdUnauthorisedError(response: Response<*>): Single<*> {
        return try {
            val error = parseUpdError(response)!!
            if (error is UpdMarkingError && error.updErrorPayload?.error == "invalid_token") {
                refreshToken()
            } else {
                Single.error<Unit>(UpdMarkingException(error))
            }
        } catch (e: Exception) {
            timber().e(e)
            Single.error<Unit>(e)
        }
    }

    fun removeBeerFromTap(docId: UUID): Completable {
        return repository.removeBeerFromTap(sellPointId, docId)
            .toSingleDefault(Unit)
            .addUnauthorisedInterceptor()
            .ignoreElement()
    }

    /**
     * Every HTTP error goes through checkResponseBodyForUpdUnauthorisedError: a success of the
     * returned Single (a refreshed token) makes the caller retry, anything else is passed on.
     */
    internal fun handleUnauthorisedError(error: Throwable): Single<*> {
        val response = (error as? HttpException)?.response()
        return if (response != null) {
            checkResponseBodyForUpdUnauthorisedError(response)
        } else {
            Single.error<Unit>(error)
        }
    }

    private fun mapDocuments(documents: List<Document>): List<Document> = documents

    /**
     * Documents without id, status or creation date cannot be shown and are left out.
     */
    private fun mapBeerTapsDocuments(documents: List<BeerDocumentDto>): List<BeerDocumentDto> =
        documents.filter { it.id != null && it.status != null && it.createdDate != null }

    private fun mapEmptyTapsToVM(taps: List<BeerTapItemVM>): List<UpdBeerTapVM> =
        taps.map { UpdBeerTapVM(id = it.id, name = it.tapName ?: "") }

    /**
     * The signed document is sent Base64-encoded beside its detached signature.
     */
    private fun toSignedPair(signed: Pair<String, String>): Pair<String, String> =
        Pair(String(Base64.encode(signed.first.toByteArray())), signed.second)
}

/**
 * For retryWhen: retries after a handled unauthorised error, fails with anything else.
 */
fun Flowable<Throwable>.retryUnauthorisedErrors(interactor: UpdInteractor): Flowable<*> =
    flatMapSingle { interactor.handleUnauthorisedError(it) }
