/*
 * Runs every goods-group marking-code parser through one table of cases, then checks how
 * DataMatrixInteractor uses those parsers. Each Case row is used twice. First it goes straight to
 * its parser: matches, parse, getWithoutCryptoTail, and refusal of a malformed variant. Then it
 * goes through the interactor with the row's product type, which must come back as the info's
 * productType. Some extra assertions pick rows by index, so the table's order is part of the test.
 * The interactor comes from the app's own object graph, and the price test uses only it and Money
 * values.
 */
package ru.altevel.mainmenu.domain.datamatrix

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.datamatrix.model.CheckMrcPriceResult
import ru.altevel.mainmenu.domain.datamatrix.model.UnknownDataMatrixInfo
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.IDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser

/**
 * The marking-code rules under selling marked goods: each goods group's parser on a valid code (GTIN, serial, the
 * key without its crypto tail) and on a malformed one, and the interactor that picks the parser
 * by product type and checks the maximum retail price.
 */
@RunWith(HostTestRunner::class)
class DataMatrixParsersTest {

    /**
     * One table row: the parser under test and the product type the interactor must report. It
     * also holds the valid code, the GTIN and serial that parse must yield, what
     * getWithoutCryptoTail must leave of the valid code, and a near-miss code that matches must
     * refuse. The expected GTIN is not always 14 digits: the first cigarette row expects 13
     * without the leading zero, and the fur row expects the six-digit middle group of its
     * dash-separated code.
     */
    private class Case(
        val parser: IDataMatrixParser,
        val type: ProductType,
        val valid: String,
        val ean: String,
        val serial: String,
        val withoutTail: String,
        val malformed: String
    )

    /**
     * cases[0] is the short cigarette pack code, cases[2] the block and cases[4] the milk code;
     * later assertions read them by index. Most malformed codes differ from the valid shape in one
     * place: a serial a few characters short, no 21 before the serial, a truncated GTIN, 02
     * instead of 01, or characters after the fixed-length beer serial. The block's malformed code
     * is its own tail-less form, so the block parser refuses a code without its GS-separated 8005
     * and 93 parts.
     */
    private val cases = listOf(
        Case(CigarettesDataMatrixParser(), ProductType.TOBACCO, "04600000000107AbC-123ACboxY12",
            "4600000000107", "AbC-123", "04600000000107AbC-123", "4600000000107"),
        Case(CigarettesDataMatrixParser(), ProductType.TOBACCO, "010460000000010721AAA0001",
            "4600000000107", "AAA0001", "010460000000010721AAA0001", "01046000000001072"),
        Case(CigarettesBlockDataMatrixParser(), ProductType.TOBACCO,
            "010460000000010721BLK0001${GS}8005015000${GS}93dGVz",
            "04600000000107", "BLK0001", "010460000000010721BLK0001", "010460000000010721BLK0001"),
        Case(ShoesDataMatrixParser(), ProductType.SHOES, "010460000000011421SHOE00000000191EE1092dGVzdA==",
            "04600000000114", "SHOE000000001", "010460000000011421SHOE000000001", "010460000000011421SHOE01"),
        Case(MilkDataMatrixParser(), ProductType.MILK, "010460000000001521ABC123${GS}93dGVz${GS}3103001500",
            "04600000000015", "ABC123", "010460000000001521ABC123", "0104600000000015ABC123"),
        Case(AltTobaccoDataMatrixParser(), ProductType.ALTERNATIVE_TOBACCO, "010460000000013821XYZ1234${GS}93abcd",
            "04600000000138", "XYZ1234", "010460000000013821XYZ1234", "4600000000138"),
        Case(NcpDataMatrixParser(), ProductType.NCP, "010460000000014521NCP0001${GS}93abcd",
            "04600000000145", "NCP0001", "010460000000014521NCP0001", "4600000000145"),
        Case(LightIndustryDataMatrixParser(), ProductType.LIGHT_INDUSTRY,
            "010460000000015221LI00000000001${GS}91EE10${GS}92abc",
            "04600000000152", "LI00000000001", "010460000000015221LI00000000001", "010460000000015221LI0000000001"),
        Case(PerfumeryDataMatrixParser(), ProductType.PERFUMERY, "010460000000016921PF00000000001${GS}91EE10",
            "04600000000169", "PF00000000001", "010460000000016921PF00000000001", "0104600000000169PF00000000001"),
        Case(TiresDataMatrixParser(), ProductType.TIRES, "010460000000017621TR00000000001${GS}91EE10",
            "04600000000176", "TR00000000001", "010460000000017621TR00000000001", "01046000000001TR00000000001"),
        Case(WaterDataMatrixParser(), ProductType.WATER, "010460000000018321WT00000000001${GS}93abcd",
            "04600000000183", "WT00000000001", "010460000000018321WT00000000001", "010460000000018321WT001"),
        Case(SoftDrinksDataMatrixParser(), ProductType.SOFT_DRINKS, "010460000000019021SD00000000001${GS}93abcd",
            "04600000000190", "SD00000000001", "010460000000019021SD00000000001", "020460000000019021SD00000000001"),
        Case(PhotoEquipmentDataMatrixParser(), ProductType.PHOTO_EQUIPMENT,
            "010460000000020621PH000000000000000001${GS}91EE10",
            "04600000000206", "PH000000000000000001", "010460000000020621PH000000000000000001",
            "010460000000020621PH00000000001"),
        Case(BeerDataMatrixParser(), ProductType.BEER, "010460000000021321BEER001${GS}93abcd",
            "04600000000213", "BEER001", "010460000000021321BEER001", "010460000000021321BEER001XYZ"),
        Case(BioDataMatrixParser(), ProductType.BIO, "010460000000022021BIO000000000191EE1092abc",
            "04600000000220", "BIO0000000001", "010460000000022021BIO0000000001", "010460000000022021BIO01"),
        Case(AntisepticDataMatrixParser(), ProductType.ANTISEPTIC, "010460000000023721ANT000000000191EE1092abc",
            "04600000000237", "ANT0000000001", "010460000000023721ANT0000000001", "010460000000023721ANT01"),
        Case(FurDataMatrixParser(), ProductType.FUR, "RU-430302-AB12345678",
            "430302", "AB12345678", "RU-430302-AB12345678", "RU-43030-AB12345678")
    )

