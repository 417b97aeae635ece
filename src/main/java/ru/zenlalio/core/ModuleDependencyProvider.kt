/*
 * Gathers the dependency-provider contracts of every feature module imported here into one
 * abstract base, so one object can serve as the provider for all of them. Each contract is met by
 * a mutable, nullable property that holds that module's component and starts out null. One shared
 * appComponent is left for a concrete subclass to supply. Nothing here builds a component: a read
 * returns null until some code assigns a value to the matching property.
 */
package ru.zenlalio.core

import com.altevel.beertap.di.BeerTapComponent
import com.altevel.beertap.di.BeerTapDependencyProvider
import com.altevel.pvz.di.PvzComponent
import com.altevel.pvz.di.PvzDependencyProvider
import ru.zenlalio.operations.di.OperationsComponent
import ru.zenlalio.operations.di.OperationsDependencyProvider
import ru.zenlalio.shift.di.ShiftComponent
import ru.zenlalio.shift.di.ShiftDependencyProvider
import ru.altevel.account.di.AccountComponent
import ru.altevel.account.di.AccountDependencyProvider
import ru.altevel.account.di.tariff.TariffComponent
import ru.altevel.account.di.tariff.TariffDependencyProvider
import ru.altevel.appointment.di.AppointmentsComponent
import ru.altevel.appointment.di.AppointmentsDependencyProvider
import ru.altevel.auth.di.auth.AuthComponent
import ru.altevel.auth.di.auth.AuthDependencyProvider
import ru.altevel.auth.di.registration.RegistrationComponent
import ru.altevel.auth.di.registration.RegistrationDependencyProvider
import ru.altevel.clients.di.ClientsComponent
import ru.altevel.clients.di.ClientsDependencyProvider
import ru.altevel.egais.di.EgaisComponent
import ru.altevel.egais.di.EgaisDependencyProvider
import ru.altevel.fiscal.di.FiscalComponent
import ru.altevel.fiscal.di.FiscalDependencyProvider
import ru.altevel.loyalty.di.LoyaltyComponent
import ru.altevel.loyalty.di.LoyaltyDependencyProvider
import ru.altevel.mainmenu.di.MainMenuComponent
import ru.altevel.mainmenu.di.MainMenuDependencyProvider
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent
import ru.altevel.mainmenu.di.createProduct.CreateProductDependencyProvider
import ru.altevel.mainmenu.di.productCard.ProductCardComponent
import ru.altevel.mainmenu.di.productCard.ProductCardDependencyProvider
import ru.altevel.order.di.advance.AdvanceComponent
import ru.altevel.order.di.advance.AdvanceDependencyProvider
import ru.altevel.order.di.credit.CreditComponent
import ru.altevel.order.di.credit.CreditDependencyProvider
import ru.altevel.order.di.installment.InstallmentComponent
import ru.altevel.order.di.installment.InstallmentDependencyProvider
import ru.altevel.order.di.order.OrderComponent
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.di.prepayment.PrepaymentComponent
import ru.altevel.order.di.prepayment.PrepaymentDependencyProvider
import ru.altevel.payment.di.atolpay.PaymentAtolPayComponent
import ru.altevel.payment.di.atolpay.PaymentAtolPayDependencyProvider
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsComponent
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsDependencyProvider
import ru.altevel.payment.di.card.PaymentCardComponent
import ru.altevel.payment.di.card.PaymentCardDependencyProvider
import ru.altevel.payment.di.cashdone.PaymentCashDoneComponent
import ru.altevel.payment.di.cashdone.PaymentCashDoneDependencyProvider
import ru.altevel.payment.di.cashinput.PaymentCashInputComponent
import ru.altevel.payment.di.cashinput.PaymentCashInputDependencyProvider
import ru.altevel.payment.di.choosescript.PaymentChooseScriptComponent
import ru.altevel.payment.di.choosescript.PaymentChooseScriptDependencyProvider
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptComponent
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptDependencyProvider
import ru.altevel.payment.di.operationdone.PaymentOperationDoneComponent
import ru.altevel.payment.di.operationdone.PaymentOperationDoneDependencyProvider
import ru.altevel.payment.di.payment.PaymentComponent
import ru.altevel.payment.di.payment.PaymentDependencyProvider
import ru.altevel.payment.di.qrcode.PaymentQrCodeComponent
import ru.altevel.payment.di.qrcode.PaymentQrCodeDependencyProvider
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryComponent
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.settings.di.SettingsComponent
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.support.di.SupportComponent
import ru.altevel.support.di.SupportDependencyProvider
import ru.altevel.tables.di.TablesComponent
import ru.altevel.tables.di.TablesDependencyProvider
import ru.altevel.transport.di.TransportComponent
import ru.altevel.transport.di.TransportDependencyProvider
import ru.altevel.upd.di.UpdComponent
import ru.altevel.upd.di.UpdDependencyProvider

/**
 * Abstract because appComponent has no value here, so only a concrete subclass can be
 * instantiated. To add a module, add its provider interface to this list and an override below for
 * each property it declares. If one is left out, this class still compiles because it is abstract,
 * but any concrete subclass fails to compile until it supplies the missing members. There are 37
 * supertypes, and each has exactly one component property below.
 */
