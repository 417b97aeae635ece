/*
 * Creates a subscription deposit through TariffsRepository and turns the response into a
 * QuasaViaModel. The payment type decides which slot the id goes into and whether the prolong flag
 * is set. The receipt fields come from the response's JSON, while the tax number comes from
 * printer or sell point preferences.
 */
package ru.altevel.settings.domain

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.data.repository.TariffsRepository
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.settings.domain.model.QuasaViaModel
import ru.altevel.settings.domain.model.SubscriptionPaymentType

class CreateDepositUseCase @Inject constructor(
    private val tariffsRepository: TariffsRepository,
    private val prefs: DeviceInfoPreferencesHelper,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val printerPreferencesHelper: PrinterPreferencesHelper
) {

    operator fun invoke(
        amount: BigDecimal,
        id: String,
        type: SubscriptionPaymentType
    ): Single<QuasaViaModel> {
        return tariffsRepository.createDeposit(
            amount,
            when (type) {
                SubscriptionPaymentType.BuyTariff,
                SubscriptionPaymentType.ProlongTariff -> id
                SubscriptionPaymentType.BuyModule,
                SubscriptionPaymentType.ProlongModule -> null
            },
            when (type) {
                SubscriptionPaymentType.BuyTariff,
                SubscriptionPaymentType.ProlongTariff -> null
                SubscriptionPaymentType.BuyModule,
                SubscriptionPaymentType.ProlongModule -> id
            },
            UUID.fromString(prefs.deviceId),
            type.action,
            type == SubscriptionPaymentType.ProlongTariff
        ).map { response ->
            val json: JsonNode = response.paymentInfo.data.findValue("quasaVia")
                .findValue("customerReceipt")

            // findValue searches the whole subtree and returns null when nothing matches. A
            // missing quasaVia or customerReceipt node makes the map throw, so the Single
            // errors. Missing receipt fields fall back to "" or false.
            QuasaViaModel(
                depositId = response.transactionId,
                invoiceId = response.paymentInfo.invoiceId,
                accountId = response.paymentInfo.accountId,
                calculationPlace = json.findValue("calculationPlace")?.asText().orEmpty(),
                email = json.findValue("email")?.asText().orEmpty(),
                isBso = json.findValue("isBso")?.asBoolean() ?: false,
                amount = amount,
                id = id,
                inn = printerPreferencesHelper.taxId.ifEmpty {
                    sellPointPreferencesHelper.sellPointInn
                }.trim(),
                jsonData = response.paymentInfo.data.toString()
            )
        }
    }
}
