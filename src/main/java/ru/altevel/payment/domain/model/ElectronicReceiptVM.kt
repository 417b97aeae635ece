/*
 * Holds a buyer's electronic receipt settings (phone or email contact, paper receipt flag and
 * customer details) as a Parcelable for passing between Android components. createFrom seeds it
 * from a loyalty card. contactInfo picks the address to send to. changeRequired returns a copy
 * with a new required flag.
 */
package ru.altevel.payment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.altevel.base.utils.StringUtil
import ru.altevel.loyalty.domain.model.ClientLoyaltyCardVM

@Parcelize
data class ElectronicReceiptVM(
    var phoneNumber: String? = "",
    var email: String? = "",
    var isPrintPaperReceipt: Boolean = true,
    var isEmailActive: Boolean = true,
    var isRequired: Boolean = false,
    var customerData: String? = null,
    var customerInn: String? = null,
    var needToSendElectronicReceipt: Boolean = false
) : Parcelable {
    fun isElectronicDataValid() = !phoneNumber.isNullOrBlank() || !email.isNullOrBlank()

    /**
     * Unlike isElectronicDataValid, values made only of whitespace count as non-empty here.
     */
    val isEmpty: Boolean
        get() = phoneNumber!!.isEmpty() && email!!.isEmpty()

    val contactInfo: String
        get() =
            when {
                // Email wins only while it is active, so with an email set but inactive and a
                // phone present, the phone is used instead.
                !email.isNullOrEmpty() && isEmailActive -> email!!
                !phoneNumber.isNullOrEmpty() -> StringUtil.toPhoneNumberStringUnmasked(phoneNumber)
                else -> ""
            }

    // The send flag is reset to its default rather than copied.
    fun changeRequired(isRequired: Boolean): ElectronicReceiptVM =
        ElectronicReceiptVM(phoneNumber, email, isPrintPaperReceipt, isEmailActive, isRequired, customerData, customerInn)

    // Equality and hash consider only the contact fields and the two receipt flags.
    override fun equals(other: Any?): Boolean {
        if (other !is ElectronicReceiptVM) return false
        return phoneNumber == other.phoneNumber
            && email == other.email
            && isPrintPaperReceipt == other.isPrintPaperReceipt
            && isEmailActive == other.isEmailActive
    }

    override fun hashCode(): Int {
        var result = phoneNumber?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (if (isPrintPaperReceipt) 1 else 0)
        result = 31 * result + (if (isEmailActive) 1 else 0)
        return result
    }

    companion object {
        @JvmStatic
        fun createFrom(clientInfo: ClientLoyaltyCardVM): ElectronicReceiptVM {
            return ElectronicReceiptVM().apply {
                // Email stays active unless the card has a phone but no email, and phone and email
                // themselves keep their empty defaults.
                isEmailActive = !clientInfo.email.isNullOrEmpty() || clientInfo.phone.isNullOrEmpty()
                customerData = clientInfo.customerData
                customerInn = clientInfo.customerInn
            }
        }
    }
}
