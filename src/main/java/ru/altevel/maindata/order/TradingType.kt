/*
 * Declares the two trade directions, Sell and Buy, as an enum.
 */
package ru.altevel.maindata.order

enum class TradingType {
    Sell,
    Buy
}
