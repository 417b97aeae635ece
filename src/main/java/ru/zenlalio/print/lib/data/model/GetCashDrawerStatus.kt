/*
 * Request type that passes the command name getCashDrawerStatus to BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

class GetCashDrawerStatus : BaseEntity("getCashDrawerStatus")
