/*
 * Turns a CashBoxClient record into display strings, writing "-" wherever a value is missing so
 * each text field has something to show. convertItem builds a new instance and fills every field
 * in one pass.
 */
package ru.altevel.clients.presentation.model

import java.util.Date
import java.util.UUID

import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.clients.data.db.model.CashBoxClient

class CashBoxClientVM {

    var id: UUID? = null
    var name = ""
    var cards = ""
    var phone = ""
    /**
     * Java callers see this getter as geteMail; the setter is private, so only code inside the
     * class, such as convertItem, assigns it.
     */
    @get:JvmName("geteMail")
    var eMail = ""
        private set
    var gender = ""
    private var birthDate = ""

    var comment = ""


    companion object {

        fun convertItem(cashBoxClient: CashBoxClient): CashBoxClientVM {
            val clientVM = CashBoxClientVM()

            clientVM.id = cashBoxClient.id
            clientVM.name = wrapEmpty(cashBoxClient.fullName)
            clientVM.cards = wrapEmpty(cashBoxClient.cardNumbersList)
            clientVM.phone = wrapEmpty(cashBoxClient.firstPhoneNum)
            clientVM.eMail = wrapEmpty(cashBoxClient.email)
            clientVM.gender = wrapEmpty(cashBoxClient.genderString)
            // A birthDay of 0 counts as unset and shows "-"; any other value goes to Date as epoch
            // milliseconds.
            if (cashBoxClient.birthDay == 0L) {
                clientVM.birthDate = "-"
            } else {
                clientVM.birthDate = DateRuFormatUtil.getShortDate(Date(cashBoxClient.birthDay))
            }
            clientVM.comment = wrapEmpty(cashBoxClient.comment)
            return clientVM
        }

        private fun wrapEmpty(str: String?): String {
            // Null, an empty string and the literal text "null" all count as missing.
            return if (str == null || str.isEmpty()|| str == "null") "-" else str
        }
    }
}
