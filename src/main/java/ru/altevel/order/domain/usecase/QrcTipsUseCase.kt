/*
 * Finds a QR tips code and builds a payment link from it. getQrcTips looks up codes for the user
 * within the company whose id comes from the account preferences. If none are found it falls back
 * to the company's codes, and from either list it returns the first code. createQrLink appends
 * optional table, sum and pre-receipt query parameters to that code.
 */
package ru.altevel.order.domain.usecase

import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.repository.QrcTipsRepository

class QrcTipsUseCase @Inject constructor(
    val accountInfoPrefs: AccountInfoPreferencesHelper,
    val qrcTipsRepository: QrcTipsRepository
) {

    fun getQrcTips(userId: UUID): String? {
        // UUID.fromString throws IllegalArgumentException when the stored company id is not in
        // UUID form.
        val companyId = UUID.fromString(accountInfoPrefs.getCompanyId())
        timber().d("QrcTips for $userId $companyId")
        val qrcTips = qrcTipsRepository.getQrcTipsByUserId(userId, companyId)
        timber().d("QrcTips by UserId $qrcTips")
        // User-level codes win, and the company list is queried only when the user has none.
        if (qrcTips.isNullOrEmpty()) {
            val qrcTipsByCompanyId = qrcTipsRepository.getQrcTipsByCompanyId(companyId)
            timber().d("QrcTips by companyId $qrcTipsByCompanyId")
            return if (qrcTipsByCompanyId.isNullOrEmpty()) null else qrcTipsByCompanyId.first().qrCode
        }
        return if (qrcTips.isEmpty()) null else qrcTips.first().qrCode
    }

    fun createQrLink(
        qr: String,
        table: Int?,
        sum: BigDecimal?,
        isPreReceipt: Boolean
    ): String {
        var qrLink = qr
        // isFirst decides whether the next parameter starts with "?" or "&". If the base already
        // has a query, every parameter gets "&". For example, ("abc", 5, null, true) gives
        // "abc?t=5&q=ps".
        var isFirst = !qrLink.contains("?")
        table?.let {
            qrLink = qrLink.plus(if (isFirst) "?" else "&")
            qrLink = qrLink.plus("t=$it")
            isFirst = false
        }
        sum?.let {
            qrLink = qrLink.plus(if (isFirst) "?" else "&")
            // The sum is written with BigDecimal.toString and is not URL-encoded, so 150.50
            // becomes "s=150.50".
            qrLink = qrLink.plus("s=$it")
            isFirst = false
        }
        if (isPreReceipt) {
            qrLink = qrLink.plus(if (isFirst) "?" else "&")
            qrLink = qrLink.plus("q=ps")
        }
        return qrLink
    }
}
