/*
 * Wires the server-synchronization data sources into Dagger: each @Provides method takes its
 * collaborators from the component's bindings and builds one data source, usually exposed under
 * its interface. Every data-source provider receives the same five collaborators: the Retrofit
 * wrapper, the entity-name provider, account preferences, network config and the MQTT delegate.
 * Some also take device-info or sell-point preferences. The entity-name provider they all depend
 * on is bound by the last method of this module, so Dagger builds it before any data source that
 * needs it. Every binding carries the @PerApp annotation, so its lifetime follows that scope
 * instead of a new object per injection point.
 */
package ru.zenlalio.core.rest_synchronization.di

import dagger.Module
import dagger.Provides
import ru.zenlalio.shift.data.network.datasource.IShiftCCSDataSource
import ru.zenlalio.shift.data.network.datasource.IShiftCounterCCSDataSource
import ru.zenlalio.shift.data.network.datasource.ShiftCCSDataSource
import ru.zenlalio.shift.data.network.datasource.ShiftCounterCCSDataSource
import ru.altevel.appointment.data.network.datasource.AppointmentCCSDataSource
import ru.altevel.appointment.data.network.datasource.IAppointmentCCSDataSource
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.provider.CCSEntityNameProvider
import ru.altevel.clients.data.network.datasource.CashBoxClientCCSDataSource
import ru.altevel.clients.data.network.datasource.ICashBoxClientCCSDataSource
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardCCSDataSource
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardDiscountValueCCSDataSource
import ru.altevel.loyalty.data.network.datasource.LoyaltyCardCCSDataSource
import ru.altevel.loyalty.data.network.datasource.LoyaltyCardDiscountValueCCSDataSource
import ru.altevel.mainmenu.data.db.datasource.ExpertiseCCSDataSource
import ru.altevel.mainmenu.data.db.datasource.ServiceCCSDataSource
import ru.altevel.mainmenu.data.network.datasource.IMenuItemCCSDataSource
import ru.altevel.mainmenu.data.network.datasource.IMenuProductCCSDataSource
import ru.altevel.mainmenu.data.network.datasource.MenuItemCCSDataSource
import ru.altevel.mainmenu.data.network.datasource.MenuProductCCSDataSource
import ru.altevel.notification.data.network.datasource.IUserNotificationCCSDataSource
import ru.altevel.notification.data.network.datasource.UserNotificationCCSDataSource
import ru.altevel.order.data.network.datasource.IOrderCCSDataSource
import ru.altevel.order.data.network.datasource.IOrderItemCCSDataSource
import ru.altevel.order.data.network.datasource.IOrderItemServiceCCSDataSource
import ru.altevel.order.data.network.datasource.OrderCCSDataSource
import ru.altevel.order.data.network.datasource.OrderItemCCSDataSource
import ru.altevel.order.data.network.datasource.OrderItemServiceCCSDataSource
import ru.altevel.payment.data.network.datasource.ElectronicReceiptCCSDataSource
import ru.altevel.payment.data.network.datasource.IElectronicReceiptCCSDataSource
import ru.altevel.payment.data.network.datasource.PaymentOperationCCSDataSource
import ru.altevel.payment.data.network.datasource.PrinterPaymentErrorCCSDataSource

/**
 * Dagger can create this module on its own when the component needs it, because the class has no
 * constructor arguments and keeps no fields; its provider methods hold nothing between calls.
 */
@Module
class ServerDataSourcesModule {

