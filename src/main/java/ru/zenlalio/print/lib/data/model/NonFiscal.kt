/*
 * Groups printable entities under the nonFiscal tag; items stays mutable for appending.
 */
package ru.zenlalio.print.lib.data.model

public data class NonFiscal(
        var printFooter: Boolean = true,
        val items: MutableList<BaseEntity> = ArrayList(),
) : BaseEntity("nonFiscal")
