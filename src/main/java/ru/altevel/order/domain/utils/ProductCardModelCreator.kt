/*
 * Builds a ProductCardModel from an OrderItemVM in two ways. One copies free-price, tax and
 * marking attributes. The other attaches modifier groups and variations and preselects a
 * variation. Both force vm.itemId with !!, so it must be non-null. Both leave OrderItem-only
 * fields null when the order item is another IOrderItem type.
 */
package ru.altevel.order.domain.utils

import ru.altevel.base.utils.extensions.orZero
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.model.OrderItemVM

fun createProductCardModel(vm: OrderItemVM): ProductCardModel {
    val item = vm.orderItem as? OrderItem
    return ProductCardModel(
        id = vm.itemId!!,
        name = vm.name ?: "",
        priceForOneItem = vm.price.orZero(),
        quantity = vm.quantity.orZero(),
        orderItemId = vm.itemId,
        taxSection = vm.freePriceTaxSection.toInt(),
        isAdvance = vm.orderItem?.isAdvance ?: false,
        paymentObject = vm.paymentObject,
        catalogPositionModel = vm.catalogPositionModel,
        packCount = item?.packCount,
        productType = item?.freePriceProductType,
        productUnit = item?.freePriceProductUnitId,
        isMarked = item?.isMarked,
        isExcise = item?.isExcise,
    )
}

fun createProductCardModel(vm: OrderItemVM, modifierGroups: List<ModifierGroupInfo>, variations: List<VariationModel>): ProductCardModel {
    return ProductCardModel(
        id = vm.itemId!!,
        name = vm.name ?: "",
        priceForOneItem = vm.price.orZero(),
        quantity = vm.quantity.orZero(),
        orderItemId = vm.itemId,
        parentCategoryColor = vm.parentCategoryColor,
        variations = variations,
        modifierGroups = modifierGroups,
        packCount = (vm.orderItem as? OrderItem)?.packCount,
        initialMarkingData = (vm.orderItem as? OrderItem)?.markingDatas
    ).apply {
        selectedModifiers = vm.selectedModifiers
        // The selected id is matched against the variations, falling back to the first variation
        // when the id is null or matches none. For example, with variations 3 and 7, id 7 selects
        // 7, while id 9 or a null id selects 3.
        selectedVariation =
            if (vm.selectedVariationId != null || variations.isEmpty()) variations.find { variation ->
                variation.id == vm.selectedVariationId
            } ?: variations.first() else variations.first()
    }
}
