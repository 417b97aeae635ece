package ru.zenlalio.core.di;
import java.util.Set;

import javax.inject.Provider;

import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.base.providers.SigmaUIProvider;
import ru.zenlalio.core.domain.usecase.UpdateEndpointsUseCase;
import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager;
import ru.zenlalio.core.rest_synchronization.providers.RestSyncRepoProvider;
import ru.zenlalio.core.rest_synchronization.use_cases.RestSyncUseCase;
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager;
import ru.zenlalio.core.service.sntp.SntpSynchronizer;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory;
import ru.zenlalio.core.synchronization.uc.SynchronizationUseCase;
import ru.zenlalio.core.websocket.di.upload.apk.UpdateApkSubscriber;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncRequest;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncSubscriber;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventSubscriber;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventsRequest;
import ru.zenlalio.hardware.domain.helpers.UsbHelper;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils;
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper;
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase;
import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource;
import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource;
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper;
import ru.zenlalio.shift.data.mapper.ShiftMapper;
import ru.zenlalio.shift.data.network.datasource.IShiftCCSDataSource;
import ru.zenlalio.shift.data.network.datasource.IShiftCounterCCSDataSource;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper;
import ru.zenlalio.shift.data.repository.IShiftCounterRepository;
import ru.zenlalio.shift.data.repository.IShiftRepository;
import ru.zenlalio.shift.data.repository.ShiftCounterRepository;
import ru.zenlalio.shift.data.repository.ShiftRepository;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper;
import ru.zenlalio.terminal.domain.provider.TerminalProvider;
import ru.zenlalio.terminal.domain.validators.TerminalValidator;
import ru.altevel.account.data.db.datasource.SellPointDataSource;
import ru.altevel.account.data.db.datasource.UserDataSource;
import ru.altevel.account.data.mapper.SellPointMapper;
import ru.altevel.account.data.mapper.UserMapper;
import ru.altevel.account.data.prefs.SubscriptionPrefs;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.data.repository.IUserRepository;
import ru.altevel.account.data.repository.SellPointRepository;
import ru.altevel.account.data.repository.TariffsRepository;
import ru.altevel.account.data.repository.UserRepository;
import ru.altevel.account.domain.ITariffModuleUpdates;
import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.UnauthorisedEventHandler;
import ru.altevel.account.domain.helpers.TariffStateHelper;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.account.domain.usecase.TariffNotificationManager;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager;
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager;
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource;
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.auth.domain.usecase.RegistrationInteractor;
import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.network.RetrofitFactory;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.ServerPrefs;
import ru.altevel.base.data.prefs.SharedPreferencesProvider;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper;
import ru.altevel.base.domain.events.IAppDialogHandler;
import ru.altevel.base.domain.provider.ISyncOrderingProvider;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.base.domain.usecase.ISyncManager;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.domain.usecase.IUsualTariffSubjectProvider;
import ru.altevel.base.domain.usecase.SaveDataUseCase;
import ru.altevel.base.domain.usecase.SendDataUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.domain.usecase.SynchronizationManager;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase;
import ru.altevel.base.providers.ISntpTimeProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.base.utils.SntpTimeSyncer;
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase;
import ru.altevel.clients.domain.usecase.SaveClientSyncUseCase;
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource;
import ru.altevel.mainmenu.data.db.queries.ServiceQueries;
import ru.altevel.mainmenu.data.mapper.ServiceMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistExpertiseLinkMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistSchedulesMapper;
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource;
import ru.altevel.mainmenu.data.repository.ServiceRepository;
import ru.altevel.mainmenu.data.repository.SpecialistExpertiseLinkRepository;
import ru.altevel.mainmenu.data.repository.SpecialistRepository;
import ru.altevel.mainmenu.data.repository.SpecialistSchedulesRepository;
import ru.altevel.mainmenu.data.repository.SupplierRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistExpertiseLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistSchedulesRepository;
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository;
import ru.altevel.mainmenu.domain.mapper.SearchItemModelMapper;
import ru.altevel.notification.data.UserNotificationRepository;
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource;
import ru.altevel.notification.data.mapper.UserNotificationMapper;
import ru.altevel.notification.data.network.datasource.IUserNotificationCCSDataSource;
import ru.altevel.order.data.mapper.QrcTipsMapper;
import ru.altevel.order.data.mapper.SupplierDataMapper;
import ru.altevel.order.data.repository.QrcTipsRepository;
import ru.altevel.order.domain.usecase.QrcTipsUseCase;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase;
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase;
import ru.altevel.order.domain.usecase.ScannerUseCase;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateStatusOrderSyncUseCase;
import ru.altevel.payment.data.mapper.QrcDataMapper;
import ru.altevel.payment.data.repository.QrPaymentsRepository;
import ru.altevel.payment.data.repository.QrcDataRepository;
import ru.altevel.payment.domain.usecase.QrCodePaymentUseCase;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase;
import ru.altevel.payment.domain.usecase.ReceiptManager;
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper;
import ru.altevel.settings.contract.ISettingsResetRegistration;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper;
import ru.altevel.settings.domain.SettingsInteractor;
import ru.altevel.support.data.SupportRepository;
import ru.altevel.support.data.prefs.SupportPreferencesHelper;
import ru.altevel.support.domain.SupportManager;
import ru.altevel.tables.data.RoomRepository;
import ru.altevel.tables.data.db.datasource.RoomsDataSource;
import ru.altevel.tables.data.mapper.RoomMapper;
import ru.altevel.transport.data.TransportNumberRepository;
import ru.altevel.transport.data.db.datasource.TransportNumberDataSource;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper;
import ru.altevel.transport.domain.usecase.RoutesInteractor;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;

