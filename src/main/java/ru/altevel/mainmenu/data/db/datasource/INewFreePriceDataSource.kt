/*
 * Declares a synchronous query of the sell point's board-support flag.
 */
package ru.altevel.mainmenu.data.db.datasource

interface INewFreePriceDataSource {

    fun querySellPointForIsBoardSupportingFlag(): Boolean
}
