/*
 * Reads and updates menu, menu item, product, variation, unit, category and tax rows in the local
 * database through ORMLite DAOs, using query builders or raw SQL. Most lookups skip rows flagged
 * isDeleted. When the 1C module is off in the tariff preferences, variations with an extProductId
 * are dropped, either in the SQL itself or afterwards by filterWith1C. Barcode and vendor-code
 * searches only look at products in the sell point's menu, joining variations to menu products and
 * then to that menu's items. Separate count queries and offset/limit page queries cover the menu's
 * root level and the contents of one category.
 */
package ru.altevel.mainmenu.data.db.queries

import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.utils.BaseQuery
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.dao.MenuCategoryDao
import ru.altevel.mainmenu.data.db.dao.MenuDao
import ru.altevel.mainmenu.data.db.dao.MenuItemDao
import ru.altevel.mainmenu.data.db.dao.MenuItemMenuItemDao
import ru.altevel.mainmenu.data.db.dao.MenuModifierGroupDao
import ru.altevel.mainmenu.data.db.dao.MenuProductDao
import ru.altevel.mainmenu.data.db.dao.MenuProductMenuModifierGroupLinkDao
import ru.altevel.mainmenu.data.db.dao.ProductUnitDao
import ru.altevel.mainmenu.data.db.dao.ProductVariationDao
import ru.altevel.mainmenu.data.db.dao.ProductVariationTaxValueDao
import ru.altevel.mainmenu.data.db.model.Menu
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue

/**
 * One instance per app scope. The tariff flag is read again on every call, so turning the 1C
 * module on or off changes the very next query without rebuilding this object.
 */
