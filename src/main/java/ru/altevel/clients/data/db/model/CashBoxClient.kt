/*
 * Database row for a cash-box client, mapped by ORMLite to its table and handled through
 * ClientsDao. Names and gender are kept in nullable backing fields and read through getters that
 * replace null or a placeholder with a default. Derived read-only properties build a display name,
 * a card list and the first phone number from the stored values. The loyalty cards and the new
 * flag are plain in-memory fields with no column.
 */
package ru.altevel.clients.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.clients.data.db.dao.ClientsDao
import ru.altevel.loyalty.data.db.model.LoyaltyCard

@DatabaseTable(daoClass = ClientsDao::class, tableName = CashBoxClient.TABLE_NAME)
@RealDelete
class CashBoxClient : CloudCacheServerDatabaseObject() {

    companion object {
        const val TABLE_NAME = "t_cash_box_client"

        const val INDEX_STATUS_SYNC_OBJECT = "${TABLE_NAME}_sync_status_index"

        /**
         * Поля связи с таблицей [CashBoxClient]
         */
        const val FIELD_FIRST_NAME = "firstName"
        const val FIELD_LAST_NAME = "lastName"
        const val FIELD_SEARCH_STRING = "searchString"
        const val FIELD_PHONES = "phones"
        const val FIELD_EMAIL = "email"
        const val FIELD_GENDER = "gender"
        const val FIELD_BIRTH_DAY = "birthDay"
        const val FIELD_COMMENT = "comment"
        const val FIELD_BONUS_BALANCE = "bonusBalance"
        const val FIELD_CUSTOMER_DATA = "\u0441ustomerData"
        const val FIELD_CUSTOMER_INN = "\u0441ustomerInn"

        private const val serialVersionUID = -8922504743956706677L
    }

    @DatabaseField(columnName = FIELD_FIRST_NAME, dataType = DataType.STRING)
    @Mergeable
    private var _firstName: String? = ""

    @DatabaseField(columnName = FIELD_LAST_NAME, dataType = DataType.STRING)
    @Mergeable
    private var _lastName: String? = ""

    /**
     * Has no getter here and is filled only through setSearchString, which the data source calls
     * before each update.
     */
    @DatabaseField(columnName = FIELD_SEARCH_STRING, dataType = DataType.STRING)
    @Mergeable
    private var searchString = ""

    /**
     * Holds comma-separated numbers; firstPhoneNum and fullName take the part before the first
     * comma.
     */
    @DatabaseField(columnName = FIELD_PHONES, dataType = DataType.STRING)
    @Mergeable
    var phones: String? = ""

    @DatabaseField(columnName = FIELD_EMAIL, dataType = DataType.STRING)
    @Mergeable
    var email: String? = ""

    /**
     * Stored as the constant's name, so the Gender constant names are part of the stored data.
     */
    @DatabaseField(columnName = FIELD_GENDER, dataType = DataType.ENUM_STRING)
    @Mergeable
    private var _gender: Gender? = Gender.none

    @DatabaseField(columnName = FIELD_BIRTH_DAY, dataType = DataType.LONG)
    @Mergeable
    var birthDay = 0L

    @DatabaseField(columnName = FIELD_COMMENT, dataType = DataType.STRING)
    @Mergeable
    var comment = ""

    @DatabaseField(columnName = FIELD_BONUS_BALANCE, dataType = DataType.LONG)
    @Mergeable
    var bonusBalance = 0L

    @DatabaseField(columnName = FIELD_CUSTOMER_DATA, dataType = DataType.STRING)
    @Mergeable
    var customerData = ""

    @DatabaseField(columnName = FIELD_CUSTOMER_INN, dataType = DataType.STRING)
    @Mergeable
    var customerInn = ""

    /**
     * Not a database column, so cards are not loaded or saved with the row; cardNumbersList reads
     * whatever was put here.
     */
    var clientCards = mutableListOf<LoyaltyCard>()

    var isNew = false

    enum class Gender {
        none, male, female;

        fun getString(): String {
            return when (this) {
                male -> "Муж."
                female -> "Жен."
                else -> ""
            }
        }
    }

    /**
     * Null and the placeholder text for an unset name both read as an empty string; the setter
     * stores the value as given.
     */
    var firstName: String
        get() {
            val result = _firstName
            return when {
                result == null -> ""
                result.equals("Не задано") -> ""
                else -> return _firstName!!
            }
        }
        set(value) {
            _firstName = value
        }

    var lastName: String
        get() {
            val result = _lastName
            return when {
                result == null -> ""
                result.equals("Не задано") -> ""
                else -> return _lastName!!
            }
        }
        set(value) {
            _lastName = value
        }

    val genderString: String
        get() = gender.getString()

    /**
     * A null column value reads as Gender.none.
     */
    var gender: Gender
        get() {
            val result = _gender
            return result ?: Gender.none
        }
        set(value) {
            _gender = value
        }

    fun setSearchString(searchString: String) {
        this.searchString = searchString
    }

    /**
     * Joins non-empty first and last names with one space. If both are empty, it falls back to the
     * INN, then the email, then the first comma-separated phone, unless that part is the literal
     * text null. Example: with empty names and INN, no email and phones "111,222", it gives "111";
     * with everything empty, it gives "".
     */
    val fullName: String
        get() {
            val name = StringBuilder()
            if (firstName.isNotEmpty()) {
                name.append(firstName)
            }
            if (lastName.isNotEmpty()) {
                if (name.isNotEmpty()) {
                    name.append(" ")
                }
                name.append(lastName)
            }
            if (name.isEmpty() && customerInn.isNotEmpty()) {
                name.append(customerInn)
            } else if (name.isEmpty() && !email.isNullOrEmpty()) {
                name.append(email)
            } else if (name.isEmpty()) {
                phones?.let {
                    if (it.isNotEmpty()) {
                        val split = it.split(",")
                        if (split.isNotEmpty() && split[0] != "null") {
                            name.append(split[0])
                        }
                    }
                }
            }

            return name.toString()
        }


    /**
     * Lists only cards that have a number, one per line. Each line is the category name and
     * number, or a fixed label and number when the card has no category.
     */
    val cardNumbersList: String
        get() {
        if (clientCards.isNullOrEmpty()) {
            return ""
        }
        var cards = ""
        for (index in 0 until clientCards.size) {
            val card = clientCards[index]
            if (!card.number.isNullOrEmpty()) {
                cards += card.loyaltyCardCategory?.let {
                    "${it.name} ${card.number}"
                } ?: "Без названия ${card.number}"
                if (index < clientCards.size - 1) {
                    cards += "\n"
                }
            }
        }

        return cards
    }

    val firstPhoneNum: String
        get() {
        // split always returns at least one element, so phones "" yields "" and "111,222" yields
        // "111".
        val image = phones ?: return ""
        val numbers = image.split(",")
        return if (numbers.isEmpty()) "" else numbers[0]
    }

    override fun toString(): String {
        // Prints the raw backing fields, so null and placeholder names appear as stored;
        // customerData and customerInn are not included.
        return ("CashBoxClient{"
                + super.toString()
                + ", firstName='" + _firstName + '\''.toString()
                + ", lastName='" + _lastName + '\''.toString()
                + ", searchString='" + searchString + '\''.toString()
                + ", phones='" + phones + '\''.toString()
                + ", email='" + email + '\''.toString()
                + ", gender=" + _gender
                + ", birthDay=" + birthDay
                + ", comment='" + comment + '\''.toString()
                + ", bonusBalance=" + bonusBalance
                + ", cards=" + clientCards
                + '}'.toString())
    }
}
