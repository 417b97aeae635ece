package ru.altevel.mainmenu.data.repository.contract

/**
 * Has no sync contract, unlike the other repository interfaces here.
 */
interface INewFreePriceRepository {
    /**
     * Получить флаг isBoardSupporting точки продаж
     */
    fun querySellPointForIsBoardSupportingFlag(): Boolean
}
