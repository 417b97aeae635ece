/*
 * Declares a single dependency-injection component contract that merges the AppComponent
 * interfaces of every feature package imported here, from support and fiscal through the payment
 * screens, pvz and beer tap. Because it is a subtype of each of them, one object of this type can
 * be passed wherever any one of those feature components is expected. It declares no members of
 * its own, so all it adds is that union of parent contracts.
 */
package ru.zenlalio.core

import com.altevel.beertap.di.BeerTapAppComponent
import com.altevel.pvz.di.PvzAppComponent

import ru.zenlalio.operations.di.OperationsAppComponent
import ru.zenlalio.shift.di.ShiftAppComponent
import ru.altevel.account.di.AccountAppComponent
import ru.altevel.account.di.tariff.TariffAppComponent
import ru.altevel.appointment.di.AppointmentsAppComponent
import ru.altevel.auth.di.auth.AuthAppComponent
import ru.altevel.auth.di.registration.RegistrationAppComponent
import ru.altevel.clients.di.ClientsAppComponent
import ru.altevel.egais.di.EgaisAppComponent
import ru.altevel.fiscal.di.FiscalAppComponent
import ru.altevel.loyalty.di.LoyaltyAppComponent
import ru.altevel.mainmenu.di.MainMenuAppComponent
import ru.altevel.mainmenu.di.createProduct.CreateProductAppComponent
import ru.altevel.mainmenu.di.productCard.ProductCardAppComponent
import ru.altevel.order.di.advance.AdvanceAppComponent
import ru.altevel.order.di.credit.CreditAppComponent
import ru.altevel.order.di.installment.InstallmentAppComponent
import ru.altevel.order.di.order.OrderAppComponent
import ru.altevel.order.di.prepayment.PrepaymentAppComponent
import ru.altevel.payment.di.atolpay.PaymentAtolPayAppComponent
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsAppComponent
import ru.altevel.payment.di.card.PaymentCardAppComponent
import ru.altevel.payment.di.cashdone.PaymentCashDoneAppComponent
import ru.altevel.payment.di.cashinput.PaymentCashInputAppComponent
import ru.altevel.payment.di.choosescript.PaymentChooseScriptAppComponent
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptAppComponent
import ru.altevel.payment.di.operationdone.PaymentOperationDoneAppComponent
import ru.altevel.payment.di.payment.PaymentAppComponent
import ru.altevel.payment.di.qrcode.PaymentQrCodeAppComponent
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryAppComponent
import ru.altevel.settings.di.SettingsAppComponent
import ru.altevel.support.di.SupportAppComponent
import ru.altevel.tables.di.TablesAppComponent
import ru.altevel.transport.di.TransportAppComponent
import ru.altevel.upd.di.UpdAppComponent

/**
 * A class implementing this must supply every abstract member of all 37 parent interfaces. Where
 * two parents declare a member with the same name and signature, one implementation satisfies
 * both. If they declare the same name with incompatible return types, Kotlin rejects the code at
 * compile time. A new feature's component must be added to this list, with its import, before an
 * object of this type can be passed where that component is required.
 */
interface ModuleAppComponent :
        SupportAppComponent,
        UpdAppComponent,
        OperationsAppComponent,
        EgaisAppComponent,
        FiscalAppComponent,
        ClientsAppComponent,
        SettingsAppComponent,
        AppointmentsAppComponent,
        MainMenuAppComponent,
        OrderAppComponent,
        TablesAppComponent,
        TransportAppComponent,
        AccountAppComponent,
        CreateProductAppComponent,
        ProductCardAppComponent,
        LoyaltyAppComponent,
        AdvanceAppComponent,
        CreditAppComponent,
        PrepaymentAppComponent,
        InstallmentAppComponent,
        ShiftAppComponent,
        TariffAppComponent,
        RegistrationAppComponent,
        AuthAppComponent,
        PaymentAppComponent,
        PaymentAtolPayAppComponent,
        PaymentBonusBallsAppComponent,
        PaymentCardAppComponent,
        PaymentCashDoneAppComponent,
        PaymentCashInputAppComponent,
        PaymentChooseScriptAppComponent,
        PaymentDigitalReceiptAppComponent,
        PaymentOperationDoneAppComponent,
        PaymentQrCodeAppComponent,
        PaymentHistoryAppComponent,
        PvzAppComponent,
        BeerTapAppComponent
