/*
 * Handles a tap on a main-menu service as one Rx chain. It first rejects the tap while the current
 * order is in payment, then records the variation count and first variation on the item. Next it
 * passes the first variation through checkVariationSnoIsAvailable. Finally it either signals that
 * the details screen must open by failing with OpenProductDetailsException, or adds one unit at
 * the item's price to the current order. Both outcomes that stop the add arrive as onError of the
 * returned Completable, so callers must handle these exception types there.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.domain.exceptions.OpenProductDetailsException
import ru.altevel.mainmenu.domain.exceptions.OrderInPaymentException
import ru.altevel.mainmenu.domain.model.MenuServiceModel
import ru.altevel.mainmenu.domain.model.ServiceMainMenuItemModel
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.model.VariationModelType
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.provider.CurrentOrderProvider

@PerApp
class MainMenuServiceUseCase @Inject constructor(
    private val dividedBySnoOrdersInteractor: DividedBySnoOrdersInteractor,
    private val addOrderItemServiceInCurrentOrderSyncUseCase: AddOrderItemServiceInCurrentOrderSyncUseCase,
    private val currentOrderProvider: CurrentOrderProvider
) : IMainMenuServiceUseCase {

    /**
     * @throws OrderInPaymentException - означает попытку добавить услугу в черновик оплаты заказа
     * @throws OpenProductDetailsException - означает что нужно открыть экран выбора услуги или не хватает данных
     */
    override fun clickOnService(item: ServiceMainMenuItemModel, menuCategoryItemId: UUID?): Completable {
        // The order-status check below runs when clickOnService is called, not when the
        // Completable is subscribed.
        timber().i("clickOnService ${item.itemId} ${item.name}")

        // setupVariations must run before checkNeedOpenProductDialog, because
        // needToOpenProductDetails reads the moreThanOneVariation and firstVariation fields it
        // sets. The add step is wrapped in defer so it is only built after the dialog check
        // completes.
        return checkAllowAddItemToOrder(item)
            .map { service ->
                setupVariations(service)
            }
            .flatMap { service ->
                getFirstVariation(service)
            }
            .flatMap { variationModel -> validateSno(variationModel) }
            .flatMapCompletable { variationModel ->
                checkNeedOpenProductDialog(item, menuCategoryItemId, variationModel)
                    .andThen(Completable.defer { addServiceToOrder(item, variationModel) })
            }

    }

    private fun checkNeedOpenProductDialog(
        item: ServiceMainMenuItemModel,
        menuCategoryItemId: UUID?,
        defaultVariationModel: VariationModel
    ): Completable {
        val needToOpenProductDetails = needToOpenProductDetails(item)
        if (needToOpenProductDetails) {
            timber().i("checkNeedOpenProductDialog: $needToOpenProductDetails")
            // This throw happens inside the flatMapCompletable lambda, so RxJava delivers it as
            // onError of the chain instead of letting it escape the call.
            throw OpenProductDetailsException(
                mapMenuServiceModel(item, defaultVariationModel),
                menuCategoryItemId,
                item.isZeroPrice,
                null
            )
        }
        return Completable.complete()
    }

    private fun addServiceToOrder(item: ServiceMainMenuItemModel, variationModel: VariationModel): Completable {
        timber().i("addServiceToOrder: ${item.name} ${item.itemId}")
        return Single.just(variationModel)
            .filter {
                // Only SPECIALIST or SERVICE variations pass. For any other type the Maybe is
                // empty, and the result completes without adding anything.
                it.variationModelType == VariationModelType.SPECIALIST ||
                    it.variationModelType == VariationModelType.SERVICE
            }
            .map { it.id }
            .flatMapCompletable { defaultVariationId ->
                addOrderItemInOrder(item, defaultVariationId)
            }
    }

    private fun addOrderItemInOrder(item: ServiceMainMenuItemModel, specialistId: UUID? = null): Completable {
        // The variation id is passed in the specialistId slot, with quantity BigDecimal.ONE at
        // item.price.
        return addOrderItemServiceInCurrentOrderSyncUseCase.addOrderItemServiceInCurrentOrder(
            item.itemId,
            specialistId,
            null,
            BigDecimal.ONE,
            item.price,
            false
        )
    }

    private fun needToOpenProductDetails(item: ServiceMainMenuItemModel): Boolean {
        // Example: a single variation with a non-zero price whose unit type is neither WEIGHT nor
        // DECIMAL gives false, so the item is added directly. Two variations or a WEIGHT unit give
        // true and open the details screen.
        return item.firstVariation?.productUnitType == ProductUnit.ProductUnitType.WEIGHT
                || item.firstVariation?.productUnitType == ProductUnit.ProductUnitType.DECIMAL
                || item.moreThanOneVariation
                || item.isZeroPrice
    }

    private fun mapMenuServiceModel(
        item: ServiceMainMenuItemModel,
        defaultVariationModel: VariationModel
    ): MenuServiceModel {
        var variations = item.variations
        if (variations.isEmpty()) {
            variations = variations.toMutableList()
            variations.add(defaultVariationModel)
        }
        return MenuServiceModel.toMenuServiceModel(
            item,
            variations
        )
    }

    private fun setupVariations(item: ServiceMainMenuItemModel): ServiceMainMenuItemModel {
        val moreThanOneVariation = item.variations.size > 1
        timber().i("moreThanOneSpecialist: ${item.variations.size}")
        // The passed item is mutated in place, and this same instance flows down the rest of the
        // chain.
        item.moreThanOneVariation = moreThanOneVariation
        item.firstVariation = item.variations.firstOrNull()
        return item
    }

    private fun getFirstVariation(item: ServiceMainMenuItemModel): Single<VariationModel> {
        // first() throws NoSuchElementException for an item with no variations. That error reaches
        // the chain's onError before any dialog or add.
        return Single.just(item.variations.first())
    }

    private fun validateSno(vm: VariationModel): Single<VariationModel> {
        // When the check completes, toSingleDefault re-emits the same variation. If the check
        // fails, the chain stops before the dialog check or the add.
        return dividedBySnoOrdersInteractor.checkVariationSnoIsAvailable(vm)
            .toSingleDefault(vm)
    }

    private fun checkAllowAddItemToOrder(item: ServiceMainMenuItemModel): Single<ServiceMainMenuItemModel> {
        // A null current order gives a null status, which is treated as allowed.
        val orderStatus = currentOrderProvider.order?.status
        timber().i("checkAllowAddItemToOrder: $orderStatus")
        return if (orderStatus == OrderStatus.Payment) {
            return Single.error<ServiceMainMenuItemModel>(OrderInPaymentException())
        } else {
            Single.just<ServiceMainMenuItemModel>(item)
        }
    }
}
