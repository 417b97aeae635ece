/*
 * Holds one catalog position's name, item type, tax system and its VAT, cash and card code/rate
 * pairs. Instances come from a KirgiziaPosition plus caller-supplied rates, or from JSON via Gson,
 * a Parcel or Java serialization. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package ru.altevel.kirgizia.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.io.Serializable
import java.math.BigDecimal
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition

data class CatalogPositionModel(
        val name: String,
        val itemType: Int,
        val vatCode: Int,
        val vatRate: BigDecimal,
        val cashStCode: Int,
        val cashStRate: BigDecimal,
        val cardStCode: Int,
        val cardStRate: BigDecimal,
        val taxSystem: Int
) : Parcelable, Serializable {

    /**
     * Reads in writeToParcel's order: name, item type, then each int code followed by its
     * serialized BigDecimal rate, then tax system. A null name throws at !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readInt())


    fun toJson(): String = Gson().toJson(this)

    fun getPaymentObjectType(): PaymentObjectType {
        return PaymentObjectType.getByKirgiziaItemType(itemType);
    }

    /**
     * Rates use writeSerializable because Parcel has no BigDecimal writer. Any reordering here
     * must be repeated in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(itemType)
        parcel.writeInt(vatCode)
        parcel.writeSerializable(vatRate)
        parcel.writeInt(cashStCode)
        parcel.writeSerializable(cashStRate)
        parcel.writeInt(cardStCode)
        parcel.writeSerializable(cardStRate)
        parcel.writeInt(taxSystem)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun fromJson(json: String): CatalogPositionModel = Gson().fromJson(json, CatalogPositionModel::class.java)

        /**
         * The codes and other fields come from the position, while the three rates are used as
         * passed and are not checked against those codes.
         */
        fun map(
                position: KirgiziaPosition,
                vatRate: BigDecimal,
                cashStRate: BigDecimal,
                cardStRate: BigDecimal
        ): CatalogPositionModel =
                CatalogPositionModel(
                        name = position.name,
                        itemType = position.itemType,
                        vatCode = position.vatCode,
                        vatRate = vatRate,
                        cashStCode = position.cashStCode,
                        cashStRate = cashStRate,
                        cardStCode = position.cardStCode,
                        cardStRate = cardStRate,
                        taxSystem = position.taxSystem
                )

        /**
         * JvmField makes CREATOR a static field, which Android looks up by reflection when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogPositionModel> = object : Parcelable.Creator<CatalogPositionModel> {
            override fun createFromParcel(parcel: Parcel): CatalogPositionModel {
                return CatalogPositionModel(parcel)
            }

            override fun newArray(size: Int): Array<CatalogPositionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
