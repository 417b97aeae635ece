/*
 * Declares the Dagger bindings that tie contract interfaces to their concrete use cases, managers
 * and repositories. Each @Binds method maps the implementation type in its parameter to the
 * interface it returns, so injecting the interface yields that implementation. Every binding is
 * @PerApp, so a component of that scope hands out one shared instance per binding. Dagger must
 * also be able to build each parameter type, either through an @Inject constructor or through
 * another binding in the graph.
 */
package ru.zenlalio.core

import dagger.Binds
import dagger.Module
import ru.zenlalio.core.domain.usecase.UpdateEndpointsUseCase
import ru.zenlalio.shift.contract.IShiftOperationsManager
import ru.zenlalio.shift.contract.IShiftReceiptManager
import ru.altevel.appointment.contract.IAppointmentOrderUseCase
import ru.altevel.auth.domain.usecase.RegistrationInteractor
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase
import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase
import ru.altevel.mainmenu.contract.IMainMenuAddOrderItemUseCase
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase
import ru.altevel.mainmenu.contract.IMainMenuPaymentUseCase
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase
import ru.altevel.order.contract.IOrderOperationsManager
import ru.altevel.order.contract.IOrderPaymentUseCase
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase
import ru.altevel.order.domain.usecase.BoardOrderUseCase
import ru.altevel.order.domain.usecase.LoyaltyOrderUseCase
import ru.altevel.order.domain.usecase.MainMenuProductUseCase
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase
import ru.altevel.order.domain.usecase.OrderHelperUseCase
import ru.altevel.order.domain.usecase.ProductCardUseCase
import ru.altevel.order.domain.usecase.ScannerUseCase
import ru.altevel.payment.data.repository.QrPaymentsRepository
import ru.altevel.payment.domain.usecase.CashPaymentUseCase
import ru.altevel.payment.domain.usecase.IPaymentOperationManager
import ru.altevel.payment.domain.usecase.PaymentManager
import ru.altevel.payment.domain.usecase.ReceiptManager
import ru.altevel.settings.contract.ISettingsResetRegistration
import ru.altevel.settings.data.IQrTokenRepository
import ru.altevel.tables.contract.IBoardOrderUseCase

@Module
interface ModulesContractsModule {

    @Binds
    @PerApp
    fun provideMainMenuProductUseCase(useCase: MainMenuProductUseCase) : IMainMenuProductUseCase

    /**
     * The order-helper use case serves the main menu's order contract, so main-menu code reaches
     * order logic only through IMainMenuOrderUseCase.
     */
    @Binds
    @PerApp
    fun provideMainMenuOrderUseCase(useCase: OrderHelperUseCase) : IMainMenuOrderUseCase

    @Binds
    @PerApp
    fun provideMainMenuScannerUseCase(useCase: ScannerUseCase) : IMainMenuScannerUseCase

    /**
     * Two payment contracts are filled by different classes: the main menu gets PaymentManager,
     * while IOrderPaymentUseCase below gets CashPaymentUseCase.
     */
    @Binds
    @PerApp
    fun provideMainMenuPaymentUseCase(useCase: PaymentManager) : IMainMenuPaymentUseCase

    @Binds
    @PerApp
    fun provideOrderPaymentUseCase(useCase: CashPaymentUseCase) : IOrderPaymentUseCase

    @Binds
    @PerApp
    fun provideMainMenuAddOrderItemUseCase(useCase: AddOrIncrementOrderItemInCurrentOrderSyncUseCase) : IMainMenuAddOrderItemUseCase

    @Binds
    @PerApp
    fun provideMainMenuProductCardUseCase(useCase: ProductCardUseCase) : IMainMenuProductCardUseCase

    @Binds
    @PerApp
    fun provideMainMenuServiceUseCase(useCase: MainMenuServiceUseCase) : IMainMenuServiceUseCase

    @Binds
    @PerApp
    fun provideBoardOrderUseCase(useCase: BoardOrderUseCase) : IBoardOrderUseCase

    @Binds
    @PerApp
    fun provideAppointmentOrderUseCase(useCase: AppointmentOrderUseCase) : IAppointmentOrderUseCase

    @Binds
    @PerApp
    fun provideLoyaltyOrderUseCase(useCase: LoyaltyOrderUseCase) : ILoyaltyOrderUseCase

    /**
     * The settings module's reset-registration contract is served by the auth registration
     * interactor.
     */
    @Binds
    @PerApp
    fun provideSettingsResetRegistration(useCase: RegistrationInteractor) : ISettingsResetRegistration

    @Binds
    @PerApp
    fun provideUpdateEndpointsUseCase(useCase: UpdateEndpointsUseCase) : IUpdateEndpointsUseCase

    @Binds
    @PerApp
    fun provideReceiptManager(useCase: ReceiptManager) : IShiftReceiptManager

    /**
     * The parameter here is an interface, not a class, so IPaymentOperationManager must be bound
     * or provided somewhere in the graph for this binding to resolve.
     */
    @Binds
    @PerApp
    fun provideShiftOperationsManager(manager: IPaymentOperationManager) : IShiftOperationsManager

    /**
     * The same IPaymentOperationManager binding backs both IShiftOperationsManager and
     * IOrderOperationsManager, so the shift and order contracts reach one implementation.
     */
    @Binds
    @PerApp
    fun provideOrderOperationsManager(manager: IPaymentOperationManager) : IOrderOperationsManager

    /**
     * The QR payments repository also serves as the settings module's QR token repository.
     */
    @Binds
    @PerApp
    fun provideQrTokenRepository(qrPaymentsRepository: QrPaymentsRepository): IQrTokenRepository
}
