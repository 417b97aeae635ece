/*
 * Lets callers ask whether a printer is connected, fiscal and fiscalized.
 */
package ru.altevel.fiscal.domain.usecase

interface IFiscalManager {
    fun isActivePrinterFiscal(): Boolean
    fun isActivePrinterFiscalized(): Boolean
    fun isPrinterAvailable(): Boolean
}
