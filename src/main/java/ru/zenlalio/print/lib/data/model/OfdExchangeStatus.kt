/*
 * Passes the fixed key "ofdExchangeStatus" to BaseEntity and adds no fields of its own.
 */
package ru.zenlalio.print.lib.data.model

class OfdExchangeStatus : BaseEntity("ofdExchangeStatus")