@PerApp
class MenuAndProductsQueries @Inject constructor(
    qaslDatabase: QaslDatabase,
    private val tariffsPreferencesHelper: TariffsPreferencesHelper
) : BaseQuery(qaslDatabase) {

    /**
     * The DAO does the selection. filterWith1C is then applied, and a null result from the DAO
     * becomes an empty list.
     */
    fun queryAllVariationWhichHaveUnitIdAndProductUnitNull(): List<ProductVariation> {
        val list = productVariationDao().queryForVariationWithProductUnitNull()
        val variationList = list?.filterWith1C()
        return if (variationList != null) {
            return variationList
        } else {
            emptyList()
        }
    }

    /**
     * Matches any substring of the stored barcodes column, so searching "123" also returns a row
     * holding "41234". Only deleted rows are excluded; there is no menu restriction. Results then
     * go through the 1C filter and are reduced to their ids.
     */
    fun queryAllVariationsIdsByBarcode(barcode: String): List<UUID> {
        val list = productVariationDao().queryBuilder().where().like("barcodes", "%${barcode.replace("'", "''")}%").and().eq("isDeleted", false).query().filterWith1C()
        return list?.map { it.id } ?: emptyList()
    }

    fun queryAllVariationsByBarcode(barcode: String): List<ProductVariation> {
        // Leading zeros are removed, so "000123" becomes "123". A LIKE on the shorter form also
        // finds rows that store the full "000123", because that text contains "123".
        val newBarcode = barcode.trimStart('0')
        // Selects the menu items of the sell point's configured menu. This is the innermost level
        // of the join chain.
        val queryMenuItemsBuilder = menuItemDao().queryBuilder()
        queryMenuItemsBuilder
            .where()
            .eq("menu_id", qaslDatabase.sellPointPrefs.sellPointMenuId)

        val menuProductQueryBuilder = menuProductDao().queryBuilder()
        // Joining variation to menu product to menu item keeps only variations whose product has
        // an item in that menu.
        menuProductQueryBuilder.join(queryMenuItemsBuilder)

        val query = productVariationDao().queryBuilder().apply {
                where()
                    .eq("isDeleted", false)
                    .and()
                    .like("barcodes", "%${newBarcode.replace("'", "''")}%")

                join(menuProductQueryBuilder)
            }.query()

        timber().i("Found barcodes before filtration: ${query.size}")

        // LIKE returns substring hits, so each candidate's parsed barcode list must contain the
        // stripped or the original code exactly, or hold an entry that equals the stripped code
        // once its own leading zeros are removed. For the input "000123", an entry "0123" passes
        // and "41234" is rejected.
        val items = query.filter { variation ->
            val barcodes = variation.barcodes()
            barcodes?.contains(newBarcode) == true ||
            barcodes?.contains(barcode) == true ||
            barcodes?.any { it?.trimStart('0') == newBarcode } == true
        }

        timber().i("Found barcodes after filtration: ${items.size}")

        return items.filterWith1C() ?: emptyList()
    }
    /**
     * Exact vendor-code match among non-deleted variations in the sell point's menu, using the
     * same three-level join as the barcode search, followed by the 1C filter.
     */
    fun queryAllVariationsByVendorCode(code: String): List<ProductVariation> {
        val queryMenuItemsBuilder = menuItemDao().queryBuilder()
        queryMenuItemsBuilder
            .where()
            .eq("menu_id", qaslDatabase.sellPointPrefs.sellPointMenuId)

        val menuProductQueryBuilder = menuProductDao().queryBuilder()
        menuProductQueryBuilder.join(queryMenuItemsBuilder)

        val query = productVariationDao().queryBuilder().apply {
            where()
                .eq("isDeleted", false)
                .and()
                .eq("vendorCode", code.replace("'", "''"))

            join(menuProductQueryBuilder)
        }.query()

        return query.filterWith1C() ?: emptyList()
    }

    /**
     * Returns null when no unit has this id, as ORMLite's queryForId does.
     */
    fun queryProductUnitWithId(id: UUID) = productUnitDao().queryForId(id)

    fun queryAllProductUnits(): List<ProductUnit>{
        return productUnitDao().queryForAll()
    }

    fun updateProductVariationSetProductUnit(productVariation: ProductVariation){
        // Requires productUnitId to be set; the !! throws otherwise. The unit is loaded by id and
        // attached before the row is updated, so if the id is unknown the relation is stored as
        // null.
        productVariation.productUnit = getProductUnitWithId(productVariation.productUnitId!!)
        productVariationDao().update(productVariation)
    }

    fun updateMenuCategory(menuCategory: MenuCategory){
        menuCategoryDao().update(menuCategory)
    }

    private fun getProductUnitWithId(productUnitId: UUID) = productUnitDao().queryForId(productUnitId)

    fun queryMenuById(menuId: UUID): Menu? = menuDao().queryForId(menuId)

    fun queryMenuItemByMenuProduct(menuProduct: MenuProduct): List<MenuItem> {
        return menuItemDao().getByMenuProduct(menuProduct)
    }

    fun queryMenuProductId(menuProductId: UUID): MenuProduct? = menuProductDao().queryForId(menuProductId)

    /**
     * fieldName is a column name passed straight to queryForEq, and it is not checked here.
     */
    fun queryMenuItemByEq(fieldName: String, obj: Any): List<MenuItem> {
        return menuItemDao().queryForEq(fieldName, obj)
    }

    /**
     * Only items attached to some menu (non-null menu_id) and not deleted are returned.
     */
    fun queryMenuItemByProductId(productId: UUID): List<MenuItem> {
        return menuItemDao()
            .queryBuilder()
            .where()
            .eq("product_id", productId)
            .and()
            .isNotNull("menu_id")
            .and()
            .eq("isDeleted", false)
            .query()
    }

    fun queryMenuItemsByCategoryId(categoryId: UUID): List<MenuItem> {
        return menuItemDao()
            .queryBuilder()
            .where()
            .eq("category_id", categoryId)
            .and()
            .isNotNull("menu_id")
            .and()
            .eq("isDeleted", false)
            .query()
    }

    /**
     * No ordering is applied, so when several items share the category the one returned is
     * whichever the database yields first.
     */
    fun queryMenuItemByCategoryId(categoryId: UUID): MenuItem? {
        return queryMenuItemsByCategoryId(categoryId)
            .firstOrNull()
    }

    fun queryMenuItemsWithoutParentId(sellPointMenuId: UUID): List<MenuItem> = menuItemDao().getMenuItemsWithoutParentId(sellPointMenuId)

    fun queryMenuItemsByListUUID(
        parentId: UUID,
        sellPointMenuId: UUID
    ): List<MenuItem> = menuItemDao().getMenuItemsByListUUID(parentId, sellPointMenuId)

    fun menuProductRefresh(menuProduct: MenuProduct) {
        menuProductDao().refresh(menuProduct)
    }

    fun queryMenuProductById(menuProductId: UUID): MenuProduct? {
        return menuProductDao().queryForId(menuProductId)
    }

    fun queryMenuModifierGroupById(id: UUID): MenuModifierGroup? = menuModifierGroupDao().queryForId(id)

    /**
     * A SQLException is logged and turned into null instead of an empty list, so callers must
     * handle null separately from "no links".
     */
    fun queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId: UUID): List<MenuItemMenuItem>? {
        return try {
            menuItemMenuItemDao()
                .queryBuilder()
                .where()
                .eq("children", childrenMenuItemId)
                .and()
                .eq("isDeleted", false)
                .query()
        } catch (e: SQLException) {
            timber().e(e.localizedMessage)
            null
        }
    }

    /**
     * An item counts as a category entry when it has a category and no product. Rows whose
     * category relation is not loaded are dropped. Each pair is the menu item id together with its
     * category.
     */
    fun queryAllCategoriesWithItsMenuItemIdsFromMenu(menuId: UUID): MutableList<Pair<UUID, MenuCategory>> {
        return menuItemDao()
            .queryBuilder()
            .where()
            .isNotNull("category_id")
            .and()
            .isNull("product_id")
            .and()
            .eq("isDeleted", false)
            .and()
            .eq("menu_id", menuId)
            .query()
            .filter { it.category != null }
            .map { Pair(it.id, it.category!!) }.toMutableList()
    }

    /**
     * The argument named limit is used as the number of rows skipped. Each call returns at most 50
     * rows, which are then filtered as in the unpaged version.
     */
    fun queryAllCategoriesWithItsMenuItemIdsFromMenu(limit: Long, menuId: UUID): MutableList<Pair<UUID, MenuCategory>> {
        return menuItemDao()
            .queryBuilder()
            .limit(50)
            .offset(limit)
            .where()
            .isNotNull("category_id")
            .and()
            .isNull("product_id")
            .and()
            .eq("isDeleted", false)
            .and()
            .eq("menu_id", menuId)
            .query()
            .filter { it.category != null }
            .map { Pair(it.id, it.category!!) }.toMutableList()
    }

    /**
     * Counts the non-deleted child links of a category's menu item whose child is not itself a
     * category. The raw results are iterated row by row to get the total.
     */
    fun getCategoryChildrenCount(menuItemCategoryId: UUID): Int = menuItemMenuItemDao().queryRaw("""
            SELECT * FROM t_menu_item_parent mip
                LEFT JOIN t_menu_item mi ON mip.children == mi.UUID
            WHERE mip.parent == '$menuItemCategoryId'
                AND mip.isDeleted == 0
                AND mi.category_id IS NULL""").count()

    fun queryAllTaxValues(): List<ProductVariationTaxValue> {
        return productVariationTaxValueDao().queryForAll()
    }

    fun queryTaxValueById(id: UUID): ProductVariationTaxValue? {
        return productVariationTaxValueDao().queryForId(id)
    }

    /**
     * Counts the non-deleted top-level links (parent IS NULL) for non-deleted items in the menu.
     * With the 1C module off, joined variations that have an extProductId are also excluded.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun queryProductAndCategoryCountByMenuId(menuId: UUID): Long {

        val query = getCountMICountQuery(menuId)

        // The row mapper reads the single COUNT column as a Long. use closes the raw results, and
        // an empty result gives 0.
        return menuItemDao().queryRaw(
            query,
            { _, resultColumns -> resultColumns.first().toLong() }
        ).use { it.firstOrNull() ?: 0L }
    }

    private fun getCountMICountQuery(menuId: UUID): String {
        val countMICountQuery =
            """
                    SELECT 
                        COUNT(mip.UUID) 
                    FROM 
                        t_menu_item_parent mip
                    LEFT JOIN t_menu_item mi ON 
                        mip.children == mi.UUID
                    LEFT JOIN t_menu_product mipro ON 
                        mi.product_id == mipro.UUID
                    LEFT JOIN t_product_variation pv ON 
                        pv.menuProduct == mi.product_id
                    WHERE 
                        mi.menu_id == '$menuId'
                        AND mi.isDeleted == 0
                        AND mip.isDeleted == 0
                        AND mip.parent IS NULL
                        AND pv.extProductId IS NULL
                    """

        val countMICountQuery1C = """
                    SELECT 
                        COUNT(mip.UUID) 
                    FROM 
                        t_menu_item_parent mip
                    LEFT JOIN t_menu_item mi ON 
                        mip.children == mi.UUID
                    LEFT JOIN t_menu_product mipro ON 
                        mi.product_id == mipro.UUID
                    LEFT JOIN t_product_variation pv ON 
                        pv.menuProduct == mi.product_id
                    WHERE 
                        mi.menu_id == '$menuId'
                        AND mi.isDeleted == 0
                        AND mip.isDeleted == 0
                        AND mip.parent IS NULL
                    """
        // With 1C on, the extProductId condition is left out, so those rows count as well.
        return if (tariffsPreferencesHelper.is1CModuleEnabled) countMICountQuery1C else countMICountQuery
    }

    /**
     * Returns one page of the menu's root level: non-deleted items whose non-deleted parent link
     * has no parent. Products always pass, while categories appear only when showOnDevice is above
     * 0. Rows are ordered by product name, ascending.
     */
    fun queryProductAndCategoryItemsByMenuId(menuId: UUID, offset: Long, limit: Int): List<MenuItem> {
        val qb = menuItemMenuItemDao().queryBuilder().setAlias("mip")
        val mi = menuItemDao().queryBuilder().setAlias("mi")
        val mipro = menuProductDao().queryBuilder().setAlias("mipro")
        val micat = menuCategoryDao().queryBuilder().setAlias("micat")

        // The alias "mivar" is what the raw 1C condition below refers to.
        mipro.leftJoin(productVariationDao().queryBuilder().setAlias("mivar"))

        mi.leftJoin(qb)
        mi.leftJoin(mipro)
        mi.leftJoin(micat)
        with(mi.where()) {
            eq("menu_id", menuId)
            and()
            eq("isDeleted", false)
            // These conditions belong to the joined link builder. ORMLite combines them with the
            // item builder's where clause, so both sets apply.
            with(qb.where()) {
                eq("isDeleted", false)
                and()
                isNull("parent")
            }
            mipro.orderBy(MenuProduct::name.name, true)
            mi.limit(limit.toLong())
            mi.offset(offset)

            and()
            // Raw text is needed because this condition combines two joined tables with an OR.
            raw("(mi.category_id is null OR micat.showOnDevice > 0)")

            if (!tariffsPreferencesHelper.is1CModuleEnabled){
                and()
                raw("(mivar.extProductId is null)")
            }
        }

        // The joins can produce several rows for one item, for example one per variation. Grouping
        // by category and product collapses them into one row per pair.
        mi.groupByRaw("category_id,product_id")

        return mi.query()
    }

    /**
     * Counts every link row for this menu product, including those marked deleted.
     */
    fun queryModifierGroupsCount(productId: UUID): Long {
        val qb = menuProductMenuModifierGroupLinkDao().queryBuilder()
        qb.setCountOf(true)
        qb.setWhere(qb.where().eq("menuProduct_id", productId))
        return qb.countOf()
    }

    /**
     * Counts all variations of the product, deleted ones included, with no 1C filtering.
     */
    fun queryVariationsCount(productId: UUID): Long {
        val qb = productVariationDao().queryBuilder()
        qb.setCountOf(true)
        qb.setWhere(qb.where().eq("menuProduct", productId))
        return qb.countOf()
    }

    /**
     * Returns the first non-deleted variation, or null if there is none. The 1C filter is not
     * applied here.
     */
    fun queryFirstVariation(productId: UUID): ProductVariation? {
        return productVariationDao()
            .queryBuilder()
            .where()
            .eq("menuProduct", productId)
            .and()
            .eq("isDeleted", false)
            .queryForFirst()
    }

    /**
     * Non-deleted variations of the product after the 1C filter. The result is null only when the
     * query itself gives null.
     */
    fun queryProductVariationsByMenuProduct(productId: UUID): List<ProductVariation>? {
        return productVariationDao()
            .queryBuilder()
            .where()
            .eq("menuProduct", productId)
            .and()
            .eq("isDeleted", false)
            .query()
            ?.filterWith1C()
    }

    /**
     * Returns one page of a category's contents, where the parent link must be the menu item that
     * carries the category. If several items carry it, SQLite's scalar subquery compares against
     * the first row it returns. With the 1C module on, $extProductId1C is empty and adds no
     * condition.
     */
    fun queryMenuItemsByCategoryId(menuId: UUID, categoryId: UUID, offset: Long, limit: Int): List<MenuItem> {
        val extProductId1C = if (tariffsPreferencesHelper.is1CModuleEnabled) "" else "and (mivar.extProductId is null)"
        val query =
                """
                select mi.* from t_menu_item_parent mip
                left join t_menu_item mi ON mip.children == mi.UUID
                left join t_menu_product mipro ON mi.product_id == mipro.UUID
                left join t_menu_category micat ON mi.category_id == micat.UUID
                left join t_product_variation mivar ON mi.product_id == mivar.menuProduct
                where mi.menu_id == '$menuId'
                and mi.isDeleted == 0
                and mip.isDeleted == 0
                and (mi.category_id is null OR micat.showOnDevice > 0)
                $extProductId1C
                and (mi.category_id is null OR micat.showOnDevice > 0)
                and mip.parent = (select UUID from t_menu_item where category_id = '$categoryId')
                group by category_id,product_id
                order by mipro.name
                LIMIT $limit
                OFFSET $offset
                """
        // The DAO's raw row mapper turns the mi.* columns into MenuItem objects. The list is read
        // in full before use closes the results.
        return menuItemDao().queryRaw(query, menuItemDao().getRawRowMapper()).use { it.results }
    }

    /**
     * Counts non-deleted links under the category's menu item in this menu. It applies no
     * showOnDevice, 1C or grouping rules, so the total can be higher than the number of rows the
     * page query returns.
     */
    fun queryPageCountByCategoryId(menuId: UUID, categoryId: UUID): Long {
        val query =
                """
                select count(mip.UUID) from t_menu_item_parent mip
                left join t_menu_item mi ON mip.children == mi.UUID
                where mi.menu_id == '$menuId'
                and mi.isDeleted == 0
                and mip.isDeleted == 0
                and mip.parent = (select UUID from t_menu_item where category_id = '$categoryId')
                """
        return menuItemDao()
            .queryRaw(query, { _, resultColumns -> resultColumns.first().toLong() })
            .use { it.firstOrNull() ?: 0L }
    }

    /**
     * Searches the product's searchName, the variation barcodes and the vendor codes for the text
     * as a substring. DISTINCT collapses the duplicate item rows that multiple variations would
     * produce. At most limit items are returned.
     */
    fun queryMenuItemsByStr(searchString: String, menuId: UUID, limit: Long): List<MenuItem> {
        val extProductId1C = if (tariffsPreferencesHelper.is1CModuleEnabled) "" else "and (pv.extProductId is null)"
        // quotes are doubled so the search text stays inside the SQL string literal
        val escapedSearchString = searchString.replace("'", "''")
        // Because of the WHERE test mp.isDeleted = 0, items without a product get a NULL there and
        // are excluded, which keeps category entries out of the results.
        val queryByString = """
            SELECT DISTINCT 
                mi.*
            FROM 
                t_menu_item mi
            LEFT JOIN t_menu_product mp ON 
                mp.uuid = mi.product_id
            LEFT JOIN t_product_variation pv ON 
                pv.menuProduct = mp.UUID
            WHERE 
                (
                    mp.searchName LIKE '%$escapedSearchString%' 
                    OR pv.barcodes LIKE '%$escapedSearchString%' 
                    OR pv.vendorCode LIKE '%$escapedSearchString%'
                )
                AND mi.isDeleted = 0 AND mp.isDeleted = 0
                AND mi.menu_id = '$menuId'
                $extProductId1C
            LIMIT $limit
            """
        // This gives the same choice as extProductId1C above, with the condition written the other
        // way round.
        val extProductId1CLast = if (!tariffsPreferencesHelper.is1CModuleEnabled) "and (pv.extProductId is null)" else ""
        // Used when the search text is empty. It returns up to limit non-deleted product items
        // from the menu, again excluding items that have no product.
        val query = """
            SELECT DISTINCT 
                tmi.*
            FROM 
                t_menu_item tmi
            LEFT JOIN t_menu_product tmp ON 
                tmi.product_id = tmp.UUID
            LEFT JOIN t_product_variation pv ON 
                pv.menuProduct = tmp.UUID
            WHERE 
                tmp.isDeleted = 0
                AND tmi.isDeleted = 0
                AND tmi.menu_id = '$menuId'
                $extProductId1CLast
            LIMIT $limit
            """
        // Only a completely empty string chooses the unfiltered query. A string of spaces still
        // goes through the LIKE search.
        val queryInner = if (searchString.isEmpty()) query else queryByString
        return menuItemDao().queryRaw(queryInner, menuItemDao().getRawRowMapper()).use { it.results }
    }

    fun queryDefaultProductVariationTaxValue(): ProductVariationTaxValue? = productVariationTaxValueDao().queryDefaultProductVariationTaxValue()

    /**
     * Every accessor asks the shared database for its DAO on each call; none of them is cached in
     * this class.
     */
    private fun menuDao(): MenuDao = qaslDatabase.getDao(MenuDao::class.java)

    private fun menuItemDao(): MenuItemDao = qaslDatabase.getDao(MenuItemDao::class.java)

    private fun productVariationDao(): ProductVariationDao = qaslDatabase.getDao(ProductVariationDao::class.java)

    private fun productUnitDao(): ProductUnitDao = qaslDatabase.getDao(ProductUnitDao::class.java)

    private fun menuCategoryDao(): MenuCategoryDao = qaslDatabase.getDao(MenuCategoryDao::class.java)

    private fun menuProductDao(): MenuProductDao = qaslDatabase.getDao(MenuProductDao::class.java)

    private fun productVariationTaxValueDao(): ProductVariationTaxValueDao = qaslDatabase.getDao(ProductVariationTaxValueDao::class.java)

    private fun menuItemMenuItemDao(): MenuItemMenuItemDao = qaslDatabase.getDao(MenuItemMenuItemDao::class.java)

    private fun menuModifierGroupDao(): MenuModifierGroupDao = qaslDatabase.getDao(MenuModifierGroupDao::class.java)

    private fun menuProductMenuModifierGroupLinkDao(): MenuProductMenuModifierGroupLinkDao =
            qaslDatabase.getDao(MenuProductMenuModifierGroupLinkDao::class.java)

    /**
     * Works on a nullable list, and null stays null. With the 1C module off, variations with a
     * non-null extProductId are removed; with it on, the list is returned unchanged.
     */
    private fun List<ProductVariation>?.filterWith1C(): List<ProductVariation>? {
        return if (!tariffsPreferencesHelper.is1CModuleEnabled) {
            this?.filter { it.extProductId == null }
        } else this
    }

    /**
     * Matches product_type against the enum constant's name and skips deleted rows. No menu
     * restriction and no 1C filter are applied.
     */
    fun queryAllBeerProducts(): List<ProductVariation> {
        return productVariationDao().queryBuilder().where()
            .eq("product_type", ProductType.BEER.name).and()
            .eq("isDeleted", false).query()
    }

}
