/*
 * Lists the kinds a price can take.
 */
package ru.altevel.mainmenu.data.network.model

/**
 * PriceCCSDto falls back to Rb when no type is given.
 */
enum class PriceType { Abs, Rel, Rb, Eur, Usd }
