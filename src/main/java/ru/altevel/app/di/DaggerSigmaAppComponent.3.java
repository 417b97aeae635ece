package ru.altevel.app.di;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.altevel.beertap.domain.IBeerTapRepository;
import com.altevel.pvz.PvzModule;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import ru.zenlalio.core.data.db.BaseDatabaseHelper;
import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase;
import ru.zenlalio.core.manager.impl.ErrorManager;
import ru.zenlalio.core.rest_synchronization.providers.RestSyncRepoProvider;
import ru.zenlalio.core.rest_synchronization.use_cases.RestSyncUseCase;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncRequest;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncSubscriber;
import ru.zenlalio.hardware.IDeviceListSubjectProvider;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.zenlalio.operations.domain.manager.IOperationsFrRecalculateInteractor;
import ru.zenlalio.operations.domain.manager.IOperationsManager;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils;
import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper;
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase;
import ru.zenlalio.shift.data.network.datasource.IShiftCCSDataSource;
import ru.zenlalio.shift.data.network.datasource.IShiftCounterCCSDataSource;
import ru.zenlalio.shift.data.repository.IShiftCounterRepository;
import ru.zenlalio.shift.data.repository.IShiftRepository;
import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase;
import ru.altevel.account.data.repository.ISellPointRepository;
import ru.altevel.account.data.repository.IUserRepository;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.ITariffModuleUpdates;
import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.appointment.data.IAppointmentRepository;
import ru.altevel.appointment.data.network.datasource.IAppointmentCCSDataSource;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.auth.domain.usecase.RegistrationInteractor;
import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.RetrofitFactory;
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;
import ru.altevel.base.data.prefs.IFeatureTogglePrefs;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.helpers.IFeatureEventManager;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.domain.permissions.rxpermissions.RxPermissions;
import ru.altevel.base.domain.provider.IRestSyncRepoProvider;
import ru.altevel.base.domain.provider.ISyncOrderingProvider;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;
import ru.altevel.base.domain.usecase.ICleanOldMarkingDataUseCase;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase;
import ru.altevel.base.domain.usecase.ISyncManager;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.domain.usecase.SaveDataUseCase;
import ru.altevel.base.presentation.utils.ICalculatorInputValidator;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.base.providers.ISntpTimeProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.clients.data.network.datasource.ICashBoxClientCCSDataSource;
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase;
import ru.altevel.clients.domain.usecase.SaveClientSyncUseCase;
import ru.altevel.fiscal.domain.usecase.IFiscalManager;
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardCCSDataSource;
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardDiscountValueCCSDataSource;
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase;
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase;
import ru.altevel.mainmenu.data.db.datasource.ExpertiseCCSDataSource;
import ru.altevel.mainmenu.data.db.datasource.IMenuProductDataSource;
import ru.altevel.mainmenu.data.db.datasource.INewFreePriceDataSource;
import ru.altevel.mainmenu.data.db.datasource.ServiceCCSDataSource;
import ru.altevel.mainmenu.data.network.api.RateGoodsService;
import ru.altevel.mainmenu.data.repository.contract.IExpertiseRepository;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;
import ru.altevel.mainmenu.data.repository.contract.IMarkingRulesRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuProductMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuProductRepository;
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductUnitRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationTaxValueRepository;
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistExpertiseLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistSchedulesRepository;
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository;
import ru.altevel.mainmenu.domain.IMenuInteractor;
import ru.altevel.mainmenu.domain.mapper.SearchItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.notification.data.network.datasource.IUserNotificationCCSDataSource;
import ru.altevel.order.contract.IOrderPaymentUseCase;
import ru.altevel.order.contract.IOrderReceiptManager;
import ru.altevel.order.data.mapper.QrcTipsMapper;
import ru.altevel.order.data.network.datasource.IOrderCCSDataSource;
import ru.altevel.order.data.network.datasource.IOrderItemCCSDataSource;
import ru.altevel.order.data.network.datasource.IOrderItemServiceCCSDataSource;
import ru.altevel.order.data.repository.QrcTipsRepository;
import ru.altevel.order.data.repository.contract.IOrderCancelReasonRepository;
import ru.altevel.order.data.repository.contract.IOrderItemFiscalsRepository;
import ru.altevel.order.data.repository.contract.IOrderItemRepository;
import ru.altevel.order.data.repository.contract.IOrderItemServiceRepository;
import ru.altevel.order.data.repository.contract.IOrderTypeRepository;
import ru.altevel.order.data.repository.contract.IOrderWithdrawReasonRepository;
import ru.altevel.order.data.repository.contract.IQrcTipsRepository;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.OnRepeatSnoDialogSubjectProvider;
import ru.altevel.order.domain.usecase.QrcTipsUseCase;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase;
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase;
import ru.altevel.order.domain.usecase.ScannerUseCase;
import ru.altevel.payment.data.mapper.QrcDataMapper;
import ru.altevel.payment.data.network.datasource.IElectronicReceiptCCSDataSource;
import ru.altevel.payment.data.network.datasource.PaymentOperationCCSDataSource;
import ru.altevel.payment.data.network.datasource.PrinterPaymentErrorCCSDataSource;
import ru.altevel.payment.data.repository.IPaymentScriptRepository;
import ru.altevel.payment.data.repository.QrPaymentsRepository;
import ru.altevel.payment.data.repository.QrcDataRepository;
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue;
import ru.altevel.payment.domain.usecase.IPaymentOperationManager;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;
import ru.altevel.payment.domain.usecase.QrCodePaymentUseCase;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase;
import ru.altevel.payment.domain.usecase.ReceiptManager;
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper;
import ru.altevel.scales.domain.IScaleManager;
import ru.altevel.settings.contract.ISettingsOrderManager;
import ru.altevel.settings.contract.ISettingsReceiptManager;
import ru.altevel.settings.contract.ISettingsResetRegistration;
import ru.altevel.tables.data.RoomRepository;
import ru.altevel.tables.data.db.datasource.RoomsDataSource;
import ru.altevel.tables.data.mapper.RoomMapper;
import ru.altevel.transport.domain.usecase.RoutesInteractor;