    /**
     * Binds IAppointmentCCSDataSource. The constructor arguments are named, so their order here
     * need not match the constructor's, and renaming a constructor parameter breaks this call at
     * compile time instead of silently shifting values.
     */
    @PerApp
    @Provides
    fun provideAppointmentCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
    ): IAppointmentCCSDataSource =
        AppointmentCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            netConfigRepository = netConfigRepository,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            mqttDelegate = mqttDelegate

        )

    /**
     * Unlike its neighbours, this call passes arguments by position, so they must stay in the
     * constructor's parameter order. All five have distinct types, so a wrong order fails to
     * compile rather than putting a value into the wrong slot.
     */
    @PerApp
    @Provides
    fun provideCashBoxClientCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
    ): ICashBoxClientCCSDataSource =
        CashBoxClientCCSDataSource(
            sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate
        )

    /**
     * Beyond the shared five, this provider also needs DeviceInfoPreferencesHelper. The local name
     * deviceInfoPrefs is passed to the constructor's deviceInfoPreferencesHelper parameter.
     */
    @PerApp
    @Provides
    fun provideUserNotificationCCSDataSource(
            sigmaRetrofit: SigmaRetrofit,
            ccsEntityNameProvider: ICCSEntityNameProvider,
            accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
            deviceInfoPrefs: DeviceInfoPreferencesHelper,
            netConfigRepository: INetConfigRepository,
            mqttDelegate: MqttDelegate
    ): IUserNotificationCCSDataSource =
            UserNotificationCCSDataSource(
                    sigmaRetrofit = sigmaRetrofit,
                    netConfigRepository = netConfigRepository,
                    ccsEntityNameProvider = ccsEntityNameProvider,
                    deviceInfoPreferencesHelper = deviceInfoPrefs,
                    accountInfoPreferencesHelper = accountInfoPreferencesHelper,
                    mqttDelegate = mqttDelegate
            )

    /**
     * Exposed only as IElectronicReceiptCCSDataSource. Dagger keys a binding by the method's
     * return type, so an injection point that asks for the concrete ElectronicReceiptCCSDataSource
     * finds no binding here.
     */
    @PerApp
    @Provides
    fun provideElectronicReceiptCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
    ): IElectronicReceiptCCSDataSource =
        ElectronicReceiptCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            netConfigRepository = netConfigRepository,
            mqttDelegate = mqttDelegate
        )

    /**
     * Takes only the five shared collaborators. The loyalty-card source and the discount-value
     * source below are separate bindings of different classes, so each gets its own instance.
     */
    @PerApp
    @Provides
    fun provideLoyaltyCardCCSDataSource(
            sigmaRetrofit: SigmaRetrofit,
            ccsEntityNameProvider: ICCSEntityNameProvider,
            accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
            netConfigRepository: INetConfigRepository,
            mqttDelegate: MqttDelegate
    ): ILoyaltyCardCCSDataSource = LoyaltyCardCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            netConfigRepository = netConfigRepository,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            mqttDelegate = mqttDelegate
    )

    /**
     * Binds ILoyaltyCardDiscountValueCCSDataSource with the standard five collaborators. It shares
     * nothing with the loyalty-card source except the injected dependencies themselves.
     */
    @PerApp
    @Provides
    fun provideLoyaltyCardDiscountValueCCSDataSource(
            sigmaRetrofit: SigmaRetrofit,
            ccsEntityNameProvider: ICCSEntityNameProvider,
            accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
            netConfigRepository: INetConfigRepository,
            mqttDelegate: MqttDelegate
    ): ILoyaltyCardDiscountValueCCSDataSource = LoyaltyCardDiscountValueCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            netConfigRepository = netConfigRepository,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            mqttDelegate = mqttDelegate
    )

    /**
     * Menu items and menu products are bound separately, each under its own interface and each
     * built from the same five dependencies.
     */
    @PerApp
    @Provides
    fun provideMenuItemCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
    ): IMenuItemCCSDataSource =
        MenuItemCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            netConfigRepository = netConfigRepository,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            mqttDelegate = mqttDelegate
        )

    /**
     * For Dagger, only the return type separates this binding from the menu-item one. Changing it
     * to IMenuItemCCSDataSource would give that type two bindings, and the component would fail to
     * compile.
     */
    @PerApp
    @Provides
    fun provideMenuProductCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
    ): IMenuProductCCSDataSource =
        MenuProductCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            netConfigRepository = netConfigRepository,
            mqttDelegate = mqttDelegate
        )

    /**
     * The three order providers need both device-info and sell-point preferences on top of the
     * shared five. A component that cannot supply either helper fails to build these bindings at
     * compile time.
     */
    @PerApp
    @Provides
    fun provideOrderItemCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        deviceInfoPrefs: DeviceInfoPreferencesHelper,
        sellPointPrefs: SellPointPreferencesHelper,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
    ): IOrderItemCCSDataSource =
        OrderItemCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            deviceInfoPrefs = deviceInfoPrefs,
            sellPointPrefs = sellPointPrefs,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            netConfigRepository = netConfigRepository,
            mqttDelegate = mqttDelegate
        )

    /**
     * Has the same dependency set as the order-item provider. Because the arguments are passed by
     * name, differences in parameter order between methods in this module have no effect.
     */
    @PerApp
    @Provides
    fun provideOrderItemServiceCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        deviceInfoPrefs: DeviceInfoPreferencesHelper,
        sellPointPrefs: SellPointPreferencesHelper,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
    ): IOrderItemServiceCCSDataSource =
        OrderItemServiceCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            deviceInfoPrefs = deviceInfoPrefs,
            sellPointPrefs = sellPointPrefs,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            netConfigRepository = netConfigRepository,
            mqttDelegate = mqttDelegate
        )

    /**
     * The parameters are listed in a different order from the constructor arguments. This is
     * harmless, since Dagger matches parameters by type and the constructor call uses names.
     */
    @PerApp
    @Provides
    fun provideOrderCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        sellPointPrefs: SellPointPreferencesHelper,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        deviceInfoPrefs: DeviceInfoPreferencesHelper,
        mqttDelegate: MqttDelegate
    ): IOrderCCSDataSource =
        OrderCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            sellPointPrefs = sellPointPrefs,
            deviceInfoPrefs = deviceInfoPrefs,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            netConfigRepository = netConfigRepository,
            mqttDelegate = mqttDelegate
        )

    /**
     * Returns the concrete PaymentOperationCCSDataSource, not an interface, so consumers must
     * inject that class type. An injection point typed as an interface would not resolve to this
     * binding.
     */
    @PerApp
    @Provides
    fun providePaymentOperationCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        netConfigRepository: INetConfigRepository,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        mqttDelegate: MqttDelegate
    ): PaymentOperationCCSDataSource =
            PaymentOperationCCSDataSource(
                    sigmaRetrofit = sigmaRetrofit,
                    ccsEntityNameProvider = ccsEntityNameProvider,
                    accountInfoPreferencesHelper = accountInfoPreferencesHelper,
                    netConfigRepository = netConfigRepository,
                    mqttDelegate = mqttDelegate
            )

    /**
     * Adds DeviceInfoPreferencesHelper but not sell-point preferences. The shift-counter source
     * below needs neither of those extra helpers.
     */
    @PerApp
    @Provides
    fun provideShiftCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        netConfigRepository: INetConfigRepository,
        deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        mqttDelegate: MqttDelegate
    ): IShiftCCSDataSource =
        ShiftCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            deviceInfoPreferencesHelper = deviceInfoPreferencesHelper,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            ccsEntityNameProvider = ccsEntityNameProvider,
            netConfigRepository = netConfigRepository,
            mqttDelegate = mqttDelegate
        )

    /**
     * Binds IShiftCounterCCSDataSource with only the five shared collaborators, passed by name.
     */
    @PerApp
    @Provides
    fun provideShiftCounterCCSDataSource(
            sigmaRetrofit: SigmaRetrofit,
            ccsEntityNameProvider: ICCSEntityNameProvider,
            netConfigRepository: INetConfigRepository,
            accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
            mqttDelegate: MqttDelegate
    ): IShiftCounterCCSDataSource =
            ShiftCounterCCSDataSource(
                    sigmaRetrofit = sigmaRetrofit,
                    accountInfoPreferencesHelper = accountInfoPreferencesHelper,
                    ccsEntityNameProvider = ccsEntityNameProvider,
                    netConfigRepository = netConfigRepository,
                    mqttDelegate = mqttDelegate
            )

    /**
     * Like the payment-operation binding, this one uses the concrete type, so injection points
     * must name PrinterPaymentErrorCCSDataSource itself.
     */
    @PerApp
    @Provides
    fun providePrinterPaymentErrorCCSDataSource(
        sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
    ): PrinterPaymentErrorCCSDataSource =
        PrinterPaymentErrorCCSDataSource(
            sigmaRetrofit = sigmaRetrofit,
            ccsEntityNameProvider = ccsEntityNameProvider,
            accountInfoPreferencesHelper = accountInfoPreferencesHelper,
            netConfigRepository = netConfigRepository,
            mqttDelegate = mqttDelegate
        )

    /**
     * Returns a concrete type and uses a block body. The extra SellPointPreferencesHelper is
     * declared last among the parameters, but that order does not decide where it goes in the
     * constructor call.
     */
    @PerApp
    @Provides
    fun provideServiceCCSDataSource(
            sigmaRetrofit: SigmaRetrofit,
            ccsEntityNameProvider: ICCSEntityNameProvider,
            accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
            netConfigRepository: INetConfigRepository,
            mqttDelegate: MqttDelegate,
            sellPointPreferencesHelper: SellPointPreferencesHelper

    ): ServiceCCSDataSource {
        // The constructor arguments are positional, so the sell-point helper goes fourth, between
        // the account helper and the network config. This follows the constructor's order, not
        // this method's parameter list.
        return ServiceCCSDataSource(
                sigmaRetrofit,
                ccsEntityNameProvider,
                accountInfoPreferencesHelper,
                sellPointPreferencesHelper,
                netConfigRepository,
                mqttDelegate
        )
    }

    /**
     * Built the same way as the service source: the same six dependencies and a concrete return
     * type rather than an interface.
     */
    @PerApp
    @Provides
    fun provideExpertiseCCSDataSource(
            sigmaRetrofit: SigmaRetrofit,
            ccsEntityNameProvider: ICCSEntityNameProvider,
            accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
            netConfigRepository: INetConfigRepository,
            mqttDelegate: MqttDelegate,
            sellPointPreferencesHelper: SellPointPreferencesHelper

    ): ExpertiseCCSDataSource {
        // Positional again, with the sell-point helper fourth. The six argument types all differ,
        // so a reordering that does not match the constructor is caught by the compiler.
        return ExpertiseCCSDataSource(
                sigmaRetrofit,
                ccsEntityNameProvider,
                accountInfoPreferencesHelper,
                sellPointPreferencesHelper,
                netConfigRepository,
                mqttDelegate
        )
    }

    /**
     * The only binding here with no dependencies. Every other provider in this module takes
     * ICCSEntityNameProvider and receives it from this method. A second binding of that interface
     * in the same component would make Dagger report a duplicate binding.
     */
    @PerApp
    @Provides
    fun provideCCSEntityNameProvider(): ICCSEntityNameProvider {
        // Created with no arguments. Under the @PerApp scope, the data sources built in that scope
        // receive this one instance rather than one each.
        return CCSEntityNameProvider()
    }
}
