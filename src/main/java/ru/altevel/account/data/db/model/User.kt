/*
 * Maps a t_user row through UserDao and derives display strings from the name parts. Column names
 * are written inline as literals and match the property names, except that isActivated is stored
 * as activated. The inn column declares no dataType, so ORMLite picks one from the String property
 * type.
 */
package ru.altevel.account.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.altevel.account.data.db.dao.UserDao
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo

@DatabaseTable(tableName = "t_user", daoClass = UserDao::class)
data class User(
        @DatabaseField(columnName = "login", dataType = DataType.STRING)
        @Mergeable
        var login: String? = null,

        @DatabaseField(columnName = "avatar", dataType = DataType.STRING)
        @Mergeable
        var avatar: String? = null,

        @DatabaseField(columnName = "firstName", dataType = DataType.STRING)
        @Mergeable
        var firstName: String? = null,

        @DatabaseField(columnName = "lastName", dataType = DataType.STRING)
        @Mergeable
        var lastName: String? = null,

        @DatabaseField(columnName = "patronymic", dataType = DataType.STRING)
        @Mergeable
        var patronymic: String? = null,

        @DatabaseField(columnName = "email", dataType = DataType.STRING)
        @Mergeable
        var email: String? = null,

        @DatabaseField(columnName = "activated", dataType = DataType.BOOLEAN)
        @Mergeable
        var isActivated: Boolean = false,

        @DatabaseField(columnName = "authorities", dataType = DataType.STRING)
        @Mergeable
        var authorities: String? = null,

        @DatabaseField(columnName = "inn")
        @Mergeable
        var inn: String? = null
) : BaseDbo() {

    /**
     * Never null: a missing inn becomes an empty string.
     */
    val taxId: String get() {
        return inn ?: ""
    }

    /**
     * Builds the surname plus first initial, for example lastName "Smith" and firstName "John"
     * give "Smith J.". With no lastName the result begins with a space, as in " J.", and with
     * neither name it is empty.
     */
    val readableName: String get() {
        var res = lastName ?: ""

        if (!firstName.isNullOrEmpty()) {
            res += " ${firstName!![0]}."
        }

        return res
    }

    /**
     * Appends the patronymic initial to readableName, so "Smith J." with patronymic "Paul" becomes
     * "Smith J. P.". A null or empty patronymic adds nothing.
     */
    val fullReadableName: String get() {
        var res = readableName

        if (!patronymic.isNullOrEmpty()) {
            res += " ${patronymic!![0]}."
        }

        return res
    }

    override fun toString(): String {
        return "User(${super.toString()}, login=${login}, avatar=${avatar}, firstName=${firstName}, lastName=${lastName}, patronymic=${patronymic}, email=${email}, isActivated=${isActivated}, authorities=${authorities}, inn=${inn})"
    }
}