/**
 * Declared final so it cannot be subclassed. All state lives in the nested implementation below.
 */
public final class DaggerAppComponent {
  /**
   * Private, so nothing outside this class can reach the implementation directly. Static, so it
   * holds no reference to an enclosing instance. Every field is a javax.inject.Provider rather
   * than the object itself, so an instance is only produced when get() is called. Whether repeated
   * get() calls return the same object depends on how each binding is scoped, not on the field.
   * The fields are non-final and have no initializer, so each one is null until assigned. Calling
   * get() on a field before that throws NullPointerException. Anything that reads these fields
   * must therefore run after all of them are set.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The terminal fields sit next to each other, but their declaration order does not matter.
     * Only the order in which they are assigned matters, since a provider that reads another
     * provider's field must be assigned after it.
     */
    private Provider<TerminalValidator> terminalValidatorProvider;

    private Provider<TerminalProvider> terminalProvider;

    private Provider<TerminalManager> terminalManagerProvider;

    private Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;

    private Provider<RestSyncRepoProvider> restSyncRepoProvider;

    /**
     * The wildcard type argument means the application comes out with its type parameter unknown.
     * Callers can use only the members that do not depend on that parameter, unless they add an
     * unchecked cast.
     */
    private Provider<CashRegisterApplication<?>> providesApplicationProvider;

    private Provider<RemoteConfigProvider> remoteConfigProvider;

    private Provider<UsbHelper> usbHelperProvider;

    private Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SettingsInteractor> settingsInteractorProvider;

    private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private Provider<IUpdateEndpointsUseCase> provideUpdateEndpointsUseCaseProvider;

    private Provider<UnauthorizedAlertUseCase> unauthorizedAlertUseCaseProvider;

    /**
     * A Set, so handlers that are equal by equals() collapse into one entry. Iteration order is
     * not guaranteed by the Set contract, so no handler may rely on running before another.
     */
    private Provider<Set<IAppDialogHandler>> setOfIAppDialogHandlerProvider;

    private Provider<RetrofitFactory> retrofitFactoryProvider;

