/*
 * Checks the ESC/POS commands the print builder makes for a non-fiscal printer, and the text
 * helpers that lay lines out on the tape. The builder is made once over the app's resources.
 * line() gives the exact bytes expected for one printed line, so assertions compare whole
 * commands. The slip and receipt tests decode commands back to text to check wrapping and sums.
 */
package ru.zenlalio.print

import java.math.BigDecimal
import java.nio.charset.Charset
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.HostTestRunner
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.payment.domain.model.Receipt
import ru.zenlalio.print.lib.config.CardData
import ru.zenlalio.print.lib.config.ReceiptType
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.print.lib.data.ReceiptPrintOptions
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.Operator
import ru.zenlalio.print.lib.data.model.PaymentItem
import ru.zenlalio.print.lib.data.model.PaymentType
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.zenlalio.print.lib.service.impl.EscPosPrintCommandBuilder
import ru.zenlalio.print.lib.service.utils.CommonPrintUtils
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils

/**
 * The ESC/POS layout of what the app prints on a non-fiscal printer: each line as the printer's
 * commands (init, code page, CP866 text, line feed), and the lines of a slip fitted to the tape.
 */
@RunWith(HostTestRunner::class)
class EscPosLayoutTest {

    private val builder = EscPosPrintCommandBuilder(ReceiptPrintUtils(ResourceProvider(RuntimeEnvironment.getApplication())))
    private val cp866 = Charset.forName("cp866")

    /**
     * Five prefix bytes, ESC @ to reset the printer and ESC t 17 to pick the code page, then the
     * text in CP866 and a line feed (0x0A).
     */
    private fun line(text: String) = byteArrayOf(0x1B, 0x40, 0x1B, 0x74, 0x11) + text.toByteArray(cp866) + byteArrayOf(0x0A)

    @Test
    fun `a line is sent as printer init, code page 17 and its CP866 text with a line feed`() {
        // Cyrillic letters, Ё and № must each encode to one CP866 byte, and printText gives one
        // command for a one-line text.
        assertArrayEquals(line("Итого: 100.00"), builder.printText("Итого: 100.00").single())
        assertArrayEquals(line("Ёлка №5"), builder.printText("Ёлка №5").single())
    }

    @Test
    fun `a terminal slip is cut to the 42-column tape at word boundaries`() {
        // RRN: plus 48 digits makes 52 characters, longer than the 42-column tape and with no
        // space to break at.
        val rrn = "RRN:" + "000000000042".repeat(4)
        val slip = "ОПЛАТА\n\nСУММА: 100.00 RUB\n" +
            "Спасибо за покупку, сохраняйте чек до конца гарантийного срока\n" +
            rrn + "\n\n"

        val commands = builder.printCardData(CardData(slip))

        assertEquals(
            listOf(
                line("ОПЛАТА"),
                byteArrayOf(), // an empty line of the slip sends nothing
                line("СУММА: 100.00 RUB"),
                line("Спасибо за покупку, сохраняйте чек до"), // 37 columns: with " конца" it would take 43
                line("конца гарантийного срока"),
                line(rrn.substring(0, 42)), // a word longer than the tape is cut
                line(rrn.substring(42)),
            ).map { it.toList() },
            commands.map { it.toList() }
        )
    }

    @Test
    fun `a cash receipt paid partly in advance prints the cash part of its total and the change`() {
        // Of the 100 total, 30 is prepaid, so cash covers 70. Of the 150 handed over in cash, 80
        // comes back as change.
        val receipt = Receipt(
            electronically = false, taxationType = PrinterTaxationType.OSN, operator = Operator("Смирнова И.", null),
            clientInfo = ClientInfo(), items = emptyList(), postItems = emptyList(), total = BigDecimal("100"),
            payments = listOf(PaymentItem(PaymentType.cash, BigDecimal("150")), PaymentItem(PaymentType.prepaid, BigDecimal("30"))),
        )

        val commands = builder.printNoFiscalReceipt(ReceiptPrintModel(ReceiptType.PAYMENT_CASH, receipt, ReceiptPrintOptions(beltWidth = 42)))

        // drop(5) removes the prefix bytes, each decoded as one CP866 character, and trimEnd
        // removes the line feed.
        val tape = commands.map { String(it, cp866).drop(5).trimEnd() }
        assertTrue(tape.joinToString("\n"), tape.containsAll(listOf(
            CommonPrintUtils.insertSpacesBetweenStrings("Наличными", "70.00", 42),
            CommonPrintUtils.insertSpacesBetweenStrings("Сдача", "80.00", 42),
        )))
    }

    @Test
    fun `text is centred, right-aligned or spread across the tape`() {
        // Centring splits the 10 - 4 = 6 spaces as 3 before and 3 after; right-aligning puts all 6
        // before.
        assertEquals("   ИТОГ   ", CommonPrintUtils.addSpacesBeforeAndAfterText("ИТОГ", 10))
        assertEquals("      ИТОГ", CommonPrintUtils.addSpacesBeforeText("ИТОГ", 10))
        assertEquals("Наличные      100.00", CommonPrintUtils.insertSpacesBetweenStrings("Наличные", "100.00", 20))
        // 8 + 6 = 14 characters fit in 20, with 6 spaces between them. 9 + 6 = 15 characters
        // exceed 12, so the two parts are joined with no space.
        assertEquals("Наличными100.00", CommonPrintUtils.insertSpacesBetweenStrings("Наличными", "100.00", 12))
    }
}
