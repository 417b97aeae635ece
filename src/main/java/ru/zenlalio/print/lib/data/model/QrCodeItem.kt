/*
 * Barcode print item defaulting to a centred QR code at scale 4. Head, tail and feed are
 * transient, so serializers honouring that modifier skip them.
 */
package ru.zenlalio.print.lib.data.model

data class QrCodeItem (
    val barcode: String = "",
    val barcodeType: String = "QR",
    val scale: Int = 4,
    val alignment: ItemAlignment = ItemAlignment.center,
    @Transient
    val head: Int? = null,
    @Transient
    val tail: Int? = null,
    @Transient
    val feed: Boolean = false
) : BaseEntity("barcode")