    private Provider<SigmaRetrofit> sigmaRetrofitProvider;

    private Provider<RootNetworkDataSource> rootNetworkDataSourceProvider;

    private Provider<RootRepository> rootRepositoryProvider;

    private Provider<RequestTokenUseCase> requestTokenUseCaseProvider;

    private Provider<SpecialistMapper> specialistMapperProvider;

    private Provider<SearchItemModelMapper> searchItemModelMapperProvider;

    private Provider<SpecialistSchedulesMapper> specialistSchedulesMapperProvider;

    private Provider<SpecialistExpertiseLinkMapper> specialistExpertiseLinkMapperProvider;

    private Provider<SpecialistSchedulesRepository> specialistSchedulesRepositoryProvider;

    /**
     * Several types appear twice: once as a concrete class (SpecialistSchedulesRepository above)
     * and once as its interface-named counterpart here. The two providers are separate fields.
     * Replacing one does not change what the other hands out, so consumers of the interface and of
     * the concrete type can end up with different objects.
     */
    private Provider<ISpecialistSchedulesRepository> provideSpecialistSchedulesRepoProvider;

    private Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider;

    private Provider<ServiceQueries> serviceQueriesProvider;

    private Provider<ServiceMapper> serviceMapperProvider;

    private Provider<ServiceRepository> serviceRepositoryProvider;

    private Provider<SpecialistExpertiseLinkRepository> specialistExpertiseLinkRepositoryProvider;

    /**
     * Same concrete/interface pairing as the schedules repository: this field and
     * specialistExpertiseLinkRepositoryProvider are independent.
     */
    private Provider<ISpecialistExpertiseLinkRepository> provideSpecialistExpertiseLinkRepoProvider;

    private Provider<ServerCreateProductDataSource> serverCreateProductDataSourceProvider;

    private Provider<SpecialistRepository> specialistRepositoryProvider;

    /**
     * Independent of specialistRepositoryProvider just above, even though the types pair up.
     */
    private Provider<ISpecialistRepository> provideSpecialistRepoProvider;

    private Provider<SupplierDataMapper> supplierDataMapperProvider;

    private Provider<SupplierRepository> supplierRepositoryProvider;

    /**
     * Independent of supplierRepositoryProvider, as with the other interface-typed repository
     * providers.
     */
    private Provider<ISupplierRepository> provideSupplierRepoProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Typed by the interface IUserRepository. Code that needs UserRepository-specific members must
     * go through userRepositoryProvider instead.
     */
    private Provider<IUserRepository> provideUserRepoProvider;

    private Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider;

    private Provider<RegistrationRepository> registrationRepositoryProvider;

    private Provider<ValidationNetworkDataSource> validationNetworkDataSourceProvider;

    private Provider<RegistrationInteractor> registrationInteractorProvider;

    private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private Provider<ISettingsResetRegistration> provideSettingsResetRegistrationProvider;

    private Provider<IShiftCCSDataSource> provideShiftCCSDataSourceProvider;

    private Provider<ShiftDbDataSource> shiftDbDataSourceProvider;

    private Provider<ShiftMapper> shiftMapperProvider;

    private Provider<ShiftRepository> shiftRepositoryProvider;

    /**
     * The shift repository and the shift counter repository below each have their own concrete and
     * interface-typed providers. Keep both pairs in step when changing either one.
     */
    private Provider<IShiftRepository> provideShiftRepoProvider;

    private Provider<IShiftCounterCCSDataSource> provideShiftCounterCCSDataSourceProvider;

    private Provider<ShiftCounterDbDataSource> shiftCounterDbDataSourceProvider;

    private Provider<ShiftCounterMapper> shiftCounterMapperProvider;

    private Provider<ShiftCounterRepository> shiftCounterRepositoryProvider;

    private Provider<IShiftCounterRepository> provideShiftCounterRepoProvider;

    private Provider<ShiftPreferencesHelper> shiftPreferencesHelperProvider;

