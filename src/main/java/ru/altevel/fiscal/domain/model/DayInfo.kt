package ru.altevel.fiscal.domain.model

import java.math.BigDecimal

import ru.zenlalio.print.lib.data.model.ShiftStatus

/**
 * Сущность отображения информации о дне
 * @param shiftStatus - состояние смены
 * @param sellAmount - сумма продаж без учёта возвратов
 * @param sellCount - количество продаж без учёта возвратов
 * @param buyAmount - сумма покупок без учёта возвратов
 * @param buyCount - количество покупок без учёта возвратов
 * @param refundBuyAmount - сумма возвратов покупок
 * @param refundBuyCount - количество возвратов покупок
 * @param refundSellAmount - сумма возвратов продаж
 * @param refundSellCount - количество возвратов продаж
 * @param cashSellAmount - сумма продажи в наличных без учета возвратов
 * @param cashBuyAmount - сумма  покупок в наличных без учета возвратов
 * @param cashSellRefundAmount - сумма возвратов продаж в наличных
 * @param cashBuyRefundAmount - сумма возвратов покупок в наличных
 * @param cardSellAmount - сумма продажи картой
 * @param cardRefundAmount - сумма возврата на карту
 * @param cashInAmount - сумма внесений
 * @param cashOutAmount - сумма выплат
 * @param cashDrawer - сумма в кассе (наличные)
 */
data class DayInfo(
    val shiftStatus: ShiftStatus = ShiftStatus(),

    private val sellAmount: BigDecimal = BigDecimal.ZERO,
    private val sellCount: Int = 0,
    private val buyAmount: BigDecimal = BigDecimal.ZERO,
    private val buyCount: Int = 0,

    private val refundBuyAmount: BigDecimal = BigDecimal.ZERO,
    private val refundBuyCount: Int = 0,
    private val refundSellAmount: BigDecimal = BigDecimal.ZERO,
    private val refundSellCount: Int = 0,

    private val cashSellAmount: BigDecimal = BigDecimal.ZERO,
    private val cashBuyAmount: BigDecimal = BigDecimal.ZERO,
    private val cashSellRefundAmount: BigDecimal = BigDecimal.ZERO,
    private val cashBuyRefundAmount: BigDecimal = BigDecimal.ZERO,

    val cardSellAmount: BigDecimal = BigDecimal.ZERO,
    val cardRefundAmount: BigDecimal = BigDecimal.ZERO,
    val cashInAmount: BigDecimal = BigDecimal.ZERO,
    val cashOutAmount: BigDecimal = BigDecimal.ZERO,
    val cashDrawer: BigDecimal = BigDecimal.ZERO,
) {
    /**
     * Net cash for the day. A sale refund pays cash out and a purchase refund brings it back, so
     * the signs are the reverse of the sales and purchases. Example: sales 1000, purchases 200,
     * sale refunds 100, purchase refunds 50 gives 1000 - 200 - 100 + 50 = 750.
     */
    val cashAmountWithRefunds: BigDecimal
        get() = cashSellAmount - cashBuyAmount - cashSellRefundAmount + cashBuyRefundAmount

    /**
     * Ignores refunds. cashAmount - cashRefundAmount always equals cashAmountWithRefunds.
     */
    val cashAmount: BigDecimal
        get() = cashSellAmount - cashBuyAmount

    /**
     * Net cash paid out by refunds. With 100 and 50 above this gives 50.
     */
    val cashRefundAmount: BigDecimal
        get() = cashSellRefundAmount - cashBuyRefundAmount

}