/**
 * Final, so nothing can subclass the component and replace its providers. The implementation is
 * nested inside it as a private class, so code outside this file only sees the SigmaAppComponent
 * interface.
 */
public final class DaggerSigmaAppComponent {

    /**
     * Each field holds a javax.inject.Provider rather than the object itself, so nothing is built
     * until get() is called. Whether repeated get() calls return one shared instance or a new one
     * depends on the provider stored, not on the field type. The fields are not final and start
     * out null, so each must be assigned before its first get(); otherwise that call throws
     * NullPointerException. Declaration order is alphabetical by field name and says nothing about
     * the order in which dependencies must be built.
     */
    private static final class SigmaAppComponentImpl implements SigmaAppComponent {
        private Provider<IAppointmentCCSDataSource> provideAppointmentCCSDataSourceProvider;

        private Provider<IAppointmentRepository> provideAppointmentRepoProvider;

        private Provider<IBaseDataSource> provideBaseDataSourceProvider;

        private Provider<IBeerTapRepository> provideBeerTapRepoProvider;

        private Provider<ICCSEntityNameProvider> provideCCSEntityNameProvider;

        private Provider<ICleanOldMarkingDataUseCase> provideCLeanOldMarkingDataUseCaseProvider;

        /**
         * The stored type is ICalculatorInputValidator, and that type is what consumers receive
         * through this provider.
         */
        private Provider<ICalculatorInputValidator> provideCalculatorInputUseCaseProvider;

        private Provider<ICashBoxClientCCSDataSource> provideCashBoxClientCCSDataSourceProvider;

        private Provider<ICredentialsManager> provideCredentialsManagerProvider;

        /**
         * Typed as the BaseDatabaseHelper class, so only consumers that ask for that exact class
         * go through this provider, not those asking for SQLiteOpenHelper.
         */
        private Provider<BaseDatabaseHelper> provideDatabaseHelperProvider;

        private Provider<IDeviceListSubjectProvider> provideDeviceListSubjectProvider;

        private Provider<IDeviceManager> provideDeviceManagerProvider;

        private Provider<IElectronicReceiptCCSDataSource> provideElectronicReceiptCCSDataSourceProvider;

        private Provider<ErrorManager> provideErrorManagerProvider;

        private Provider<ExpertiseCCSDataSource> provideExpertiseCCSDataSourceProvider;

        private Provider<IExpertiseRepository> provideExpertiseRepoProvider;

        private Provider<IFeatureEventManager> provideFeatureEventManagerProvider;

