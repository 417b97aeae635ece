/*
 * Holds an order's goods lines, service lines and an optional manual discount as a Gson-mapped
 * Serializable value, with allDetails joining both line lists into one AbstractDetails view.
 */
package ru.altevel.payment.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.altevel.loyalty.data.db.model.Discount

data class OrderDetails(

    @SerializedName("manualDiscount")
    var manualDiscount: Discount? = null,

    @SerializedName("details")
    var details: ArrayList<Details> = ArrayList(),

    @SerializedName("serviceDetails")
    var serviceDetails: ArrayList<DetailService> = ArrayList()

) : Serializable {

    val allDetails: List<AbstractDetails>
        get() {
            val result = mutableListOf<AbstractDetails>()

            // The list is rebuilt on every read, with goods lines first and then service lines;
            // nulls in details are dropped, and edits to the result never reach either backing
            // list.
            details.mapNotNullTo(result) { detail ->
                detail
            }

            result += serviceDetails

            return result
        }

    companion object {
        private const val serialVersionUID: Long = 3010625501459092157L
    }
}
