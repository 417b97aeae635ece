package ru.zenlalio.terminal

import com.ru.ingenico.android.arcus2.Arcus2ServiceExtended
import devicestub.CardTerminalBatch
import devicestub.CastlesTerminalStandIn
import devicestub.IngenicoTerminalStandIn
import devicestub.InpasTerminalStandIn
import devicestub.PaymentCoreStandIn
import devicestub.SberbankTerminalStandIn
import devicestub.SkyPosStandIn
import devicestub.UcsTerminalStandIn
import devicestub.UsbTerminalStandIn
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.MiscSteps
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType.FAIL
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType.PROGRESS
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType.SUCCESS
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper

/**
 * Each kind of payment terminal the app offers, as the app's terminal manager finds it, pairs it,
 * connects it and runs card operations on it: an approved payment with its slip and RRN, a payment
 * the bank declines by the rule the test sets, and the reconciliation that closes the day.
 */
@RunWith(HostTestRunner::class)
class PaymentTerminalsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var manager: TerminalManager
    private val transactions = CopyOnWriteArrayList<TerminalTransactionProgressItem>()
    private val connections = CopyOnWriteArrayList<TerminalTransactionProgressItem>()

    @Before
    fun setUp() {
        HwSteps.newDriverProcess()
        Host.startServices()
        manager = MiscSteps.provided()
        manager.terminalTransactionSubject.subscribe { transactions += it }
        manager.terminalConnectionSubject.subscribe { connections += it }
    }

    @After
    fun tearDown() {
        manager.unpair()
    }

    private fun listed(code: DeviceCode): TerminalBean {
        Host.waitFor("$code in the terminal list") { manager.terminalsBeansSubject.value?.any { it.deviceCode == code } == true }
        return manager.terminalsBeansSubject.value!!.first { it.deviceCode == code }
    }

    private fun connect(bean: TerminalBean) {
        connections.clear()
        manager.pair(bean)
        manager.connectTerminal()
        Host.waitFor("the terminal connected", 30) { connections.any { it.type == SUCCESS } || connections.any { it.type == FAIL } }
        assertTrue("connection: $connections", connections.none { it.type == FAIL })
    }

    private fun outcome(start: () -> Unit): TerminalTransactionProgressItem {
        transactions.clear()
        start()
        Host.waitFor("the terminal's answer", 30) { transactions.any { it.type != PROGRESS } }
        return transactions.first { it.type != PROGRESS }
    }

    /** Pays 250.00 (approved), 9000.00 (declined: the bank's limit is 5000) and closes the day. */
    private fun operate(batch: CardTerminalBatch, withRrn: Boolean = true) {
        batch.declineAbove(BigDecimal("5000"))

        val paid = outcome { manager.startPaymentTransaction(BigDecimal("250")) }
        assertEquals(SUCCESS, paid.type)
        val approved = batch.journal().last()
        assertTrue(approved.approved)
        assertEquals(BigDecimal("250.00"), approved.amount)
        if (withRrn) assertEquals(approved.rrn, paid.response!!.transactionReference)
        paid.response?.text?.let { assertTrue(it, it.contains("ОДОБРЕНО")) }

        val declined = outcome { manager.startPaymentTransaction(BigDecimal("9000")) }
        assertEquals(FAIL, declined.type)
        assertEquals(CardTerminalBatch.Refusal.DECLINED, batch.journal().last().refusal)

        val closed = outcome { manager.startCloseShiftTransaction(0, System.currentTimeMillis()) }
        assertEquals(SUCCESS, closed.type)
        assertEquals(1, batch.reconciliations().single().payCount)
    }

    private fun usb(standIn: UsbTerminalStandIn, code: DeviceCode, soft: String? = null) {
        standIn.plugIn(app)
        val bean = listed(code)
        soft?.let { bean.extraData = it }
        connect(bean)
        operate(standIn.batch())
    }

    @Test
    fun `a terminal with Sberbank software on USB reaches its bank through the cash register`() =
        usb(SberbankTerminalStandIn(SberbankTerminalStandIn.Model.PAX), DeviceCode.PAX_USB_SBERBANK, soft = "SBERBANK")

    @Test
    fun `an Ingenico Lane 3000 on USB`() = usb(IngenicoTerminalStandIn(), DeviceCode.INGENICO_LANE_3000)

    @Test
    fun `an Ingenico iPP320 through the Arcus2 SDK`() {
        HwSteps.runsOwnService(Arcus2ServiceExtended::class.java)
        usb(IngenicoTerminalStandIn(IngenicoTerminalStandIn.Model.IPP320), DeviceCode.INGENICO_IPP320, soft = "")
    }

    @Test
    fun `a Castles terminal with SkyPos firmware on USB`() = usb(CastlesTerminalStandIn(), DeviceCode.CASTLES_EFT_POS_TERMINAL)

    @Test
    fun `a terminal with UCS software on USB`() {
        usb(UcsTerminalStandIn(), DeviceCode.PAX_Q25)
    }

    @Test
    fun `an INPAS terminal added by its network address`() {
        val terminal = InpasTerminalStandIn()
        MiscSteps.provided<IDeviceManager>().addTerminal(terminal.address(), terminal.port())
        val bean = listed(DeviceCode.VERIFONE)
        assertEquals(terminal.port().toString(), bean.port)
        connect(bean)
        operate(terminal.batch(), withRrn = false)
    }

    @Test
    fun `the SkyPos app's payment service`() {
        val skyPos = SkyPosStandIn.install(app)
        // the app looks for the payment apps the device carries when it starts
        manager.setupTerminals()
        connect(listed(DeviceCode.SKY_TECH_POS))
        // the terminal kept for the next start is the SkyPos one
        assertEquals(DeviceCode.SKY_TECH_POS, MiscSteps.provided<TerminalPreferencesHelper>().getTerminal()!!.deviceCode)
        operate(skyPos.batch())
    }

    @Test
    fun `the SoftPOS payment core signs in the account and pays`() {
        val core = PaymentCoreStandIn.install(app)
        core.openAccount("79990000001", "secret")
        MiscSteps.provided<TerminalPreferencesHelper>().apply {
            setLogin("79990000001")
            setPassword("wrong")
        }
        manager.setupTerminals()
        val bean = listed(DeviceCode.SIGMA_PAY_POS)
        connections.clear()
        manager.pair(bean)
        manager.connectTerminal()
        Host.waitFor("the sign-in refused") { connections.any { it.type == FAIL } }

        MiscSteps.provided<TerminalPreferencesHelper>().setPassword("secret")
        connect(bean)
        assertEquals("79990000001", core.signedIn())
        core.batch().declineAbove(BigDecimal("5000"))
        val paid = outcome { manager.startPaymentTransaction(BigDecimal("250")) }
        assertEquals(core.batch().journal().last().rrn, paid.response!!.transactionReference)
        assertEquals(FAIL, outcome { manager.startPaymentTransaction(BigDecimal("9000")) }.type)
        val report = outcome { manager.startCloseShiftTransaction(System.currentTimeMillis() - 60_000, System.currentTimeMillis() + 60_000) }
        assertEquals(1, report.response!!.report!!.payCount)
    }
}