abstract class ModuleDependencyProvider :
    RegistrationDependencyProvider,
    AccountDependencyProvider,
    TariffDependencyProvider,
    AuthDependencyProvider,
    ClientsDependencyProvider,
    PaymentDependencyProvider,
    AppointmentsDependencyProvider,
    EgaisDependencyProvider,
    FiscalDependencyProvider,
    LoyaltyDependencyProvider,
    MainMenuDependencyProvider,
    OperationsDependencyProvider,
    PvzDependencyProvider,
    SettingsDependencyProvider,
    SupportDependencyProvider,
    UpdDependencyProvider,
    OrderDependencyProvider,
    AdvanceDependencyProvider,
    CreditDependencyProvider,
    PrepaymentDependencyProvider,
    InstallmentDependencyProvider,
    ShiftDependencyProvider,
    TablesDependencyProvider,
    TransportDependencyProvider,
    ProductCardDependencyProvider,
    CreateProductDependencyProvider,
    PaymentAtolPayDependencyProvider,
    PaymentBonusBallsDependencyProvider,
    PaymentCardDependencyProvider,
    PaymentCashDoneDependencyProvider,
    PaymentCashInputDependencyProvider,
    PaymentChooseScriptDependencyProvider,
    PaymentDigitalReceiptDependencyProvider,
    PaymentOperationDoneDependencyProvider,
    PaymentQrCodeDependencyProvider,
    PaymentHistoryDependencyProvider,
    BeerTapDependencyProvider {

    /**
     * Each property from here on overrides the one its provider interface declares, is nullable
     * and is initialised to null. Creating this object therefore builds no module component, and
     * every reader has to handle the null it gets before any assignment. Setting one property back
     * to null drops only this object's reference to that component and leaves all the other
     * properties as they are.
     */
    override var authComponentField: AuthComponent? = null
    override var regComponentField: RegistrationComponent? = null
    override var clientsComponentField: ClientsComponent? = null
    override var accountComponentField: AccountComponent? = null
    override var tariffComponentField: TariffComponent? = null
    /**
     * The general payment component has its own property, separate from the payment sub-components
     * further down. Assigning or clearing it does not change any of those.
     */
    override var paymentComponentField: PaymentComponent? = null
    override var appointmentsComponentField: AppointmentsComponent? = null
    override var egaisComponentField: EgaisComponent? = null
    override var fiscalComponentField: FiscalComponent? = null
    override var loyaltyComponentField: LoyaltyComponent? = null
    override var mainMenuComponentField: MainMenuComponent? = null
    override var operationsComponentField: OperationsComponent? = null
    override var pvzComponentField: PvzComponent? = null
    override var settingsComponentField: SettingsComponent? = null
    override var supportComponentField: SupportComponent? = null
    override var updComponentField: UpdComponent? = null
    override var orderComponentField: OrderComponent? = null
    override var advanceComponentField: AdvanceComponent? = null
    override var creditComponentField: CreditComponent? = null
    override var prepaymentComponentField: PrepaymentComponent? = null
    override var installmentComponentField: InstallmentComponent? = null
    override var shiftComponentField: ShiftComponent? = null
    override var transportComponentField: TransportComponent? = null
    /**
     * The product-card and create-product components come from the main-menu module's packages,
     * yet each has its own property apart from mainMenuComponentField. Each of the three can be
     * set or cleared independently.
     */
    override var productCardComponentField: ProductCardComponent? = null
    override var createProductComponentField: CreateProductComponent? = null
    override var tablesComponentField: TablesComponent? = null
    /**
     * Each of the payment module's further components, down to the QR-code one, has its own
     * property. Replacing or clearing one of them leaves paymentComponentField and its siblings
     * untouched.
     */
    override var paymentAtolPayComponentField: PaymentAtolPayComponent? = null
    override var paymentBonusBallsComponentField: PaymentBonusBallsComponent? = null
    override var paymentCardComponentField: PaymentCardComponent? = null
    override var paymentCashDoneComponentField: PaymentCashDoneComponent? = null
    override var paymentCashInputComponentField: PaymentCashInputComponent? = null
    override var paymentChooseScriptComponentField: PaymentChooseScriptComponent? = null
    override var paymentDigitalReceiptComponentField: PaymentDigitalReceiptComponent? = null
    override var paymentOperationDoneComponentField: PaymentOperationDoneComponent? = null
    override var paymentQrCodeComponentField: PaymentQrCodeComponent? = null
    /**
     * The payment-history component sits in a module of its own, apart from the payment properties
     * above.
     */
    override var paymentHistoryComponentField: PaymentHistoryComponent? = null
    /**
     * The last of the 37 component properties. Like the others it starts null, and it shares no
     * state with the rest.
     */
    override var beerTapComponentField: BeerTapComponent? = null

    /**
     * Unlike the component properties, this is a val with no default, so a concrete subclass must
     * provide it. Kotlin requires ModuleAppComponent to be a subtype of the appComponent type
     * declared by every supertype that declares it. Because the value comes from the subclass,
     * reading it from this class's own initialisers would run before the subclass has set it. The
     * initialisers above only assign null and never read it.
     */
    abstract override val appComponent: ModuleAppComponent

}
