/*
 * A plain serializable value with a name, a list of phones and inn. It is not mapped to any table,
 * and equality compares all three fields.
 */
package ru.altevel.order.data.db.model

import java.io.Serializable

data class SupplierData(
        val name: String? = null,
        val phone: List<String>? = null,
        val inn: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupplierData) return false

        if (name != other.name) return false
        // List equality checks elements one by one in order, so the same phones in a different
        // order are not equal.
        if (phone != other.phone) return false
        if (inn != other.inn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (inn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "SupplierData(name=$name, phone=$phone, inn=$inn)"
}