    @Test
    fun eachGoodsGroupParserReadsAValidCodeAndRefusesAMalformedOne() {
        // Each message carries the parser's class name and the code, so a failure names its row;
        // the first failing row stops the loop. For the pack row, getWithoutCryptoTail keeps the
        // 14 GTIN digits plus the 7-character serial AbC-123, 21 characters, and drops the rest.
        for (case in cases) {
            val name = case.parser.javaClass.simpleName + " " + case.valid
            assertTrue(name, case.parser.matches(case.valid))
            val info = case.parser.parse(case.valid)
            assertEquals(name, case.ean, info.ean)
            assertEquals(name, case.serial, info.serial)
            assertEquals(name, case.withoutTail, case.parser.getWithoutCryptoTail(case.valid))
            assertFalse(case.parser.javaClass.simpleName + " " + case.malformed, case.parser.matches(case.malformed))
        }
        // the maximum retail price: base-80 in the pack's crypto tail, kopecks after 8005 in a block
        assertEquals(BigDecimal("150.00"), cases[0].parser.parse(cases[0].valid).maxRetailPrice)
        // The block's price is the six digits after 8005: 015000 kopecks is 150.00, the same
        // figure the pack row yields from its tail.
        assertEquals(BigDecimal("150.00"), cases[2].parser.parse(cases[2].valid).maxRetailPrice)
        // a block at 210.00 ₽ (021000 kopecks after 8005) keeps its serial when the tail is cut
        assertEquals("010460000000010721BLK0001",
            cases[2].parser.getWithoutCryptoTail("010460000000010721BLK0001${GS}8005021000${GS}93dGVz"))
        // the milk code's 310n weight: n decimal places
        assertEquals(BigDecimal("1.500"), cases[4].parser.parse(cases[4].valid).weight)
        // a new beer code scanned without its GS: the 7-char serial, then 93 and the check
        val beer = "010460000000021321BEER00193abcd"
        // With no GS, the beer parser relies on the serial's fixed 7 characters: BEER001 is taken
        // after 21, and the 93abcd after it is treated as the tail and cut.
        assertEquals("BEER001", BeerDataMatrixParser().parse(beer).serial)
        assertEquals("010460000000021321BEER001", BeerDataMatrixParser().getWithoutCryptoTail(beer))
    }

