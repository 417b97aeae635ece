/*
 * Runs after a ProductVariation is saved and copies its price, remainder quantity, unit short name
 * and first barcode onto the matching menu product row. The update goes through one update builder
 * keyed on the menu product's UUID. The unit list is read lazily on the first call and then
 * reused.
 */
package ru.altevel.mainmenu.data.utils

import javax.inject.Inject
import ru.altevel.base.data.annotations.PostAction
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.dao.MenuProductDao
import ru.altevel.mainmenu.data.db.dao.ProductUnitDao
import ru.altevel.mainmenu.data.db.model.ProductVariation

/**
 * Scoped PerApp, so one instance, and with it the lazily loaded unit list, serves the whole app.
 */
@PerApp
class ProductVariationPostAction @Inject constructor(private val qaslDatabase: QaslDatabase) : PostAction<ProductVariation>() {

    private val menuProductDao = qaslDatabase.getDao(MenuProductDao::class.java)
    val unitsDao = qaslDatabase.getDao(ProductUnitDao::class.java)


    /**
     * Reads every unit once, on the first execute that gets past the null and deleted checks, and
     * reuses that list for later calls.
     */
    private val productUnits by lazy {
        unitsDao.queryForAll()
    }

    override fun execute(entity: ProductVariation?) {
        val startTime = System.currentTimeMillis()
        // A null or deleted variation returns before any logging or database work.
        if (entity == null) {
           return
        }
        if (entity.isDeleted) {
            return
        }

        timber().i("---> execute ProductVariationPostAction for: ${entity.id}, get price: ${entity.price}")

        val updateBuilder = menuProductDao.updateBuilder()
        updateBuilder.where().eq("UUID", entity.menuProduct?.id)
        updateBuilder
                .updateColumnValue("remainderQuantity", entity.remainderQuantity)
                .updateColumnValue("price", entity.price)
                .updateColumnValue("remainderUnits", productUnits.firstOrNull { entity.productUnitId == it.id }?.shortName)
                .updateColumnValue("barcode", entity.barcodes()?.firstOrNull { !it.isNullOrEmpty() }?.replace("'", "''"))
                .update()
        timber().i("---> execute ProductVariationPostAction for: ${entity.id} done in ${System.currentTimeMillis() - startTime} ms")
    }

}
