/*
 * Holds one loyalty client's profile and card data as a mutable, serializable record, and derives
 * display and search text from it. Each derived property is recomputed on every read from the
 * current field values, so changes to the fields show up at once.
 */
package ru.altevel.loyalty.domain.model

import java.io.Serializable
import java.util.Locale
import java.util.UUID

import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory

data class LoyaltyClient(
    var id: UUID,
    var firstName: String,
    var lastName: String,
    var phone: String,
    var email: String,
    var birthDate: Long,
    var comment: String,
    var data: String? = "",
    var inn: String? = "",
    var balls: Long = 0,
    var discount: Float? = 0f,
    var cardNumber: String? = null,
    var cardId: UUID? = null,
    var cardCategoryId: UUID? = null,
    var cardCategory: LoyaltyCardCategory? = null,
) : Serializable {

    /**
     * Nullable fields become empty text, so the eight parts always keep their seven separating
     * spaces. Lowercasing follows the device's default locale, so the result can differ between
     * locales.
     */
    val searchString: String
        get() = firstName.lowercase(Locale.getDefault()) + " " +
                lastName.lowercase(Locale.getDefault()) + " " +
                phone.lowercase(Locale.getDefault()) + " " +
                comment.lowercase(Locale.getDefault()) + " " +
                email.lowercase(Locale.getDefault()) + " " +
                (cardNumber?.lowercase(Locale.getDefault()) ?: "") + " " +
                (data?.lowercase(Locale.getDefault()) ?: "") + " " +
                (inn?.lowercase(Locale.getDefault()) ?: "")

    val fullName: String
        get() {
            // The mutable properties are copied into locals so that inn can be smart-cast to
            // non-null after the isNullOrEmpty check.
            val firstName = firstName
            val lastName = lastName
            val inn = inn
            return when {
                // When both name parts are empty, the first non-empty of inn, phone and email is
                // used, and "-" if all are empty.
                firstName.isEmpty() && lastName.isEmpty() -> when {
                    !inn.isNullOrEmpty() -> inn
                    phone.isNotEmpty() -> phone
                    email.isNotEmpty() -> email
                    else -> "-"
                }
                else -> {
                    // For example, "Ann", "Lee" and inn "123" give "Ann Lee (123)".
                    var clientInfo = firstName + if (lastName.isNotEmpty()) " $lastName" else ""

                    if (!inn.isNullOrEmpty()) {
                        clientInfo += " ($inn)"
                    }
                    clientInfo
                }
            }
        }

    // The first comma-separated phone; a literal "null" counts as absent
    val phoneToDisplay: String
        get() = phone.split(",").firstOrNull()?.takeIf { it != "null" }.orEmpty()

    /**
     * Email is offered only when there is no phone; otherwise the result is null.
     */
    val emailToDisplay: String?
        get() = if (phone.isEmpty()) email else null
}