    @Test
    fun theInteractorPicksTheParserByGoodsGroupAndFallsBackByShape() {
        val interactor = dataMatrixInteractor()
        // The reported productType, serial and tail-less code must agree with the row, so routing
        // by type is checked for each goods group.
        for (case in cases) {
            val info = interactor.parseDataMatrix(case.valid, case.type)
            assertEquals(case.valid, case.type, info.productType)
            assertEquals(case.valid, case.serial, info.serial)
            assertEquals(case.valid, case.withoutTail, interactor.getDataMatrixWithoutCryptoTail(case.valid, case.type))
        }
        // Laid out like a light-industry code, with a 13-character serial after 21 and a GS before
        // 91, but with GTIN digits that differ from the light-industry row. The interactor reports
        // it as SHOES both with no type and with TOBACCO.
        val lightIndustry = "011460000000015921LI00000000001${GS}91EE10"
        // without a group, the first parser that accepts the shape wins (shoes before the others)
        assertEquals(ProductType.SHOES, interactor.parseDataMatrix(lightIndustry, null).productType)
        // a tobacco item scanned with a code no cigarette parser accepts falls back to the shape too
        assertEquals(ProductType.SHOES, interactor.parseDataMatrix(lightIndustry, ProductType.TOBACCO).productType)
        // A string no parser accepts returns an UnknownDataMatrixInfo, not null and not an
        // exception.
        assertTrue(interactor.parseDataMatrix("not a marking code", null) is UnknownDataMatrixInfo)
        // other goods keep their code whole
        assertEquals(lightIndustry, interactor.getDataMatrixWithoutCryptoTail(lightIndustry, ProductType.OTHER))
        // checkIsBarcode accepts a bare 13-digit number and refuses a GS-separated marking code.
        assertTrue(interactor.checkIsBarcode("4600000000015"))
        assertFalse(interactor.checkIsBarcode("010460000000010721AAA0001${GS}93ab"))
    }

    /**
     * validateMrc returns PriceCorrect or InvalidPrice, which carries the price to use and the
     * string resource that tells why. An equal price or a null maximum passes. Against 150, a
     * price of 180 or 120 becomes 150 with the too-high or too-low message, and a zero price
     * becomes 150 with its own message.
     */
    @Test
    fun maximumRetailPriceCheck() {
        val interactor = dataMatrixInteractor()
        val mrp = Money.create(BigDecimal("150"))
        assertEquals(CheckMrcPriceResult.PriceCorrect, interactor.validateMrc(Money.create(BigDecimal("150")), mrp))
        assertEquals(CheckMrcPriceResult.PriceCorrect, interactor.validateMrc(Money.create(BigDecimal("99")), null))
        assertEquals(CheckMrcPriceResult.InvalidPrice(mrp, R.string.too_high_price_changed_to_mrp),
            interactor.validateMrc(Money.create(BigDecimal("180")), mrp))
        assertEquals(CheckMrcPriceResult.InvalidPrice(mrp, R.string.too_low_price_changed_to_mrp),
            interactor.validateMrc(Money.create(BigDecimal("120")), mrp))
        assertEquals(CheckMrcPriceResult.InvalidPrice(mrp, R.string.price_is_zero_put_mrp),
            interactor.validateMrc(Money.zero(), mrp))
        val price = Money.create(BigDecimal("120"))
        // With a zero maximum the typed 120 is kept, not replaced by zero, and price_zero_mrp is
        // the message.
        assertEquals(CheckMrcPriceResult.InvalidPrice(price, R.string.price_zero_mrp),
            interactor.validateMrc(price, Money.zero()))
    }

    /** The interactor as the app's own component builds it for the menu screens. */
    private fun dataMatrixInteractor(): DataMatrixInteractor = MiscSteps.provided()

    /**
     * The ASCII group separator (0x1D) that ends variable-length fields such as the serial; it is
     * interpolated into the case strings.
     */
    private companion object {
        const val GS = "\u001D"
    }
}