    private Provider<ServerPrefs> serverPrefsProvider;

    private Provider<ScannerPreferencesHelper> scannerPreferencesHelperProvider;

    private Provider<TransactionSessionFactory> transactionSessionFactoryProvider;

    private Provider<ScannerUseCase> scannerUseCaseProvider;

    private Provider<SubscriptionPrefs> subscriptionPrefsProvider;

    private Provider<TariffStateHelper> tariffStateHelperProvider;

    private Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

    private Provider<SellPointDataSource> sellPointDataSourceProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private Provider<TariffNotificationManager> tariffNotificationManagerProvider;

    private Provider<TariffsRepository> tariffsRepositoryProvider;

    private Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

    /**
     * Typed by the interface ITariffModuleUpdates, separate from the concrete tariff providers
     * above it.
     */
    private Provider<ITariffModuleUpdates> provideTariffModuleUpdatesProvider;

    private Provider<SigmaUIProvider> sigmaUIProvider;

    private Provider<ISyncOrderingProvider> provideSyncOrderingProvider;

    private Provider<SynchronizationManager> synchronizationManagerProvider;

    /**
     * The interface-typed ISyncManager provider is a separate field from
     * synchronizationManagerProvider. Retyping one does not affect the other.
     */
    private Provider<ISyncManager> provideSyncManagerProvider;

    private Provider<UserMapper> userMapperProvider;

    private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

    private Provider<SellPointMapper> sellPointMapperProvider;

    private Provider<SellPointRepository> sellPointRepositoryProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<TransportPreferencesHelper> transportPreferencesHelperProvider;

    private Provider<TransportNumberDataSource> transportNumberDataSourceProvider;

    private Provider<TransportNumberRepository> transportNumberRepositoryProvider;

    private Provider<SaveDataUseCase> saveDataUseCaseProvider;

    private Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider;

    private Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider;

    /**
     * Declared with the interface type IUsualTariffSubjectProvider, while the field name refers to
     * a dialog click subject. Go by the declared type when using it.
     */
    private Provider<IUsualTariffSubjectProvider> usualTariffDialogClickSubjectProvider;

    /**
     * A Set like the dialog handlers: equal requests collapse into one entry, and iteration order
     * is not guaranteed. Anything that subscribes or sends these in a loop must not depend on
     * their order.
     */
    private Provider<Set<BaseRequest>> setOfBaseRequestProvider;

    private Provider<ReceiptPrintUtils> receiptPrintUtilsProvider;

    private Provider<SingleAppMigrator> singleAppMigratorProvider;

    /**
     * Typed by the interface ISntpTimeProvider. sntpSynchronizerProvider and
     * sntpTimeSyncerProvider below are separate fields with concrete types. Code that reads time
     * through the interface and code that holds the concrete synchronizer each go through their
     * own field.
     */
    private Provider<ISntpTimeProvider> providesSntpSynchronizerProvider;

    private Provider<SntpSynchronizer> sntpSynchronizerProvider;

    private Provider<SntpTimeSyncer> sntpTimeSyncerProvider;

    private Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider;

    private Provider<SaveClientSyncUseCase> saveClientSyncUseCaseProvider;

    private Provider<ReduceClientBonusesSyncUseCase> reduceClientBonusesSyncUseCaseProvider;

    private Provider<RoomMapper> roomMapperProvider;

    private Provider<RoomsDataSource> roomsDataSourceProvider;

    private Provider<RoomRepository> roomRepositoryProvider;

    private Provider<ScalesPreferencesHelper> scalesPreferencesHelperProvider;

    private Provider<ISynchronizationProblemResolverManager> synchronizationProblemResolverManagerProvider;

    private Provider<UpdEventDispatcher> updEventDispatcherProvider;

    /**
     * Subscriber and request types for shared events, resync and apk update each have their own
     * provider. Adding a new pair means declaring both fields here.
     */
    private Provider<SharedEventSubscriber> sharedEventSubscriberProvider;