        private Provider<IFeatureHelper> provideFeatureHelperProvider;

        private Provider<IFeatureTogglePrefs> provideFeaturePrefsProvider;

        /**
         * The FirebaseRemoteConfig instance comes from the Firebase library. It has its own
         * provider, separate from remoteConfigProvider, so consumers may depend on either type.
         */
        private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

        private Provider<IFiscalManager> provideFiscalManagerProvider;

        private Provider<IInstallAppUseCase> provideInstallAppUseCaseProvider;

        private Provider<ILoyaltyCardCCSDataSource> provideLoyaltyCardCCSDataSourceProvider;

        private Provider<ILoyaltyCardDiscountValueCCSDataSource> provideLoyaltyCardDiscountValueCCSDataSourceProvider;

        private Provider<IMainMenuOrderUseCase> provideMainMenuOrderUseCaseProvider;

        private Provider<IMainMenuProductCardUseCase> provideMainMenuProductCardUseCaseProvider;

        private Provider<IMarkingDataRepository> provideMarkingDataRepoProvider;

        private Provider<IMarkingRulesRepository> provideMarkingRulesRepoProvider;

        private Provider<IMenuInteractor> provideMenuInteractorProvider;

        private Provider<IMenuItemMenuItemRepository> provideMenuItemMenuItemRepoProvider;

        private Provider<IMenuItemRepository> provideMenuItemRepoProvider;

        private Provider<IMenuModifierGroupLinkRepository> provideMenuModifierGroupLinkRepoProvider;

        private Provider<IMenuModifierGroupRepository> provideMenuModifierGroupRepoProvider;

        private Provider<IMenuModifierRepository> provideMenuModifierRepoProvider;

        private Provider<IMenuProductDataSource> provideMenuProductDataSourceProvider;

        private Provider<IMenuProductMenuModifierGroupLinkRepository> provideMenuProductMenuModifierGroupLinkRepoProvider;

        private Provider<IMenuProductRepository> provideMenuProductRepoProvider;

        private Provider<IModuleShiftUseCase> provideModuleShiftUseCaseProvider;

        private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;

        private Provider<INewFreePriceDataSource> provideNewFreePriceDataSourceProvider;

        private Provider<INewFreePriceRepository> provideNewFreePriceRepositoryProvider;

        private Provider<INewMenuUseCase> provideNewMenuUseCaseProvider;

        /**
         * Keyed by the concrete OnRepeatSnoDialogSubjectProvider class. No interface-typed
         * provider for it exists among these fields.
         */
        private Provider<OnRepeatSnoDialogSubjectProvider> provideOnRepeatSnoDialogSubjectProvider;

        private Provider<IOperationsFrRecalculateInteractor> provideOperationsFrRecalculateInteractorProvider;

        private Provider<IOperationsManager> provideOperationsManagerProvider;

        private Provider<IOrderCCSDataSource> provideOrderCCSDataSourceProvider;

        private Provider<IOrderCancelReasonRepository> provideOrderCancelReasonRepoProvider;

        private Provider<IOrderItemCCSDataSource> provideOrderItemCCSDataSourceProvider;

        private Provider<IOrderItemFiscalsRepository> provideOrderItemFiscalsRepoProvider;

        private Provider<IOrderItemRepository> provideOrderItemRepoProvider;

        private Provider<IOrderItemServiceCCSDataSource> provideOrderItemServiceCCSDataSourceProvider;

        private Provider<IOrderItemServiceRepository> provideOrderItemServiceRepoProvider;

        private Provider<IOrderManager> provideOrderManagerProvider;

        private Provider<IOrderPaymentUseCase> provideOrderPaymentUseCaseProvider;

        private Provider<IOrderReceiptManager> provideOrderReceiptManagerProvider;

        private Provider<IOrderTypeRepository> provideOrderTypeRepoProvider;

        private Provider<IOrderWithdrawReasonRepository> provideOrderWithdrawReasonRepoProvider;

        /**
         * Lookup goes by the IDatabaseCloudCacheServerDataSource type, not by this field's name.
         */
        private Provider<IDatabaseCloudCacheServerDataSource> provideOrmliteCloudCacheServerDataSourceProvider;

        private Provider<IPaymentOperationManager> providePaymentManagerProvider;

        private Provider<PaymentOperationCCSDataSource> providePaymentOperationCCSDataSourceProvider;

