/*
 * Text entity whose defaults give empty, left-aligned, unwrapped text in font 1.
 */
package ru.zenlalio.print.lib.data.model

public data class NonFiscalTextItem(
    val text: String = "",
    val alignment: ItemAlignment = ItemAlignment.left,
    val wrap: WrapTypes = WrapTypes.NONE,
    val font: Int = 1,
) : BaseEntity("text")