    private Provider<SharedEventsRequest> sharedEventsRequestProvider;

    private Provider<ResyncSubscriber> resyncSubscriberProvider;

    private Provider<ResyncRequest> resyncRequestProvider;

    private Provider<UpdateApkSubscriber> updateApkSubscriberProvider;

    private Provider<BelritraLicenceUseCase> belritraLicenceUseCaseProvider;

    private Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider;

    private Provider<SaveCommentSyncUseCase> saveCommentSyncUseCaseProvider;

    private Provider<UploadLogsSubscriber> uploadLogsSubscriberProvider;

    private Provider<SendDataUseCase> sendDataUseCaseProvider;

    private Provider<ReceiptManager> receiptManagerProvider;

    private Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

    private Provider<UpdateOffsetPrepaymentSyncUseCase> updateOffsetPrepaymentSyncUseCaseProvider;

    private Provider<RemoveOffsetAdvanceSyncUseCase> removeOffsetAdvanceSyncUseCaseProvider;

    private Provider<UpdateStatusOrderSyncUseCase> updateStatusOrderSyncUseCaseProvider;

    private Provider<UpdatePrepaymentAmountSyncUseCase> updatePrepaymentAmountSyncUseCaseProvider;

    private Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider;

    private Provider<UpdateRemindersSyncUseCase> updateRemindersSyncUseCaseProvider;

    private Provider<UserNotificationMapper> userNotificationMapperProvider;

    private Provider<IUserNotificationCCSDataSource> provideUserNotificationCCSDataSourceProvider;

    private Provider<UserNotificationDbDataSource> userNotificationDbDataSourceProvider;

    private Provider<UserNotificationRepository> userNotificationRepositoryProvider;

    private Provider<SupportManager> supportManagerProvider;

    private Provider<SupportPreferencesHelper> supportPreferencesHelperProvider;

    private Provider<SupportRepository> supportRepositoryProvider;

    private Provider<RestSyncUseCase> restSyncUseCaseProvider;

    /**
     * Interface-typed counterpart of restSyncUseCaseProvider, held in its own field.
     */
    private Provider<IRestSyncUseCase> provideSyncUseCaseProvider;

    private Provider<SynchronizationUseCase> synchronizationUseCaseProvider;

    /**
     * Interface-typed counterpart of synchronizationUseCaseProvider. The field name differs in
     * pattern from the other interface providers, so search by type, not by name, when looking for
     * it.
     */
    private Provider<ISynchronizationUseCase> synchronizationUseCaseCommonCaseProvider;

    private Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<UnsupportedCCSSyncHelper> unsupportedCCSSyncHelperProvider;

    private Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider;

    private Provider<SubscriptionHelper> subscriptionHelperProvider;

    private Provider<QrcTipsMapper> qrcTipsMapperProvider;

    private Provider<QrcTipsRepository> qrcTipsRepositoryProvider;

    private Provider<QrcTipsUseCase> qrcTipsUseCaseProvider;

    private Provider<QrcDataMapper> qrcDataMapperProvider;

    private Provider<QrPaymentsRepository> qrPaymentsRepositoryProvider;

    private Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider;

    /**
     * QrCodePaymentUseCase and QrCodePaymentsUseCase on the line above differ by one letter and
     * are different types. Check the declared type before swapping one for the other.
     */
    private Provider<QrCodePaymentUseCase> qrCodePaymentUseCaseProvider;

    private Provider<QrcDataRepository> qrcDataRepositoryProvider;

    /**
     * Concrete UpdateEndpointsUseCase. The interface-typed IUpdateEndpointsUseCase provider is
     * provideUpdateEndpointsUseCaseProvider, declared much earlier as its own field.
     */
    private Provider<UpdateEndpointsUseCase> updateEndpointsUseCaseProvider;

    private Provider<ShiftUseCase> shiftUseCaseProvider;

    private Provider<RoutesInteractor> routesInteractorProvider;
  }
}