        private Provider<IPaymentScriptRepository> providePaymentScriptRepoProvider;

        private Provider<PermissionsProvider> providePermissionsProvider;

        /**
         * A single Picasso type key; every consumer asking for Picasso goes through this provider.
         */
        private Provider<Picasso> providePicassoProvider;

        private Provider<PreferencesManager> providePreferencesManagerProvider;

        private Provider<IPrintReceiptManager> providePrintManagerProvider;

        private Provider<IPrintReceiptDelegateClearQueue> providePrintReceiptDelegateClearQueueProvider;

        private Provider<PrinterPaymentErrorCCSDataSource> providePrinterPaymentErrorCCSDataSourceProvider;

        private Provider<IProductUnitRepository> provideProductUnitRepoProvider;

        private Provider<IProductVariationRepository> provideProductVariationRepoProvider;

        private Provider<IProductVariationTaxValueRepository> provideProductVariationTaxValueRepoProvider;

        /**
         * Keyed by QaslDatabase, separate from both SQLiteOpenHelper and BaseDatabaseHelper.
         */
        private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;

        /**
         * Interface-typed provider; qrcTipsRepositoryProvider below serves requests for the
         * concrete QrcTipsRepository.
         */
        private Provider<IQrcTipsRepository> provideQrcTipsRepoProvider;

        private Provider<RateGoodsService> provideRateGoodsServiceProvider;

        /**
         * Interface-typed provider; resourceProvider below serves requests for the
         * ResourceProvider class itself.
         */
        private Provider<IResourceProvider> provideResourceProvider;

        /**
         * Interface-typed provider, separate from the class-typed restSyncRepoProvider below. The
         * two are looked up by different keys, so changing one does not affect consumers of the
         * other.
         */
        private Provider<IRestSyncRepoProvider> provideRestSyncRepoProvider;

        private Provider<RxPermissions> provideRxPermissionsProvider;

        /**
         * SQLiteOpenHelper, BaseDatabaseHelper and QaslDatabase each have their own provider. A
         * consumer gets the one matching the type it asks for, and these fields alone do not make
         * them the same object.
         */
        private Provider<SQLiteOpenHelper> provideSQLiteOpenHelperProvider;

        private Provider<IScaleManager> provideScaleManagerProvider;

        private Provider<IScannersManager> provideScannersManagerProvider;

        private Provider<ISellPointRepository> provideSellPointRepoProvider;

        private Provider<ISendKassaInfoUseCase> provideSendKassaInfoUseCaseProvider;

        private Provider<ServiceCCSDataSource> provideServiceCCSDataSourceProvider;

        private Provider<IServiceRepository> provideServiceRepoProvider;

        private Provider<ISettingsOrderManager> provideSettingsOrderManagerProvider;

        private Provider<ISettingsReceiptManager> provideSettingsReceiptManagerProvider;

        private Provider<ISettingsResetRegistration> provideSettingsResetRegistrationProvider;

        private Provider<IShiftCCSDataSource> provideShiftCCSDataSourceProvider;

        private Provider<IShiftCounterCCSDataSource> provideShiftCounterCCSDataSourceProvider;

        private Provider<IShiftCounterRepository> provideShiftCounterRepoProvider;

        private Provider<IShiftRepository> provideShiftRepoProvider;

        private Provider<ISpecialistExpertiseLinkRepository> provideSpecialistExpertiseLinkRepoProvider;

        private Provider<ISpecialistRepository> provideSpecialistRepoProvider;

        private Provider<ISpecialistSchedulesRepository> provideSpecialistSchedulesRepoProvider;

        private Provider<ISupplierRepository> provideSupplierRepoProvider;

        private Provider<ISyncManager> provideSyncManagerProvider;

        private Provider<ISyncOrderingProvider> provideSyncOrderingProvider;

        /**
         * Interface-typed provider; restSyncUseCaseProvider below serves consumers that ask for
         * the concrete RestSyncUseCase.
         */
        private Provider<IRestSyncUseCase> provideSyncUseCaseProvider;

        private Provider<ITariffModuleUpdates> provideTariffModuleUpdatesProvider;

        private Provider<IUpdateEndpointsUseCase> provideUpdateEndpointsUseCaseProvider;

        private Provider<IUserNotificationCCSDataSource> provideUserNotificationCCSDataSourceProvider;

        private Provider<IUserRepository> provideUserRepoProvider;

