/*
 * Backs product creation: reads categories and units from the local database, takes the default
 * taxation from printer settings, and talks to the server through a REST service. Local reads are
 * wrapped in Single.fromCallable on the io scheduler, so they run only on subscription. Saving
 * first refreshes the token, then uploads the product tagged with the sell point's menu id.
 */
package ru.altevel.mainmenu.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import okhttp3.MultipartBody

import ru.altevel.account.domain.RequestTokenUseCase
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResult
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.domain.usecase.IRestSyncUseCase
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.mainmenu.data.network.api.CreateProductService
import ru.altevel.mainmenu.data.network.model.BarcodesResponse
import ru.altevel.mainmenu.data.network.model.Product
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.data.network.model.UriResponse
import ru.altevel.mainmenu.data.repository.CreateProductRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository

class CreateProductUseCase @Inject constructor(private val createProductRepository: CreateProductRepository,
                                               private val sigmaRetrofit: SigmaRetrofit,
                                               private val sellPointPrefs: SellPointPreferencesHelper,
                                               private val printerPreferencesHelper: PrinterPreferencesHelper,
                                               private val menuRepository: IMenuRepository,
                                               private val sycUseCase: IRestSyncUseCase,
                                               private val refreshTokenUseCase: RequestTokenUseCase) {

    /**
     * Built once when the use case is created and shared by every server call below.
     */
    private val api = sigmaRetrofit.createRestApi(CreateProductService::class.java)

    /**
     * The menu id is read from preferences when the Single is subscribed, not when this method is
     * called.
     */
    fun getAllCategories(): Single<List<Pair<UUID, MenuCategory>>> {
        return Single.fromCallable {
            createProductRepository
                    .queryAllCategoriesWithItsMenuItemIdsFromMenu(sellPointPrefs.sellPointMenuId)
        }
                .subscribeOn(Schedulers.io())
    }

    fun getAllProductUnits(): Single<List<ProductUnit>> {
        return Single.fromCallable {
            createProductRepository.queryAllProductUnits()
        }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Runs synchronously with no Rx wrapper, mapping the printer's stored default into a
     * TaxationType.
     */
    fun getDefaultSno(): TaxationType {
        return TaxationType.transformFromPrinterTaxationType(printerPreferencesHelper.defaultTaxation)
    }

    /**
     * The upload is built and subscribed only after the token Single succeeds; a failed refresh
     * ends with that error and nothing is sent.
     */
    fun saveProduct(product: Product): Completable {
        return refreshTokenUseCase.refreshToken().flatMapCompletable {
            sendProductToServer(product)
        }
    }

    private fun sendProductToServer(product: Product): Completable {
        // The data-class copy carries the current menu id as a string, replacing any menuId the
        // caller set and leaving the passed product unchanged.
        return api.uploadProduct(product.copy(menuId = sellPointPrefs.sellPointMenuId.toString()))
    }

    fun generateBarcode(): Single<BarcodesResponse> {
        return api.generateBarcode()
                .subscribeOn(Schedulers.io())
    }

    fun uploadImage(image: MultipartBody.Part): Single<UriResponse> {
        return api.uploadImage(image)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the local reads above, this and the next two delegates add no subscribeOn, so their
     * thread depends on the caller or the delegate.
     */
    fun getProduct(barcode: String): Single<RateGoodProduct> =
            createProductRepository.getProduct(barcode)

    fun requestProductChangeSets(): Single<List<SyncResult>> = sycUseCase.sync()

    fun getProductVariationIdByProduct(barcode: String) =
            menuRepository.queryProductVariationIdByProduct(barcode)
}