        /**
         * The wildcard lets this provider hold the application whatever its type argument is.
         * Consumers therefore cannot rely on that argument without an unchecked cast. The fully
         * qualified name appears because the class is not imported.
         */
        private Provider<ru.zenlalio.core.CashRegisterApplication<?>> providesApplicationProvider;

        private Provider<ISntpTimeProvider> providesSntpSynchronizerProvider;

        /**
         * Holds a PvzModule itself, so consumers can ask for the module object through get() like
         * any other dependency.
         */
        private Provider<PvzModule> pvzModuleProvider;

        private Provider<QrCodePaymentUseCase> qrCodePaymentUseCaseProvider;

        private Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider;

        private Provider<QrPaymentsRepository> qrPaymentsRepositoryProvider;

        private Provider<QrcDataMapper> qrcDataMapperProvider;

        private Provider<QrcDataRepository> qrcDataRepositoryProvider;

        private Provider<QrcTipsMapper> qrcTipsMapperProvider;

        /**
         * Class-typed counterpart of provideQrcTipsRepoProvider. A consumer reaches whichever one
         * matches the type it declares.
         */
        private Provider<QrcTipsRepository> qrcTipsRepositoryProvider;

        private Provider<QrcTipsUseCase> qrcTipsUseCaseProvider;

        private Provider<ReceiptManager> receiptManagerProvider;

        private Provider<ReceiptPrintUtils> receiptPrintUtilsProvider;

        private Provider<ReduceClientBonusesSyncUseCase> reduceClientBonusesSyncUseCaseProvider;

        private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

        private Provider<RegistrationInteractor> registrationInteractorProvider;

        private Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider;

        private Provider<RegistrationRepository> registrationRepositoryProvider;

        /**
         * App-level RemoteConfigProvider, separate from the Firebase provider above. Replacing one
         * does not replace the other.
         */
        private Provider<RemoteConfigProvider> remoteConfigProvider;

        private Provider<RemoveOffsetAdvanceSyncUseCase> removeOffsetAdvanceSyncUseCaseProvider;

        private Provider<RequestTokenUseCase> requestTokenUseCaseProvider;

        /**
         * Class-typed counterpart of provideResourceProvider. Replacing only one of the two leaves
         * consumers of the other unchanged.
         */
        private Provider<ResourceProvider> resourceProvider;

        /**
         * Class-typed counterpart of provideRestSyncRepoProvider. Consumers that ask for the
         * concrete RestSyncRepoProvider get this one, not the interface-typed provider.
         */
        private Provider<RestSyncRepoProvider> restSyncRepoProvider;

        /**
         * Kept apart from provideSyncUseCaseProvider. Two fields mean two lookups, and a shared
         * instance is not implied by the types.
         */
        private Provider<RestSyncUseCase> restSyncUseCaseProvider;

        private Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider;

        /**
         * ResyncRequest and ResyncSubscriber have their own providers. Each is built only when its
         * get() is first called.
         */
        private Provider<ResyncRequest> resyncRequestProvider;

        private Provider<ResyncSubscriber> resyncSubscriberProvider;

        /**
         * Every RetrofitFactory request goes through this provider, so whatever it returns is what
         * all of them see.
         */
        private Provider<RetrofitFactory> retrofitFactoryProvider;

        private Provider<RoomMapper> roomMapperProvider;

        private Provider<RoomRepository> roomRepositoryProvider;

        private Provider<RoomsDataSource> roomsDataSourceProvider;

        private Provider<RootNetworkDataSource> rootNetworkDataSourceProvider;

        private Provider<RootRepository> rootRepositoryProvider;

        private Provider<RoutesInteractor> routesInteractorProvider;

        private Provider<SaveClientSyncUseCase> saveClientSyncUseCaseProvider;

        private Provider<SaveCommentSyncUseCase> saveCommentSyncUseCaseProvider;

        private Provider<SaveDataUseCase> saveDataUseCaseProvider;

        private Provider<ScalesPreferencesHelper> scalesPreferencesHelperProvider;

        private Provider<BelritraLicenceUseCase> belritraLicenceUseCaseProvider;

        private Provider<ScannerPreferencesHelper> scannerPreferencesHelperProvider;

        private Provider<ScannerUseCase> scannerUseCaseProvider;

        private Provider<SearchItemModelMapper> searchItemModelMapperProvider;

    }
}
