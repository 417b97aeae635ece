package ru.altevel.app.di;

import com.altevel.beertap.domain.scenario.BeerTapsScenario;
import com.altevel.beertap.domain.scenario.BeerTapsScenario_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.altevel.account.AccountModule;
import ru.altevel.account.di.tariff.TariffComponent;
import ru.altevel.account.di.tariff.TariffModule;
import ru.altevel.account.presentation.presenter.TrialTariffInfoFeaturesPresenter;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment;
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment_MembersInjector;
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog;
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog_MembersInjector;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase;
import ru.altevel.support.di.SupportComponent;
import ru.altevel.support.di.SupportModule;
import ru.altevel.support.presentation.presenter.AssistanceMenuPresenter;
import ru.altevel.support.presentation.ui.fragment.AssistanceMenuFragment;
import ru.altevel.support.presentation.ui.fragment.AssistanceMenuFragment_MembersInjector;
import ru.altevel.tables.di.TablesComponent;
import ru.altevel.tables.di.TablesModule;
import ru.altevel.tables.presentation.presenter.BoardsActivityPresenter;
import ru.altevel.tables.presentation.presenter.BoardsFragmentPresenter;
import ru.altevel.tables.presentation.presenter.RoomOrdersFragmentPresenter;
import ru.altevel.tables.presentation.ui.activity.BoardsActivity;
import ru.altevel.tables.presentation.ui.activity.BoardsActivity_MembersInjector;
import ru.altevel.tables.presentation.ui.fragment.BoardsFragment;
import ru.altevel.tables.presentation.ui.fragment.BoardsFragment_MembersInjector;
import ru.altevel.tables.presentation.ui.fragment.RoomOrdersFragment;
import ru.altevel.tables.presentation.ui.fragment.RoomOrdersFragment_MembersInjector;
import ru.altevel.transport.di.TransportComponent;
import ru.altevel.transport.di.TransportModule;
import ru.altevel.transport.presentation.presenter.EndRoutePresenter;
import ru.altevel.transport.presentation.presenter.OpenRoutePresenter;
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment;
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment_MembersInjector;
import ru.altevel.transport.presentation.ui.fragment.OpenRouteFragment;
import ru.altevel.transport.presentation.ui.fragment.OpenRouteFragment_MembersInjector;
import ru.altevel.upd.data.UpdRepository;
import ru.altevel.upd.di.UpdComponent;
import ru.altevel.upd.di.UpdModule;
import ru.altevel.upd.di.UpdModule_ProvideRepositoryFactory;
import ru.altevel.upd.di.UpdModule_ProvideRutokenInteractorFactory;
import ru.altevel.upd.di.UpdModule_ProvideUpdInteractorFactory;
import ru.altevel.upd.domain.UpdInteractor;
import ru.altevel.upd.domain.usecase.RutokenInteractor;
import ru.altevel.upd.presentation.presenter.UpdBeerTapDocumentPresenter;
import ru.altevel.upd.presentation.presenter.UpdDocumentPresenter;
import ru.altevel.upd.presentation.presenter.UpdDocumentsListPresenter;
import ru.altevel.upd.presentation.presenter.UpdInitialPresenter;
import ru.altevel.upd.presentation.presenter.UpdLandingPresenter;
import ru.altevel.upd.presentation.presenter.UpdPresenter;
import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter;
import ru.altevel.upd.presentation.ui.activity.UpdActivity;
import ru.altevel.upd.presentation.ui.activity.UpdActivity_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdBeerTapDocumentFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdBeerTapDocumentFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentsListFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentsListFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdInitialFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdInitialFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdLandingFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdLandingFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdSetOnTapFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdSetOnTapFragment_MembersInjector;
import com.altevel.beertap.BeerTapModule;
import com.altevel.beertap.data.BeerTapRepository;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.installer.data.ApplicationManager;
import ru.zenlalio.core.installer.data.DownloaderRepository;
import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper;
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.altevel.account.data.db.datasource.EmployeeDataSource;
import ru.altevel.account.data.mapper.EmployeeMapper;
import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository;
import ru.altevel.analytics.data.logupload.subscriber.LogRequest;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase;
import ru.altevel.appointment.AppointmentsModule;
import ru.altevel.appointment.data.AppointmentRepository;
import ru.altevel.appointment.data.mapper.AppointmentMapper;
import ru.altevel.appointment.domain.AppointmentUseCase;
import ru.altevel.auth.AuthModule;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler;
import ru.altevel.base.utils.base64.Base64Encoder;
import ru.altevel.clients.ClientsModule;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.data.mapper.CashBoxClientMapper;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.egais.EgaisModule;
import ru.altevel.egais.data.AlcoFauApiRepository;
import ru.altevel.egais.data.AlcoSettingsRepository;
import ru.altevel.egais.data.AlcoUtmApiRepository;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor;
import ru.altevel.fiscal.FiscalModule;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage;
import ru.altevel.kirgizia.domain.usecase.HashProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource;
import ru.altevel.loyalty.data.repository.CumulativeThresholdRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase;
import ru.altevel.mainmenu.data.mapper.AlcoholDetailsMapper;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.marketing.data.BannersPreferencesHelper;
import ru.altevel.order.data.mapper.AgentDataMapper;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper;
import ru.altevel.order.data.mapper.DiscountMapper;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase;
import ru.altevel.order.domain.usecase.BoardOrderUseCase;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CheckSnoUseCase;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.CreditCountUseCase;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.payment.data.mapper.DetailMenuModifierMapper;
import ru.altevel.payment.data.mapper.DetailsMapper;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository;
import ru.altevel.payment.domain.usecase.CardPaymentUseCase;
import ru.altevel.payment.domain.usecase.CashPaymentUseCase;
import ru.altevel.payment.domain.usecase.ComboPaymentUseCase;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase;
import ru.altevel.payment.domain.usecase.ElectronicReceiptCreateSyncUseCase;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase;
import ru.altevel.settings.data.utils.ConfigurationManager;
import ru.altevel.tables.data.BoardRepository;
import ru.altevel.tables.data.db.datasource.BoardsDataSource;
import ru.altevel.tables.data.mapper.BoardMapper;
import ru.altevel.tables.domain.BoardsManager;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.altevel.beertap.domain.IBeerTapRepository;
import com.altevel.pvz.PvzModule;
import com.squareup.picasso.Picasso;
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
import android.content.Context;
import java.util.Set;
import ru.zenlalio.core.base.providers.SigmaUIProvider;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.domain.usecase.UpdateEndpointsUseCase;
import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager;
import ru.zenlalio.core.service.sntp.SntpSynchronizer;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory;
import ru.zenlalio.core.synchronization.uc.SynchronizationUseCase;
import ru.zenlalio.core.websocket.di.upload.apk.UpdateApkSubscriber;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventSubscriber;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventsRequest;
import ru.zenlalio.hardware.domain.helpers.UsbHelper;
import ru.zenlalio.shift.ShiftModule;
import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource;
import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource;
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper;
import ru.zenlalio.shift.data.mapper.ShiftMapper;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper;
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
import ru.altevel.account.data.repository.SellPointRepository;
import ru.altevel.account.data.repository.TariffsRepository;
import ru.altevel.account.data.repository.UserRepository;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.UnauthorisedEventHandler;
import ru.altevel.account.domain.helpers.TariffStateHelper;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.account.domain.usecase.TariffNotificationManager;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager;
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager;
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber;
import ru.altevel.analytics.domain.logupload.LogZipArchiver;
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource;
import ru.altevel.auth.data.repository.ValidationRepository;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.ServerPrefs;
import ru.altevel.base.data.prefs.SharedPreferencesProvider;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper;
import ru.altevel.base.data.prefs.WebFeatureTogglePrefs;
import ru.altevel.base.domain.events.IAppDialogHandler;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.base.domain.usecase.IUsualTariffSubjectProvider;
import ru.altevel.base.domain.usecase.SendDataUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.domain.usecase.SynchronizationManager;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase;
import ru.altevel.base.utils.SntpTimeSyncer;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;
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
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase;
import ru.altevel.notification.data.UserNotificationRepository;
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource;
import ru.altevel.notification.data.mapper.UserNotificationMapper;
import ru.altevel.order.data.mapper.SupplierDataMapper;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateStatusOrderSyncUseCase;
import ru.altevel.settings.SettingsModule;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.settings.data.WorkshopRepository;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper;
import ru.altevel.settings.domain.SettingsInteractor;
import ru.altevel.support.data.SupportRepository;
import ru.altevel.support.data.prefs.SupportPreferencesHelper;
import ru.altevel.support.domain.SupportManager;
import ru.altevel.transport.data.TransportNumberRepository;
import ru.altevel.transport.data.db.datasource.TransportNumberDataSource;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;
import ru.altevel.appointment.data.db.datasource.OrmliteAppointmentDataSource;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.loyalty.domain.NewLoyaltyManager;
import ru.altevel.loyalty.domain.usecase.ConjunctionsCountUseCase;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase;
import ru.altevel.loyalty.domain.utils.LoyaltyChecker;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper;
import ru.altevel.mainmenu.data.repository.MenuRepository;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.base.providers.BuildInfoProvider_Factory;
import ru.zenlalio.core.di.AppModule_ProvideApplicationContextFactory;
import ru.zenlalio.core.di.AppModule_ProvidesApplicationFactory;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideDatabaseHelperFactory;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideQaslDatabaseHelperFactory;
import ru.zenlalio.core.di.global.DataModule_ProvidePreferencesManagerFactory;
import ru.zenlalio.core.di.global.NetworkDataSourceModule_NetworkDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNetConfigRepositoryFactory;
import ru.zenlalio.core.di.global.UseCaseModule_EntityGlobalAlertUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_GlobalAlertUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideSendKassaInfoUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideAndroidHardwareProviderFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideFirebaseRemoteConfigFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideResourceProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideCredentialsManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideDeviceListSubjectProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideDeviceManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideScaleManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideScannersManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideTariffModuleUpdatesFactory;
import ru.zenlalio.core.domain.usecase.UpdateEndpointsUseCase_Factory;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.service.sntp.SntpSynchronizer_Factory;
import ru.zenlalio.hardware.domain.helpers.UsbHelper_Factory;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils_Factory;
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper_Factory;
import ru.zenlalio.terminal.domain.manager.TerminalManager_Factory;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper_Factory;
import ru.zenlalio.terminal.domain.provider.TerminalProvider_Factory;
import ru.altevel.account.data.db.datasource.EmployeeDataSource_Factory;
import ru.altevel.account.data.db.datasource.SellPointDataSource_Factory;
import ru.altevel.account.data.db.datasource.UserDataSource_Factory;
import ru.altevel.account.data.mapper.EmployeeMapper_Factory;
import ru.altevel.account.data.mapper.SellPointMapper_Factory;
import ru.altevel.account.data.mapper.UserMapper_Factory;
import ru.altevel.account.data.prefs.SubscriptionPrefs_Factory;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper_Factory;
import ru.altevel.account.data.repository.EmployeeRepository_Factory;
import ru.altevel.account.data.repository.TariffsRepository_Factory;
import ru.altevel.account.data.repository.UserRepository_Factory;
import ru.altevel.account.domain.RequestTokenUseCase_Factory;
import ru.altevel.account.domain.SubscriptionHelper_Factory;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase_Factory;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase_Factory;
import ru.altevel.account.domain.usecase.TariffNotificationManager_Factory;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager_Factory;
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager_Factory;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase_Factory;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource_Factory;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource_Factory;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource_Factory;
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource_Factory;
import ru.altevel.auth.data.repository.RegistrationRepository_Factory;
import ru.altevel.auth.data.repository.RootRepository_Factory;
import ru.altevel.auth.data.repository.ValidationRepository_Factory;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase_Factory;
import ru.altevel.auth.domain.usecase.RegistrationInteractor_Factory;
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource;
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource_Factory;
import ru.altevel.base.data.network.RetrofitFactory_Factory;
import ru.altevel.base.data.network.SigmaRetrofit_Factory;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.ServerPrefs_Factory;
import ru.altevel.base.data.prefs.SharedPreferencesProvider_Factory;
import ru.altevel.base.data.prefs.SyncPreferences_Factory;
import ru.altevel.base.data.prefs.WebFeatureTogglePrefs_Factory;
import ru.altevel.base.domain.events.AppNotificationEvents_Factory;
import ru.altevel.base.domain.helpers.FeatureEventManager_Factory;
import ru.altevel.base.domain.helpers.FeatureHelper_Factory;
import ru.altevel.base.domain.permissions.PermissionsModule_ProvidePermissionsProviderFactory;
import ru.altevel.base.domain.permissions.PermissionsModule_ProvideRxPermissionsFactory;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider_Factory;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase_Factory;
import ru.altevel.base.providers.IAndroidHardwareProvider;
import ru.altevel.base.providers.ResourceProvider_Factory;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper_Factory;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper_Factory;
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper_Factory;
import ru.altevel.fiscal.data.repository.printer.PrinterFactory;
import ru.altevel.fiscal.data.repository.printer.PrinterFactory_Factory;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider_Factory;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager_Factory;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductVariationTaxValueMapper;
import ru.altevel.mainmenu.data.mapper.ProductVariationTaxValueMapper_Factory;
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository;
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository;
import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository_Factory;
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper_Factory;
import ru.altevel.settings.data.NetConfigRepository;
import ru.altevel.settings.data.NetConfigRepository_Factory;
import ru.altevel.settings.data.SettingsRepository_Factory;
import ru.altevel.settings.data.WorkshopRepository_Factory;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource_Factory;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper_Factory;
import ru.altevel.settings.data.utils.ConfigurationManager_Factory;
import ru.altevel.support.data.prefs.SupportPreferencesHelper_Factory;
import com.altevel.beertap.data.BeerTapRepository_Factory;
import com.altevel.beertap.data.mapper.BeerTapMapper_Factory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory;
import ru.zenlalio.terminal.data.data_sources.PayMeTerminalPreferencesHelper_Factory;
import ru.altevel.account.data.repository.SellPointRepository_Factory;
import ru.altevel.appointment.data.AppointmentRepository_Factory;
import ru.altevel.appointment.data.db.datasource.OrmliteAppointmentDataSource_Factory;
import ru.altevel.appointment.data.mapper.AppointmentMapper_Factory;
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource_Factory;
import ru.altevel.base.data.mqtt.MqttDelegate_Factory;
import ru.altevel.clients.data.CashBoxClientRepository_Factory;
import ru.altevel.clients.data.db.datasource.OrmLiteCashBoxClientDataSource;
import ru.altevel.clients.data.db.datasource.OrmLiteCashBoxClientDataSource_Factory;
import ru.altevel.clients.data.mapper.CashBoxClientMapper_Factory;
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper;
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper_Factory;
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper;
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuModifierDataSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifierDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteMenuProductDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteMenuProductDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.ProductVariationDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries_Factory;
import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries;
import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries_Factory;
import ru.altevel.mainmenu.data.db.queries.ServiceQueries_Factory;
import ru.altevel.mainmenu.data.mapper.AlcoholDetailsMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuItemMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuMapper;
import ru.altevel.mainmenu.data.mapper.MenuMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductUnitMapper;
import ru.altevel.mainmenu.data.mapper.ProductUnitMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ServiceMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper_Factory;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuItemMenuItemRepository;
import ru.altevel.mainmenu.data.repository.MenuItemMenuItemRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuItemRepository;
import ru.altevel.mainmenu.data.repository.MenuItemRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuProductMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.MenuProductMenuModifierGroupLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuProductRepository;
import ru.altevel.mainmenu.data.repository.MenuProductRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductUnitRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductVariationRepository_Factory;
import ru.altevel.mainmenu.data.repository.ServiceRepository_Factory;
import ru.altevel.mainmenu.data.utils.ProductVariationPostAction_Factory;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper_Factory;
import ru.altevel.mainmenu.domain.mapper.SearchItemModelMapper_Factory;
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource;
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource_Factory;
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource;
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource_Factory;
import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.data.db.queries.OrderQueries_Factory;
import ru.altevel.order.data.mapper.DiscountMapper_Factory;
import ru.altevel.order.data.mapper.OrderCancelReasonMapper;
import ru.altevel.order.data.mapper.OrderCancelReasonMapper_Factory;
import ru.altevel.order.data.mapper.OrderMapper;
import ru.altevel.order.data.mapper.OrderMapper_Factory;
import ru.altevel.order.data.mapper.OrderTypeMapper;
import ru.altevel.order.data.mapper.OrderTypeMapper_Factory;
import ru.altevel.order.data.mapper.OrderWithdrawReasonMapper;
import ru.altevel.order.data.mapper.OrderWithdrawReasonMapper_Factory;
import ru.altevel.order.data.repository.OrderCancelReasonRepository;
import ru.altevel.order.data.repository.OrderCancelReasonRepository_Factory;
import ru.altevel.order.data.repository.OrderPostAction;
import ru.altevel.order.data.repository.OrderPostAction_Factory;
import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.data.repository.OrderRepository_Factory;
import ru.altevel.order.data.repository.OrderTypeRepository;
import ru.altevel.order.data.repository.OrderTypeRepository_Factory;
import ru.altevel.order.data.repository.OrderWithdrawReasonRepository;
import ru.altevel.order.data.repository.OrderWithdrawReasonRepository_Factory;
import ru.altevel.tables.data.BoardRepository_Factory;
import ru.altevel.tables.data.RoomRepository_Factory;
import ru.altevel.tables.data.db.datasource.BoardsDataSource_Factory;
import ru.altevel.tables.data.db.datasource.RoomsDataSource_Factory;
import ru.altevel.tables.data.mapper.BoardMapper_Factory;
import ru.altevel.tables.data.mapper.RoomMapper_Factory;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper_Factory;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideSQLiteOpenHelperFactory;
import ru.zenlalio.core.di.global.UseCaseModule_SynchronizationUseCaseCommonCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_SynchronizationUseCaseFactory;
import ru.zenlalio.core.di.manager.ManagerModule_SynchronizationProblemResolverManagerFactory;
import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper_Factory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.providers.RestSyncRepoProvider_Factory;
import ru.zenlalio.core.rest_synchronization.use_cases.RestSyncUseCase_Factory;
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager_Factory;
import ru.zenlalio.core.websocket.di.upload.apk.UpdateApkSubscriber_Factory;
import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource_Factory;
import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource_Factory;
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper_Factory;
import ru.zenlalio.shift.data.mapper.ShiftMapper_Factory;
import ru.zenlalio.shift.data.repository.ShiftCounterRepository_Factory;
import ru.zenlalio.shift.data.repository.ShiftRepository_Factory;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory_Factory;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository_Factory;
import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper_Factory;
import ru.altevel.base.domain.provider.SyncOrderingProvider_Factory;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher_Factory;
import ru.altevel.base.domain.usecase.SaveDataUseCase_Factory;
import ru.altevel.base.domain.usecase.SendDataUseCase_Factory;
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource_Factory;
import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource;
import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource_Factory;
import ru.altevel.loyalty.data.repository.CumulativeThresholdRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyIdsLinkRepository;
import ru.altevel.loyalty.data.repository.LoyaltyIdsLinkRepository_Factory;
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource;
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteSpecialistDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteSpecialistDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.OrmSpecialistSchedulesDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmSpecialistSchedulesDataSource_Factory;
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper;
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper;
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistExpertiseLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SpecialistSchedulesMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SupplierMapper_Factory;
import ru.altevel.mainmenu.data.repository.MarkingDataRepository;
import ru.altevel.mainmenu.data.repository.MarkingDataRepository_Factory;
import ru.altevel.mainmenu.data.repository.MarkingRulesRepository;
import ru.altevel.mainmenu.data.repository.MarkingRulesRepository_Factory;
import ru.altevel.mainmenu.data.repository.SpecialistExpertiseLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.SpecialistRepository_Factory;
import ru.altevel.mainmenu.data.repository.SpecialistSchedulesRepository_Factory;
import ru.altevel.mainmenu.data.repository.SupplierRepository_Factory;
import ru.altevel.notification.data.UserNotificationRepository_Factory;
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource_Factory;
import ru.altevel.notification.data.mapper.UserNotificationMapper_Factory;
import ru.altevel.order.data.mapper.AgentDataMapper_Factory;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper_Factory;
import ru.altevel.order.data.mapper.MenuModifierAndGroupMapper;
import ru.altevel.order.data.mapper.MenuModifierAndGroupMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper;
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemMapper;
import ru.altevel.order.data.mapper.OrderItemMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemServiceMapper;
import ru.altevel.order.data.mapper.OrderItemServiceMapper_Factory;
import ru.altevel.order.data.mapper.PaymentMethodMapper_Factory;
import ru.altevel.order.data.mapper.QrcTipsMapper_Factory;
import ru.altevel.order.data.mapper.SupplierDataMapper_Factory;
import ru.altevel.order.data.repository.OrderItemFiscalsRepository;
import ru.altevel.order.data.repository.OrderItemFiscalsRepository_Factory;
import ru.altevel.order.data.repository.OrderItemPostAction;
import ru.altevel.order.data.repository.OrderItemPostAction_Factory;
import ru.altevel.order.data.repository.OrderItemRepository;
import ru.altevel.order.data.repository.OrderItemRepository_Factory;
import ru.altevel.order.data.repository.OrderItemServicePostAction;
import ru.altevel.order.data.repository.OrderItemServicePostAction_Factory;
import ru.altevel.order.data.repository.OrderItemServiceRepository;
import ru.altevel.order.data.repository.OrderItemServiceRepository_Factory;
import ru.altevel.order.data.repository.QrcTipsRepository_Factory;
import ru.altevel.payment.data.db.datasource.PaymentOperationDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PaymentOperationDbDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource_Factory;
import ru.altevel.payment.data.mapper.DetailMenuModifierMapper_Factory;
import ru.altevel.payment.data.mapper.DetailsMapper_Factory;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper_Factory;
import ru.altevel.payment.data.mapper.OrderDetailsMapper;
import ru.altevel.payment.data.mapper.OrderDetailsMapper_Factory;
import ru.altevel.payment.data.mapper.PaymentOperationMapper_Factory;
import ru.altevel.payment.data.mapper.PrinterPaymentsErrorMapper_Factory;
import ru.altevel.payment.data.mapper.QrcDataMapper_Factory;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository_Factory;
import ru.altevel.payment.data.repository.PaymentOperationRepository_Factory;
import ru.altevel.payment.data.repository.PaymentScriptRepository_Factory;
import ru.altevel.payment.data.repository.PrinterPaymentErrorRepository_Factory;
import ru.altevel.payment.data.repository.QrcDataRepository_Factory;
import com.altevel.beertap.BeerTapModule_Factory;
import com.altevel.pvz.PvzModule_Factory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;
import ru.zenlalio.core.di.global.NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNewFreePriceDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNewFreePriceRepositoryFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOrderManagerFactory;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory_Factory;
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventsRequest_Factory;
import ru.zenlalio.operations.OperationsModule_Factory;
import ru.zenlalio.shift.ShiftModule_Factory;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper_Factory;
import ru.altevel.account.AccountModule_Factory;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider_Factory;
import ru.altevel.analytics.data.logupload.subscriber.LogRequest_Factory;
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber_Factory;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager_Factory;
import ru.altevel.analytics.domain.logupload.LogZipArchiver_Factory;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase_Factory;
import ru.altevel.appointment.AppointmentsModule_Factory;
import ru.altevel.auth.AuthModule_Factory;
import ru.altevel.base.data.mqtt.MqttDispatcher_Factory;
import ru.altevel.base.data.mqtt.model.TopicType;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper_Factory;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase_Factory;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase_Factory;
import ru.altevel.base.domain.usecase.MqttSaveUseCase_Factory;
import ru.altevel.base.domain.usecase.SynchronizationManager_Factory;
import ru.altevel.base.utils.base64.Base64Encoder_Factory;
import ru.altevel.clients.ClientsModule_Factory;
import ru.altevel.egais.EgaisModule_Factory;
import ru.altevel.egais.data.AlcoFauApiRepository_Factory;
import ru.altevel.egais.data.AlcoUtmApiRepository_Factory;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor_Factory;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor_Factory;
import ru.altevel.fiscal.FiscalModule_Factory;
import ru.altevel.fiscal.domain.helper.PrintHelper_Factory;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager_Factory;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper_Factory;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper_Factory;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository_Factory;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage_Factory;
import ru.altevel.kirgizia.domain.usecase.HashProvider_Factory;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase_Factory;
import ru.altevel.loyalty.LoyaltyModule_Factory;
import ru.altevel.loyalty.domain.NewLoyaltyManager_Factory;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.ConjunctionsCountUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase_Factory;
import ru.altevel.loyalty.domain.utils.LoyaltyChecker_Factory;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper_Factory;
import ru.altevel.mainmenu.MainMenuModule_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase_Factory;
import ru.altevel.order.OrderModule_Factory;
import ru.altevel.order.domain.provider.CurrentOrderProvider_Factory;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase_Factory;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase_Factory;
import ru.altevel.order.domain.usecase.BoardOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase_Factory;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CreditCountUseCase_Factory;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase_Factory;
import ru.altevel.order.domain.usecase.QrcTipsUseCase_Factory;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.utils.CisResponseValidator_Factory;
import ru.altevel.payment.PaymentModule_Factory;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase_Factory;
import ru.altevel.payment.domain.usecase.ReceiptManager_Factory;
import ru.altevel.payment.domain.utils.AgentInfoFactory_Factory;
import ru.altevel.payment.domain.utils.PaymentObjectTypeHelper_Factory;
import ru.altevel.paymenthistory.PaymentHistoryModule_Factory;
import ru.altevel.settings.SettingsModule_Factory;
import ru.altevel.support.SupportModule_Factory;
import ru.altevel.tables.TablesModule_Factory;
import ru.altevel.tables.domain.BoardsManager_Factory;
import ru.altevel.transport.TransportModule_Factory;
import ru.altevel.upd.UpdModule_Factory;
import ru.zenlalio.core.base.providers.SigmaUIProvider_Factory;
import ru.zenlalio.core.di.global.InteractorModule_ProvideOperationsFrRecalculateInteractorFactory;
import ru.zenlalio.core.di.global.RetrofitModule_ProvidePicassoFactory;
import ru.zenlalio.core.di.global.RetrofitModule_ProvideRateGoodsServiceFactory;
import ru.zenlalio.core.di.global.UseCaseModule_PrintOutSubjectProviderFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideCalculatorInputUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideModuleShiftUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideNewMenuUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideErrorManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideFiscalManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOperationsManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOrderReceiptManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePaymentManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePrintManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideSettingsOrderManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideSettingsReceiptManagerFactory;
import ru.zenlalio.core.di.service.ServiceModule_ProvidesSntpSynchronizerFactory;
import ru.zenlalio.core.manager.impl.PaymentShiftUseCase_Factory;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper_Factory;
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper_Factory;
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator_Factory;
import ru.zenlalio.shift.domain.usecase.BalanceManager_Factory;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase_Factory;
import ru.zenlalio.terminal.domain.validators.TerminalValidator_Factory;
import ru.altevel.account.domain.helpers.TariffStateHelper_Factory;
import ru.altevel.appointment.domain.AppointmentUseCase_Factory;
import ru.altevel.base.data.mapper.MonitoringEventMapper_Factory;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor_Factory;
import ru.altevel.base.data.repository.MonitoringEventRepository_Factory;
import ru.altevel.base.domain.usecase.SingleAppMigrator_Factory;
import ru.altevel.base.utils.SntpTimeSyncer_Factory;
import ru.altevel.clients.domain.ClientsInteractor_Factory;
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase_Factory;
import ru.altevel.clients.domain.usecase.SaveClientSyncUseCase_Factory;
import ru.altevel.egais.data.AlcoSettingsRepository_Factory;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider_Factory;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor_Factory;
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource_Factory;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper_Factory;
import ru.altevel.mainmenu.data.repository.CreateProductRepository_Factory;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper_Factory;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase_Factory;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase_Factory;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase_Factory;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase_Factory;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckSnoUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor_Factory;
import ru.altevel.order.domain.usecase.FFD12UseCase_Factory;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase_Factory;
import ru.altevel.order.domain.usecase.LoyaltyOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.MainMenuProductUseCase_Factory;
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateStatusOrderSyncUseCase_Factory;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper_Factory;
import ru.altevel.payment.data.repository.PayFlowRepository_Factory;
import ru.altevel.payment.data.repository.PrintReceiptRepository_Factory;
import ru.altevel.payment.data.repository.QrPaymentsRepository_Factory;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate_Factory;
import ru.altevel.payment.domain.usecase.CardPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.CashPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.ComboPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.ElectronicReceiptCreateSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase_Factory;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.OperationPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.PayFlowManager_Factory;
import ru.altevel.payment.domain.usecase.PaymentManager_Factory;
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.PaymentOperationSuccessUseCase_Factory;
import ru.altevel.payment.domain.usecase.PaymentOrderSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.PrinterPaymentErrorSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.QrCodePaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase_Factory;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper_Factory;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper_Factory;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper_Factory;
import ru.altevel.payment.domain.validator.PayFlowOperationValidator_Factory;
import ru.altevel.settings.domain.SettingsInteractor_Factory;
import ru.altevel.support.data.SupportRepository_Factory;
import ru.altevel.support.domain.SupportManager_Factory;
import ru.altevel.transport.data.TransportNumberRepository_Factory;
import ru.altevel.transport.data.db.datasource.TransportNumberDataSource_Factory;
import ru.altevel.transport.domain.usecase.RoutesInteractor_Factory;
import ru.altevel.upd.domain.utils.UpdEventDispatcher_Factory;
import ru.zenlalio.core.di.global.InteractorModule_ProvideMenuInteractorFactory;
import ru.zenlalio.core.di.global.UseCaseModule_GlobalAlertsSubscriptionsFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideInstallAppUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_UsualTariffDialogClickSubjectProviderFactory;
import ru.zenlalio.core.installer.data.ApplicationManager_Factory;
import ru.zenlalio.core.installer.data.DownloaderRepository_Factory;
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase_Factory;
import ru.altevel.account.domain.UnauthorisedEventHandler_Factory;
import ru.altevel.account.domain.utils.NumberEmojiHelper;
import ru.altevel.account.domain.utils.NumberEmojiHelper_Factory;
import ru.altevel.base.data.prefs.ExternalStorageHelper_Factory;
import ru.altevel.base.domain.events.AppDialogHandler_Factory;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler_Factory;
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase_Factory;
import ru.altevel.marketing.data.BannersPreferencesHelper_Factory;
import ru.altevel.offer.data.OfferManager;
import ru.altevel.offer.data.OfferManager_Factory;
import ru.altevel.order.di.credit.CreditComponent;
import ru.altevel.order.di.installment.InstallmentComponent;
import ru.altevel.order.di.prepayment.PrepaymentComponent;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase_Factory;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderHelperUseCase;
import ru.altevel.order.domain.usecase.OrderHelperUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderSplitUseCase;
import ru.altevel.order.domain.usecase.OrderSplitUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderStatesUseCase;
import ru.altevel.order.domain.usecase.OrderStatesUseCase_Factory;
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase;
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase_Factory;
import ru.altevel.order.domain.usecase.ProductCardUseCase;
import ru.altevel.order.domain.usecase.ProductCardUseCase_Factory;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase_Factory;
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ScannerUseCase_Factory;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase_Factory;
import com.altevel.beertap.di.BeerTapComponent;
import com.altevel.pvz.di.PvzComponent;
import dagger.internal.Preconditions;
import ru.zenlalio.core.installer.di.InstallerComponent;
import ru.zenlalio.core.installer.di.InstallerModule;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager_MembersInjector;
import ru.zenlalio.core.offer.di.OfferComponent;
import ru.zenlalio.core.service.MainService;
import ru.zenlalio.core.service.MainService_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService_MembersInjector;
import ru.zenlalio.core.splash.di.LauncherComponent;
import ru.zenlalio.operations.di.OperationsComponent;
import ru.zenlalio.shift.di.ShiftComponent;
import ru.altevel.account.di.AccountComponent;
import ru.altevel.app.SigmaApplication;
import ru.altevel.appointment.di.AppointmentsComponent;
import ru.altevel.auth.di.auth.AuthComponent;
import ru.altevel.auth.di.registration.RegistrationComponent;
import ru.altevel.auth.di.registration.RegistrationModule;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.clients.di.ClientsComponent;
import ru.altevel.egais.di.EgaisComponent;
import ru.altevel.fiscal.di.FiscalComponent;
import ru.altevel.loyalty.di.LoyaltyComponent;
import ru.altevel.mainmenu.di.MainMenuComponent;
import ru.altevel.mainmenu.di.productCard.ProductCardComponent;
import ru.altevel.mainmenu.di.productCard.ProductCardModule;
import ru.altevel.order.di.advance.AdvanceComponent;
import ru.altevel.order.di.advance.AdvanceModule;
import ru.altevel.order.di.order.OrderComponent;
import ru.altevel.payment.di.atolpay.PaymentAtolPayComponent;
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsComponent;
import ru.altevel.payment.di.card.PaymentCardComponent;
import ru.altevel.payment.di.cashdone.PaymentCashDoneComponent;
import ru.altevel.payment.di.cashinput.PaymentCashInputComponent;
import ru.altevel.payment.di.choosescript.PaymentChooseScriptComponent;
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptComponent;
import ru.altevel.payment.di.operationdone.PaymentOperationDoneComponent;
import ru.altevel.payment.di.payment.PaymentComponent;
import ru.altevel.payment.di.qrcode.PaymentQrCodeComponent;
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryComponent;
import ru.altevel.settings.di.SettingsComponent;
import ru.zenlalio.core.CashRegisterApplication_MembersInjector;
import ru.zenlalio.core.ModuleApplication_MembersInjector;
import ru.zenlalio.operations.OperationsModule;
import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter;
import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment_MembersInjector;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment_MembersInjector;
import ru.altevel.account.data.db.dao.SellPointDao;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;
import ru.altevel.base.data.repository.MonitoringEventRepository;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.loyalty.LoyaltyModule;
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDao;
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDiscountValueDao;
import ru.altevel.mainmenu.MainMenuModule;
import ru.altevel.order.OrderModule;
import ru.altevel.payment.PaymentModule;
import ru.altevel.payment.data.db.dao.PaymentScriptDao;
import ru.altevel.paymenthistory.PaymentHistoryModule;
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor;
import ru.altevel.settings.data.utils.LanDiscoveryManager;
import ru.altevel.settings.data.utils.NetworkInterfaceProvider;
import ru.altevel.settings.data.utils.PortAvailabilityValidator;
import ru.altevel.settings.domain.CancelDepositUseCase;
import ru.altevel.settings.domain.CreateDepositUseCase;
import ru.altevel.settings.domain.GetActualTariffStatusUseCase;
import ru.altevel.settings.domain.UpdateTariffsUseCase;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter;
import ru.altevel.settings.di.SettingsModule_ProvideLanDiscoveryManagerFactory;
import ru.altevel.settings.di.SettingsModule_ProvideNetworkInterfaceProviderFactory;
import ru.altevel.settings.di.SettingsModule_ProvidePortAvailabilityValidatorFactory;
import ru.altevel.settings.di.SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory;
import ru.altevel.settings.domain.CancelDepositUseCase_Factory;
import ru.altevel.settings.domain.CreateDepositUseCase_Factory;
import ru.altevel.settings.domain.GetActualTariffStatusUseCase_Factory;
import ru.altevel.settings.domain.UpdateTariffsUseCase_Factory;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter_Factory;
import ru.altevel.settings.presentation.ui.activity.SettingsActivity;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment;
import ru.altevel.settings.presentation.ui.fragment.BaseSettingsFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment;
import com.altevel.pvz.data.PvzOrderRepository;
import com.altevel.pvz.domain.PvzOrderInteractor;
import com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter;
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment;
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment_MembersInjector;
import com.altevel.pvz.presentation.orders_screen.presenter.PvzPresenter;
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment;
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment_MembersInjector;
import ru.altevel.auth.data.network.datasource.AndroidMxRecordsDataSource;
import ru.altevel.auth.data.repository.EmailSMTPValidator;
import ru.altevel.auth.domain.usecase.ActivationKassaUseCase;
import ru.altevel.auth.domain.usecase.RegistrationUseCase;
import ru.altevel.auth.presentation.presenter.RegistrationFormPresenter;
import ru.altevel.auth.presentation.presenter.RegistrationNewKassaPresenter;
import ru.altevel.auth.presentation.presenter.RegistrationWelcomePresenter;
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment_MembersInjector;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor;
import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter;
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment;
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment_MembersInjector;
import ru.altevel.order.data.db.model.IOrderItem;
import ru.altevel.order.domain.usecase.ChangePrepaymentAmountInteractor;
import ru.altevel.order.domain.usecase.CheckReceivedAmountMoneyUseCase;
import ru.altevel.order.presentation.payment.prepayment.presenter.InputPrepaymentAmountPresenter;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.activity.SettingsActivity_MembersInjector;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import java.math.BigDecimal;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper_Factory;
import ru.altevel.order.domain.usecase.QrOrderUseCase;
import ru.altevel.order.domain.usecase.QrOrderUseCase_Factory;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;
import ru.altevel.payment.presentation.presenter.OperationDonePresenter;
import ru.altevel.payment.presentation.presenter.OperationDonePresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter_Factory;
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment;
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment_MembersInjector;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor_Factory;
import ru.altevel.paymenthistory.domain.usecase.RefundUseCase;
import ru.altevel.paymenthistory.domain.usecase.RefundUseCase_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter_Factory;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment_MembersInjector;
import ru.altevel.payment.domain.model.ElectronicReceiptVM;
import ru.altevel.payment.domain.usecase.BonusBallsUseCase;
import ru.altevel.payment.domain.usecase.BonusBallsUseCase_Factory;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter_Factory;
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment;
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment_MembersInjector;
import ru.zenlalio.operations.presentation.presenters.OperationsCorrectionPresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsIncomeOutcomePresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsMenuPresenter;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment_MembersInjector;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment_MembersInjector;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment_MembersInjector;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.order.domain.usecase.OrderDefersUseCase;
import ru.altevel.order.domain.usecase.OrderItemClickUseCase;
import ru.altevel.order.domain.usecase.OrderPaymentUseCase;
import ru.altevel.order.domain.usecase.OrderUpdatesUseCase;
import ru.altevel.order.presentation.deffered.presenter.DeferredOrdersPresenter;
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment;
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment_MembersInjector;
import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter;
import ru.altevel.order.presentation.divide.presenter.DivideOrderWeightPresenter;
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog;
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog_MembersInjector;
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment;
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment_MembersInjector;
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter;
import ru.altevel.order.presentation.order.presenter.OrderCancelWithdrawPresenter;
import ru.altevel.order.presentation.order.presenter.OrderCommentPresenter;
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment_MembersInjector;
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment_MembersInjector;
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment_MembersInjector;
import ru.altevel.order.presentation.replacement.presenter.ReplacementPresenter;
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment;
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment_MembersInjector;
import ru.altevel.order.presentation.sno.presenter.DividedBySnoOrdersPresenter;
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment;
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment_MembersInjector;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter_Factory;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment_MembersInjector;
import ru.zenlalio.core.offer.presentation.presenter.OfferPresenter;
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity;
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment;
import ru.altevel.mainmenu.presentation.freePrice.presenter.NewFreePricePresenter;
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment;
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.presenter.CatalogPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.MainMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.NewMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.SearchMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment_MembersInjector;
import ru.altevel.marketing.domain.usecase.GetBannerUseCase;
import ru.altevel.marketing.domain.usecase.GetStoriesUseCase;
import ru.altevel.marketing.domain.usecase.SetStoryWasShownUseCase;
import ru.altevel.notification.domain.UserNotificationInteractor;
import ru.zenlalio.core.installer.di.InstallerModule_ProvideInstallerPresenterFactory;
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity;
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity_MembersInjector;
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter;
import ru.zenlalio.core.splash.SplashActivity;
import ru.zenlalio.core.splash.SplashActivity_MembersInjector;
import ru.zenlalio.core.splash.presentation.presenter.CountryPresenter;
import ru.zenlalio.core.splash.presentation.presenter.GreetingPresenter;
import ru.zenlalio.core.splash.presentation.presenter.LauncherPresenter;
import ru.zenlalio.core.splash.presentation.presenter.MigrationDoneSplashPresenter;
import ru.zenlalio.core.splash.presentation.presenter.MigrationPresenter;
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment_MembersInjector;
import ru.altevel.egais.presentation.presenter.EgaisPresenter;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment_MembersInjector;
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog;
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog_MembersInjector;
import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment_MembersInjector;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment_MembersInjector;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration_MembersInjector;
import ru.altevel.order.domain.usecase.CreditPaymentInteractor;
import ru.altevel.order.domain.usecase.InstallmentPaymentInteractor;
import ru.altevel.order.presentation.payment.credit.presenter.CreditPaymentInputAmountPresenter;
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment;
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment_MembersInjector;
import ru.altevel.order.presentation.payment.installment.presenter.InstallmentPaymentInputAmountPresenter;
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment;
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment_MembersInjector;
import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment_MembersInjector;
import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter;
import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment_MembersInjector;
import ru.altevel.clients.presentation.presenter.ClientCardPresenter;
import ru.altevel.clients.presentation.presenter.ClientSearchPresenter;
import ru.altevel.clients.presentation.presenter.LoyaltyCardsDialogPresenter;
import ru.altevel.clients.presentation.ui.activity.ClientsActivity;
import ru.altevel.clients.presentation.ui.activity.ClientsActivity_MembersInjector;
import ru.altevel.clients.presentation.ui.fragment.ClientCardFragment;
import ru.altevel.clients.presentation.ui.fragment.ClientCardFragment_MembersInjector;
import ru.altevel.clients.presentation.ui.fragment.ClientSearchFragment;
import ru.altevel.clients.presentation.ui.fragment.ClientSearchFragment_MembersInjector;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardNewClientFragment;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardNewClientFragment_MembersInjector;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment_MembersInjector;
import ru.altevel.mainmenu.data.network.model.RateGoodProduct;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateServicePresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectCategoryPresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectExpertisePresenter;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment_MembersInjector;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment_MembersInjector;
import ru.altevel.account.presentation.presenter.DrawerMenuPresenter;
import ru.altevel.account.presentation.ui.activity.BaseActivity;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment_MembersInjector;
import ru.altevel.appointment.domain.CreateAppointmentUseCase;
import ru.altevel.appointment.presentation.presenter.AppointmentInfoPresenter;
import ru.altevel.appointment.presentation.presenter.AppointmentPresenter;
import ru.altevel.appointment.presentation.presenter.CategorySearchPresenter;
import ru.altevel.appointment.presentation.presenter.CreateAppointmentPresenter;
import ru.altevel.appointment.presentation.presenter.MasterSearchPresenter;
import ru.altevel.appointment.presentation.presenter.ServiceSearchPresenter;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment;
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment_MembersInjector;
import ru.altevel.auth.presentation.presenter.ActivationCodePresenter;
import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter;
import ru.altevel.auth.presentation.presenter.ActivationPinPresenter;
import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment_MembersInjector;
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment_MembersInjector;
import ru.altevel.order.domain.usecase.LoyaltyOrderUseCase;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.order.domain.usecase.MainMenuProductUseCase;
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase;
import ru.altevel.base.data.mapper.MonitoringEventMapper;
import ru.altevel.base.domain.usecase.MqttSaveUseCase;
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator;
import ru.altevel.payment.domain.usecase.OperationPaymentUseCase;
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase;
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource;
import ru.altevel.payment.domain.usecase.PayFlowManager;
import ru.altevel.payment.domain.validator.PayFlowOperationValidator;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper;
import ru.altevel.payment.data.repository.PayFlowRepository;
import ru.zenlalio.terminal.data.data_sources.PayMeTerminalPreferencesHelper;
import ru.altevel.payment.domain.usecase.PaymentManager;
import ru.altevel.order.data.mapper.PaymentMethodMapper;
import ru.altevel.payment.domain.utils.PaymentObjectTypeHelper;
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase;
import ru.altevel.payment.data.db.datasource.PaymentOperationDataSource;
import ru.altevel.payment.data.db.datasource.PaymentOperationDbDataSource;
import ru.altevel.payment.data.mapper.PaymentOperationMapper;
import ru.altevel.payment.data.repository.PaymentOperationRepository;
import ru.altevel.payment.domain.usecase.PaymentOperationSuccessUseCase;
import ru.altevel.payment.domain.usecase.PaymentOrderSyncUseCase;
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource;
import ru.altevel.payment.data.repository.PaymentScriptRepository;
import ru.zenlalio.core.manager.impl.PaymentShiftUseCase;
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate;
import ru.altevel.payment.data.repository.PrintReceiptRepository;
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource;
import ru.altevel.payment.data.repository.PrinterPaymentErrorRepository;
import ru.altevel.payment.domain.usecase.PrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.data.mapper.PrinterPaymentsErrorMapper;
import ru.altevel.mainmenu.data.repository.ProductUnitRepository;
import ru.altevel.mainmenu.data.db.datasource.ProductVariationDataSource;
import ru.altevel.mainmenu.data.utils.ProductVariationPostAction;
import ru.altevel.mainmenu.data.repository.ProductVariationRepository;
import java.util.Map;

/**
 * Wires the app's dependency graph, including the nested component implementations for the
 * UPD, transport, tariff, tables and support screens.
 */
public final class DaggerSigmaAppComponent {
    /**
     * Never instantiated; the graph is reached only through builder() or create().
     */
    private DaggerSigmaAppComponent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build(): no module is passed in, so the Builder's defaults apply.
     */
    public static SigmaAppComponent create() {
        return new Builder().build();
    }

    /**
     * Root of the graph. Nested components keep a reference to one instance and read its provider
     * fields directly at call time, so these fields must be set before any nested component calls
     * get().
     */
    private static final class SigmaAppComponentImpl implements SigmaAppComponent {
        private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;
        private Provider<AccountModule> accountModuleProvider;
        private Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider;
        private Provider<AddAdvanceSyncUseCase> addAdvanceSyncUseCaseProvider;
        private Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider;
        private Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider;
    /**
     * None of these fields is final or initialised where it is declared, so each one is null until
     * it is assigned.
     */
    private Provider<ApkRequest> apkRequestProvider;

    private Provider<ApplicationManager> applicationManagerProvider;

    private Provider<DownloaderRepository> downloaderRepositoryProvider;

    /**
     * Several fields share the type Provider<IWebSocketSubscriber> (update APK, resync, upload
     * logs, changes, shared event). Type alone cannot tell them apart, so code must use the field
     * by name. Swapping two of them still compiles but wires the wrong handler.
     */
    private Provider<IWebSocketSubscriber> bindUpdateApkDelegateProvider;

    /**
     * The same applies to the Provider<BaseRequest> fields: apk, resync, changes, log and shared
     * event requests all have one declared type. Only the field name ties each request to its
     * subscriber.
     */
    private Provider<BaseRequest> bindApkRequestProvider;

    /**
     * The concrete ChangesRequest and ChangesSubscriber are held next to the interface-typed
     * bindChanges* fields. A caller holding one of these fields sees the concrete type, while
     * callers of the bind fields see only the interface.
     */
    private Provider<ChangesRequest> changesRequestProvider;

    private Provider<ChangesSubscriber> changesSubscriberProvider;

    private Provider<IWebSocketSubscriber> bindResyncDelegateProvider;

    private Provider<BaseRequest> bindResyncRequestProvider;

    private Provider<BaseRequest> bindChangesRequestProvider;

    private Provider<LogRequest> logRequestProvider;

    private Provider<IWebSocketSubscriber> bindUploadLogsDelegateProvider;

    private Provider<BaseRequest> bindLogRequestProvider;

    private Provider<IWebSocketSubscriber> bindChangesDelegateProvider;

    private Provider<IWebSocketSubscriber> bindSharedEventDelegateProvider;

    private Provider<BaseRequest> bindSharedEventRequestProvider;

    private Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider;

    private Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider;

    private Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider;

    private Provider<CumulativeThresholdDataSource> cumulativeThresholdDataSourceProvider;

    private Provider<CumulativeThresholdRepository> cumulativeThresholdRepositoryProvider;

    private Provider<DiscountMapper> discountMapperProvider;

    private Provider<CalculateGiftsUseCase> calculateGiftsUseCaseProvider;

    private Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

    private Provider<DiscountInfoUseCase> discountInfoUseCaseProvider;

    /**
     * Only the IGlobalAlertSubscriptions interface type is exposed here. Consumers of this field
     * cannot reach members of the class that backs it.
     */
    private Provider<IGlobalAlertSubscriptions> globalAlertsSubscriptionsProvider;

    private Provider<InfoDialogHandler> infoDialogHandlerProvider;

    /**
     * Two related types have separate fields: this one yields the IGlobalAlertUseCase interface,
     * and entityGlobalAlertUseCaseProvider yields the concrete GlobalAlertUseCase. Nothing in
     * these declarations makes the two return the same object.
     */
    private Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;

    private Provider<AppNotificationEvents> appNotificationEventsProvider;

    private Provider<AppDialogHandler> appDialogHandlerProvider;

    private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;

    private Provider<ForceLoadDataUseCase> forceLoadDataUseCaseProvider;

    private Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider;

    private Provider<CCSSyncDispatcher> cCSSyncDispatcherProvider;

    private Provider<ExpertiseMapper> expertiseMapperProvider;

    private Provider<ExpertiseRepository> expertiseRepositoryProvider;

    private Provider<AppointmentRepository> appointmentRepositoryProvider;

    private Provider<CreateProductRepository> createProductRepositoryProvider;

    private Provider<BeerMainMenuUseCase> beerMainMenuUseCaseProvider;

    /**
     * Module classes such as EgaisModule, ClientsModule, AppointmentsModule, AuthModule,
     * FiscalModule and BeerTapModule are held as provided objects themselves, next to the bindings
     * that belong to them.
     */
    private Provider<EgaisModule> egaisModuleProvider;

    private Provider<AlcoHubInteractor> alcoHubInteractorProvider;

    private Provider<AlcoFauApiRepository> alcoFauApiRepositoryProvider;

    private Provider<AlcoUtmApiRepository> alcoUtmApiRepositoryProvider;

    private Provider<AlcoSettingsRepository> alcoSettingsRepositoryProvider;

    private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;

    private Provider<AlcoFauInteractor> alcoFauInteractorProvider;

    private Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider;

    /**
     * The field name drops the type's second "Provider": this is a
     * Provider<AlcoInteractorProvider>, so getting the interactor takes one get() on the field and
     * then whatever AlcoInteractorProvider offers.
     */
    private Provider<AlcoInteractorProvider> alcoInteractorProvider;

    private Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider;

    private Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

    private Provider<GetSpecialistScheduleUseCase> getSpecialistScheduleUseCaseProvider;

    private Provider<GetTaxesUseCase> getTaxesUseCaseProvider;

    private Provider<ClientsModule> clientsModuleProvider;

    private Provider<ClientsInteractor> clientsInteractorProvider;

    private Provider<FFD12UseCase> fFD12UseCaseProvider;

    private Provider<FFD12RefundUseCase> fFD12RefundUseCaseProvider;

    private Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider;

    private Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider;

    private Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider;

    /**
     * This field is a Provider<CurrentOrderProvider>, not the order provider itself; get() yields
     * the CurrentOrderProvider instance. buildInfoProvider, fiscalInfoProvider,
     * fiscalPrinterProvider and hashProvider are named the same way.
     */
    private Provider<CurrentOrderProvider> currentOrderProvider;

    private Provider<DetailMenuModifierMapper> detailMenuModifierMapperProvider;

    private Provider<DetailServiceMapper> detailServiceMapperProvider;

    private Provider<ElectronicReceiptMapper> electronicReceiptMapperProvider;

    private Provider<DetailsMapper> detailsMapperProvider;

    private Provider<ElectronicReceiptRepository> electronicReceiptRepositoryProvider;

    private Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider;

    private Provider<CreateReceiptItemUseCase> createReceiptItemUseCaseProvider;

    private Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider;

    private Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;

    private Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<AgentDataMapper> agentDataMapperProvider;

    private Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;

    private Provider<CheckSnoUseCase> checkSnoUseCaseProvider;

    private Provider<BoardOrderUseCase> boardOrderUseCaseProvider;

    private Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider;

    private Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

    private Provider<CisResponseValidator> cisResponseValidatorProvider;

    /**
     * Typed as Provider<BuildInfoProvider>; one get() returns the BuildInfoProvider, not build
     * data directly.
     */
    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<AppInfoInterceptor> appInfoInterceptorProvider;

    private Provider<Base64Encoder> base64EncoderProvider;

    private Provider<FeatureHelper> featureHelperProvider;

    private Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

    private Provider<AppointmentsModule> appointmentsModuleProvider;

    private Provider<AppointmentOrderUseCase> appointmentOrderUseCaseProvider;

    private Provider<DatabaseDiffUtilSyncUseCase> databaseDiffUtilSyncUseCaseProvider;

    private Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider;

    private Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;

    private Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider;

    private Provider<AppointmentUseCase> appointmentUseCaseProvider;

    private Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;

    private Provider<CreditCountUseCase> creditCountUseCaseProvider;

    private Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;

    private Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider;

    private Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider;

    private Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

    private Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

    private Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider;

    private Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;

    private Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider;

    private Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider;

    private Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

    private Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;

    private Provider<CashBoxClientMapper> cashBoxClientMapperProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<FiscalInfoProvider> fiscalInfoProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<DeviceConnectionHelper> deviceConnectionHelperProvider;

    private Provider<EmployeeMapper> employeeMapperProvider;

    private Provider<EmployeeDataSource> employeeDataSourceProvider;

    private Provider<EmployeeRepository> employeeRepositoryProvider;

    private Provider<KassaInfoManager> kassaInfoManagerProvider;

    private Provider<BoardMapper> boardMapperProvider;

    private Provider<BoardsDataSource> boardsDataSourceProvider;

    private Provider<BoardRepository> boardRepositoryProvider;

    private Provider<BoardsManager> boardsManagerProvider;

    private Provider<AppointmentMapper> appointmentMapperProvider;

    private Provider<AuthModule> authModuleProvider;

    private Provider<AuthDbDataSource> authDbDataSourceProvider;

    private Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;

    private Provider<FiscalModule> fiscalModuleProvider;

    /**
     * Typed as Provider<FiscalPrinterProvider>. FiscalPrinterManager, two fields below, is held in
     * a separate field, and these declarations do not link the two.
     */
    private Provider<FiscalPrinterProvider> fiscalPrinterProvider;

    private Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

    private Provider<BalanceManager> balanceManagerProvider;

    private Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider;

    private Provider<AuthorizationUseCase> authorizationUseCaseProvider;

    private Provider<FixPrinterPaymentErrorSyncUseCase> fixPrinterPaymentErrorSyncUseCaseProvider;

    private Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

    private Provider<CashPaymentUseCase> cashPaymentUseCaseProvider;

    private Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider;

    private Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider;

    private Provider<LogPathsProviderFactory> logPathsProviderFactoryProvider;

    private Provider<LogUploadRepository> logUploadRepositoryProvider;

    private Provider<LogsUploadUseCase> logsUploadUseCaseProvider;

    /**
     * Typed as Provider<HashProvider>; one get() returns the HashProvider object.
     */
    private Provider<HashProvider> hashProvider;

    private Provider<ExternalStorageHelper> externalStorageHelperProvider;

    private Provider<FiscalStorage> fiscalStorageProvider;

    private Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;

    private Provider<KirgiziaDataMapper> kirgiziaDataMapperProvider;

    /**
     * Only the IKirgiziaNetworkDataSource interface is declared here, so callers depend on the
     * interface and not on the class that implements it.
     */
    private Provider<IKirgiziaNetworkDataSource> kirgiziaNetworkDataSourceProvider;

    private Provider<KirgiziaPreferencesHelper> kirgiziaPreferencesHelperProvider;

    private Provider<KirgiziaRepository> kirgiziaRepositoryProvider;

    private Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

    private Provider<BeerTapModule> beerTapModuleProvider;

    /**
     * BeerTapRepository sits beside beerTapModuleProvider, and both stay null until assigned, like
     * every other field in this class.
     */
    private Provider<BeerTapRepository> beerTapRepositoryProvider;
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

    private Provider<LoyaltyGetDiscountsUseCase> loyaltyGetDiscountsUseCaseProvider;

    private Provider<LoyaltyOrderUseCase> loyaltyOrderUseCaseProvider;

    private Provider<LoyaltyTariffHelper> loyaltyTariffHelperProvider;

    private Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

    private Provider<MainMenuProductUseCase> mainMenuProductUseCaseProvider;

    private Provider<MainMenuServiceUseCase> mainMenuServiceUseCaseProvider;

    private Provider<Map<TopicType, IWebSocketSubscriber>> mapOfTopicTypeAndIWebSocketSubscriberProvider;

    private Provider<MonitoringEventMapper> monitoringEventMapperProvider;

    private Provider<MqttSaveUseCase> mqttSaveUseCaseProvider;

    private Provider<NdsTaxCalculator> ndsTaxCalculatorProvider;

    private Provider<NewLoyaltyManager> newLoyaltyManagerProvider;

    private Provider<OperationPaymentUseCase> operationPaymentUseCaseProvider;

    private Provider<OperationsPreferencesHelper> operationsPreferencesHelperProvider;

    private Provider<OrderPrecheckUseCase> orderPrecheckUseCaseProvider;

    private Provider<OrmliteAppointmentDataSource> ormliteAppointmentDataSourceProvider;

    private Provider<OrmliteCloudCacheServerDataSource> ormliteCloudCacheServerDataSourceProvider;

    private Provider<PayFlowManager> payFlowManagerProvider;

    private Provider<PayFlowOperationValidator> payFlowOperationValidatorProvider;

    private Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider;

    private Provider<PayFlowRepository> payFlowRepositoryProvider;

    private Provider<PaymentManager> paymentManagerProvider;

    private Provider<PaymentMethodMapper> paymentMethodMapperProvider;

    private Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider;

    private Provider<PaymentOperationCreateSyncUseCase> paymentOperationCreateSyncUseCaseProvider;

    private Provider<PaymentOperationDataSource> paymentOperationDataSourceProvider;

    private Provider<PaymentOperationDbDataSource> paymentOperationDbDataSourceProvider;

    private Provider<PaymentOperationMapper> paymentOperationMapperProvider;

    private Provider<PaymentOperationRepository> paymentOperationRepositoryProvider;

    private Provider<PaymentOperationSuccessUseCase> paymentOperationSuccessUseCaseProvider;

    private Provider<PaymentOrderSyncUseCase> paymentOrderSyncUseCaseProvider;

    private Provider<PaymentScriptDataSource> paymentScriptDataSourceProvider;

    private Provider<PaymentScriptRepository> paymentScriptRepositoryProvider;

    private Provider<PaymentShiftUseCase> paymentShiftUseCaseProvider;

    private Provider<PayMeTerminalPreferencesHelper> payMeTerminalPreferencesHelperProvider;

    private Provider<PrinterPaymentErrorDataSource> printerPaymentErrorDataSourceProvider;

    private Provider<PrinterPaymentErrorRepository> printerPaymentErrorRepositoryProvider;

    private Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider;

    private Provider<PrinterPaymentsErrorMapper> printerPaymentsErrorMapperProvider;

    private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

    private Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

    private Provider<PrintReceiptDelegate> printReceiptDelegateProvider;

    private Provider<PrintReceiptRepository> printReceiptRepositoryProvider;

    private Provider<ProductUnitRepository> productUnitRepositoryProvider;

    private Provider<ProductVariationDataSource> productVariationDataSourceProvider;

    private Provider<ProductVariationPostAction> productVariationPostActionProvider;

    private Provider<ProductVariationRepository> productVariationRepositoryProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<SellPointDataSource> sellPointDataSourceProvider;

    private Provider<SellPointMapper> sellPointMapperProvider;

    private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

    private Provider<SellPointRepository> sellPointRepositoryProvider;

    private Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider;

    private Provider<SendDataUseCase> sendDataUseCaseProvider;

    private Provider<ServerCreateProductDataSource> serverCreateProductDataSourceProvider;

    private Provider<ServerPrefs> serverPrefsProvider;

    private Provider<ServiceMapper> serviceMapperProvider;

    private Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider;

    private Provider<ServiceQueries> serviceQueriesProvider;

    private Provider<ServiceRepository> serviceRepositoryProvider;

    private Provider<Set<BaseRequest>> setOfBaseRequestProvider;

    private Provider<Set<IAppDialogHandler>> setOfIAppDialogHandlerProvider;

    private Provider<SettingsInteractor> settingsInteractorProvider;

    private Provider<SettingsModule> settingsModuleProvider;

    private Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SharedEventSubscriber> sharedEventSubscriberProvider;

    private Provider<SharedEventsRequest> sharedEventsRequestProvider;

    /**
     * This field and the sharedPreferencesProvider() method below share a name but are different
     * members. The factory methods in this class call the method, not this field.
     */
    private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private Provider<ShiftCounterDbDataSource> shiftCounterDbDataSourceProvider;

    private Provider<ShiftCounterMapper> shiftCounterMapperProvider;

    private Provider<ShiftCounterRepository> shiftCounterRepositoryProvider;

    private Provider<ShiftDbDataSource> shiftDbDataSourceProvider;

    private Provider<ShiftMapper> shiftMapperProvider;

    private Provider<ShiftModule> shiftModuleProvider;

    private Provider<ShiftPreferencesHelper> shiftPreferencesHelperProvider;

    private Provider<ShiftRepository> shiftRepositoryProvider;

    private Provider<ShiftUseCase> shiftUseCaseProvider;

    private Provider<SigmaRetrofit> sigmaRetrofitProvider;

    private Provider<SigmaUIProvider> sigmaUIProvider;

    private Provider<SingleAppMigrator> singleAppMigratorProvider;

    private Provider<SntpSynchronizer> sntpSynchronizerProvider;

    private Provider<SntpTimeSyncer> sntpTimeSyncerProvider;

    private Provider<SpecialistExpertiseLinkMapper> specialistExpertiseLinkMapperProvider;

    private Provider<SpecialistExpertiseLinkRepository> specialistExpertiseLinkRepositoryProvider;

    private Provider<SpecialistMapper> specialistMapperProvider;

    private Provider<SpecialistRepository> specialistRepositoryProvider;

    private Provider<SpecialistSchedulesMapper> specialistSchedulesMapperProvider;

    private Provider<SpecialistSchedulesRepository> specialistSchedulesRepositoryProvider;

    private Provider<SubscriptionHelper> subscriptionHelperProvider;

    private Provider<SubscriptionPrefs> subscriptionPrefsProvider;

    private Provider<SupplierDataMapper> supplierDataMapperProvider;

    private Provider<SupplierRepository> supplierRepositoryProvider;

    private Provider<SupportManager> supportManagerProvider;

    private Provider<ru.altevel.support.SupportModule> supportModuleProvider;

    private Provider<SupportPreferencesHelper> supportPreferencesHelperProvider;

    private Provider<SupportRepository> supportRepositoryProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

    private Provider<SynchronizationManager> synchronizationManagerProvider;

    private Provider<ISynchronizationProblemResolverManager> synchronizationProblemResolverManagerProvider;

    private Provider<ISynchronizationUseCase> synchronizationUseCaseCommonCaseProvider;

    private Provider<SynchronizationUseCase> synchronizationUseCaseProvider;

    private Provider<ru.altevel.tables.TablesModule> tablesModuleProvider;

    private Provider<TariffNotificationManager> tariffNotificationManagerProvider;

    private Provider<TariffStateHelper> tariffStateHelperProvider;

    private Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

    private Provider<TariffsRepository> tariffsRepositoryProvider;

    private Provider<TerminalManager> terminalManagerProvider;

    private Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;

    private Provider<TerminalProvider> terminalProvider;

    private Provider<TerminalValidator> terminalValidatorProvider;

    private Provider<TransactionSessionFactory> transactionSessionFactoryProvider;

    private Provider<ru.altevel.transport.TransportModule> transportModuleProvider;

    private Provider<TransportNumberDataSource> transportNumberDataSourceProvider;

    private Provider<TransportNumberRepository> transportNumberRepositoryProvider;

    private Provider<TransportPreferencesHelper> transportPreferencesHelperProvider;

    private Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider;

    private Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider;

    private Provider<UnauthorizedAlertUseCase> unauthorizedAlertUseCaseProvider;

    private Provider<UnsupportedCCSSyncHelper> unsupportedCCSSyncHelperProvider;

    private Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider;

    private Provider<UpdEventDispatcher> updEventDispatcherProvider;

    private Provider<ru.altevel.upd.UpdModule> updModuleProvider;

    private Provider<UpdateApkSubscriber> updateApkSubscriberProvider;

    private Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider;

    private Provider<UpdateEndpointsUseCase> updateEndpointsUseCaseProvider;

    private Provider<UpdateOffsetPrepaymentSyncUseCase> updateOffsetPrepaymentSyncUseCaseProvider;

    private Provider<UpdatePrepaymentAmountSyncUseCase> updatePrepaymentAmountSyncUseCaseProvider;

    private Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

    private Provider<UpdateRemindersSyncUseCase> updateRemindersSyncUseCaseProvider;

    private Provider<UpdateStatusOrderSyncUseCase> updateStatusOrderSyncUseCaseProvider;

    private Provider<UploadLogsSubscriber> uploadLogsSubscriberProvider;

    private Provider<UsbHelper> usbHelperProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private Provider<UserMapper> userMapperProvider;

    private Provider<UserNotificationDbDataSource> userNotificationDbDataSourceProvider;

    private Provider<UserNotificationMapper> userNotificationMapperProvider;

    private Provider<UserNotificationRepository> userNotificationRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<IUsualTariffSubjectProvider> usualTariffDialogClickSubjectProvider;

    private Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider;

    private Provider<ValidationNetworkDataSource> validationNetworkDataSourceProvider;

    private Provider<ValidationRepository> validationRepositoryProvider;

    private Provider<WebFeatureTogglePrefs> webFeatureTogglePrefsProvider;

    private Provider<WeightBarcodeUseCase> weightBarcodeUseCaseProvider;

    private Provider<WorkshopDataSource> workshopDataSourceProvider;

    private Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;

    private Provider<WorkshopPrinterPreferencesHelper> workshopPrinterPreferencesHelperProvider;

    private Provider<WorkshopRepository> workshopRepositoryProvider;

    /**
     * Self-reference set by a field initializer. Java runs field initializers before the
     * constructor body, so this is already non-null while the initialize steps execute.
     */
    private final SigmaAppComponentImpl sigmaAppComponentImpl = this;

    /**
     * Takes one instance of every module and passes the same instances unchanged to all six
     * initialize steps, so any state a module holds is shared across the whole graph.
     */
    private SigmaAppComponentImpl(SigmaAppModule sigmaAppModuleParam,
        DataModule dataModuleParam, DataBaseModule dataBaseModuleParam,
        RetrofitModule retrofitModuleParam, ManagerModule managerModuleParam,
        RepositoryModule repositoryModuleParam, UseCaseModule useCaseModuleParam,
        NetworkDataSourceModule networkDataSourceModuleParam,
        InteractorModule interactorModuleParam, ServerDataSourcesModule serverDataSourcesModuleParam,
        ServiceModule serviceModuleParam, UtilModule utilModuleParam,
        PermissionsModule permissionsModuleParam) {

      // The six steps run strictly in this order on the constructing thread. A Provider built in a
      // later step may capture a Provider field assigned in an earlier one, so reordering the
      // calls could leave that field null when it is captured. Every field above must be set once
      // the last step returns.
      initialize(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize2(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize3(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize4(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize5(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize6(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);

    }

    /**
     * Not cached: every call builds a new RootNetworkDataSource around whatever
     * sigmaRetrofitProvider returns at that moment.
     */
    private RootNetworkDataSource rootNetworkDataSource() {
      return new RootNetworkDataSource(sigmaRetrofitProvider.get());
    }

    /**
     * Builds a fresh data source on each call, so two RootRepository instances obtained here never
     * share a RootNetworkDataSource.
     */
    private RootRepository rootRepository() {
      return new RootRepository(rootNetworkDataSource());
    }

    /**
     * Builds a new SharedPreferencesProvider from the application Context on every call and
     * bypasses the field of the same name.
     */
    private SharedPreferencesProvider sharedPreferencesProvider() {
      return new SharedPreferencesProvider(provideApplicationContextProvider.get());
    }

    private RegistrationNetworkDataSource registrationNetworkDataSource() {
      return new RegistrationNetworkDataSource(sigmaRetrofitProvider.get(), deviceInfoPreferencesHelperProvider.get());
    }

    /**
     * One call creates two new objects, a SharedPreferencesProvider and a
     * RegistrationNetworkDataSource, plus whatever authDbDataSourceProvider returns. Arguments
     * follow the order of the RegistrationRepository constructor.
     */
    private RegistrationRepository registrationRepository() {
      return new RegistrationRepository(sharedPreferencesProvider(), registrationNetworkDataSource(), authDbDataSourceProvider.get());
    }

    /**
     * The Context, SQLiteOpenHelper and PermissionsProvider come from their Providers, but the
     * SharedPreferencesProvider is new on each call.
     */
    private LogPathsProviderFactory logPathsProviderFactory() {
      return new LogPathsProviderFactory(provideApplicationContextProvider.get(), provideSQLiteOpenHelperProvider.get(), sharedPreferencesProvider(), providePermissionsProvider.get());
    }

    /**
     * Each call also creates a new LogPathsProviderFactory and, through it, a new
     * SharedPreferencesProvider. Only the Context, SigmaRetrofit and the two preference helpers
     * come from Providers.
     */
    private LogUploadRepository logUploadRepository() {
      return new LogUploadRepository(provideApplicationContextProvider.get(), sigmaRetrofitProvider.get(), logPathsProviderFactory(), deviceInfoPreferencesHelperProvider.get(), printerPreferencesHelperProvider.get());
    }

    /**
     * The LogZipArchiver is constructed directly rather than through a Provider, so every
     * LogsUploadUseCase gets its own archiver. One call here creates five new objects: the use
     * case, LogUploadRepository, LogPathsProviderFactory, SharedPreferencesProvider and
     * LogZipArchiver.
     */
    private LogsUploadUseCase logsUploadUseCase() {
      return new LogsUploadUseCase(logUploadRepository(), new LogZipArchiver(), providePermissionsProvider.get());
    }

    /**
     * The three dependencies are resolved when this method is called, not when the component is
     * built. If any of these Providers creates on each get(), every KirgiziaUseCase receives its
     * own copy of that dependency.
     */
    private KirgiziaUseCase kirgiziaUseCase() {
      return new KirgiziaUseCase(kirgiziaRepositoryProvider.get(), kirgiziaDataMapperProvider.get(), accountInfoPreferencesHelperProvider.get());
    }

    /**
     * All six arguments come from Providers and are read on each call, in the order the
     * ExpertiseRepository constructor expects. They are two database-side handles (QaslDatabase
     * and the cloud cache data source), SyncPreferences, SigmaRetrofit, the expertise CCS data
     * source and the mapper.
     */
    private ExpertiseRepository expertiseRepository() {
      return new ExpertiseRepository(provideQaslDatabaseHelperProvider.get(), syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), provideOrmliteCloudCacheServerDataSourceProvider.get(), provideExpertiseCCSDataSourceProvider.get(), expertiseMapperProvider.get());
    }

    /**
     * New mapper on every call. It depends only on build info and transport preferences, so no
     * database or network object is touched here.
     */
    private MainMenuItemModelMapper mainMenuItemModelMapper() {
      return new MainMenuItemModelMapper(buildInfoProvider.get(), transportPreferencesHelperProvider.get());
    }

    private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

    private Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;

    /**
     * Returns a new data source per call, so appointmentRepository() never reuses one between
     * repositories.
     */
    private OrmliteAppointmentDataSource ormliteAppointmentDataSource() {
      return new OrmliteAppointmentDataSource(provideQaslDatabaseHelperProvider.get());
    }

    /**
     * Each call builds a new repository and a new OrmliteAppointmentDataSource around it. The
     * other collaborators come from their Provider fields, so whether they are shared depends on
     * those bindings.
     */
    private AppointmentRepository appointmentRepository() {
      return new AppointmentRepository(syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), ormliteAppointmentDataSource(), sellPointDataSourceProvider.get(), provideAppointmentCCSDataSourceProvider.get(), appointmentMapperProvider.get());
    }

    /**
     * The database helper and sync preferences are fetched on each call. A new ServiceRepository
     * is returned every time.
     */
    private ServiceRepository serviceRepository() {
      return new ServiceRepository(provideQaslDatabaseHelperProvider.get(), syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), provideOrmliteCloudCacheServerDataSourceProvider.get(), provideServiceCCSDataSourceProvider.get(), serviceMapperProvider.get());
    }

    /**
     * Java allows a method and a field to share a name. Calls with parentheses resolve here, while
     * remoteConfigProvider.get() resolves to the field.
     */
    private RemoteConfigProvider remoteConfigProvider() {
      return new RemoteConfigProvider(provideFirebaseRemoteConfigProvider.get(), buildInfoProvider.get());
    }

    /**
     * This calls the remoteConfigProvider() method, not the field of the same name. Each
     * FeatureHelper gets a newly built RemoteConfigProvider instead of whatever the
     * remoteConfigProvider field would supply.
     */
    private FeatureHelper featureHelper() {
      return new FeatureHelper(provideFeaturePrefsProvider.get(), provideFeatureEventManagerProvider.get(), remoteConfigProvider());
    }

    private MenuOptionsUseCase menuOptionsUseCase() {
      return new MenuOptionsUseCase(provideFeatureHelperProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), resourceProvider.get(), buildInfoProvider.get());
    }

    private CisResponseValidator cisResponseValidator() {
      return new CisResponseValidator(settingsRepositoryProvider.get());
    }

    /**
     * This gets its own MilkDataMatrixParser and a fresh CisResponseValidator on every call. The
     * validator reads settings from the same settingsRepositoryProvider that is passed directly as
     * an argument.
     */
    private CheckDataMatrixUseCase checkDataMatrixUseCase() {
      return new CheckDataMatrixUseCase(sigmaRetrofitProvider.get(), transactionSessionFactoryProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), printerPreferencesHelperProvider.get(), new MilkDataMatrixParser(), cisResponseValidator(), provideFeatureHelperProvider.get());
    }

    private Provider<MenuRepository> menuRepositoryProvider;

    /**
     * Every parser is constructed fresh on each call, so none of them is shared with
     * CheckDataMatrixUseCase or with an earlier interactor. The MilkDataMatrixParser here is a
     * separate instance from the one in checkDataMatrixUseCase().
     */
    private DataMatrixInteractor dataMatrixInteractor() {
      return new DataMatrixInteractor(provideNewMenuUseCaseProvider.get(), new CigarettesDataMatrixParser(), new CigarettesBlockDataMatrixParser(), new ShoesDataMatrixParser(), new MilkDataMatrixParser(), new AltTobaccoDataMatrixParser(), new LightIndustryDataMatrixParser(), new PerfumeryDataMatrixParser(), new PhotoEquipmentDataMatrixParser(), new TiresDataMatrixParser(), new WaterDataMatrixParser(), new BeerDataMatrixParser(), new FurDataMatrixParser(), new NcpDataMatrixParser(), new SoftDrinksDataMatrixParser(), new BioDataMatrixParser(), new AntisepticDataMatrixParser(), provideMarkingDataRepoProvider.get(), provideMarkingRulesRepoProvider.get(), provideFeatureHelperProvider.get(), menuRepositoryProvider.get(), subscriptionHelperProvider.get());
    }

    /**
     * Each call produces its own CalculateGiftsUseCase with a fresh ConjunctionsCountUseCase, and
     * nothing is cached between calls.
     */
    private CalculateGiftsUseCase calculateGiftsUseCase() {
      return new CalculateGiftsUseCase(new ConjunctionsCountUseCase());
    }

    private DiscountInfoUseCase discountInfoUseCase() {
      return new DiscountInfoUseCase(calculateGiftsUseCase(), loyaltyCardDiscountValueRepositoryProvider.get());
    }

    private LoyaltyTariffHelper loyaltyTariffHelper() {
      return new LoyaltyTariffHelper(subscriptionHelperProvider.get());
    }

    /**
     * This ConjunctionsCountUseCase is a second instance, separate from the one that
     * discountInfoUseCase() builds inside its CalculateGiftsUseCase.
     */
    private LoyaltyGetDiscountsUseCase loyaltyGetDiscountsUseCase() {
      return new LoyaltyGetDiscountsUseCase(loyaltyCampaignRepositoryProvider.get(), loyaltyCampaignSellPointRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), loyaltyCardDiscountValueRepositoryProvider.get(), sellPointPreferencesHelperProvider.get(), new LoyaltyChecker(), loyaltyTariffHelper(), discountInfoUseCase(), new ConjunctionsCountUseCase());
    }

    /**
     * discountInfoUseCase() runs twice per manager: once here and once inside
     * loyaltyGetDiscountsUseCase(). The manager and its discounts use case therefore hold two
     * distinct DiscountInfoUseCase objects, each with its own CalculateGiftsUseCase. State kept in
     * one is not seen by the other.
     */
    private NewLoyaltyManager newLoyaltyManager() {
      return new NewLoyaltyManager(discountInfoUseCase(), loyaltyGetDiscountsUseCase());
    }

    private ShiftPreferencesHelper shiftPreferencesHelper() {
      return new ShiftPreferencesHelper(sharedPreferencesProvider());
    }

    private ValidationNetworkDataSource validationNetworkDataSource() {
      return new ValidationNetworkDataSource(sigmaRetrofitProvider.get());
    }

    /**
     * Every repository gets its own network data source. Both wrap the same sigmaRetrofitProvider
     * binding.
     */
    private ValidationRepository validationRepository() {
      return new ValidationRepository(validationNetworkDataSource());
    }

    private CheckSnoUseCase checkSnoUseCase() {
      return new CheckSnoUseCase(printerPreferencesHelperProvider.get());
    }

    private RegistrationInteractor registrationInteractor() {
      return new RegistrationInteractor(registrationRepository(), refreshTokenUseCaseProvider.get());
    }

    /**
     * Building an AuthorizationUseCase also builds a new RegistrationInteractor and a new
     * ValidationRepository with its own ValidationNetworkDataSource.
     * refreshTokenUseCaseProvider.get() is called twice, once for the interactor and once here.
     */
    private AuthorizationUseCase authorizationUseCase() {
      return new AuthorizationUseCase(provideApplicationContextProvider.get(), accountInfoPreferencesHelperProvider.get(), provideCredentialsManagerProvider.get(), employeeRepositoryProvider.get(), registrationInteractor(), refreshTokenUseCaseProvider.get(), buildInfoProvider.get(), deviceInfoPreferencesHelperProvider.get(), cloneDebugPreferencesHelperProvider.get(), subscriptionHelperProvider.get(), validationRepository(), registrationRepository(), rootRepository(), provideUpdateEndpointsUseCaseProvider.get(), provideSendKassaInfoUseCaseProvider.get());
    }

    private Provider<MqttDelegate> mqttDelegateProvider;

    /**
     * Returns a new manager on every call. provideNetConfigRepositoryProvider is declared below
     * this method, but Java resolves fields by name, so it only has to be assigned before this
     * runs.
     */
    private SynchronizationManager synchronizationManager() {
      return new SynchronizationManager(provideSyncUseCaseProvider.get(), synchronizationUseCaseCommonCaseProvider.get(), provideNetConfigRepositoryProvider.get(), provideFeatureHelperProvider.get(), cCSSyncDispatcherProvider.get(), provideFeatureEventManagerProvider.get(), mqttDelegateProvider.get());
    }
        private Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;
        private Provider<MenuCategoryMapper> menuCategoryMapperProvider;
        private Provider<MenuCategoryRepository> menuCategoryRepositoryProvider;
        private Provider<NetConfigRepository> netConfigRepositoryProvider;
        private Provider<INetworkDataSource> networkDataSourceProvider;
        private Provider<OrmLiteBaseDataSource> ormLiteBaseDataSourceProvider;
        private Provider<PrinterFactory> printerFactoryProvider;
        private Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider;
        private Provider<ProductVariationTaxValueRepository> productVariationTaxValueRepositoryProvider;
        private Provider<IAndroidHardwareProvider> provideAndroidHardwareProvider;

        /**
         * Wires all providers in dependency order. Nothing is built here: DoubleCheck defers its
         * first get() until a consumer asks, so the database, Retrofit and hardware managers are
         * created on first use, not at startup. Moving a line above one of the providers it reads
         * captures null instead of that provider.
         */
        private void initialize(SigmaAppModule sigmaAppModule, DataModule dataModule, DataBaseModule dataBaseModule, RetrofitModule retrofitModule, ManagerModule managerModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, NetworkDataSourceModule networkDataSourceModule, InteractorModule interactorModule, ServerDataSourcesModule serverDataSourcesModule, ServiceModule serviceModule, UtilModule utilModule, PermissionsModule permissionsModule) {
            // Has no inputs, so it can come first. It is cached so the whole app shares one
            // instance.
            this.sntpSynchronizerProvider = DoubleCheck.provider((Provider) SntpSynchronizer_Factory.create());
            this.provideApplicationContextProvider = DoubleCheck.provider((Provider) AppModule_ProvideApplicationContextFactory.create(sigmaAppModule));
            // Not wrapped in DoubleCheck, so this layer does no caching. The many preference
            // helpers below are cached, so each one reads this provider only once, on its own
            // first creation.
            this.sharedPreferencesProvider = SharedPreferencesProvider_Factory.create(this.provideApplicationContextProvider);
            // Build info is cached and is reused across many bindings below: server prefs, the
            // hardware provider, Retrofit, printers, terminal, remote config, settings and
            // authorization. It must stay above all of them.
            this.buildInfoProvider = DoubleCheck.provider((Provider) BuildInfoProvider_Factory.create(this.provideApplicationContextProvider, this.sharedPreferencesProvider));
            // The raw (Provider) cast switches off generic checking for this argument. A type
            // mismatch between the field and the factory's parameter would show up only as a
            // ClassCastException on get(), not when this compiles. The same holds for every other
            // raw cast in this method.
            this.serverPrefsProvider = DoubleCheck.provider((Provider) ServerPrefs_Factory.create(this.sharedPreferencesProvider, (Provider) this.buildInfoProvider));
            this.provideRxPermissionsProvider = DoubleCheck.provider((Provider) PermissionsModule_ProvideRxPermissionsFactory.create(permissionsModule, this.provideApplicationContextProvider));
            this.providePermissionsProvider = DoubleCheck.provider((Provider) PermissionsModule_ProvidePermissionsProviderFactory.create(permissionsModule, this.provideRxPermissionsProvider));
            this.configurationManagerProvider = DoubleCheck.provider((Provider) ConfigurationManager_Factory.create(this.provideApplicationContextProvider, this.providePermissionsProvider));
            // The concrete repository is left unscoped. Only the interface binding on the next
            // line is cached, so code that injects INetConfigRepository shares one instance.
            this.netConfigRepositoryProvider = NetConfigRepository_Factory.create(this.serverPrefsProvider, this.configurationManagerProvider);
            this.provideNetConfigRepositoryProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideNetConfigRepositoryFactory.create(repositoryModule, this.netConfigRepositoryProvider));
            this.accountInfoPreferencesHelperProvider = DoubleCheck.provider((Provider) AccountInfoPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.unauthorizedAlertUseCaseProvider = DoubleCheck.provider((Provider) UnauthorizedAlertUseCase_Factory.create());
            this.provideAndroidHardwareProvider = DoubleCheck.provider((Provider) UtilModule_ProvideAndroidHardwareProviderFactory.create(utilModule, (Provider) this.buildInfoProvider));
            // Retrofit setup depends on account prefs, the unauthorized-alert use case, the
            // hardware provider and build info. All four are assigned above this line.
            this.retrofitFactoryProvider = DoubleCheck.provider((Provider) RetrofitFactory_Factory.create(this.accountInfoPreferencesHelperProvider, this.unauthorizedAlertUseCaseProvider, this.provideAndroidHardwareProvider, (Provider) this.buildInfoProvider));
            // Nearly every network-backed binding below reads this cached provider. It depends on
            // the net config repository and the Retrofit factory, so those two must be wired
            // first.
            this.sigmaRetrofitProvider = DoubleCheck.provider((Provider) SigmaRetrofit_Factory.create(this.provideNetConfigRepositoryProvider, this.retrofitFactoryProvider));
            this.deviceInfoPreferencesHelperProvider = DoubleCheck.provider((Provider) DeviceInfoPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            RegistrationNetworkDataSource_Factory registrationNetworkDataSourceFactory = RegistrationNetworkDataSource_Factory.create(this.sigmaRetrofitProvider, this.deviceInfoPreferencesHelperProvider);
            this.registrationNetworkDataSourceProvider = registrationNetworkDataSourceFactory;
            // Cached, so this binding is created once with whatever it pulls from its providers at
            // that moment. Later calls return the same object.
            this.networkDataSourceProvider = DoubleCheck.provider((Provider) NetworkDataSourceModule_NetworkDataSourceFactory.create(networkDataSourceModule, this.sigmaRetrofitProvider, this.provideNetConfigRepositoryProvider, this.accountInfoPreferencesHelperProvider, this.deviceInfoPreferencesHelperProvider, registrationNetworkDataSourceFactory));
            this.providePreferencesManagerProvider = DoubleCheck.provider((Provider) DataModule_ProvidePreferencesManagerFactory.create(dataModule, this.provideApplicationContextProvider));
            this.supportPreferencesHelperProvider = DoubleCheck.provider((Provider) SupportPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.sellPointPreferencesHelperProvider = DoubleCheck.provider((Provider) SellPointPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.providesApplicationProvider = DoubleCheck.provider((Provider) AppModule_ProvidesApplicationFactory.create(sigmaAppModule));
            this.loyaltyPreferencesHelperProvider = DoubleCheck.provider((Provider) LoyaltyPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.syncPreferencesProvider = DoubleCheck.provider((Provider) SyncPreferences_Factory.create(this.sharedPreferencesProvider));
            // The database helper needs the application object and the loyalty and sync prefs,
            // which is why those are wired just above it.
            this.provideDatabaseHelperProvider = DoubleCheck.provider((Provider) DataBaseModule_ProvideDatabaseHelperFactory.create(dataBaseModule, this.providesApplicationProvider, this.loyaltyPreferencesHelperProvider, this.syncPreferencesProvider));
            // QaslDatabase wraps the cached BaseDatabaseHelper, so there is one helper behind
            // every data source that reads this provider. Those are the user, sell point,
            // employee, auth, workshop and base data sources.
            this.provideQaslDatabaseHelperProvider = DoubleCheck.provider((Provider) DataBaseModule_ProvideQaslDatabaseHelperFactory.create(dataBaseModule, this.provideDatabaseHelperProvider, this.sellPointPreferencesHelperProvider));
            this.userDataSourceProvider = DoubleCheck.provider((Provider) UserDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            // The concrete GlobalAlertUseCase is cached first. The IGlobalAlertUseCase binding on
            // the next line is built from it and is cached as well.
            this.entityGlobalAlertUseCaseProvider = DoubleCheck.provider((Provider) UseCaseModule_EntityGlobalAlertUseCaseFactory.create(useCaseModule));
            this.globalAlertUseCaseProvider = DoubleCheck.provider((Provider) UseCaseModule_GlobalAlertUseCaseFactory.create(useCaseModule, this.entityGlobalAlertUseCaseProvider));
            this.sellPointDataSourceProvider = DoubleCheck.provider((Provider) SellPointDataSource_Factory.create(this.provideQaslDatabaseHelperProvider, this.sellPointPreferencesHelperProvider, this.globalAlertUseCaseProvider, this.providePreferencesManagerProvider));
            this.sellPointMapperProvider = DoubleCheck.provider((Provider) SellPointMapper_Factory.create());
            this.tariffsRepositoryProvider = DoubleCheck.provider((Provider) TariffsRepository_Factory.create(this.sigmaRetrofitProvider));
            this.tariffsPreferencesHelperProvider = DoubleCheck.provider((Provider) TariffsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.appNotificationEventsProvider = DoubleCheck.provider((Provider) AppNotificationEvents_Factory.create());
            this.provideResourceProvider = DoubleCheck.provider((Provider) UtilModule_ProvideResourceProviderFactory.create(utilModule, this.provideApplicationContextProvider));
            this.tariffNotificationManagerProvider = DoubleCheck.provider((Provider) TariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider, this.appNotificationEventsProvider, this.provideResourceProvider));
            this.trialTariffNotificationManagerProvider = DoubleCheck.provider((Provider) TrialTariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider));
            this.usualTariffNotificationManagerProvider = DoubleCheck.provider((Provider) UsualTariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider, this.globalAlertUseCaseProvider));
            this.syncTariffsUseCaseProvider = DoubleCheck.provider((Provider) SyncTariffsUseCase_Factory.create(this.tariffsRepositoryProvider, this.deviceInfoPreferencesHelperProvider, this.tariffsPreferencesHelperProvider, this.tariffNotificationManagerProvider, this.trialTariffNotificationManagerProvider, this.usualTariffNotificationManagerProvider));
            this.provideTariffModuleUpdatesProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideTariffModuleUpdatesFactory.create(managerModule, this.syncTariffsUseCaseProvider));
            this.provideCredentialsManagerProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideCredentialsManagerFactory.create(managerModule, this.accountInfoPreferencesHelperProvider, this.deviceInfoPreferencesHelperProvider, this.supportPreferencesHelperProvider, this.sellPointPreferencesHelperProvider, this.userDataSourceProvider, (Provider) this.buildInfoProvider, this.sellPointDataSourceProvider, this.sellPointMapperProvider, this.provideTariffModuleUpdatesProvider));
            this.employeeDataSourceProvider = DoubleCheck.provider((Provider) EmployeeDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            this.employeeMapperProvider = DoubleCheck.provider((Provider) EmployeeMapper_Factory.create());
            // Kept in a local so that the concrete binding and the IBaseDataSource binding start
            // from the same factory.
            OrmLiteBaseDataSource_Factory ormLiteBaseDataSourceFactory = OrmLiteBaseDataSource_Factory.create(this.provideQaslDatabaseHelperProvider);
            this.ormLiteBaseDataSourceProvider = ormLiteBaseDataSourceFactory;
            // Only the interface binding is cached. Injecting OrmLiteBaseDataSource through
            // ormLiteBaseDataSourceProvider does not return this cached instance. The employee,
            // menu, user and tax repositories all read the cached one.
            this.provideBaseDataSourceProvider = DoubleCheck.provider((Provider) ormLiteBaseDataSourceFactory);
            this.employeeRepositoryProvider = DoubleCheck.provider((Provider) EmployeeRepository_Factory.create(this.syncPreferencesProvider, this.employeeDataSourceProvider, this.sigmaRetrofitProvider, this.employeeMapperProvider, this.provideBaseDataSourceProvider));
            this.authDbDataSourceProvider = DoubleCheck.provider((Provider) AuthDbDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            // Unscoped. The registration network data source it receives is also unscoped, while
            // the auth DB data source is cached.
            this.registrationRepositoryProvider = RegistrationRepository_Factory.create(this.sharedPreferencesProvider, this.registrationNetworkDataSourceProvider, this.authDbDataSourceProvider);
            this.subscriptionPrefsProvider = DoubleCheck.provider((Provider) SubscriptionPrefs_Factory.create(this.sharedPreferencesProvider));
            this.subscriptionHelperProvider = DoubleCheck.provider((Provider) SubscriptionHelper_Factory.create(this.subscriptionPrefsProvider));
            this.requestTokenUseCaseProvider = DoubleCheck.provider((Provider) RequestTokenUseCase_Factory.create(this.sigmaRetrofitProvider, this.provideCredentialsManagerProvider, this.accountInfoPreferencesHelperProvider, this.provideAndroidHardwareProvider, this.subscriptionHelperProvider, this.employeeRepositoryProvider));
            this.refreshTokenUseCaseProvider = DoubleCheck.provider((Provider) RefreshTokenUseCase_Factory.create(this.provideCredentialsManagerProvider, this.employeeRepositoryProvider, this.accountInfoPreferencesHelperProvider, this.requestTokenUseCaseProvider, this.tariffsPreferencesHelperProvider));
            // Unscoped. Each get() asks the unscoped registration repository provider again, with
            // the cached refresh token use case.
            this.registrationInteractorProvider = RegistrationInteractor_Factory.create(this.registrationRepositoryProvider, this.refreshTokenUseCaseProvider);
            this.cloneDebugPreferencesHelperProvider = DoubleCheck.provider((Provider) CloneDebugPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // Unscoped chain: validation and root data sources and repositories are rebuilt on
            // each request through these providers.
            this.validationNetworkDataSourceProvider = ValidationNetworkDataSource_Factory.create(this.sigmaRetrofitProvider);
            this.validationRepositoryProvider = ValidationRepository_Factory.create(this.validationNetworkDataSourceProvider);
            this.rootNetworkDataSourceProvider = RootNetworkDataSource_Factory.create(this.sigmaRetrofitProvider);
            this.rootRepositoryProvider = RootRepository_Factory.create(this.rootNetworkDataSourceProvider);
            // The concrete use case is unscoped. IUpdateEndpointsUseCase on the next line is its
            // cached wrapper, and authorization reads that cached one.
            this.updateEndpointsUseCaseProvider = UpdateEndpointsUseCase_Factory.create(this.networkDataSourceProvider);
            this.provideUpdateEndpointsUseCaseProvider = DoubleCheck.provider((Provider) updateEndpointsUseCaseProvider);
            this.workshopDataSourceProvider = DoubleCheck.provider((Provider) WorkshopDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            this.workshopRepositoryProvider = DoubleCheck.provider((Provider) WorkshopRepository_Factory.create(this.sigmaRetrofitProvider, this.syncPreferencesProvider, this.workshopDataSourceProvider));
            this.resourceProvider = DoubleCheck.provider((Provider) ResourceProvider_Factory.create(this.provideApplicationContextProvider));
            this.receiptPrintUtilsProvider = DoubleCheck.provider((Provider) ReceiptPrintUtils_Factory.create(this.resourceProvider));
            this.printerFactoryProvider = DoubleCheck.provider((Provider) PrinterFactory_Factory.create(this.provideApplicationContextProvider, this.receiptPrintUtilsProvider));
            this.workshopPrinterPreferencesHelperProvider = DoubleCheck.provider((Provider) WorkshopPrinterPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.printerPreferencesHelperProvider = DoubleCheck.provider((Provider) PrinterPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // The fiscal printer provider must exist before the workshop printer manager on the
            // next line, which takes it as an input.
            this.fiscalPrinterProvider = DoubleCheck.provider((Provider) FiscalPrinterProvider_Factory.create(this.provideApplicationContextProvider, this.printerFactoryProvider, this.printerPreferencesHelperProvider, (Provider) this.buildInfoProvider));
            this.workshopPrinterManagerProvider = DoubleCheck.provider((Provider) WorkshopPrinterManager_Factory.create(this.printerFactoryProvider, this.workshopPrinterPreferencesHelperProvider, this.printerPreferencesHelperProvider, (Provider) this.buildInfoProvider, this.fiscalPrinterProvider));
            this.terminalPreferencesHelperProvider = DoubleCheck.provider((Provider) TerminalPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.usbHelperProvider = DoubleCheck.provider((Provider) UsbHelper_Factory.create(this.provideApplicationContextProvider));
            // The device manager is shared, through caching, by the device list subject, the scale
            // manager and the scanners manager. It must be wired before all three.
            this.provideDeviceManagerProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideDeviceManagerFactory.create(managerModule, this.provideApplicationContextProvider));
            this.provideDeviceListSubjectProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideDeviceListSubjectProviderFactory.create(managerModule, this.provideDeviceManagerProvider));
            this.terminalProvider = DoubleCheck.provider((Provider) TerminalProvider_Factory.create(this.provideApplicationContextProvider, this.usbHelperProvider));
            this.terminalManagerProvider = DoubleCheck.provider((Provider) TerminalManager_Factory.create(this.terminalPreferencesHelperProvider, this.usbHelperProvider, this.provideDeviceListSubjectProvider, this.terminalProvider, (Provider) this.buildInfoProvider));
            this.scalesPreferencesHelperProvider = DoubleCheck.provider((Provider) ScalesPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.provideScaleManagerProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideScaleManagerFactory.create(managerModule, this.provideApplicationContextProvider, this.provideDeviceManagerProvider, this.usbHelperProvider, this.scalesPreferencesHelperProvider));
            this.scannerPreferencesHelperProvider = DoubleCheck.provider((Provider) ScannerPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.provideScannersManagerProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideScannersManagerFactory.create(managerModule, this.provideApplicationContextProvider, this.provideDeviceManagerProvider, this.usbHelperProvider, this.scannerPreferencesHelperProvider, this.subscriptionHelperProvider));
            // Feature prefs follow the same split: WebFeatureTogglePrefs is unscoped, and only the
            // IFeatureTogglePrefs binding is cached.
            this.webFeatureTogglePrefsProvider = WebFeatureTogglePrefs_Factory.create(this.provideApplicationContextProvider);
            this.provideFeaturePrefsProvider = DoubleCheck.provider((Provider) this.webFeatureTogglePrefsProvider);
            this.provideFeatureEventManagerProvider = DoubleCheck.provider((Provider) FeatureEventManager_Factory.create());
            this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider((Provider) UtilModule_ProvideFirebaseRemoteConfigFactory.create(utilModule));
            // The remote config provider is unscoped, but the FirebaseRemoteConfig it reads is
            // cached. It is kept in a local so that the field and FeatureHelper use the same
            // factory object.
            RemoteConfigProvider_Factory remoteConfigProviderFactory = RemoteConfigProvider_Factory.create(this.provideFirebaseRemoteConfigProvider, (Provider) this.buildInfoProvider);
            this.remoteConfigProvider = remoteConfigProviderFactory;
            // FeatureHelper must be built after the feature prefs, the feature event manager and
            // remote config. Only IFeatureHelper on the next line is cached, and the settings
            // repository and kassa info collection both read that cached binding.
            this.featureHelperProvider = FeatureHelper_Factory.create(this.provideFeaturePrefsProvider, this.provideFeatureEventManagerProvider, remoteConfigProviderFactory);
            this.provideFeatureHelperProvider = DoubleCheck.provider((Provider) this.featureHelperProvider);
            this.alcoSettingsPreferencesHelperProvider = DoubleCheck.provider((Provider) AlcoSettingsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));

            // Settings and device info collection. These need the feature helper, printers,
            // terminal, scales and scanners to be wired above them.
            this.settingsPreferencesHelperProvider = DoubleCheck.provider((Provider) SettingsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.settingsRepositoryProvider = DoubleCheck.provider((Provider) SettingsRepository_Factory.create(this.sigmaRetrofitProvider, this.accountInfoPreferencesHelperProvider, this.settingsPreferencesHelperProvider, this.configurationManagerProvider, this.subscriptionHelperProvider, (Provider) this.buildInfoProvider, this.provideFeatureHelperProvider));
            // Collects from fifteen inputs, all assigned earlier in this method. It is cached, and
            // so is the send use case built on the next line.
            this.collectKassaInfoUseCaseProvider = DoubleCheck.provider((Provider) CollectKassaInfoUseCase_Factory.create(this.workshopRepositoryProvider, this.workshopPrinterManagerProvider, this.terminalManagerProvider, this.provideScaleManagerProvider, this.provideScannersManagerProvider, this.provideFeatureHelperProvider, (Provider) this.buildInfoProvider, this.terminalPreferencesHelperProvider, this.printerPreferencesHelperProvider, this.alcoSettingsPreferencesHelperProvider, this.subscriptionHelperProvider, this.sellPointPreferencesHelperProvider, this.settingsRepositoryProvider, this.deviceInfoPreferencesHelperProvider, this.accountInfoPreferencesHelperProvider));
            this.provideSendKassaInfoUseCaseProvider = DoubleCheck.provider((Provider) UseCaseModule_ProvideSendKassaInfoUseCaseFactory.create(useCaseModule, this.sigmaRetrofitProvider, this.collectKassaInfoUseCaseProvider, this.accountInfoPreferencesHelperProvider));
            // Authorization is unscoped, so each get() makes a new use case. Most of its fifteen
            // inputs are cached. The registration interactor, the registration repository and the
            // validation and root repositories are not cached and are fetched fresh each time. It
            // must come after the update-endpoints and send-kassa-info bindings it takes.
            this.authorizationUseCaseProvider = AuthorizationUseCase_Factory.create(this.provideApplicationContextProvider, this.accountInfoPreferencesHelperProvider, this.provideCredentialsManagerProvider, this.employeeRepositoryProvider, this.registrationInteractorProvider, this.refreshTokenUseCaseProvider, (Provider) this.buildInfoProvider, this.deviceInfoPreferencesHelperProvider, this.cloneDebugPreferencesHelperProvider, this.subscriptionHelperProvider, this.validationRepositoryProvider, this.registrationRepositoryProvider, this.rootRepositoryProvider, this.provideUpdateEndpointsUseCaseProvider, this.provideSendKassaInfoUseCaseProvider);

            // The menu category repository uses the cached IBaseDataSource and the sync prefs,
            // both wired earlier.
            this.menuCategoryMapperProvider = DoubleCheck.provider((Provider) MenuCategoryMapper_Factory.create());
            this.menuCategoryRepositoryProvider = DoubleCheck.provider((Provider) MenuCategoryRepository_Factory.create(this.sigmaRetrofitProvider, this.syncPreferencesProvider, this.provideBaseDataSourceProvider, this.menuCategoryMapperProvider));

            // The user repository follows the concrete/interface split. UserRepository is
            // unscoped, and IUserRepository is its cached wrapper, which is the one callers share.
            this.userMapperProvider = DoubleCheck.provider((Provider) UserMapper_Factory.create());
            this.userRepositoryProvider = UserRepository_Factory.create(this.syncPreferencesProvider, this.providePreferencesManagerProvider, this.provideCredentialsManagerProvider, this.sigmaRetrofitProvider, this.userMapperProvider, this.provideBaseDataSourceProvider);
            this.provideUserRepoProvider = DoubleCheck.provider((Provider) this.userRepositoryProvider);

            this.productVariationTaxValueMapperProvider = DoubleCheck.provider((Provider) ProductVariationTaxValueMapper_Factory.create());
            this.productVariationTaxValueRepositoryProvider = ProductVariationTaxValueRepository_Factory.create(this.syncPreferencesProvider, this.sigmaRetrofitProvider, this.provideBaseDataSourceProvider, this.productVariationTaxValueMapperProvider);
            this.provideProductVariationTaxValueRepoProvider = DoubleCheck.provider((Provider) this.productVariationTaxValueRepositoryProvider);
        }

    private Provider<ProductUnitMapper> productUnitMapperProvider;

    private Provider<OrderCancelReasonMapper> orderCancelReasonMapperProvider;

    private Provider<OrderCancelReasonRepository> orderCancelReasonRepositoryProvider;

    private Provider<OrderTypeMapper> orderTypeMapperProvider;

    private Provider<OrderTypeRepository> orderTypeRepositoryProvider;

    private Provider<OrderWithdrawReasonMapper> orderWithdrawReasonMapperProvider;

    private Provider<OrderWithdrawReasonRepository> orderWithdrawReasonRepositoryProvider;

    private Provider<MenuMapper> menuMapperProvider;

    private Provider<OrmLiteMenuProductDataSource> ormLiteMenuProductDataSourceProvider;

    private Provider<MenuProductMapper> menuProductMapperProvider;

    private Provider<MenuItemMapper> menuItemMapperProvider;

    private Provider<MenuItemRepository> menuItemRepositoryProvider;

    private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

    private Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

    private Provider<MenuModifiersQueries> menuModifiersQueriesProvider;

    private Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;

    private Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider;

    private Provider<MenuProductRepository> menuProductRepositoryProvider;

    private Provider<MenuItemMenuItemMapper> menuItemMenuItemMapperProvider;

    private Provider<MenuItemMenuItemRepository> menuItemMenuItemRepositoryProvider;

    private Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider;

    private Provider<MenuModifierGroupRepository> menuModifierGroupRepositoryProvider;

    private Provider<MenuModifierDataSource> menuModifierDataSourceProvider;

    private Provider<MenuModifierMapper> menuModifierMapperProvider;

    private Provider<MenuModifierRepository> menuModifierRepositoryProvider;

    private Provider<MenuModifierGroupLinkMapper> menuModifierGroupLinkMapperProvider;

    private Provider<MenuModifierGroupLinkRepository> menuModifierGroupLinkRepositoryProvider;

    private Provider<MenuProductMenuModifierGroupLinkMapper> menuProductMenuModifierGroupLinkMapperProvider;

    private Provider<MenuProductMenuModifierGroupLinkRepository> menuProductMenuModifierGroupLinkRepositoryProvider;

    private Provider<OrmLiteCashBoxClientDataSource> ormLiteCashBoxClientDataSourceProvider;

    private Provider<OrderMapper> orderMapperProvider;

    private Provider<OrmLiteOrderDataSource> ormLiteOrderDataSourceProvider;

    private Provider<OrderQueriesDbSource> orderQueriesDbSourceProvider;

    private Provider<OrderQueries> orderQueriesProvider;

    private Provider<LoyaltyCardMapper> loyaltyCardMapperProvider;

    private Provider<LoyaltyCardDiscountValueMapper> loyaltyCardDiscountValueMapperProvider;

    private Provider<OrderPostAction> orderPostActionProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    /**
     * Each create call copies the current value of the fields it is given. A field must therefore
     * be assigned on an earlier line than the one that passes it. If an assignment is moved below
     * its first use, the factory captures null instead of the provider, and nothing fails until
     * something calls get. Of the parameters, only serverDataSourcesModuleParam is read here.
     * Fields read but never assigned in this method must hold providers before it is called. These
     * include syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider,
     * provideQaslDatabaseHelperProvider, menuCategoryMapperProvider,
     * productVariationTaxValueMapperProvider, tariffsPreferencesHelperProvider,
     * sharedPreferencesProvider and sellPointPreferencesHelperProvider.
     */
    private void initialize2(final SigmaAppModule sigmaAppModuleParam, final DataModule dataModuleParam, final DataBaseModule dataBaseModuleParam, final RetrofitModule retrofitModuleParam, final ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam, final NetworkDataSourceModule networkDataSourceModuleParam, final InteractorModule interactorModuleParam, final ServerDataSourcesModule serverDataSourcesModuleParam, final ServiceModule serviceModuleParam, final UtilModule utilModuleParam, final PermissionsModule permissionsModuleParam) {
      // This mapper has no dependencies and is scoped, so the unit repository here and
      // productVariationMapper at 304 both receive the same instance.
      this.productUnitMapperProvider = DoubleCheck.provider(ProductUnitMapper_Factory.create());
      // This factory is unscoped, so each get builds a new repository. Only the wrapped field at
      // 287 hands out the shared instance, and consumers that expect a single repository must be
      // wired to that one.
      this.productUnitRepositoryProvider = ProductUnitRepository_Factory.create(syncPreferencesProvider,
          sigmaRetrofitProvider, provideBaseDataSourceProvider, productUnitMapperProvider);
      // DoubleCheck builds the instance on the first get and returns that same object afterwards.
      // It uses double-checked locking, so concurrent first calls still produce only one instance.
      this.provideProductUnitRepoProvider = DoubleCheck.provider((Provider) productUnitRepositoryProvider);
      // This repository is scoped directly, so there is no separate unscoped field for it.
      this.loyaltyCardCategoryRepositoryProvider = DoubleCheck.provider(LoyaltyCardCategoryRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider));
      this.orderCancelReasonMapperProvider = DoubleCheck.provider(OrderCancelReasonMapper_Factory.create());
      this.orderCancelReasonRepositoryProvider = OrderCancelReasonRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, orderCancelReasonMapperProvider, provideBaseDataSourceProvider);
      this.provideOrderCancelReasonRepoProvider = DoubleCheck.provider((Provider) orderCancelReasonRepositoryProvider);
      this.orderTypeMapperProvider = DoubleCheck.provider(OrderTypeMapper_Factory.create());
      this.orderTypeRepositoryProvider = OrderTypeRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, orderTypeMapperProvider);
      this.provideOrderTypeRepoProvider = DoubleCheck.provider((Provider) orderTypeRepositoryProvider);
      this.orderWithdrawReasonMapperProvider = DoubleCheck.provider(OrderWithdrawReasonMapper_Factory.create());
      this.orderWithdrawReasonRepositoryProvider = OrderWithdrawReasonRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, orderWithdrawReasonMapperProvider);
      this.provideOrderWithdrawReasonRepoProvider = DoubleCheck.provider((Provider) orderWithdrawReasonRepositoryProvider);
      this.menuMapperProvider = DoubleCheck.provider(MenuMapper_Factory.create());
      this.productVariationDataSourceProvider = DoubleCheck.provider(ProductVariationDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // This source is unscoped; the field at 301 wraps it. The product variation repository at
      // 306 and the menu product repository at 332 both take the wrapped field, so they share one
      // data source.
      this.ormLiteMenuProductDataSourceProvider = OrmLiteMenuProductDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.provideMenuProductDataSourceProvider = DoubleCheck.provider((Provider) ormLiteMenuProductDataSourceProvider);
      this.menuProductMapperProvider = DoubleCheck.provider(MenuProductMapper_Factory.create());
      this.alcoholDetailsMapperProvider = DoubleCheck.provider(AlcoholDetailsMapper_Factory.create());
      // This line depends on 302, 284 and 303, which must stay above it.
      this.productVariationMapperProvider = DoubleCheck.provider(ProductVariationMapper_Factory.create(menuProductMapperProvider, productUnitMapperProvider, productVariationTaxValueMapperProvider, alcoholDetailsMapperProvider));
      this.productVariationPostActionProvider = DoubleCheck.provider(ProductVariationPostAction_Factory.create(provideQaslDatabaseHelperProvider));
      this.productVariationRepositoryProvider = ProductVariationRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, productVariationDataSourceProvider, provideMenuProductDataSourceProvider, productVariationMapperProvider, productVariationPostActionProvider);
      this.provideProductVariationRepoProvider = DoubleCheck.provider((Provider) productVariationRepositoryProvider);
      // This line needs menuMapperProvider (298) and menuProductMapperProvider (302), so the menu
      // item mapper shares both instances with their other users.
      this.menuItemMapperProvider = DoubleCheck.provider(MenuItemMapper_Factory.create(menuMapperProvider, menuProductMapperProvider, menuCategoryMapperProvider));
      this.menuItemRepositoryProvider = MenuItemRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuItemMapperProvider);
      this.provideMenuItemRepoProvider = DoubleCheck.provider((Provider) menuItemRepositoryProvider);
      this.menuAndProductsQueriesProvider = DoubleCheck.provider(MenuAndProductsQueries_Factory.create(provideQaslDatabaseHelperProvider, tariffsPreferencesHelperProvider));
      this.menuAndProductsQueriesDbSourceProvider = DoubleCheck.provider(MenuAndProductsQueriesDbSource_Factory.create(menuAndProductsQueriesProvider));
      this.menuModifiersQueriesProvider = DoubleCheck.provider(MenuModifiersQueries_Factory.create(provideQaslDatabaseHelperProvider));
      this.menuModifiersQueriesDbSourceProvider = DoubleCheck.provider(MenuModifiersQueriesDbSource_Factory.create(menuModifiersQueriesProvider));
      this.serviceQueriesProvider = DoubleCheck.provider(ServiceQueries_Factory.create(provideQaslDatabaseHelperProvider, tariffsPreferencesHelperProvider));
      // This scoped query source is passed to both menuRepository (320) and orderRepository (379),
      // so menu and order queries go through one instance.
      this.serviceQueriesDbSourceProvider = DoubleCheck.provider(ServiceQueriesDbSource_Factory.create(serviceQueriesProvider));
      this.transportPreferencesHelperProvider = DoubleCheck.provider(TransportPreferencesHelper_Factory.create(sharedPreferencesProvider));
      // This mapper is not scoped, so each get creates a new one. It requires
      // transportPreferencesHelperProvider from 317. searchItemModelMapperProvider at 319 is also
      // unscoped and pulls its own copy, so the menu repository and the search mapper never share
      // a MainMenuItemModelMapper.
      this.mainMenuItemModelMapperProvider = MainMenuItemModelMapper_Factory.create((Provider) buildInfoProvider, transportPreferencesHelperProvider);
      this.searchItemModelMapperProvider = SearchItemModelMapper_Factory.create(mainMenuItemModelMapperProvider);
      // This line receives the scoped product variation and menu item repository providers (307,
      // 310), not the raw factories, so it shares those repositories with every other consumer.
      this.menuRepositoryProvider = DoubleCheck.provider(MenuRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuMapperProvider, provideProductVariationRepoProvider, provideMenuItemRepoProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, serviceQueriesDbSourceProvider, mainMenuItemModelMapperProvider, searchItemModelMapperProvider));
      this.payMeTerminalPreferencesHelperProvider = DoubleCheck.provider(PayMeTerminalPreferencesHelper_Factory.create(sharedPreferencesProvider));
      // payMeTerminalPreferencesHelperProvider at 321 must be assigned first.
      // sellPointDataSourceProvider, sellPointMapperProvider and provideCredentialsManagerProvider
      // must already be set when this line runs.
      this.sellPointRepositoryProvider = SellPointRepository_Factory.create(syncPreferencesProvider, (Provider) buildInfoProvider, provideCredentialsManagerProvider, sigmaRetrofitProvider, sellPointDataSourceProvider, sellPointPreferencesHelperProvider, payMeTerminalPreferencesHelperProvider, sellPointMapperProvider);
      this.provideSellPointRepoProvider = DoubleCheck.provider((Provider) sellPointRepositoryProvider);
      this.roomsDataSourceProvider = DoubleCheck.provider(RoomsDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.roomMapperProvider = DoubleCheck.provider(RoomMapper_Factory.create());
      this.roomRepositoryProvider = DoubleCheck.provider(RoomRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, roomsDataSourceProvider, roomMapperProvider));
      this.boardsDataSourceProvider = DoubleCheck.provider(BoardsDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // The board mapper reuses roomMapperProvider from 325, so rooms are mapped by the same
      // instance in both the room and board repositories.
      this.boardMapperProvider = DoubleCheck.provider(BoardMapper_Factory.create(roomMapperProvider));
      this.boardRepositoryProvider = DoubleCheck.provider(BoardRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, boardsDataSourceProvider, boardMapperProvider));
      // BeerTapMapper_Factory.create() is passed inline and unscoped. Every repository built
      // through the raw beerTapRepositoryProvider gets a new mapper; only the wrapper at 331
      // limits this to one repository and one mapper.
      this.beerTapRepositoryProvider = BeerTapRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, BeerTapMapper_Factory.create());
      this.provideBeerTapRepoProvider = DoubleCheck.provider((Provider) beerTapRepositoryProvider);
      this.menuProductRepositoryProvider = MenuProductRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideMenuProductDataSourceProvider, menuProductMapperProvider);
      this.provideMenuProductRepoProvider = DoubleCheck.provider((Provider) menuProductRepositoryProvider);
      this.ormliteCloudCacheServerDataSourceProvider = OrmliteCloudCacheServerDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.provideOrmliteCloudCacheServerDataSourceProvider = DoubleCheck.provider((Provider) ormliteCloudCacheServerDataSourceProvider);
      // The entity name provider comes from the module instance and is shared by every CCS data
      // source below.
      this.provideCCSEntityNameProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory.create(serverDataSourcesModuleParam));
      // This line must stay above 338, 342, 362, 368, 372, 375 and 381, which all pass
      // mqttDelegateProvider. Because it is scoped, all of those data sources share one delegate.
      // deviceInfoPreferencesHelperProvider and accountInfoPreferencesHelperProvider must already
      // be assigned here.
      this.mqttDelegateProvider = DoubleCheck.provider(MqttDelegate_Factory.create(provideApplicationContextProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, (Provider) buildInfoProvider));
      // The argument lists of the CCS data sources differ. The expertise and service ones end with
      // sellPointPreferencesHelperProvider. The cash box client, loyalty card, discount value and
      // appointment ones omit it. The order one (368) takes it together with
      // deviceInfoPreferencesHelperProvider, in a different position. Arguments are positional and
      // must match each module factory's parameter list.
      this.provideExpertiseCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider));
      this.expertiseMapperProvider = DoubleCheck.provider(ExpertiseMapper_Factory.create());
      this.expertiseRepositoryProvider = ExpertiseRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideExpertiseCCSDataSourceProvider, expertiseMapperProvider);
      this.provideExpertiseRepoProvider = DoubleCheck.provider((Provider) expertiseRepositoryProvider);
      this.provideServiceCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider));
      // The service mapper needs expertiseMapperProvider (339). It is also passed to
      // appointmentMapper at 383, so this line must stay above that one.
      this.serviceMapperProvider = DoubleCheck.provider(ServiceMapper_Factory.create(expertiseMapperProvider, productVariationTaxValueMapperProvider));
      this.serviceRepositoryProvider = ServiceRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideServiceCCSDataSourceProvider, serviceMapperProvider);
      this.provideServiceRepoProvider = DoubleCheck.provider((Provider) serviceRepositoryProvider);
      // This wrapper is unscoped around the scoped menuItemMapperProvider. Each new
      // MenuItemMenuItemMapper therefore wraps the same MenuItemMapper.
      this.menuItemMenuItemMapperProvider = MenuItemMenuItemMapper_Factory.create(menuItemMapperProvider);
      this.menuItemMenuItemRepositoryProvider = MenuItemMenuItemRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, menuItemMenuItemMapperProvider);
      this.provideMenuItemMenuItemRepoProvider = DoubleCheck.provider((Provider) menuItemMenuItemRepositoryProvider);
      this.menuModifierGroupMapperProvider = DoubleCheck.provider(MenuModifierGroupMapper_Factory.create());
      this.menuModifierGroupRepositoryProvider = MenuModifierGroupRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuModifierGroupMapperProvider);
      this.provideMenuModifierGroupRepoProvider = DoubleCheck.provider((Provider) menuModifierGroupRepositoryProvider);
      this.menuModifierDataSourceProvider = DoubleCheck.provider(MenuModifierDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.menuModifierMapperProvider = DoubleCheck.provider(MenuModifierMapper_Factory.create());
      this.menuModifierRepositoryProvider = MenuModifierRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) menuModifierDataSourceProvider, provideBaseDataSourceProvider, menuModifierMapperProvider);
      this.provideMenuModifierRepoProvider = DoubleCheck.provider((Provider) menuModifierRepositoryProvider);
      // This link mapper reuses the group mapper (349) and the modifier mapper (353). The product
      // link mapper at 359 reuses 349 and the product mapper (302).
      this.menuModifierGroupLinkMapperProvider = DoubleCheck.provider(MenuModifierGroupLinkMapper_Factory.create(menuModifierGroupMapperProvider, menuModifierMapperProvider));
      this.menuModifierGroupLinkRepositoryProvider = MenuModifierGroupLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuModifierGroupLinkMapperProvider);
      this.provideMenuModifierGroupLinkRepoProvider = DoubleCheck.provider((Provider) menuModifierGroupLinkRepositoryProvider);
      this.menuProductMenuModifierGroupLinkMapperProvider = DoubleCheck.provider(MenuProductMenuModifierGroupLinkMapper_Factory.create(menuModifierGroupMapperProvider, menuProductMapperProvider));
      this.menuProductMenuModifierGroupLinkRepositoryProvider = MenuProductMenuModifierGroupLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuProductMenuModifierGroupLinkMapperProvider);
      this.provideMenuProductMenuModifierGroupLinkRepoProvider = DoubleCheck.provider((Provider) menuProductMenuModifierGroupLinkRepositoryProvider);
      this.provideCashBoxClientCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.ormLiteCashBoxClientDataSourceProvider = DoubleCheck.provider(OrmLiteCashBoxClientDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.cashBoxClientMapperProvider = DoubleCheck.provider(CashBoxClientMapper_Factory.create());
      // This repository is scoped directly. orderRepository at 379 receives this same provider, so
      // orders and the rest of the component see one client repository.
      this.cashBoxClientRepositoryProvider = DoubleCheck.provider(CashBoxClientRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideCashBoxClientCCSDataSourceProvider, ormLiteCashBoxClientDataSourceProvider, cashBoxClientMapperProvider));
      this.discountMapperProvider = DoubleCheck.provider(DiscountMapper_Factory.create());
      // The order mapper reuses orderTypeMapperProvider from 292, so order types are mapped by the
      // same instance as in the order type repository.
      this.orderMapperProvider = DoubleCheck.provider(OrderMapper_Factory.create(discountMapperProvider, orderTypeMapperProvider));
      this.provideOrderCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, mqttDelegateProvider));
      // This data source is unscoped. The scoped orderRepository asks for it once; any other get
      // creates a new data source.
      this.ormLiteOrderDataSourceProvider = OrmLiteOrderDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.orderQueriesProvider = DoubleCheck.provider(OrderQueries_Factory.create(provideQaslDatabaseHelperProvider));
      this.orderQueriesDbSourceProvider = DoubleCheck.provider(OrderQueriesDbSource_Factory.create(orderQueriesProvider));
      this.provideLoyaltyCardCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.loyaltyCardMapperProvider = DoubleCheck.provider(LoyaltyCardMapper_Factory.create());
      this.loyaltyCardRepositoryProvider = DoubleCheck.provider(LoyaltyCardRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideLoyaltyCardCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, loyaltyCardMapperProvider));
      this.provideLoyaltyCardDiscountValueCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.loyaltyCardDiscountValueMapperProvider = DoubleCheck.provider(LoyaltyCardDiscountValueMapper_Factory.create());
      this.loyaltyCardDiscountValueRepositoryProvider = DoubleCheck.provider(LoyaltyCardDiscountValueRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideLoyaltyCardDiscountValueCCSDataSourceProvider, loyaltyCardDiscountValueMapperProvider));
      this.orderPostActionProvider = DoubleCheck.provider(OrderPostAction_Factory.create(provideQaslDatabaseHelperProvider));
      // This line takes sixteen providers, and every one must already be assigned above. Examples
      // are loyaltyCardRepositoryProvider (374), loyaltyCardDiscountValueRepositoryProvider (377),
      // cashBoxClientRepositoryProvider (365), menuModifiersQueriesDbSourceProvider (314) and
      // orderPostActionProvider (378). It takes the scoped product variation repository (307), not
      // the raw factory.
      this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderMapperProvider, provideOrderCCSDataSourceProvider, ormLiteOrderDataSourceProvider, orderQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, serviceQueriesDbSourceProvider, provideProductVariationRepoProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, cashBoxClientRepositoryProvider, menuModifiersQueriesDbSourceProvider, orderPostActionProvider));
      this.ormliteAppointmentDataSourceProvider = OrmliteAppointmentDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.provideAppointmentCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.specialistMapperProvider = DoubleCheck.provider(SpecialistMapper_Factory.create());
      // The appointment mapper reuses serviceMapperProvider (343) and cashBoxClientMapperProvider
      // (364), so appointments map services and clients with the same instances used elsewhere.
      this.appointmentMapperProvider = DoubleCheck.provider(AppointmentMapper_Factory.create(serviceMapperProvider, specialistMapperProvider, cashBoxClientMapperProvider));
      // This provider is not wrapped in DoubleCheck in this method, so each get builds a new
      // AppointmentRepository. Each one gets a new OrmliteAppointmentDataSource from the unscoped
      // provider at 380, but shares the CCS data source and mapper. sellPointDataSourceProvider
      // must be assigned before this line.
      this.appointmentRepositoryProvider = AppointmentRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, ormliteAppointmentDataSourceProvider, sellPointDataSourceProvider, provideAppointmentCCSDataSourceProvider, appointmentMapperProvider);
    }

    private Provider<LoyaltyIdsLinkDataSource> loyaltyIdsLinkDataSourceProvider;

    private Provider<LoyaltyIdsLinkRepository> loyaltyIdsLinkRepositoryProvider;

    private Provider<MarkingDataDataSource> markingDataDataSourceProvider;

    private Provider<MarkingDataMapper> markingDataMapperProvider;

    private Provider<MarkingDataRepository> markingDataRepositoryProvider;

    private Provider<MarkingRulesMapper> markingRulesMapperProvider;

    private Provider<MarkingRulesRepository> markingRulesRepositoryProvider;

    private Provider<MenuModifierAndGroupMapper> menuModifierAndGroupMapperProvider;

    private Provider<OrderDetailsMapper> orderDetailsMapperProvider;

    private Provider<OrderItemFiscalsMapper> orderItemFiscalsMapperProvider;

    private Provider<OrderItemFiscalsRepository> orderItemFiscalsRepositoryProvider;

    private Provider<OrderItemMapper> orderItemMapperProvider;

    private Provider<OrderItemPostAction> orderItemPostActionProvider;

    private Provider<OrderItemRepository> orderItemRepositoryProvider;

    private Provider<OrderItemServiceMapper> orderItemServiceMapperProvider;

    private Provider<OrderItemServicePostAction> orderItemServicePostActionProvider;

    private Provider<OrderItemServiceRepository> orderItemServiceRepositoryProvider;

    private Provider<OrmLiteSpecialistDataSource> ormLiteSpecialistDataSourceProvider;

    private Provider<OrmSpecialistSchedulesDataSource> ormSpecialistSchedulesDataSourceProvider;

    private Provider<ProductVariationMapper> productVariationMapperProvider;

    /**
     * Wires the synchronization layer: data sources, mappers, repositories, the rest-sync
     * aggregate, the use cases built on it, and log upload. Each create call stores the current
     * value of the provider fields it receives. So every field read here must already be set when
     * this method runs, including provideQaslDatabaseHelperProvider, syncPreferencesProvider,
     * sigmaRetrofitProvider and orderMapperProvider. Moving a use above its assignment hands the
     * factory a null provider, which only fails later on get().
     */
    private void initialize3(final SigmaAppModule sigmaAppModuleParam,
        final DataModule dataModuleParam, final DataBaseModule dataBaseModuleParam,
        final RetrofitModule retrofitModuleParam, final ManagerModule managerModuleParam,
        final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam,
        final NetworkDataSourceModule networkDataSourceModuleParam,
        final InteractorModule interactorModuleParam,
        final ServerDataSourcesModule serverDataSourcesModuleParam,
        final ServiceModule serviceModuleParam, final UtilModule utilModuleParam,
        final PermissionsModule permissionsModuleParam) {
      // DoubleCheck.provider memoizes: the first get() builds the repository and every later get()
      // returns that one instance. The unwrapped appointmentRepositoryProvider still builds a new
      // object on each call.
      this.provideAppointmentRepoProvider = DoubleCheck.provider((Provider) appointmentRepositoryProvider);
      // These two data source and repository factories are unscoped. They build a fresh object per
      // get(), but they are only reached through the scoped campaign repository below, so in
      // practice they are built once.
      this.loyaltyIdsLinkDataSourceProvider = LoyaltyIdsLinkDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.loyaltyIdsLinkRepositoryProvider = LoyaltyIdsLinkRepository_Factory.create(loyaltyIdsLinkDataSourceProvider);
      this.cumulativeThresholdDataSourceProvider = CumulativeThresholdDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.cumulativeThresholdRepositoryProvider = CumulativeThresholdRepository_Factory.create(cumulativeThresholdDataSourceProvider);
      // The argument order must match the repository's constructor parameters. The factory is
      // positional and several arguments share a provider type, so a swap would still compile.
      this.loyaltyCampaignRepositoryProvider = DoubleCheck.provider(LoyaltyCampaignRepository_Factory.create(loyaltyIdsLinkRepositoryProvider, cumulativeThresholdRepositoryProvider, provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, loyaltyPreferencesHelperProvider));
      this.loyaltyCampaignSellPointRepositoryProvider = DoubleCheck.provider(LoyaltyCampaignSellPointRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider));
      // The data source is scoped, so the specialist repository and anything else that takes this
      // field share one instance.
      this.ormLiteSpecialistDataSourceProvider = DoubleCheck.provider(OrmLiteSpecialistDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // Repositories follow a two-field pattern: an unscoped factory field and a provide* field
      // that wraps it in DoubleCheck. Consumers given the provide* field share a single
      // repository, while anything given the raw field gets a new one each time. The rest-sync
      // aggregate below uses the provide* fields.
      this.specialistRepositoryProvider = SpecialistRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) ormLiteSpecialistDataSourceProvider, specialistMapperProvider);
      this.provideSpecialistRepoProvider = DoubleCheck.provider((Provider) specialistRepositoryProvider);
      this.ormSpecialistSchedulesDataSourceProvider = DoubleCheck.provider(OrmSpecialistSchedulesDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.specialistSchedulesMapperProvider = DoubleCheck.provider(SpecialistSchedulesMapper_Factory.create());
      // The raw Provider cast drops the generic type so the data source field fits the factory
      // parameter. Generics are erased, so the compiler does not check this; the object get()
      // returns must still be assignable to what the repository expects, or the mismatch surfaces
      // as a ClassCastException.
      this.specialistSchedulesRepositoryProvider = SpecialistSchedulesRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) ormSpecialistSchedulesDataSourceProvider, sellPointPreferencesHelperProvider, specialistSchedulesMapperProvider);
      this.provideSpecialistSchedulesRepoProvider = DoubleCheck.provider((Provider) specialistSchedulesRepositoryProvider);
      // specialistMapperProvider is the same mapper provider given to the specialist repository
      // above, so both build with the same mapper source.
      this.specialistExpertiseLinkMapperProvider = DoubleCheck.provider(SpecialistExpertiseLinkMapper_Factory.create(expertiseMapperProvider, specialistMapperProvider));
      this.specialistExpertiseLinkRepositoryProvider = SpecialistExpertiseLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, specialistExpertiseLinkMapperProvider);
      this.provideSpecialistExpertiseLinkRepoProvider = DoubleCheck.provider((Provider) specialistExpertiseLinkRepositoryProvider);
      // Stateless mappers are scoped so each one exists once and is shared by every mapper and
      // repository that depends on it.
      this.markingDataMapperProvider = DoubleCheck.provider(MarkingDataMapper_Factory.create());
      this.menuModifierAndGroupMapperProvider = DoubleCheck.provider(MenuModifierAndGroupMapper_Factory.create());
      this.appliedLoyaltyCampaignInfoMapperProvider = DoubleCheck.provider(AppliedLoyaltyCampaignInfoMapper_Factory.create());
      this.paymentMethodMapperProvider = DoubleCheck.provider(PaymentMethodMapper_Factory.create());
      // orderItemMapperProvider depends on the mappers assigned just above (marking data, modifier
      // group, applied campaign info, payment method). It also depends on orderMapperProvider,
      // discountMapperProvider, menuProductMapperProvider, productVariationMapperProvider and
      // menuCategoryMapperProvider, which must already be set.
      this.orderItemMapperProvider = DoubleCheck.provider(OrderItemMapper_Factory.create(orderMapperProvider, discountMapperProvider, menuProductMapperProvider, productVariationMapperProvider, menuCategoryMapperProvider, markingDataMapperProvider, menuModifierAndGroupMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));
      // Each module-backed data source calls its method on the one serverDataSourcesModuleParam
      // instance passed in. Because it is wrapped in DoubleCheck, that method runs at most once
      // per component.
      this.provideOrderItemCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.orderItemPostActionProvider = DoubleCheck.provider(OrderItemPostAction_Factory.create(provideQaslDatabaseHelperProvider));
      // The inner assignment stores the unscoped repository factory in orderItemRepositoryProvider
      // and wraps that same factory in one expression. Both fields refer to one factory, but only
      // the provide* field caches.
      this.provideOrderItemRepoProvider = DoubleCheck.provider((Provider) (orderItemRepositoryProvider = OrderItemRepository_Factory.create(
              provideQaslDatabaseHelperProvider, syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderItemMapperProvider, provideOrderItemCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, orderItemPostActionProvider)));
      this.orderItemServiceMapperProvider = DoubleCheck.provider(OrderItemServiceMapper_Factory.create(orderMapperProvider, serviceMapperProvider, specialistMapperProvider, discountMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));
      this.provideOrderItemServiceCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.orderItemServicePostActionProvider = DoubleCheck.provider(OrderItemServicePostAction_Factory.create(provideQaslDatabaseHelperProvider));
      // Unlike the order item repository, this factory takes no database helper; its storage comes
      // through the post action and the cloud cache data source.
      this.orderItemServiceRepositoryProvider = OrderItemServiceRepository_Factory.create(syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderItemServiceMapperProvider, provideOrderItemServiceCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, orderItemServicePostActionProvider);
      this.provideOrderItemServiceRepoProvider = DoubleCheck.provider((Provider) orderItemServiceRepositoryProvider);
      this.paymentScriptRepositoryProvider = PaymentScriptRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider);
      this.providePaymentScriptRepoProvider = DoubleCheck.provider((Provider) paymentScriptRepositoryProvider);
      // The payment operation data source is scoped because the repository below receives it
      // twice, and both parameters then get the same instance.
      this.paymentOperationDataSourceProvider = DoubleCheck.provider(PaymentOperationDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // The script and printer error data sources are unscoped. Each is consumed only by the
      // scoped payment operation repository, so each is built once through it.
      this.paymentScriptDataSourceProvider = PaymentScriptDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.printerPaymentErrorDataSourceProvider = PrinterPaymentErrorDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.providePaymentOperationCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));
      this.paymentOperationDbDataSourceProvider = DoubleCheck.provider(PaymentOperationDbDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.detailMenuModifierMapperProvider = DoubleCheck.provider(DetailMenuModifierMapper_Factory.create());
      // The details mapper reuses the scoped marking data, payment method and applied campaign
      // mappers. Those fields must be assigned above this line, which they are.
      this.detailsMapperProvider = DoubleCheck.provider(DetailsMapper_Factory.create(markingDataMapperProvider, paymentMethodMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, detailMenuModifierMapperProvider));
      this.detailServiceMapperProvider = DoubleCheck.provider(DetailServiceMapper_Factory.create(appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));
      // The order details mapper depends on both the item and service detail mappers assigned on
      // the two lines above.
      this.orderDetailsMapperProvider = DoubleCheck.provider(OrderDetailsMapper_Factory.create(discountMapperProvider, detailsMapperProvider, detailServiceMapperProvider));
      this.paymentOperationMapperProvider = DoubleCheck.provider(PaymentOperationMapper_Factory.create(orderMapperProvider, orderDetailsMapperProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, provideCredentialsManagerProvider));
      // paymentOperationDataSourceProvider appears in two positions of this positional call, so
      // both parameters receive the same scoped instance.
      this.paymentOperationRepositoryProvider = DoubleCheck.provider(PaymentOperationRepository_Factory.create(syncPreferencesProvider, sellPointPreferencesHelperProvider, paymentOperationDataSourceProvider, paymentScriptDataSourceProvider, printerPaymentErrorDataSourceProvider, paymentOperationDataSourceProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, sigmaRetrofitProvider, providePaymentOperationCCSDataSourceProvider, paymentOperationDbDataSourceProvider, paymentOperationMapperProvider));
      this.providePrinterPaymentErrorCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.printerPaymentsErrorMapperProvider = DoubleCheck.provider(PrinterPaymentsErrorMapper_Factory.create(deviceInfoPreferencesHelperProvider));
      this.printerPaymentErrorRepositoryProvider = DoubleCheck.provider(PrinterPaymentErrorRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, providePrinterPaymentErrorCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, printerPaymentsErrorMapperProvider));
      this.provideElectronicReceiptCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.electronicReceiptMapperProvider = DoubleCheck.provider(ElectronicReceiptMapper_Factory.create());
      this.electronicReceiptRepositoryProvider = DoubleCheck.provider(ElectronicReceiptRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideElectronicReceiptCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, electronicReceiptMapperProvider));
      this.userNotificationDbDataSourceProvider = DoubleCheck.provider(UserNotificationDbDataSource_Factory.create(provideQaslDatabaseHelperProvider, accountInfoPreferencesHelperProvider));
      this.provideUserNotificationCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.userNotificationMapperProvider = DoubleCheck.provider(UserNotificationMapper_Factory.create());
      this.userNotificationRepositoryProvider = DoubleCheck.provider(UserNotificationRepository_Factory.create(syncPreferencesProvider, userNotificationDbDataSourceProvider, provideUserNotificationCCSDataSourceProvider, sigmaRetrofitProvider, userNotificationMapperProvider));
      this.markingDataDataSourceProvider = DoubleCheck.provider(MarkingDataDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.markingDataRepositoryProvider = MarkingDataRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, markingDataDataSourceProvider, sigmaRetrofitProvider, markingDataMapperProvider);
      this.provideMarkingDataRepoProvider = DoubleCheck.provider((Provider) markingDataRepositoryProvider);
      this.markingRulesMapperProvider = DoubleCheck.provider(MarkingRulesMapper_Factory.create());
      this.markingRulesRepositoryProvider = MarkingRulesRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, markingRulesMapperProvider);
      this.provideMarkingRulesRepoProvider = DoubleCheck.provider((Provider) markingRulesRepositoryProvider);
      // The shift and shift counter data sources take their module parameters in different orders.
      // Argument order follows each module method's own signature, not a shared convention.
      this.provideShiftCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));
      this.shiftCounterDbDataSourceProvider = DoubleCheck.provider(ShiftCounterDbDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // The shift database source receives the scoped counter source from the line above. Shift
      // and counter storage therefore share one counter data source instance.
      this.shiftDbDataSourceProvider = DoubleCheck.provider(ShiftDbDataSource_Factory.create(provideQaslDatabaseHelperProvider, shiftCounterDbDataSourceProvider));
      this.shiftMapperProvider = DoubleCheck.provider(ShiftMapper_Factory.create(accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider));
      this.provideShiftCounterCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));
      this.shiftCounterMapperProvider = DoubleCheck.provider(ShiftCounterMapper_Factory.create());
      // The counter repository is built before the shift repository because the shift repository
      // below takes its scoped wrapper.
      this.shiftCounterRepositoryProvider = ShiftCounterRepository_Factory.create(syncPreferencesProvider, provideShiftCounterCCSDataSourceProvider, sigmaRetrofitProvider, shiftCounterDbDataSourceProvider, shiftCounterMapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider);
      this.provideShiftCounterRepoProvider = DoubleCheck.provider((Provider) shiftCounterRepositoryProvider);
      // The shift repository gets provideShiftCounterRepoProvider rather than the raw factory. It
      // therefore shares the single counter repository with the rest-sync aggregate instead of
      // building its own.
      this.shiftRepositoryProvider = ShiftRepository_Factory.create(provideCredentialsManagerProvider, syncPreferencesProvider, provideShiftCCSDataSourceProvider, sigmaRetrofitProvider, shiftDbDataSourceProvider, shiftMapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideShiftCounterRepoProvider);
      this.provideShiftRepoProvider = DoubleCheck.provider((Provider) shiftRepositoryProvider);
      this.qrcDataMapperProvider = DoubleCheck.provider(QrcDataMapper_Factory.create());
      this.qrcDataRepositoryProvider = DoubleCheck.provider(QrcDataRepository_Factory.create(sigmaRetrofitProvider, syncPreferencesProvider, provideBaseDataSourceProvider, qrcDataMapperProvider));
      this.qrcTipsMapperProvider = DoubleCheck.provider(QrcTipsMapper_Factory.create());
      this.qrcTipsRepositoryProvider = QrcTipsRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, qrcTipsMapperProvider);
      this.provideQrcTipsRepoProvider = DoubleCheck.provider((Provider) qrcTipsRepositoryProvider);
      this.agentDataMapperProvider = DoubleCheck.provider(AgentDataMapper_Factory.create());
      this.supplierDataMapperProvider = DoubleCheck.provider(SupplierDataMapper_Factory.create());
      this.orderItemFiscalsMapperProvider = DoubleCheck.provider(OrderItemFiscalsMapper_Factory.create(orderMapperProvider, paymentMethodMapperProvider, agentDataMapperProvider, supplierDataMapperProvider, markingDataMapperProvider));
      this.orderItemFiscalsRepositoryProvider = OrderItemFiscalsRepository_Factory.create(syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, orderItemFiscalsMapperProvider);
      this.provideOrderItemFiscalsRepoProvider = DoubleCheck.provider((Provider) orderItemFiscalsRepositoryProvider);
      // The supplier mapper factory is created inline and not stored or scoped. Each new supplier
      // repository gets its own mapper, but the scoped wrapper below limits that to one.
      this.supplierRepositoryProvider = SupplierRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, SupplierMapper_Factory.create());
      this.provideSupplierRepoProvider = DoubleCheck.provider((Provider) supplierRepositoryProvider);
      // Builds the aggregate of every synchronizable repository. The argument list is positional
      // and must match the factory's parameter order one for one. Every provider here must be
      // assigned before this line; those set in this method appear above it. The raw casts let
      // concrete repository providers fill parameters of a different declared type.
      this.restSyncRepoProvider = RestSyncRepoProvider_Factory.create((Provider) menuCategoryRepositoryProvider, provideUserRepoProvider, provideProductVariationTaxValueRepoProvider, provideProductUnitRepoProvider, loyaltyCardCategoryRepositoryProvider, provideOrderCancelReasonRepoProvider, provideOrderTypeRepoProvider, provideOrderWithdrawReasonRepoProvider, (Provider) menuRepositoryProvider, workshopRepositoryProvider, provideSellPointRepoProvider, (Provider) roomRepositoryProvider, (Provider) boardRepositoryProvider, provideBeerTapRepoProvider, (Provider) employeeRepositoryProvider, provideMenuProductRepoProvider, provideProductVariationRepoProvider, provideExpertiseRepoProvider, provideServiceRepoProvider, provideMenuItemRepoProvider, provideMenuItemMenuItemRepoProvider, provideMenuModifierGroupRepoProvider, provideMenuModifierRepoProvider, provideMenuModifierGroupLinkRepoProvider, provideMenuProductMenuModifierGroupLinkRepoProvider, cashBoxClientRepositoryProvider, (Provider) orderRepositoryProvider, provideAppointmentRepoProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, loyaltyCampaignRepositoryProvider, loyaltyCampaignSellPointRepositoryProvider, provideSpecialistRepoProvider, provideSpecialistSchedulesRepoProvider, provideSpecialistExpertiseLinkRepoProvider, provideOrderItemRepoProvider, provideOrderItemServiceRepoProvider, providePaymentScriptRepoProvider, (Provider) paymentOperationRepositoryProvider, printerPaymentErrorRepositoryProvider, electronicReceiptRepositoryProvider, userNotificationRepositoryProvider, provideMarkingDataRepoProvider, provideMarkingRulesRepoProvider, provideShiftRepoProvider, provideShiftCounterRepoProvider, qrcDataRepositoryProvider, provideQrcTipsRepoProvider, provideOrderItemFiscalsRepoProvider, provideSupplierRepoProvider);
      // Scoping the aggregate makes the unsupported-entities manager, rest sync use case, save and
      // send use cases all share one repository set.
      this.provideRestSyncRepoProvider = DoubleCheck.provider((Provider) restSyncRepoProvider);
      this.provideSyncOrderingProvider = DoubleCheck.provider((Provider) SyncOrderingProvider_Factory.create());
      this.synchronizationProblemResolverManagerProvider = DoubleCheck.provider(ManagerModule_SynchronizationProblemResolverManagerFactory.create(managerModuleParam));
      // The helper is unscoped, but its only consumer here is the scoped manager on the next line,
      // so it is built once.
      this.unsupportedCCSSyncHelperProvider = UnsupportedCCSSyncHelper_Factory.create(sharedPreferencesProvider);
      this.unsupportedEntitiesManagerProvider = DoubleCheck.provider(UnsupportedEntitiesManager_Factory.create(unsupportedCCSSyncHelperProvider, provideRestSyncRepoProvider));
      // The rest sync use case takes the scoped aggregate, ordering provider, problem resolver and
      // unsupported-entities manager. Its view of repositories and unsupported entities is
      // therefore the same as that of the save, send and synchronization use cases.
      this.restSyncUseCaseProvider = RestSyncUseCase_Factory.create(networkDataSourceProvider, providePreferencesManagerProvider, accountInfoPreferencesHelperProvider, syncPreferencesProvider, provideRestSyncRepoProvider, provideSyncOrderingProvider, refreshTokenUseCaseProvider, synchronizationProblemResolverManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, loyaltyPreferencesHelperProvider, unsupportedEntitiesManagerProvider);
      this.provideSyncUseCaseProvider = DoubleCheck.provider((Provider) restSyncUseCaseProvider);
      this.saveDataUseCaseProvider = DoubleCheck.provider(SaveDataUseCase_Factory.create(provideRestSyncRepoProvider));
      this.sendDataUseCaseProvider = DoubleCheck.provider(SendDataUseCase_Factory.create(provideRestSyncRepoProvider, provideSyncOrderingProvider, mqttDelegateProvider));
      // The dispatcher takes provideSyncUseCaseProvider, the scoped wrapper, so it drives the same
      // rest sync use case instance that other consumers of that field see.
      this.cCSSyncDispatcherProvider = DoubleCheck.provider(CCSSyncDispatcher_Factory.create(provideSyncUseCaseProvider, saveDataUseCaseProvider, sendDataUseCaseProvider));
      // Receives the same dispatcher and unsupported-entities manager singletons built above.
      // State kept by either is shared with the rest sync path. It must come after the dispatcher
      // assignment at 385.
      this.synchronizationUseCaseProvider = DoubleCheck.provider(UseCaseModule_SynchronizationUseCaseFactory.create(useCaseModuleParam, networkDataSourceProvider, providePreferencesManagerProvider, accountInfoPreferencesHelperProvider, authorizationUseCaseProvider, provideFeatureHelperProvider, syncPreferencesProvider, cCSSyncDispatcherProvider, unsupportedEntitiesManagerProvider));
      // Wraps the scoped synchronization use case, so both fields expose the same underlying
      // instance.
      this.synchronizationUseCaseCommonCaseProvider = DoubleCheck.provider(UseCaseModule_SynchronizationUseCaseCommonCaseFactory.create(useCaseModuleParam, synchronizationUseCaseProvider));
      // buildInfoProvider is cast to a raw Provider to fit the factory parameter type. The same
      // get()-time type rule as the other raw casts applies.
      this.updateApkSubscriberProvider = UpdateApkSubscriber_Factory.create(providePreferencesManagerProvider, (Provider) buildInfoProvider);
      // The field is typed as IWebSocketSubscriber, so consumers see the update subscriber only
      // through that interface. DoubleCheck keeps it to one instance.
      this.bindUpdateApkDelegateProvider = DoubleCheck.provider((Provider) updateApkSubscriberProvider);
      // The SQLite open helper is scoped and is assigned before the log paths factory on the next
      // line, which captures it. Swapping the two lines would capture a null provider.
      this.provideSQLiteOpenHelperProvider = DoubleCheck.provider(DataBaseModule_ProvideSQLiteOpenHelperFactory.create(dataBaseModuleParam, providesApplicationProvider, loyaltyPreferencesHelperProvider, syncPreferencesProvider));
      // The log path and log upload factories are unscoped. Each get() builds a new object, but
      // the helper, preferences and retrofit they receive are whatever those fields provide.
      this.logPathsProviderFactoryProvider = LogPathsProviderFactory_Factory.create(provideApplicationContextProvider, provideSQLiteOpenHelperProvider, sharedPreferencesProvider, providePermissionsProvider);
      this.logUploadRepositoryProvider = LogUploadRepository_Factory.create(provideApplicationContextProvider, sigmaRetrofitProvider, logPathsProviderFactoryProvider, deviceInfoPreferencesHelperProvider, printerPreferencesHelperProvider);
    }

        // Wires the MQTT subscribers and requests, feature modules, order use cases, receipts and Kirgizia providers.
        private void initialize4(SigmaAppModule module, DataModule module1, DataBaseModule module2,
                RetrofitModule module3, ManagerModule module4, RepositoryModule module5, UseCaseModule module6,
                NetworkDataSourceModule module7, InteractorModule module8, ServerDataSourcesModule module9,
                ServiceModule module10, UtilModule module11, PermissionsModule module12) {
            // Unscoped, so each get() builds a new use case with its own LogZipArchiver.
            logsUploadUseCaseProvider = LogsUploadUseCase_Factory.create(logUploadRepositoryProvider, LogZipArchiver_Factory.create(), providePermissionsProvider);
            uploadLogsSubscriberProvider = UploadLogsSubscriber_Factory.create(logsUploadUseCaseProvider);
            // DoubleCheck makes the subscriber bound under LOGS_TOPIC a single instance for the
            // component's life, even though uploadLogsSubscriberProvider itself builds a new
            // UploadLogsSubscriber on every get(). The raw Provider cast is needed because Java
            // generics are not covariant: a Provider<UploadLogsSubscriber> cannot be passed as a
            // Provider<IWebSocketSubscriber> without it.
            bindUploadLogsDelegateProvider = DoubleCheck.provider((Provider) uploadLogsSubscriberProvider);
            forceSendDataUseCaseProvider = DoubleCheck.provider(ForceSendDataUseCase_Factory.create(provideRestSyncRepoProvider, provideSyncOrderingProvider, mqttDelegateProvider));
            forceLoadDataUseCaseProvider = DoubleCheck.provider(ForceLoadDataUseCase_Factory.create(provideRestSyncRepoProvider, provideSyncUseCaseProvider, SyncOrderingProvider_Factory.create()));
            // Both force use cases must be assigned first. They are scoped, so the resync
            // subscriber and any other consumer share the same ForceSendDataUseCase and
            // ForceLoadDataUseCase.
            resyncSubscriberProvider = ResyncSubscriber_Factory.create(forceSendDataUseCaseProvider, forceLoadDataUseCaseProvider);
            bindResyncDelegateProvider = DoubleCheck.provider((Provider) resyncSubscriberProvider);
            changesSubscriberProvider = ChangesSubscriber_Factory.create(provideSyncUseCaseProvider);
            bindChangesDelegateProvider = DoubleCheck.provider((Provider) changesSubscriberProvider);
            // Unscoped. The shared-events subscriber gets a new MqttSaveUseCase each time it is
            // built.
            mqttSaveUseCaseProvider = MqttSaveUseCase_Factory.create(provideRestSyncRepoProvider, deviceInfoPreferencesHelperProvider, providePreferencesManagerProvider);
            sharedEventSubscriberProvider = SharedEventSubscriber_Factory.create(mqttSaveUseCaseProvider);
            bindSharedEventDelegateProvider = DoubleCheck.provider((Provider) sharedEventSubscriberProvider);
            // The map is sized for exactly the five topics put below.
            // bindUpdateApkDelegateProvider is only read here, never assigned in this method, so
            // it must already be set before initialize4 runs. Otherwise the APK_TOPIC entry would
            // hold null.
            mapOfTopicTypeAndIWebSocketSubscriberProvider = MapFactory.<TopicType, IWebSocketSubscriber>builder(5)
                    .put(TopicType.APK_TOPIC, bindUpdateApkDelegateProvider)
                    .put(TopicType.LOGS_TOPIC, bindUploadLogsDelegateProvider)
                    .put(TopicType.RESYNC_TOPIC, bindResyncDelegateProvider)
                    .put(TopicType.CHANGES_TOPIC, bindChangesDelegateProvider)
                    .put(TopicType.SHARED_EVENTS_TOPIC, bindSharedEventDelegateProvider).build();
            // Each request is wrapped in DoubleCheck, so the request set always contains the same
            // five request objects rather than new ones per read.
            apkRequestProvider = ApkRequest_Factory.create(deviceInfoPreferencesHelperProvider);
            bindApkRequestProvider = DoubleCheck.provider((Provider) apkRequestProvider);
            logRequestProvider = LogRequest_Factory.create(deviceInfoPreferencesHelperProvider);
            bindLogRequestProvider = DoubleCheck.provider((Provider) logRequestProvider);
            // The changes and shared-events requests read account preferences. The APK, log and
            // resync requests read device info preferences instead.
            changesRequestProvider = ChangesRequest_Factory.create(accountInfoPreferencesHelperProvider);
            bindChangesRequestProvider = DoubleCheck.provider((Provider) changesRequestProvider);
            resyncRequestProvider = ResyncRequest_Factory.create(deviceInfoPreferencesHelperProvider);
            bindResyncRequestProvider = DoubleCheck.provider((Provider) resyncRequestProvider);
            sharedEventsRequestProvider = SharedEventsRequest_Factory.create(accountInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider);
            bindSharedEventRequestProvider = DoubleCheck.provider((Provider) sharedEventsRequestProvider);
            // builder(5, 0) sizes the set for five individual request providers and no collection
            // providers. Keep these counts in step with the addProvider calls when a request is
            // added or removed.
            setOfBaseRequestProvider = SetFactory.<BaseRequest>builder(5, 0)
                    .addProvider(bindApkRequestProvider).addProvider(bindLogRequestProvider)
                    .addProvider(bindChangesRequestProvider).addProvider(bindResyncRequestProvider)
                    .addProvider(bindSharedEventRequestProvider).build();
            // This must come after the topic map and the request set, because the dispatcher
            // factory keeps the provider references it is given. Because the dispatcher is scoped,
            // it is built once, so the map and set are read only when that first instance is
            // created.
            mqttDispatcherProvider = DoubleCheck.provider(MqttDispatcher_Factory.create(provideNetConfigRepositoryProvider, mqttDelegateProvider, deviceInfoPreferencesHelperProvider, mapOfTopicTypeAndIWebSocketSubscriberProvider, setOfBaseRequestProvider));
            // SynchronizationManager is unscoped here. It becomes a single instance only through
            // provideSyncManagerProvider on the next line.
            synchronizationManagerProvider = SynchronizationManager_Factory.create(provideSyncUseCaseProvider, synchronizationUseCaseCommonCaseProvider, provideNetConfigRepositoryProvider, provideFeatureHelperProvider, cCSSyncDispatcherProvider, provideFeatureEventManagerProvider, mqttDelegateProvider);
            provideSyncManagerProvider = DoubleCheck.provider((Provider) synchronizationManagerProvider);
            // Assigned before KassaInfoManager, which takes it as its first dependency.
            fiscalInfoProvider = DoubleCheck.provider(FiscalInfoProvider_Factory.create(printerPreferencesHelperProvider));
            alcoUtmApiRepositoryProvider = DoubleCheck.provider(AlcoUtmApiRepository_Factory.create(sigmaRetrofitProvider));
            alcoFauApiRepositoryProvider = DoubleCheck.provider(AlcoFauApiRepository_Factory.create(sigmaRetrofitProvider));
            // The FAU interactor needs both the UTM and FAU repositories. The hub interactor below
            // needs only UTM.
            alcoFauInteractorProvider = DoubleCheck.provider(AlcoFauInteractor_Factory.create(alcoSettingsPreferencesHelperProvider, alcoUtmApiRepositoryProvider, alcoFauApiRepositoryProvider));
            alcoHubInteractorProvider = DoubleCheck.provider(AlcoHubInteractor_Factory.create(alcoSettingsPreferencesHelperProvider, alcoUtmApiRepositoryProvider));
            // This needs fiscalInfoProvider and both alco interactors from the lines above, so it
            // must stay after them.
            kassaInfoManagerProvider = DoubleCheck.provider(KassaInfoManager_Factory.create(fiscalInfoProvider, collectKassaInfoUseCaseProvider, sigmaRetrofitProvider, accountInfoPreferencesHelperProvider, alcoFauInteractorProvider, alcoHubInteractorProvider, requestTokenUseCaseProvider));
            // This one migration helper instance is shared by every feature module built below. It
            // must be assigned before the first of them, LoyaltyModule.
            migrationPreferencesHelperProvider = DoubleCheck.provider(MigrationPreferencesHelper_Factory.create(sharedPreferencesProvider));
            loyaltyModuleProvider = DoubleCheck.provider(LoyaltyModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            updModuleProvider = DoubleCheck.provider(UpdModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            // Unlike the other feature modules, this one also takes the device manager and both
            // printer providers.
            fiscalModuleProvider = DoubleCheck.provider(FiscalModule_Factory.create(sigmaRetrofitProvider, provideDeviceManagerProvider, fiscalPrinterProvider, workshopPrinterManagerProvider, migrationPreferencesHelperProvider));
            supportModuleProvider = DoubleCheck.provider(SupportModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            operationsModuleProvider = DoubleCheck.provider(OperationsModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            settingsModuleProvider = DoubleCheck.provider(SettingsModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider, settingsPreferencesHelperProvider));
            egaisModuleProvider = DoubleCheck.provider(EgaisModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            clientsModuleProvider = DoubleCheck.provider(ClientsModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            appointmentsModuleProvider = DoubleCheck.provider(AppointmentsModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            mainMenuModuleProvider = DoubleCheck.provider(MainMenuModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            // This is a single TransactionSessionFactory shared by all the *SyncUseCase bindings
            // below. The raw casts let its Provider be passed where a differently typed Provider
            // is declared.
            transactionSessionFactoryProvider = DoubleCheck.provider(TransactionSessionFactory_Factory.create(cCSSyncDispatcherProvider));
            // This is one shared instance, so every order use case below reads and changes the
            // same current order. Giving any of them its own CurrentOrderProvider would split the
            // order state.
            currentOrderProvider = DoubleCheck.provider(CurrentOrderProvider_Factory.create(settingsRepositoryProvider));
            removeOffsetAdvanceSyncUseCaseProvider = DoubleCheck.provider(RemoveOffsetAdvanceSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider));
            // Assigned before the board, create-order, defer, prepayment and active-orders use
            // cases, which all take it.
            orderManagerActionsUseCaseProvider = DoubleCheck.provider(OrderManagerActionsUseCase_Factory.create((Provider) orderRepositoryProvider, subscriptionHelperProvider, currentOrderProvider, provideCredentialsManagerProvider, providePreferencesManagerProvider));
            boardOrderUseCaseProvider = DoubleCheck.provider(BoardOrderUseCase_Factory.create(orderQueriesProvider, orderManagerActionsUseCaseProvider, currentOrderProvider));
            // BoardsManager must exist before CreateOrderIfEmpty, AddAdvance and ActiveOrders,
            // which depend on it.
            boardsManagerProvider = DoubleCheck.provider(BoardsManager_Factory.create(sellPointPreferencesHelperProvider, (Provider) boardOrderUseCaseProvider, boardRepositoryProvider, roomRepositoryProvider));
            createOrderIfEmptySyncUseCaseProvider = DoubleCheck.provider(CreateOrderIfEmptySyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, provideCredentialsManagerProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, providePreferencesManagerProvider, boardsManagerProvider, (Provider) buildInfoProvider));
            creditCountUseCaseProvider = DoubleCheck.provider(CreditCountUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            applyLoyaltyDiscountUseCaseProvider = DoubleCheck.provider(ApplyLoyaltyDiscountUseCase_Factory.create(provideProductVariationRepoProvider, provideServiceRepoProvider, currentOrderProvider, settingsRepositoryProvider));
            // The validator and CheckDataMatrixUseCase are unscoped, so each get() builds a new
            // one. The scoped order manager holds the single instance it receives.
            cisResponseValidatorProvider = CisResponseValidator_Factory.create(settingsRepositoryProvider);
            checkDataMatrixUseCaseProvider = CheckDataMatrixUseCase_Factory.create(sigmaRetrofitProvider, (Provider) transactionSessionFactoryProvider, subscriptionHelperProvider, settingsRepositoryProvider, printerPreferencesHelperProvider, MilkDataMatrixParser_Factory.create(), cisResponseValidatorProvider, provideFeatureHelperProvider);
            // Each ConjunctionsCountUseCase_Factory.create() call is a separate unscoped factory.
            // Gifts and discount lookups therefore never share one instance.
            calculateGiftsUseCaseProvider = CalculateGiftsUseCase_Factory.create(ConjunctionsCountUseCase_Factory.create());
            discountInfoUseCaseProvider = DiscountInfoUseCase_Factory.create(calculateGiftsUseCaseProvider, loyaltyCardDiscountValueRepositoryProvider);
            loyaltyTariffHelperProvider = LoyaltyTariffHelper_Factory.create(subscriptionHelperProvider);
            loyaltyGetDiscountsUseCaseProvider = LoyaltyGetDiscountsUseCase_Factory.create(loyaltyCampaignRepositoryProvider, loyaltyCampaignSellPointRepositoryProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, sellPointPreferencesHelperProvider, LoyaltyChecker_Factory.create(), loyaltyTariffHelperProvider, discountInfoUseCaseProvider, ConjunctionsCountUseCase_Factory.create());
            // NewLoyaltyManager is unscoped. The scoped UpdatePriceCurrentOrderSyncUseCase below
            // keeps the one instance it gets.
            newLoyaltyManagerProvider = NewLoyaltyManager_Factory.create(discountInfoUseCaseProvider, loyaltyGetDiscountsUseCaseProvider);
            // The diff and loyalty-card use cases must be assigned before
            // UpdatePriceCurrentOrderSyncUseCase, which takes both.
            databaseDiffUtilSyncUseCaseProvider = DoubleCheck.provider(DatabaseDiffUtilSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            addLoyaltyCardToOrderSyncUseCaseProvider = DoubleCheck.provider(AddLoyaltyCardToOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider, (Provider) orderRepositoryProvider));
            updatePriceCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(UpdatePriceCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, newLoyaltyManagerProvider, currentOrderProvider, (Provider) orderRepositoryProvider, orderManagerActionsUseCaseProvider, applyLoyaltyDiscountUseCaseProvider, databaseDiffUtilSyncUseCaseProvider, addLoyaltyCardToOrderSyncUseCaseProvider));
            // The data source must precede the repository on the next line. Both use the
            // RepositoryModule instance module5.
            provideNewFreePriceDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideNewFreePriceDataSourceFactory.create(module5, provideQaslDatabaseHelperProvider, sellPointPreferencesHelperProvider));
            provideNewFreePriceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNewFreePriceRepositoryFactory.create(module5, provideNewFreePriceDataSourceProvider));
            addAdvanceSyncUseCaseProvider = DoubleCheck.provider(AddAdvanceSyncUseCase_Factory.create(currentOrderProvider, boardsManagerProvider, provideNewFreePriceRepositoryProvider, subscriptionHelperProvider, (Provider) transactionSessionFactoryProvider));
            sendAllOrderDataToServerSyncUseCaseProvider = DoubleCheck.provider(SendAllOrderDataToServerSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, provideFeatureHelperProvider));
            // SendAllOrderDataToServerSyncUseCase is assigned just above because the defer use
            // case depends on it.
            deferCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DeferCurrentOrderSyncUseCase_Factory.create(currentOrderProvider, orderManagerActionsUseCaseProvider, sendAllOrderDataToServerSyncUseCaseProvider));
            checkDataMatrixStatusUseCaseProvider = DoubleCheck.provider(CheckDataMatrixStatusUseCase_Factory.create());
            updatePrepaymentAmountSyncUseCaseProvider = DoubleCheck.provider(UpdatePrepaymentAmountSyncUseCase_Factory.create(currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider));
            updateOffsetPrepaymentSyncUseCaseProvider = DoubleCheck.provider(UpdateOffsetPrepaymentSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            changeOffsetAdvanceSyncUseCaseProvider = DoubleCheck.provider(ChangeOffsetAdvanceSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider, settingsRepositoryProvider));
            // This depends on updatePriceCurrentOrderSyncUseCaseProvider, so it must stay below
            // that assignment.
            applyManualItemDiscountUseCaseProvider = DoubleCheck.provider(ApplyManualItemDiscountUseCase_Factory.create(currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider));
            getTaxesUseCaseProvider = DoubleCheck.provider(GetTaxesUseCase_Factory.create(productVariationTaxValueRepositoryProvider));
            activeOrdersUseCaseProvider = DoubleCheck.provider(ActiveOrdersUseCase_Factory.create(boardsManagerProvider, (Provider) orderRepositoryProvider, subscriptionHelperProvider, sellPointPreferencesHelperProvider, currentOrderProvider));
            // Every use case passed here must be assigned above this line, because a provider
            // passed while still null is stored as null. Moving any of these assignments below
            // this point breaks the order manager.
            provideOrderManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOrderManagerFactory.create(module4, (Provider) orderRepositoryProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider, removeOffsetAdvanceSyncUseCaseProvider, createOrderIfEmptySyncUseCaseProvider, creditCountUseCaseProvider, applyLoyaltyDiscountUseCaseProvider, checkDataMatrixUseCaseProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, addAdvanceSyncUseCaseProvider, deferCurrentOrderSyncUseCaseProvider, checkDataMatrixStatusUseCaseProvider, updatePrepaymentAmountSyncUseCaseProvider, updateOffsetPrepaymentSyncUseCaseProvider, changeOffsetAdvanceSyncUseCaseProvider, applyManualItemDiscountUseCaseProvider, getTaxesUseCaseProvider, activeOrdersUseCaseProvider));
            // Comes after the order manager, which it takes as a dependency.
            orderModuleProvider = DoubleCheck.provider(OrderModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider, provideOrderManagerProvider));
            tablesModuleProvider = DoubleCheck.provider(TablesModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            transportModuleProvider = DoubleCheck.provider(TransportModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            accountModuleProvider = DoubleCheck.provider(AccountModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            shiftModuleProvider = DoubleCheck.provider(ShiftModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            authModuleProvider = DoubleCheck.provider(AuthModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            paymentModuleProvider = DoubleCheck.provider(PaymentModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            paymentHistoryModuleProvider = DoubleCheck.provider(PaymentHistoryModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            pvzModuleProvider = DoubleCheck.provider(PvzModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            beerTapModuleProvider = DoubleCheck.provider(BeerTapModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            // Assigned before HashProvider and FiscalStorage, which both wrap it.
            fiscalPrinterManagerProvider = DoubleCheck.provider(FiscalPrinterManager_Factory.create(PrintHelper_Factory.create(), printerPreferencesHelperProvider, terminalPreferencesHelperProvider, (Provider) buildInfoProvider, fiscalPrinterProvider));
            shiftPreferencesHelperProvider = ShiftPreferencesHelper_Factory.create(sharedPreferencesProvider);
            // This single encoder instance is shared by the receipt item use case and
            // HashProvider.
            base64EncoderProvider = DoubleCheck.provider(Base64Encoder_Factory.create());
            paymentObjectTypeHelperProvider = PaymentObjectTypeHelper_Factory.create(printerPreferencesHelperProvider);
            // Must precede ReceiptManager. qrcTipsUseCaseProvider must also be assigned before
            // ReceiptManager.
            createReceiptItemUseCaseProvider = DoubleCheck.provider(CreateReceiptItemUseCase_Factory.create(printerPreferencesHelperProvider, menuModifiersQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, base64EncoderProvider, (Provider) buildInfoProvider, paymentObjectTypeHelperProvider, supplierRepositoryProvider, AgentInfoFactory_Factory.create()));
            qrcTipsUseCaseProvider = QrcTipsUseCase_Factory.create(accountInfoPreferencesHelperProvider, qrcTipsRepositoryProvider);
            receiptManagerProvider = DoubleCheck.provider(ReceiptManager_Factory.create(sellPointPreferencesHelperProvider, transportPreferencesHelperProvider, printerPreferencesHelperProvider, provideCredentialsManagerProvider, deviceInfoPreferencesHelperProvider, providePreferencesManagerProvider, createReceiptItemUseCaseProvider, provideResourceProvider, (Provider) buildInfoProvider, terminalPreferencesHelperProvider, currentOrderProvider, subscriptionHelperProvider, provideFeatureHelperProvider, qrcTipsUseCaseProvider));
            // Built from the NetworkDataSourceModule instance module7.
            kirgiziaNetworkDataSourceProvider = DoubleCheck.provider(NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory.create(module7, networkDataSourceProvider));
            kirgiziaPreferencesHelperProvider = DoubleCheck.provider(KirgiziaPreferencesHelper_Factory.create(sharedPreferencesProvider));
            // HashProvider and FiscalStorage are unscoped. The scoped KirgiziaRepository below
            // receives one of each when it is first created.
            hashProvider = HashProvider_Factory.create(fiscalPrinterManagerProvider, base64EncoderProvider);
            fiscalStorageProvider = FiscalStorage_Factory.create(fiscalPrinterManagerProvider);
            kirgiziaRepositoryProvider = DoubleCheck.provider(KirgiziaRepository_Factory.create(provideQaslDatabaseHelperProvider, kirgiziaNetworkDataSourceProvider, kirgiziaPreferencesHelperProvider, accountInfoPreferencesHelperProvider, hashProvider, sigmaRetrofitProvider, fiscalStorageProvider, printerPreferencesHelperProvider));
            kirgiziaDataMapperProvider = DoubleCheck.provider(KirgiziaDataMapper_Factory.create());
            // Unscoped, so each get() returns a new use case. All of them share the single scoped
            // repository and mapper.
            kirgiziaUseCaseProvider = KirgiziaUseCase_Factory.create(kirgiziaRepositoryProvider, kirgiziaDataMapperProvider, accountInfoPreferencesHelperProvider);
        }

    /**
     * Assigns a block of provider fields. Order matters because each create(...) receives the
     * current value of the fields passed to it. Every field read here must already hold its
     * provider. It is either assigned earlier in this method or must be set before this method
     * runs: fiscalPrinterManagerProvider, currentOrderProvider, transactionSessionFactoryProvider,
     * buildInfoProvider, orderRepositoryProvider and the other fields read but not written here. A
     * field that is still null is stored as null in the factory. The error then shows up as a
     * NullPointerException when an instance is first requested, not during this method. The module
     * arguments are the instances whose provide methods the module factories call.
     */
    private void initialize5(final SigmaAppModule sigmaAppModule, final DataModule dataModule,
        final DataBaseModule dataBaseModule, final RetrofitModule retrofitModule,
        final ManagerModule managerModule, final RepositoryModule repositoryModule,
        final UseCaseModule useCaseModule, final NetworkDataSourceModule networkDataSourceModule,
        final InteractorModule interactorModule,
        final ServerDataSourcesModule serverDataSourcesModule, final ServiceModule serviceModule,
        final UtilModule utilModule, final PermissionsModule permissionsModule) {
      // Scoped, so the time syncer and every other reader share one synchronizer.
      // sntpSynchronizerProvider is passed to the payment manager module separately, and the two
      // are distinct bindings.
      this.providesSntpSynchronizerProvider = DoubleCheck.provider(ServiceModule_ProvidesSntpSynchronizerFactory.create(serviceModule, sntpSynchronizerProvider));
      // Unscoped, so each get() builds a new SntpTimeSyncer. It must be assigned before the
      // ShiftUseCase binding, which takes it as an argument.
      this.sntpTimeSyncerProvider = SntpTimeSyncer_Factory.create(provideApplicationContextProvider, providesSntpSynchronizerProvider);
      this.provideCLeanOldMarkingDataUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory.create(useCaseModule, provideMarkingDataRepoProvider));
      // Scoped. The module payment manager, PaymentShiftUseCase, the module shift use case, the
      // cash/card/combo/operation/QR payment use cases, the pay-flow manager and the recalculate
      // interactor all receive this provider, so they share one ShiftUseCase. The raw (Provider)
      // casts bypass the generic check. The bound object must really be usable as the parameter's
      // type; otherwise the failure is a ClassCastException at use, not a compile error.
      this.shiftUseCaseProvider = DoubleCheck.provider(ShiftUseCase_Factory.create(fiscalPrinterManagerProvider, terminalManagerProvider, providePreferencesManagerProvider, entityGlobalAlertUseCaseProvider, printerPreferencesHelperProvider, provideShiftRepoProvider, shiftPreferencesHelperProvider, (Provider) buildInfoProvider, (Provider) receiptManagerProvider, provideCredentialsManagerProvider, (Provider) transactionSessionFactoryProvider, kirgiziaUseCaseProvider, subscriptionHelperProvider, sntpTimeSyncerProvider, provideCLeanOldMarkingDataUseCaseProvider));
      // The assignment inside the argument runs first, so printReceiptRepositoryProvider is both
      // stored as a field and passed in. PrinterPaymentErrorSyncUseCase is unscoped, so the print
      // manager and each payment use case get a new instance per get().
      this.printerPaymentErrorSyncUseCaseProvider = PrinterPaymentErrorSyncUseCase_Factory.create(printReceiptRepositoryProvider = PrintReceiptRepository_Factory.create(paymentScriptDataSourceProvider, menuAndProductsQueriesDbSourceProvider, printerPaymentErrorDataSourceProvider), (Provider) transactionSessionFactoryProvider);
      this.paymentOperationSuccessUseCaseProvider = DoubleCheck.provider(PaymentOperationSuccessUseCase_Factory.create());
      // Needs printerPaymentErrorSyncUseCaseProvider and paymentOperationSuccessUseCaseProvider
      // from just above. boardsManagerProvider and sellPointDataSourceProvider must be set before
      // this method.
      this.providePrintManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePrintManagerFactory.create(managerModule, receiptManagerProvider, provideCredentialsManagerProvider, sellPointPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, paymentOperationSuccessUseCaseProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, sellPointDataSourceProvider, provideFeatureHelperProvider, boardsManagerProvider));
      this.provideErrorManagerProvider = DoubleCheck.provider(ManagerModule_ProvideErrorManagerFactory.create(managerModule, globalAlertUseCaseProvider, fiscalPrinterManagerProvider));
      this.updEventDispatcherProvider = DoubleCheck.provider(UpdEventDispatcher_Factory.create());
      // The mapper is unscoped and must be assigned before the monitoring repository that takes
      // it.
      this.monitoringEventMapperProvider = MonitoringEventMapper_Factory.create(accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, (Provider) buildInfoProvider);
      this.monitoringEventRepositoryProvider = DoubleCheck.provider(MonitoringEventRepository_Factory.create(provideQaslDatabaseHelperProvider, mqttDelegateProvider, monitoringEventMapperProvider));
      this.singleAppMigratorProvider = DoubleCheck.provider(SingleAppMigrator_Factory.create(provideApplicationContextProvider, provideQaslDatabaseHelperProvider, (Provider) buildInfoProvider, providePermissionsProvider, deviceInfoPreferencesHelperProvider, sharedPreferencesProvider, providePreferencesManagerProvider));
      this.appInfoInterceptorProvider = AppInfoInterceptor_Factory.create((Provider) buildInfoProvider, provideAndroidHardwareProvider);
      // The interceptor assigned just above must exist before this scoped Picasso binding is
      // created.
      this.providePicassoProvider = DoubleCheck.provider(RetrofitModule_ProvidePicassoFactory.create(retrofitModule, provideApplicationContextProvider, provideNetConfigRepositoryProvider, appInfoInterceptorProvider));
      this.sigmaUIProvider = DoubleCheck.provider(SigmaUIProvider_Factory.create(provideApplicationContextProvider));
      // provideRateGoodsServiceProvider is assigned inline and scoped. The field is set before the
      // data source factory receives it.
      this.serverCreateProductDataSourceProvider = DoubleCheck.provider(ServerCreateProductDataSource_Factory.create(provideRateGoodsServiceProvider = DoubleCheck.provider(RetrofitModule_ProvideRateGoodsServiceFactory.create(retrofitModule)), accountInfoPreferencesHelperProvider));
      this.createProductRepositoryProvider = DoubleCheck.provider(CreateProductRepository_Factory.create(menuAndProductsQueriesDbSourceProvider, serverCreateProductDataSourceProvider));
      // ProductMenuItemModelMapper_Factory.create() makes a factory used only by this binding, and
      // the mapper it yields is unscoped.
      this.provideNewMenuUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNewMenuUseCaseFactory.create(useCaseModule, (Provider) menuRepositoryProvider, sellPointPreferencesHelperProvider, ProductMenuItemModelMapper_Factory.create(), mainMenuItemModelMapperProvider));
      // Must be assigned before the add-item, divided-by-SNO, add-service and free-price use
      // cases, which all take it.
      this.getOrderSnoUseCaseProvider = DoubleCheck.provider(GetOrderSnoUseCase_Factory.create((Provider) orderRepositoryProvider, printerPreferencesHelperProvider, currentOrderProvider));
      // createOrderIfEmptySyncUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider and
      // checkDataMatrixStatusUseCaseProvider are read here but not assigned. They must be set
      // before this method.
      this.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory.create(createOrderIfEmptySyncUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, provideProductVariationRepoProvider, orderManagerActionsUseCaseProvider, currentOrderProvider, provideMenuItemRepoProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, (Provider) buildInfoProvider, kirgiziaUseCaseProvider, checkDataMatrixStatusUseCaseProvider));
      this.calculateTotalPriceForOrderItemUseCaseProvider = DoubleCheck.provider(CalculateTotalPriceForOrderItemUseCase_Factory.create(orderManagerActionsUseCaseProvider));
      this.provideCalculatorInputUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCalculatorInputUseCaseFactory.create(useCaseModule));
      this.provideOnRepeatSnoDialogSubjectProvider = DoubleCheck.provider(UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory.create(utilModule));
      // Unscoped. The divided-by-SNO interactor receives the provider, not a shared instance.
      this.checkSnoUseCaseProvider = CheckSnoUseCase_Factory.create(printerPreferencesHelperProvider);
      this.dividedBySnoOrdersInteractorProvider = DoubleCheck.provider(DividedBySnoOrdersInteractor_Factory.create((Provider) orderRepositoryProvider, boardsManagerProvider, printerPreferencesHelperProvider, provideOrderManagerProvider, orderManagerActionsUseCaseProvider, currentOrderProvider, getOrderSnoUseCaseProvider, provideOnRepeatSnoDialogSubjectProvider, (Provider) transactionSessionFactoryProvider, checkSnoUseCaseProvider));
      this.reduceClientBonusesSyncUseCaseProvider = ReduceClientBonusesSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, cashBoxClientRepositoryProvider);
      this.balanceManagerProvider = DoubleCheck.provider(BalanceManager_Factory.create(providePreferencesManagerProvider));
      this.paymentOperationCreateSyncUseCaseProvider = DoubleCheck.provider(PaymentOperationCreateSyncUseCase_Factory.create(orderRepositoryProvider, (Provider) transactionSessionFactoryProvider));
      // Wraps the scoped ShiftUseCase above, so it must follow it.
      this.paymentShiftUseCaseProvider = DoubleCheck.provider(PaymentShiftUseCase_Factory.create(shiftUseCaseProvider));
      // The three fill helpers are unscoped, so each get() on them builds a new helper. They must
      // be assigned before the module payment manager that takes them.
      this.fillOrderDetailsHelperProvider = FillOrderDetailsHelper_Factory.create((Provider) paymentOperationRepositoryProvider, sellPointPreferencesHelperProvider, kirgiziaUseCaseProvider, (Provider) buildInfoProvider, currentOrderProvider, settingsRepositoryProvider, paymentObjectTypeHelperProvider);
      // This FurDataMatrixParser factory is separate from the one given to the data-matrix
      // interactor. The parsers are unscoped, so the two never share an instance.
      this.fillOrderFiscalsDetailHelperProvider = FillOrderFiscalsDetailHelper_Factory.create(currentOrderProvider, paymentObjectTypeHelperProvider, FurDataMatrixParser_Factory.create(), kirgiziaUseCaseProvider);
      this.fillOrderServiceDetailsHelperProvider = FillOrderServiceDetailsHelper_Factory.create(kirgiziaUseCaseProvider, (Provider) buildInfoProvider, currentOrderProvider, settingsRepositoryProvider);
      // Arguments are positional and must match the module method's parameter order.
      // sntpSynchronizerProvider, not the module-provided synchronizer above, is the one passed
      // here.
      this.providePaymentManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePaymentManagerFactory.create(managerModule, (Provider) paymentOperationRepositoryProvider, providePreferencesManagerProvider, balanceManagerProvider, provideCredentialsManagerProvider, sntpSynchronizerProvider, shiftUseCaseProvider, deviceInfoPreferencesHelperProvider, paymentOperationCreateSyncUseCaseProvider, provideMarkingDataRepoProvider, fiscalPrinterManagerProvider, receiptManagerProvider, paymentShiftUseCaseProvider, fillOrderDetailsHelperProvider, fillOrderFiscalsDetailHelperProvider, fillOrderServiceDetailsHelperProvider));
      // PaymentManager and the module payment manager are separate scoped objects. PaymentManager
      // takes the module one as a dependency, so providePaymentManagerProvider must be assigned
      // first. The operations manager further down also wraps providePaymentManagerProvider.
      this.paymentManagerProvider = DoubleCheck.provider(PaymentManager_Factory.create(currentOrderProvider, (Provider) buildInfoProvider, provideMarkingDataRepoProvider, provideOrderManagerProvider, dividedBySnoOrdersInteractorProvider, reduceClientBonusesSyncUseCaseProvider, providePaymentManagerProvider));
      this.payFlowRepositoryProvider = PayFlowRepository_Factory.create(paymentScriptDataSourceProvider, sellPointPreferencesHelperProvider);
      this.payFlowOperationValidatorProvider = PayFlowOperationValidator_Factory.create(fiscalPrinterManagerProvider, terminalManagerProvider, subscriptionHelperProvider);
      this.electronicReceiptCreateSyncUseCaseProvider = DoubleCheck.provider(ElectronicReceiptCreateSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider));
      // alcoFauInteractorProvider, alcoHubInteractorProvider and
      // alcoSettingsPreferencesHelperProvider must be set before this method.
      this.alcoInteractorProvider = DoubleCheck.provider(AlcoInteractorProvider_Factory.create(alcoSettingsPreferencesHelperProvider, alcoFauInteractorProvider, alcoHubInteractorProvider));
      this.payFlowPreferencesHelperProvider = DoubleCheck.provider(PayFlowPreferencesHelper_Factory.create(sharedPreferencesProvider));
      this.fixPrinterPaymentErrorSyncUseCaseProvider = DoubleCheck.provider(FixPrinterPaymentErrorSyncUseCase_Factory.create((Provider) paymentOperationRepositoryProvider, (Provider) transactionSessionFactoryProvider));
      // Depends on paymentManagerProvider and providePrintManagerProvider, assigned above. The
      // clear-queue binding further down wraps this provider, so it must come after.
      this.printReceiptDelegateProvider = DoubleCheck.provider(PrintReceiptDelegate_Factory.create(paymentManagerProvider, providePrintManagerProvider, payFlowPreferencesHelperProvider, fixPrinterPaymentErrorSyncUseCaseProvider, fiscalPrinterManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider));
      this.updateRemindersSyncUseCaseProvider = DoubleCheck.provider(UpdateRemindersSyncUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, menuAndProductsQueriesProvider));
      this.updateAppointmentStatusSyncUseCaseProvider = DoubleCheck.provider(UpdateAppointmentStatusSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, provideAppointmentRepoProvider));
      this.deleteWorkshopItemsFromOrderSyncUseCaseProvider = DoubleCheck.provider(DeleteWorkshopItemsFromOrderSyncUseCase_Factory.create((Provider) buildInfoProvider, (Provider) orderRepositoryProvider));
      // Requires the reminders, appointment-status and workshop-delete use cases assigned just
      // above. sendAllOrderDataToServerSyncUseCaseProvider must be set before this method.
      this.paymentOrderSyncUseCaseProvider = DoubleCheck.provider(PaymentOrderSyncUseCase_Factory.create(orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, updateRemindersSyncUseCaseProvider, updateAppointmentStatusSyncUseCaseProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, sendAllOrderDataToServerSyncUseCaseProvider));
      // The cash, card, combo, operation and QR payment use cases are unscoped, so each get()
      // yields a new use case. All of them take the same scoped shift use case, payment manager,
      // print manager and print delegate, so state held in those objects is shared across every
      // payment type.
      this.cashPaymentUseCaseProvider = CashPaymentUseCase_Factory.create(shiftUseCaseProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, paymentOrderSyncUseCaseProvider, subscriptionHelperProvider);
      this.cardPaymentUseCaseProvider = CardPaymentUseCase_Factory.create(shiftUseCaseProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider, kirgiziaUseCaseProvider, (Provider) buildInfoProvider, settingsRepositoryProvider);
      this.comboPaymentUseCaseProvider = ComboPaymentUseCase_Factory.create(shiftUseCaseProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider);
      this.operationPaymentUseCaseProvider = OperationPaymentUseCase_Factory.create(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
      this.electronicReceiptUseCaseProvider = DoubleCheck.provider(ElectronicReceiptUseCase_Factory.create(printerPreferencesHelperProvider, subscriptionHelperProvider, provideOrderManagerProvider));
      this.qrCodePaymentUseCaseProvider = QrCodePaymentUseCase_Factory.create(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
      // Must come after every payment use-case provider it takes. qrcDataRepositoryProvider and
      // paymentOperationRepositoryProvider must be set before this method.
      this.payFlowManagerProvider = DoubleCheck.provider(PayFlowManager_Factory.create(paymentManagerProvider, payFlowRepositoryProvider, shiftUseCaseProvider, currentOrderProvider, payFlowOperationValidatorProvider, cashPaymentUseCaseProvider, cardPaymentUseCaseProvider, comboPaymentUseCaseProvider, operationPaymentUseCaseProvider, electronicReceiptUseCaseProvider, paymentOrderSyncUseCaseProvider, qrCodePaymentUseCaseProvider, payFlowPreferencesHelperProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, qrcDataRepositoryProvider, (Provider) paymentOperationRepositoryProvider));
      this.printOutSubjectProvider = DoubleCheck.provider(UseCaseModule_PrintOutSubjectProviderFactory.create(useCaseModule, entityGlobalAlertUseCaseProvider));
      // Wraps the scoped print delegate, so the queue it exposes belongs to that one delegate
      // instance.
      this.providePrintReceiptDelegateClearQueueProvider = DoubleCheck.provider(ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory.create(managerModule, printReceiptDelegateProvider));
      this.qrPaymentsRepositoryProvider = DoubleCheck.provider(QrPaymentsRepository_Factory.create(sigmaRetrofitProvider, qrcDataRepositoryProvider));
      this.qrCodePaymentsUseCaseProvider = DoubleCheck.provider(QrCodePaymentsUseCase_Factory.create(qrPaymentsRepositoryProvider, fiscalPrinterManagerProvider, deviceInfoPreferencesHelperProvider));
      this.updateStatusOrderSyncUseCaseProvider = DoubleCheck.provider(UpdateStatusOrderSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      this.provideOrderReceiptManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOrderReceiptManagerFactory.create(managerModule, receiptManagerProvider));
      this.cancelPrecheckSyncUseCaseProvider = DoubleCheck.provider(CancelPrecheckSyncUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider));
      // Needs the status-update, order-receipt-manager and cancel-precheck providers assigned just
      // above.
      this.orderPrecheckUseCaseProvider = DoubleCheck.provider(OrderPrecheckUseCase_Factory.create(currentOrderProvider, boardsManagerProvider, updateStatusOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, provideOrderReceiptManagerProvider, cancelPrecheckSyncUseCaseProvider));
      this.supportRepositoryProvider = SupportRepository_Factory.create(sigmaRetrofitProvider);
      this.supportManagerProvider = DoubleCheck.provider(SupportManager_Factory.create(supportRepositoryProvider, supportPreferencesHelperProvider));
      this.tariffStateHelperProvider = DoubleCheck.provider(TariffStateHelper_Factory.create(tariffsPreferencesHelperProvider));
      this.provideModuleShiftUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideModuleShiftUseCaseFactory.create(useCaseModule, shiftUseCaseProvider));
      this.provideFiscalManagerProvider = DoubleCheck.provider(ManagerModule_ProvideFiscalManagerFactory.create(managerModule, fiscalPrinterManagerProvider));
      this.provideOperationsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOperationsManagerFactory.create(managerModule, providePaymentManagerProvider));
      this.operationsPreferencesHelperProvider = DoubleCheck.provider(OperationsPreferencesHelper_Factory.create(sharedPreferencesProvider));
      this.ndsTaxCalculatorProvider = DoubleCheck.provider(NdsTaxCalculator_Factory.create());
      // The recalculate interactor shares the scoped ShiftUseCase with the payment flow.
      this.provideOperationsFrRecalculateInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideOperationsFrRecalculateInteractorFactory.create(interactorModule, fiscalPrinterManagerProvider, shiftUseCaseProvider, receiptManagerProvider, provideCredentialsManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider, menuAndProductsQueriesProvider));
      this.alcoSettingsRepositoryProvider = DoubleCheck.provider(AlcoSettingsRepository_Factory.create(sigmaRetrofitProvider, accountInfoPreferencesHelperProvider, alcoSettingsPreferencesHelperProvider));
      this.alcoSettingsInteractorProvider = DoubleCheck.provider(AlcoSettingsInteractor_Factory.create(alcoSettingsRepositoryProvider));
      this.saveClientSyncUseCaseProvider = DoubleCheck.provider(SaveClientSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider));
      this.clientsInteractorProvider = DoubleCheck.provider(ClientsInteractor_Factory.create(cashBoxClientRepositoryProvider, loyaltyCardRepositoryProvider, saveClientSyncUseCaseProvider));
      this.calculateDiscountsUseCaseProvider = DoubleCheck.provider(CalculateDiscountsUseCase_Factory.create(currentOrderProvider));
      this.loyaltyOrderUseCaseProvider = DoubleCheck.provider(LoyaltyOrderUseCase_Factory.create(loyaltyCampaignRepositoryProvider, provideProductVariationRepoProvider, provideServiceRepoProvider, loyaltyCardCategoryRepositoryProvider, provideMenuItemRepoProvider, currentOrderProvider, calculateDiscountsUseCaseProvider, applyManualItemDiscountUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider));
      this.provideSettingsOrderManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSettingsOrderManagerFactory.create(managerModule, provideOrderManagerProvider));
      this.provideSettingsReceiptManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSettingsReceiptManagerFactory.create(managerModule, receiptManagerProvider));
      this.terminalValidatorProvider = DoubleCheck.provider(TerminalValidator_Factory.create(terminalManagerProvider));
      this.settingsInteractorProvider = DoubleCheck.provider(SettingsInteractor_Factory.create(settingsRepositoryProvider));
      // DoubleCheck.provider returns its argument unchanged when that argument is already a
      // DoubleCheck, in which case both fields yield the same instance. Otherwise this field
      // caches its own single instance, independent of what registrationInteractorProvider yields.
      this.provideSettingsResetRegistrationProvider = DoubleCheck.provider((Provider) registrationInteractorProvider);
      this.deviceConnectionHelperProvider = DoubleCheck.provider(DeviceConnectionHelper_Factory.create());
      this.addOrderItemServiceInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddOrderItemServiceInCurrentOrderSyncUseCase_Factory.create(createOrderIfEmptySyncUseCaseProvider, addLoyaltyCardToOrderSyncUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, loyaltyCardRepositoryProvider, provideServiceRepoProvider, provideSpecialistRepoProvider, provideAppointmentRepoProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, currentOrderProvider, settingsRepositoryProvider));
      this.appointmentOrderUseCaseProvider = DoubleCheck.provider(AppointmentOrderUseCase_Factory.create(orderQueriesProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, provideAppointmentRepoProvider));
      this.appointmentUseCaseProvider = DoubleCheck.provider(AppointmentUseCase_Factory.create(provideAppointmentRepoProvider, (Provider) appointmentOrderUseCaseProvider));
      this.getSpecialistScheduleUseCaseProvider = DoubleCheck.provider(GetSpecialistScheduleUseCase_Factory.create(provideSpecialistSchedulesRepoProvider));
      // The transport data source and repository are unscoped. Only the routes interactor built
      // from them is scoped.
      this.transportNumberDataSourceProvider = TransportNumberDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.transportNumberRepositoryProvider = TransportNumberRepository_Factory.create(transportNumberDataSourceProvider);
      this.routesInteractorProvider = DoubleCheck.provider(RoutesInteractor_Factory.create(provideSellPointRepoProvider, sellPointPreferencesHelperProvider, transportPreferencesHelperProvider, provideModuleShiftUseCaseProvider, deviceInfoPreferencesHelperProvider, transportNumberRepositoryProvider));
      // cashPaymentUseCaseProvider is unscoped, so this wrapper caches one CashPaymentUseCase.
      // That instance is not the one the pay-flow manager obtains from the unwrapped provider. The
      // main menu product use case receives this cached instance. Must follow the cash payment
      // assignment.
      this.provideOrderPaymentUseCaseProvider = DoubleCheck.provider((Provider) cashPaymentUseCaseProvider);
      // Must be assigned before the delete-data-matrix and main menu product use cases that take
      // it.
      this.fFD12UseCaseProvider = DoubleCheck.provider(FFD12UseCase_Factory.create(printerPreferencesHelperProvider, settingsRepositoryProvider, fiscalPrinterProvider, currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      // The parser factories are positional and must stay in the order the interactor's factory
      // declares. The interactor is unscoped, so the free-price use case and the main menu product
      // use case each get their own instance.
      this.dataMatrixInteractorProvider = DataMatrixInteractor_Factory.create(provideNewMenuUseCaseProvider, CigarettesDataMatrixParser_Factory.create(), CigarettesBlockDataMatrixParser_Factory.create(), ShoesDataMatrixParser_Factory.create(), MilkDataMatrixParser_Factory.create(), AltTobaccoDataMatrixParser_Factory.create(), LightIndustryDataMatrixParser_Factory.create(), PerfumeryDataMatrixParser_Factory.create(), PhotoEquipmentDataMatrixParser_Factory.create(), TiresDataMatrixParser_Factory.create(), WaterDataMatrixParser_Factory.create(), BeerDataMatrixParser_Factory.create(), FurDataMatrixParser_Factory.create(), NcpDataMatrixParser_Factory.create(), SoftDrinksDataMatrixParser_Factory.create(), BioDataMatrixParser_Factory.create(), AntisepticDataMatrixParser_Factory.create(), provideMarkingDataRepoProvider, provideMarkingRulesRepoProvider, provideFeatureHelperProvider, (Provider) menuRepositoryProvider, subscriptionHelperProvider);
      this.addFreePriceItemInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddFreePriceItemInCurrentOrderSyncUseCase_Factory.create((Provider) orderRepositoryProvider, currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider, provideNewFreePriceRepositoryProvider, subscriptionHelperProvider, boardsManagerProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, createOrderIfEmptySyncUseCaseProvider, dataMatrixInteractorProvider, checkDataMatrixStatusUseCaseProvider));
      this.deleteOrderItemSyncUseCaseProvider = DoubleCheck.provider(DeleteOrderItemSyncUseCase_Factory.create(orderManagerActionsUseCaseProvider, currentOrderProvider, (Provider) orderRepositoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) transactionSessionFactoryProvider));
      // Needs the delete-order-item and FFD12 providers assigned just above. Unscoped, so each
      // get() builds a new use case.
      this.deleteDataMatrixUseCaseProvider = DeleteDataMatrixUseCase_Factory.create(deleteOrderItemSyncUseCaseProvider, fFD12UseCaseProvider, currentOrderProvider, orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider);
      this.mainMenuPreferencesHelperProvider = DoubleCheck.provider(MainMenuPreferencesHelper_Factory.create(sharedPreferencesProvider));
      this.beerMainMenuUseCaseProvider = BeerMainMenuUseCase_Factory.create(provideMarkingDataRepoProvider);
      // Must be the last binding here that reads them: it takes the divided-by-SNO, routes,
      // order-payment, add-item, free-price, data-matrix, delete-data-matrix, main-menu
      // preferences and beer providers assigned earlier in this method.
      // provideScannersManagerProvider must be set before this method.
      this.mainMenuProductUseCaseProvider = DoubleCheck.provider(MainMenuProductUseCase_Factory.create(provideNewMenuUseCaseProvider, dividedBySnoOrdersInteractorProvider, alcoInteractorProvider, routesInteractorProvider, settingsRepositoryProvider, provideOrderPaymentUseCaseProvider, currentOrderProvider, fFD12UseCaseProvider, (Provider) buildInfoProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider, dataMatrixInteractorProvider, deleteDataMatrixUseCaseProvider, provideScannersManagerProvider, mainMenuPreferencesHelperProvider, beerMainMenuUseCaseProvider));
      // Shares the scoped add-service use case with the appointment order use case.
      this.mainMenuServiceUseCaseProvider = DoubleCheck.provider(MainMenuServiceUseCase_Factory.create(dividedBySnoOrdersInteractorProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, currentOrderProvider));
    }

    private Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider;

    private Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

    private Provider<OrderHelperUseCase> orderHelperUseCaseProvider;

    private Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider;

    private Provider<OrderSplitUseCase> orderSplitUseCaseProvider;

    private Provider<OrderStatesUseCase> orderStatesUseCaseProvider;

    private Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider;

    private Provider<MoveOrderToAnotherBoardSyncUseCase> moveOrderToAnotherBoardSyncUseCaseProvider;

    private Provider<OrderReplaceAndDivideSyncUseCase> orderReplaceAndDivideSyncUseCaseProvider;

    private Provider<ProductCardUseCase> productCardUseCaseProvider;

    private Provider<NumberEmojiHelper> numberEmojiHelperProvider;

    private Provider<OfferManager> offerManagerProvider;

    @Override
    public CreateProductComponent.Builder addCreateProductComponent() {
      // Each call returns a new builder tied to this parent graph, so the create-product
      // subcomponent can reach the parent's providers.
      return new CreateProductComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public CreditComponent.Builder addCreditComponent() {
      // Same pattern as above: a new credit subcomponent builder on every call.
      return new CreditComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PrepaymentComponent.Builder addPrepaymentComponent() {
      // Same pattern: a new prepayment subcomponent builder on every call.
      return new PrepaymentComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public InstallmentComponent.Builder addInstallmentComponent() {
      // Same pattern: a new installment subcomponent builder on every call.
      return new InstallmentComponentBuilder(sigmaAppComponentImpl);
    }


    // Wires order, menu, dialog and installer providers; raw casts adapt providers to the factories' parameter types.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize6(final SigmaAppModule sigmaAppModule, final DataModule dataModule,
        final DataBaseModule dataBaseModule, final RetrofitModule retrofitModule,
        final ManagerModule managerModule, final RepositoryModule repositoryModule,
        final UseCaseModule useCaseModule, final NetworkDataSourceModule networkDataSourceModule,
        final InteractorModule interactorModule, final ServerDataSourcesModule serverDataSourcesModule,
        final ServiceModule serviceModule, final UtilModule utilModule,
        final PermissionsModule permissionsModule) {

      // Unscoped: each get() builds a new use case. It is assigned here because the scanner use
      // case below takes it as an argument.
      this.checkDataMatrixInOrderUseCaseProvider = CheckDataMatrixInOrderUseCase_Factory.create(currentOrderProvider, orderRepositoryProvider);
      // Unscoped, and also consumed by the scanner use case, so it must stay above that line.
      this.checkBeerInLitresInOtherOrderItemUseCaseProvider = CheckBeerInLitresInOtherOrderItemUseCase_Factory.create(currentOrderProvider);
      // DoubleCheck memoises the first get() with thread-safe locking, so one WeightBarcodeUseCase
      // is shared for the life of the component.
      this.weightBarcodeUseCaseProvider = DoubleCheck.provider(WeightBarcodeUseCase_Factory.create(subscriptionHelperProvider, settingsRepositoryProvider));
      // Needs the three providers assigned just above. Moving this line above them would hand the
      // factory a null provider.
      this.scannerUseCaseProvider = DoubleCheck.provider(ScannerUseCase_Factory.create(loyaltyCardRepositoryProvider, provideNewMenuUseCaseProvider, checkDataMatrixInOrderUseCaseProvider, checkBeerInLitresInOtherOrderItemUseCaseProvider, cashBoxClientRepositoryProvider, dataMatrixInteractorProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, (Provider) menuRepositoryProvider, settingsRepositoryProvider, weightBarcodeUseCaseProvider, fFD12UseCaseProvider, provideOrderManagerProvider));
      // Scoped menu interactor. The order-states use case further down depends on it.
      this.provideMenuInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideMenuInteractorFactory.create(interactorModule, (Provider) menuRepositoryProvider, sellPointPreferencesHelperProvider));
      // The inline assignment keeps the unscoped OrderHelperUseCase factory in its own field and
      // also wraps it. Injecting IMainMenuOrderUseCase yields a single shared instance, while the
      // raw field still creates a new helper on every get().
      this.provideMainMenuOrderUseCaseProvider = DoubleCheck.provider((Provider) (orderHelperUseCaseProvider = OrderHelperUseCase_Factory.create(currentOrderProvider, provideOrderManagerProvider)));
      this.externalStorageHelperProvider = DoubleCheck.provider(ExternalStorageHelper_Factory.create(provideApplicationContextProvider));
      // Shares the SharedPreferences provider with the scanner licence use case set up further
      // down.
      this.bannersPreferencesHelperProvider = DoubleCheck.provider(BannersPreferencesHelper_Factory.create(sharedPreferencesProvider));
      // The alert subscriptions and the tariff dialog subject both derive from the same global
      // alert use case provider.
      this.globalAlertsSubscriptionsProvider = DoubleCheck.provider(UseCaseModule_GlobalAlertsSubscriptionsFactory.create(useCaseModule, entityGlobalAlertUseCaseProvider));
      this.unauthorisedEventHandlerProvider = DoubleCheck.provider(UnauthorisedEventHandler_Factory.create(unauthorizedAlertUseCaseProvider, accountInfoPreferencesHelperProvider, refreshTokenUseCaseProvider));
      this.infoDialogHandlerProvider = DoubleCheck.provider(InfoDialogHandler_Factory.create(appNotificationEventsProvider));
      // SetFactory.builder(1, 0) sizes the set for one individual provider and zero collection
      // providers. The result is a one-element set containing the InfoDialogHandler. Adding
      // another handler means raising the first count to match.
      this.appDialogHandlerProvider = DoubleCheck.provider(AppDialogHandler_Factory.create(setOfIAppDialogHandlerProvider = SetFactory.<IAppDialogHandler>builder(1, 0).addProvider(infoDialogHandlerProvider).build()));
      this.usualTariffDialogClickSubjectProvider = DoubleCheck.provider(UseCaseModule_UsualTariffDialogClickSubjectProviderFactory.create(useCaseModule, entityGlobalAlertUseCaseProvider));
      // Unscoped: the order-states and restaurant replacement use cases each get their own
      // MenuOptionsUseCase instance.
      this.menuOptionsUseCaseProvider = MenuOptionsUseCase_Factory.create(provideFeatureHelperProvider, subscriptionHelperProvider, settingsRepositoryProvider, resourceProvider, (Provider) buildInfoProvider);
      // Scoped. It must be assigned before the workshop receipt and product card use cases, which
      // both take it.
      this.modifyItemInOrderSyncUseCaseProvider = DoubleCheck.provider(ModifyItemInOrderSyncUseCase_Factory.create((Provider) orderRepositoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) buildInfoProvider));
      // Must come after the modify-item provider. The order-states and drop-order use cases below
      // depend on this one.
      this.printWorkshopReceiptUseCaseProvider = DoubleCheck.provider(PrintWorkshopReceiptUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, boardsManagerProvider, menuAndProductsQueriesDbSourceProvider, modifyItemInOrderSyncUseCaseProvider, workshopPrinterManagerProvider, provideOrderReceiptManagerProvider, (Provider) buildInfoProvider));
      this.orderSplitUseCaseProvider = DoubleCheck.provider(OrderSplitUseCase_Factory.create(currentOrderProvider));
      // The largest consumer in this step. Every provider passed here except those assigned
      // elsewhere must already be set above, including menu options, the menu interactor, workshop
      // receipt printing and order split.
      this.orderStatesUseCaseProvider = DoubleCheck.provider(OrderStatesUseCase_Factory.create(currentOrderProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, provideFeatureHelperProvider, boardsManagerProvider, provideCredentialsManagerProvider, menuOptionsUseCaseProvider, provideMenuInteractorProvider, printWorkshopReceiptUseCaseProvider, (Provider) orderRepositoryProvider, workshopPrinterManagerProvider, sellPointPreferencesHelperProvider, calculateDiscountsUseCaseProvider, orderSplitUseCaseProvider, orderManagerActionsUseCaseProvider, provideSupplierRepoProvider));
      // Depends on the workshop receipt provider assigned at the top of this block.
      this.dropCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DropCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) providePaymentManagerProvider, updateAppointmentStatusSyncUseCaseProvider, (Provider) orderRepositoryProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, printWorkshopReceiptUseCaseProvider));
      this.saveCommentSyncUseCaseProvider = DoubleCheck.provider(SaveCommentSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      this.deleteCommentFromCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DeleteCommentFromCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider));
      // Assigned before the restaurant replacement use case, which takes it.
      this.moveOrderToAnotherBoardSyncUseCaseProvider = DoubleCheck.provider(MoveOrderToAnotherBoardSyncUseCase_Factory.create((Provider) orderRepositoryProvider, (Provider) transactionSessionFactoryProvider));
      // Also consumed by the restaurant replacement use case, so it must stay above that line.
      this.orderReplaceAndDivideSyncUseCaseProvider = DoubleCheck.provider(OrderReplaceAndDivideSyncUseCase_Factory.create(orderQueriesProvider, (Provider) transactionSessionFactoryProvider, providePreferencesManagerProvider, (Provider) buildInfoProvider));
      // Relies on the menu options, move-order and replace-and-divide providers assigned earlier
      // in this step.
      this.restaurantOrderReplacementAndDivideUseCaseProvider = DoubleCheck.provider(RestaurantOrderReplacementAndDivideUseCase_Factory.create(currentOrderProvider, provideProductVariationRepoProvider, orderQueriesProvider, menuAndProductsQueriesProvider, orderManagerActionsUseCaseProvider, boardsManagerProvider, provideOrderManagerProvider, menuOptionsUseCaseProvider, provideCredentialsManagerProvider, moveOrderToAnotherBoardSyncUseCaseProvider, orderReplaceAndDivideSyncUseCaseProvider));
      this.formatMoneyInOrderUseCaseProvider = DoubleCheck.provider(FormatMoneyInOrderUseCase_Factory.create(settingsRepositoryProvider));
      // Left unscoped here: each get() on this field returns a new ProductCardUseCase.
      this.productCardUseCaseProvider = ProductCardUseCase_Factory.create(addOrderItemServiceInCurrentOrderSyncUseCaseProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, modifyItemInOrderSyncUseCaseProvider, deleteOrderItemSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider);
      // Scoping the interface binding separately means IMainMenuProductCardUseCase resolves to one
      // shared instance, even though the concrete factory above is unscoped.
      this.provideMainMenuProductCardUseCaseProvider = DoubleCheck.provider((Provider) productCardUseCaseProvider);
      // Shares the SharedPreferences provider with the banners helper.
      this.belritraLicenceUseCaseProvider = DoubleCheck.provider(BelritraLicenceUseCase_Factory.create(sharedPreferencesProvider));
      // The factory takes no dependencies. DoubleCheck still limits it to one instance per
      // component.
      this.numberEmojiHelperProvider = DoubleCheck.provider(NumberEmojiHelper_Factory.create());
      // Wraps the FFD12 use case provider, which must already be assigned when this step runs.
      this.fFD12RefundUseCaseProvider = DoubleCheck.provider(FFD12RefundUseCase_Factory.create(fFD12UseCaseProvider));
      // Unscoped. The install use case is memoised, so it resolves the downloader only when its
      // own single instance is built.
      this.downloaderRepositoryProvider = DownloaderRepository_Factory.create(provideApplicationContextProvider);
      // Deliberately left as a plain factory. The next line casts it to
      // ApplicationManager_Factory.
      this.applicationManagerProvider = ApplicationManager_Factory.create(provideApplicationContextProvider);
      // The explicit cast narrows the field to the factory class this module method expects. It
      // succeeds only because the previous line assigned the factory itself.
      this.provideInstallAppUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideInstallAppUseCaseFactory.create(useCaseModule, providePermissionsProvider, printerPreferencesHelperProvider, downloaderRepositoryProvider, (ApplicationManager_Factory) applicationManagerProvider));
      // One OfferManager per component, built lazily from the application context on the first
      // get().
      this.offerManagerProvider = DoubleCheck.provider(OfferManager_Factory.create(provideApplicationContextProvider));
    }

    private Provider<MqttDispatcher> mqttDispatcherProvider;

    /**
     * The synchronizer is injected after the service already exists. Code in the service
     * constructor therefore cannot use mSntpSynchronizer yet.
     */
    private SntpSynchronizationService injectSntpSynchronizationService(
        SntpSynchronizationService instance) {
      SntpSynchronizationService_MembersInjector.injectMSntpSynchronizer(instance, sntpSynchronizerProvider.get());
      SntpSynchronizationService_MembersInjector.injectServerPrefs(instance, serverPrefsProvider.get());
      return instance;
    }

    /**
     * Fills MainService's fields one by one in this order. If a provider throws partway, the
     * earlier fields stay set and the instance is left partly injected, so callers should not
     * reuse it after a failure.
     */
    private MainService injectMainService(MainService instance) {
      // Each get() here runs per injection. Whether two injected services share an instance
      // depends on each provider's scope, not on this method.
      MainService_MembersInjector.injectSynchronizationUseCase(instance, synchronizationUseCaseCommonCaseProvider.get());
      MainService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
      MainService_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      MainService_MembersInjector.injectDeviceInfoPrefs(instance, deviceInfoPreferencesHelperProvider.get());
      MainService_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPreferencesHelperProvider.get());
      MainService_MembersInjector.injectNetConfigRepository(instance, provideNetConfigRepositoryProvider.get());
      MainService_MembersInjector.injectNetworkRepository(instance, networkDataSourceProvider.get());
      MainService_MembersInjector.injectMqttDispatcher(instance, mqttDispatcherProvider.get());
      MainService_MembersInjector.injectPermissionsProvider(instance, providePermissionsProvider.get());
      MainService_MembersInjector.injectSyncManager(instance, provideSyncManagerProvider.get());
      MainService_MembersInjector.injectFeatureHelper(instance, provideFeatureHelperProvider.get());
      MainService_MembersInjector.injectSyncTariffsUseCase(instance, syncTariffsUseCaseProvider.get());
      MainService_MembersInjector.injectKassaInfoManager(instance, kassaInfoManagerProvider.get());
      MainService_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
      // This field comes from a local method rather than a provider field. It is resolved on every
      // injection like the rest.
      MainService_MembersInjector.injectRootNetworkDataSource(instance, rootNetworkDataSource());
      MainService_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
      return instance;
    }

    /**
     * Sets the three fields the problem resolver reads. Queries, database and sell-point prefs
     * each come from their own provider.
     */
    private SynchronizationProblemResolverManager injectSynchronizationProblemResolverManager(
        SynchronizationProblemResolverManager instance) {
      SynchronizationProblemResolverManager_MembersInjector.injectMenuAndProductsQueries(instance, menuAndProductsQueriesProvider.get());
      SynchronizationProblemResolverManager_MembersInjector.injectQaslDatabase(instance, provideQaslDatabaseHelperProvider.get());
      SynchronizationProblemResolverManager_MembersInjector.injectSellPointPrefs(instance, sellPointPreferencesHelperProvider.get());
      return instance;
    }

    /**
     * Draws on the same sntpSynchronizerProvider as the SNTP service. Service and receiver get the
     * same object only if that provider is scoped.
     */
    private SntpSensitiveChangesReceiver injectSntpSensitiveChangesReceiver(
        SntpSensitiveChangesReceiver instance) {
      SntpSensitiveChangesReceiver_MembersInjector.injectSntpSynchronizer(instance, sntpSynchronizerProvider.get());
      return instance;
    }

    /**
     * Returns a builder instead of a finished component, so the caller supplies the remaining
     * inputs and calls build. Each call creates a new builder around this parent.
     */
    @Override
    public PaymentAtolPayComponent.Builder addPaymentAtolPayComponent() {
      return new PaymentAtolPayComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentCardComponent.Builder addPaymentCardComponent() {
      return new PaymentCardComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentCashDoneComponent.Builder addPaymentCashDoneComponent() {
      return new PaymentCashDoneComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentCashInputComponent.Builder addPaymentCashInputComponent() {
      return new PaymentCashInputComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentDigitalReceiptComponent.Builder addPaymentDigitalReceiptComponent() {
      return new PaymentDigitalReceiptComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentOperationDoneComponent.Builder addPaymentOperationDoneComponent() {
      return new PaymentOperationDoneComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentQrCodeComponent.Builder addPaymentQrCodeComponent() {
      return new PaymentQrCodeComponentBuilder(sigmaAppComponentImpl);
    }

    /**
     * Member injection mutates the passed instance in place. The returned reference is the same
     * object, so discarding it loses nothing.
     */
    @Override
    public void inject(SntpSynchronizationService service) {
      injectSntpSynchronizationService(service);
    }

    /**
     * MainService has to call this before touching any injected field. Until then all sixteen
     * fields hold their default values.
     */
    @Override
    public void inject(MainService service) {
      injectMainService(service);
    }

    @Override
    public void inject(SynchronizationProblemResolverManager manager) {
      injectSynchronizationProblemResolverManager(manager);
    }

    @Override
    public void inject(SntpSensitiveChangesReceiver receiver) {
      injectSntpSensitiveChangesReceiver(receiver);
    }

    @Override
    public void inject(SigmaApplication application) {
      injectSigmaApplication(application);
    }

    /**
     * Each getter delegates straight to its provider. A new or a shared object comes back
     * depending on that provider's binding, not on this method.
     */
    @Override
    public CashRegisterApplication<?> getApplication() {
      return providesApplicationProvider.get();
    }

    @Override
    public Context getApplicationContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public PreferencesManager getPreferencesManager() {
      return providePreferencesManagerProvider.get();
    }

    @Override
    public Picasso getPicasso() {
      return providePicassoProvider.get();
    }

    @Override
    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
      return provideFirebaseRemoteConfigProvider.get();
    }

    /**
     * A null module is rejected here with NullPointerException. It would otherwise surface only
     * later, when the subcomponent first reads from the module.
     */
    @Override
    public SupportComponent addSupportComponent(SupportModule module) {
      // The same null check guards every add method below that takes a module. Methods without a
      // module argument have nothing to check.
      Preconditions.checkNotNull(module);
      return new SupportComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public UpdComponent addUpdComponent(UpdModule module) {
      Preconditions.checkNotNull(module);
      return new UpdComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public OperationsComponent addOperationsComponent(ru.zenlalio.operations.di.OperationsModule module) {
      Preconditions.checkNotNull(module);
      return new OperationsComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public EgaisComponent addEgaisComponent(ru.altevel.egais.di.EgaisModule module) {
      Preconditions.checkNotNull(module);
      return new EgaisComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public FiscalComponent addFiscalComponent(ru.altevel.fiscal.di.FiscalModule module) {
      Preconditions.checkNotNull(module);
      return new FiscalComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public ClientsComponent addClientsComponent(ru.altevel.clients.di.ClientsModule module) {
      Preconditions.checkNotNull(module);
      return new ClientsComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public SettingsComponent addSettingsComponent(ru.altevel.settings.di.SettingsModule module) {
      Preconditions.checkNotNull(module);
      return new SettingsComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public AppointmentsComponent addAppointmentsComponent(
        ru.altevel.appointment.di.AppointmentsModule module) {
      Preconditions.checkNotNull(module);
      return new AppointmentsComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public MainMenuComponent addMainMenuComponent(ru.altevel.mainmenu.di.MainMenuModule module) {
      Preconditions.checkNotNull(module);
      return new MainMenuComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public OrderComponent addOrderComponent(ru.altevel.order.di.order.OrderModule module) {
      Preconditions.checkNotNull(module);
      return new OrderComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public TablesComponent addTablesComponent(TablesModule module) {
      Preconditions.checkNotNull(module);
      return new TablesComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public TransportComponent addTransportComponent(TransportModule module) {
      Preconditions.checkNotNull(module);
      return new TransportComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public AccountComponent addAccountComponent(ru.altevel.account.di.AccountModule module) {
      Preconditions.checkNotNull(module);
      return new AccountComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public ProductCardComponent addProductCardComponent(ProductCardModule module) {
      Preconditions.checkNotNull(module);
      return new ProductCardComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public LoyaltyComponent addLoyaltyComponent(ru.altevel.loyalty.di.LoyaltyModule module) {
      Preconditions.checkNotNull(module);
      return new LoyaltyComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public AdvanceComponent addAdvanceComponent(AdvanceModule module) {
      Preconditions.checkNotNull(module);
      return new AdvanceComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public ShiftComponent addShiftComponent(ru.zenlalio.shift.di.ShiftModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public TariffComponent addTariffComponent(TariffModule module) {
      Preconditions.checkNotNull(module);
      return new TariffComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public RegistrationComponent addRegistrationComponent(RegistrationModule module) {
      Preconditions.checkNotNull(module);
      return new RegistrationComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public AuthComponent addAuthComponent(ru.altevel.auth.di.auth.AuthModule module) {
      Preconditions.checkNotNull(module);
      return new AuthComponentImpl(sigmaAppComponentImpl, module);
    }

    /**
     * Needs no module, so the subcomponent is created at once. Each call returns a new instance;
     * nothing here caches it, so holders that need one shared scope must keep the returned object
     * themselves.
     */
    @Override
    public PaymentComponent addPaymentComponent() {
      return new PaymentComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public PaymentBonusBallsComponent addPaymentBonusBallsComponent() {
      return new PaymentBonusBallsComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public PaymentChooseScriptComponent addPaymentChooseScriptComponent() {
      return new PaymentChooseScriptComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public PaymentHistoryComponent addPaymentHistoryComponent() {
      return new PaymentHistoryComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public PvzComponent addPvzComponent(com.altevel.pvz.di.PvzModule module) {
      Preconditions.checkNotNull(module);
      return new PvzComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public BeerTapComponent addBeerTapComponent(com.altevel.beertap.di.BeerTapModule module) {
      Preconditions.checkNotNull(module);
      return new BeerTapComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public InstallerComponent addInstallerComponent(InstallerModule module) {
      Preconditions.checkNotNull(module);
      return new InstallerComponentImpl(sigmaAppComponentImpl, module);
    }

    /**
     * Like the payment and offer variants, this creates a new subcomponent on each call with only
     * the parent graph as input.
     */
    @Override
    public LauncherComponent addLauncherComponent() {
      return new LauncherComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public OfferComponent addOfferComponent() {
      return new OfferComponentImpl(sigmaAppComponentImpl);
    }

    private Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

    private Provider<LoyaltyModule> loyaltyModuleProvider;

    private Provider<OperationsModule> operationsModuleProvider;

    private Provider<MainMenuModule> mainMenuModuleProvider;

    private Provider<OrderModule> orderModuleProvider;

    private Provider<PaymentModule> paymentModuleProvider;

    private Provider<PaymentHistoryModule> paymentHistoryModuleProvider;

    private Provider<MonitoringEventRepository> monitoringEventRepositoryProvider;

    /**
     * Fills the application's fields and returns the same instance it was given. All
     * ModuleApplication fields are set before any CashRegisterApplication field, which matches
     * Dagger's rule of injecting supertype members before subtype members. Keep that grouping when
     * adding a field.
     */
    private SigmaApplication injectSigmaApplication(SigmaApplication instance) {
      // The feature module objects below come one per provider, in a fixed order. A module's field
      // on the instance is non-null only after its line has run.
      ModuleApplication_MembersInjector.injectMigrationPreferencesHelper(instance, migrationPreferencesHelperProvider.get());
      ModuleApplication_MembersInjector.injectLoyaltyModule(instance, loyaltyModuleProvider.get());
      ModuleApplication_MembersInjector.injectUpdModule(instance, updModuleProvider.get());
      ModuleApplication_MembersInjector.injectFiscalModule(instance, fiscalModuleProvider.get());
      ModuleApplication_MembersInjector.injectSupportModule(instance, supportModuleProvider.get());
      ModuleApplication_MembersInjector.injectOperationsModule(instance, operationsModuleProvider.get());
      ModuleApplication_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
      ModuleApplication_MembersInjector.injectEgaisModule(instance, egaisModuleProvider.get());
      ModuleApplication_MembersInjector.injectClientsModule(instance, clientsModuleProvider.get());
      ModuleApplication_MembersInjector.injectAppointmentsModule(instance, appointmentsModuleProvider.get());
      ModuleApplication_MembersInjector.injectMainMenuModule(instance, mainMenuModuleProvider.get());
      ModuleApplication_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
      ModuleApplication_MembersInjector.injectTablesModule(instance, tablesModuleProvider.get());
      ModuleApplication_MembersInjector.injectTransportModule(instance, transportModuleProvider.get());
      ModuleApplication_MembersInjector.injectAccountModule(instance, accountModuleProvider.get());
      ModuleApplication_MembersInjector.injectShiftModule(instance, shiftModuleProvider.get());
      ModuleApplication_MembersInjector.injectAuthModule(instance, authModuleProvider.get());
      ModuleApplication_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
      ModuleApplication_MembersInjector.injectPaymentHistoryModule(instance, paymentHistoryModuleProvider.get());
      ModuleApplication_MembersInjector.injectPvzModule(instance, pvzModuleProvider.get());
      ModuleApplication_MembersInjector.injectBeerTapModule(instance, beerTapModuleProvider.get());
      CashRegisterApplication_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectDeviceInfoPrefs(instance, deviceInfoPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectNetConfigRepository(instance, provideNetConfigRepositoryProvider.get());
      CashRegisterApplication_MembersInjector.injectNetworkDataSource(instance, networkDataSourceProvider.get());
      // The root repository, registration repository and logs upload use case are produced by
      // methods on this component rather than by stored Provider fields.
      CashRegisterApplication_MembersInjector.injectRootRepository(instance, rootRepository());
      CashRegisterApplication_MembersInjector.injectRegistrationRepository(instance, registrationRepository());
      CashRegisterApplication_MembersInjector.injectShiftUseCase(instance, shiftUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectPrintReceiptManager(instance, providePrintManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectFiscalPrinterManager(instance, fiscalPrinterManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectCredentialsManager(instance, provideCredentialsManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectErrorManager(instance, provideErrorManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
      CashRegisterApplication_MembersInjector.injectTerminalManager(instance, terminalManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectLoyaltyPreferencesHelper(instance, loyaltyPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
      CashRegisterApplication_MembersInjector.injectUpdEventDispatcher(instance, updEventDispatcherProvider.get());
      CashRegisterApplication_MembersInjector.injectTariffsPreferencesHelper(instance, tariffsPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectSyncTariffsUseCase(instance, syncTariffsUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectScannersManager(instance, provideScannersManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectRestSyncUseCase(instance, provideSyncUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectSigmaRetrofit(instance, sigmaRetrofitProvider.get());
      CashRegisterApplication_MembersInjector.injectMqttDispatcher(instance, mqttDispatcherProvider.get());
      CashRegisterApplication_MembersInjector.injectOrderManager(instance, provideOrderManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectLogsUploadUseCase(instance, logsUploadUseCase());
      CashRegisterApplication_MembersInjector.injectTransactionSessionFactory(instance, transactionSessionFactoryProvider.get());
      CashRegisterApplication_MembersInjector.injectForceSendDataUseCase(instance, forceSendDataUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectSellPointPrefs(instance, sellPointPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectSubscriptionHelper(instance, subscriptionHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectMonitoringEventRepository(instance, monitoringEventRepositoryProvider.get());
      CashRegisterApplication_MembersInjector.injectSingleAppMigrator(instance, singleAppMigratorProvider.get());
      // Returning the argument lets callers chain on the injected object. No copy is made.
      return instance;
    }

    /**
     * Required by the SigmaAppComponent interface. The type declares nothing to inject, so this
     * call leaves the object unchanged. Adding an injected member to LoyaltyCardDao requires this
     * body to change.
     */
    @Override
    public void inject(final LoyaltyCardDao item) {
      // the target type has no injectable members
    }

    /**
     * No-op for the same reason: SellPointDao has no injectable members.
     */
    @Override
    public void inject(final SellPointDao item) {
      // the target type has no injectable members
    }

    /**
     * No-op: PaymentScriptDao has no injectable members.
     */
    @Override
    public void inject(final PaymentScriptDao item) {
      // the target type has no injectable members
    }

    /**
     * No-op: LoyaltyCardDiscountValueDao has no injectable members.
     */
    @Override
    public void inject(final LoyaltyCardDiscountValueDao item) {
      // the target type has no injectable members
    }

    /**
     * No-op: Updater has no injectable members, so passing one here sets nothing.
     */
    @Override
    public void inject(final Updater item) {
      // the target type has no injectable members
    }

    /**
     * No-op: ServiceQueries has no injectable members.
     */
    @Override
    public void inject(final ServiceQueries item) {
      // the target type has no injectable members
    }
    }

    /**
     * Bound to the root it was built with. It keeps no providers of its own; every dependency is
     * resolved through that root.
     */
    private static final class SupportComponentImpl implements SupportComponent {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final SupportComponentImpl supportComponentImpl = this;

        private SupportComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                SupportModule supportModule) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * Builds a new presenter on each call, so each injected fragment gets its own. Whether the
         * three dependencies are shared depends on how the root's providers are scoped.
         */
        private AssistanceMenuPresenter assistanceMenuPresenter() {
            return new AssistanceMenuPresenter(sigmaAppComponentImpl.supportPreferencesHelperProvider.get(), sigmaAppComponentImpl.supportManagerProvider.get(), sigmaAppComponentImpl.tariffStateHelperProvider.get());
        }

        @Override
        public void inject(AssistanceMenuFragment fragment) {
            injectAssistanceMenuFragment(fragment);
        }

        /**
         * The base fragment's member goes in before the fragment's own, following the class
         * hierarchy. The presenter is therefore set after the UI provider.
         */
        private AssistanceMenuFragment injectAssistanceMenuFragment(AssistanceMenuFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AssistanceMenuFragment_MembersInjector.injectPresenter(instance, assistanceMenuPresenter());
            return instance;
        }
    }

    /**
     * Bound to one root and resolves everything through it, like the support component.
     */
    private static final class TransportComponentImpl implements TransportComponent {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final TransportComponentImpl transportComponentImpl = this;

        private TransportComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                TransportModule transportModule) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        private OpenRoutePresenter openRoutePresenter() {
            return new OpenRoutePresenter(sigmaAppComponentImpl.routesInteractorProvider.get(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get());
        }

        /**
         * Six dependencies are read from the root on each call. A presenter built here never
         * shares state with another one unless the root's providers return shared instances.
         */
        private EndRoutePresenter endRoutePresenter() {
            return new EndRoutePresenter(sigmaAppComponentImpl.routesInteractorProvider.get(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.providePaymentManagerProvider.get(), sigmaAppComponentImpl.balanceManagerProvider.get(), sigmaAppComponentImpl.terminalValidatorProvider.get());
        }

        @Override
        public void inject(OpenRouteFragment fragment) {
            injectOpenRouteFragment(fragment);
        }

        @Override
        public void inject(EndRouteFragment fragment) {
            injectEndRouteFragment(fragment);
        }

        /**
         * Sets the base-class UI provider first, then the route presenter.
         */
        private OpenRouteFragment injectOpenRouteFragment(OpenRouteFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            OpenRouteFragment_MembersInjector.injectPresenter(instance, openRoutePresenter());
            return instance;
        }

        private EndRouteFragment injectEndRouteFragment(EndRouteFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            EndRouteFragment_MembersInjector.injectPresenter(instance, endRoutePresenter());
            return instance;
        }
    }

    /**
     * Bound to one root; both tariff dialogs are filled from its providers.
     */
    private static final class TariffComponentImpl implements TariffComponent {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final TariffComponentImpl tariffComponentImpl = this;

        private TariffComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                TariffModule tariffModule) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        private TrialTariffInfoFeaturesPresenter trialTariffInfoFeaturesPresenter() {
            return new TrialTariffInfoFeaturesPresenter(sigmaAppComponentImpl.provideResourceProvider.get(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.trialTariffNotificationManagerProvider.get(), sigmaAppComponentImpl.numberEmojiHelperProvider.get());
        }

        @Override
        public void inject(TrialTariffInfoFeaturesDialogFragment fragment) {
            injectTrialTariffInfoFeaturesDialogFragment(fragment);
        }

        @Override
        public void inject(UsualTariffDialog dialog) {
            injectUsualTariffDialog(dialog);
        }

        /**
         * This dialog gets only its presenter; no UI provider is set on it here.
         */
        private TrialTariffInfoFeaturesDialogFragment injectTrialTariffInfoFeaturesDialogFragment(TrialTariffInfoFeaturesDialogFragment instance) {
            TrialTariffInfoFeaturesDialogFragment_MembersInjector.injectPresenter(instance, trialTariffInfoFeaturesPresenter());
            return instance;
        }

        /**
         * This dialog is given the notification manager directly instead of a presenter.
         */
        private UsualTariffDialog injectUsualTariffDialog(UsualTariffDialog instance) {
            UsualTariffDialog_MembersInjector.injectManager(instance, sigmaAppComponentImpl.usualTariffNotificationManagerProvider.get());
            return instance;
        }
    }

    /**
     * Bound to one root. All three presenters below read the same boardsManagerProvider, so they
     * share a manager only if that provider caches it.
     */
    private static final class TablesComponentImpl implements TablesComponent {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final TablesComponentImpl tablesComponentImpl = this;

        private TablesComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                TablesModule tablesModule) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        private RoomOrdersFragmentPresenter roomOrdersFragmentPresenter() {
            return new RoomOrdersFragmentPresenter(sigmaAppComponentImpl.boardsManagerProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.provideApplicationContextProvider.get());
        }

        private BoardsFragmentPresenter boardsFragmentPresenter() {
            return new BoardsFragmentPresenter(sigmaAppComponentImpl.boardsManagerProvider.get(), sigmaAppComponentImpl.userDataSourceProvider.get(), sigmaAppComponentImpl.provideApplicationContextProvider.get());
        }

        /**
         * Each call yields a new presenter for the activity, built from the synchronization use
         * case, the boards manager and the terminal manager.
         */
        private BoardsActivityPresenter boardsActivityPresenter() {
            return new BoardsActivityPresenter(sigmaAppComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), sigmaAppComponentImpl.boardsManagerProvider.get(), sigmaAppComponentImpl.terminalManagerProvider.get());
        }

        @Override
        public void inject(RoomOrdersFragment fragment) {
            injectRoomOrdersFragment(fragment);
        }

        @Override
        public void inject(BoardsFragment fragment) {
            injectBoardsFragment(fragment);
        }

        @Override
        public void inject(BoardsActivity activity) {
            injectBoardsActivity(activity);
        }

        private RoomOrdersFragment injectRoomOrdersFragment(RoomOrdersFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            RoomOrdersFragment_MembersInjector.injectPresenter(instance, roomOrdersFragmentPresenter());
            return instance;
        }

        private BoardsFragment injectBoardsFragment(BoardsFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BoardsFragment_MembersInjector.injectPresenter(instance, boardsFragmentPresenter());
            return instance;
        }

        /**
         * Members are filled from the top of the hierarchy down. CoreActivity's UI provider goes
         * first, then the BaseActivity fields, then this activity's presenter. Keep that order if
         * a level is added.
         */
        private BoardsActivity injectBoardsActivity(BoardsActivity instance) {
            CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseActivity_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
            BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
            BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
            BaseActivity_MembersInjector.injectNotificationEvents(instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
            BaseActivity_MembersInjector.injectAppDialogHandler(instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
            BoardsActivity_MembersInjector.injectPresenter(instance, boardsActivityPresenter());
            return instance;
        }
    }

    /**
     * Unlike the other nested components, this one owns cached providers. The repository, Rutoken
     * interactor and UPD interactor are each created at most once per instance of this component
     * and shared by every presenter it builds.
     */
    private static final class UpdComponentImpl implements UpdComponent {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final UpdComponentImpl updComponentImpl = this;

        /**
         * Assigned only in initialize(), which the constructor runs before the object is handed
         * out.
         */
        private Provider<UpdRepository> provideRepositoryProvider;

        private Provider<RutokenInteractor> provideRutokenInteractorProvider;

        private Provider<BeerTapsScenario> beerTapsScenarioProvider;

        private Provider<UpdInteractor> provideUpdInteractorProvider;

        /**
         * initialize() runs here so that every provider is in place before any inject() or
         * presenter method can read it.
         */
        private UpdComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                UpdModule updModule) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(updModule);

        }

        /**
         * All presenters that take the UPD interactor get the same cached instance from this
         * component. State held by the interactor is seen across the document, list, initial,
         * set-on-tap and beer-tap screens.
         */
        private UpdDocumentPresenter updDocumentPresenter() {
            return new UpdDocumentPresenter(provideUpdInteractorProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.providePermissionsProvider.get(), sigmaAppComponentImpl.provideApplicationContextProvider.get());
        }

        private UpdDocumentsListPresenter updDocumentsListPresenter() {
            return new UpdDocumentsListPresenter(provideUpdInteractorProvider.get());
        }

        private UpdInitialPresenter updInitialPresenter() {
            return new UpdInitialPresenter(provideUpdInteractorProvider.get(), provideRutokenInteractorProvider.get(), sigmaAppComponentImpl.updEventDispatcherProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get());
        }

        /**
         * Reads the same cached Rutoken interactor that the initial presenter and the UPD
         * interactor use.
         */
        private UpdPresenter updPresenter() {
            return new UpdPresenter(provideRutokenInteractorProvider.get(), sigmaAppComponentImpl.updEventDispatcherProvider.get());
        }

        private UpdSetOnTapPresenter updSetOnTapPresenter() {
            // A new BeerDataMatrixParser is built for each presenter; it is not shared through the
            // graph.
            return new UpdSetOnTapPresenter(provideUpdInteractorProvider.get(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), new BeerDataMatrixParser(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get());
        }

        private UpdBeerTapDocumentPresenter updBeerTapDocumentPresenter() {
            return new UpdBeerTapDocumentPresenter(provideUpdInteractorProvider.get());
        }

        /**
         * Order matters. The interactor factory on the last line stores the three providers
         * assigned above it. If it were created first, it would capture null fields and fail on
         * its first get().
         */
        private void initialize(final UpdModule updModule) {
            // The Retrofit provider itself is passed, not its value, so Retrofit is not resolved
            // until the repository is first requested. DoubleCheck then keeps that one repository
            // for the life of this component, even with concurrent calls.
            this.provideRepositoryProvider = DoubleCheck.provider(UpdModule_ProvideRepositoryFactory.create(updModule, sigmaAppComponentImpl.sigmaRetrofitProvider));
            // Cached per component; the UPD interactor below and the initial and UPD presenters
            // all receive this single instance.
            this.provideRutokenInteractorProvider = DoubleCheck.provider(UpdModule_ProvideRutokenInteractorFactory.create(updModule));
            // Not wrapped in DoubleCheck, so each get() builds a new scenario. Here its only
            // reader is the cached interactor factory, so one scenario is built for each
            // interactor.
            this.beerTapsScenarioProvider = BeerTapsScenario_Factory.create(sigmaAppComponentImpl.provideBeerTapRepoProvider, sigmaAppComponentImpl.provideProductVariationRepoProvider, sigmaAppComponentImpl.provideMarkingDataRepoProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider);
            // Wrapped in DoubleCheck: the first get() builds the interactor from the providers
            // above, and every later call returns that same object.
            this.provideUpdInteractorProvider = DoubleCheck.provider(UpdModule_ProvideUpdInteractorFactory.create(updModule, provideRepositoryProvider, provideRutokenInteractorProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.requestTokenUseCaseProvider, beerTapsScenarioProvider));
        }

        @Override
        public void inject(UpdDocumentFragment fragment) {
            injectUpdDocumentFragment(fragment);
        }

        @Override
        public void inject(UpdDocumentsListFragment fragment) {
            injectUpdDocumentsListFragment(fragment);
        }

        @Override
        public void inject(UpdInitialFragment fragment) {
            injectUpdInitialFragment(fragment);
        }

        @Override
        public void inject(UpdLandingFragment fragment) {
            injectUpdLandingFragment(fragment);
        }

        @Override
        public void inject(UpdActivity activity) {
            injectUpdActivity(activity);
        }

        @Override
        public void inject(UpdSetOnTapFragment fragment) {
            injectUpdSetOnTapFragment(fragment);
        }

        @Override
        public void inject(UpdBeerTapDocumentFragment fragment) {
            injectUpdBeerTapDocumentFragment(fragment);
        }

        /**
         * The UI provider is set before the presenter; the presenter wraps the shared UPD
         * interactor.
         */
        private UpdDocumentFragment injectUpdDocumentFragment(UpdDocumentFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            UpdDocumentFragment_MembersInjector.injectPresenter(instance, updDocumentPresenter());
            return instance;
        }

        /**
         * Only the presenter is set for this fragment.
         */
        private UpdDocumentsListFragment injectUpdDocumentsListFragment(UpdDocumentsListFragment instance) {
            UpdDocumentsListFragment_MembersInjector.injectPresenter(instance, updDocumentsListPresenter());
            return instance;
        }

        /**
         * Only the presenter is set; the presenter shares the cached UPD and Rutoken interactors.
         */
        private UpdInitialFragment injectUpdInitialFragment(UpdInitialFragment instance) {
            UpdInitialFragment_MembersInjector.injectPresenter(instance, updInitialPresenter());
            return instance;
        }

        private UpdLandingFragment injectUpdLandingFragment(UpdLandingFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            // The landing presenter takes no dependencies and is constructed inline, a new one per
            // injection.
            UpdLandingFragment_MembersInjector.injectPresenter(instance, new UpdLandingPresenter());
            return instance;
        }

        /**
         * The activity receives the scanners manager directly as well as through its presenter
         * chain.
         */
        private UpdActivity injectUpdActivity(UpdActivity instance) {
            CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            UpdActivity_MembersInjector.injectPresenter(instance, updPresenter());
            UpdActivity_MembersInjector.injectScannersManager(instance, sigmaAppComponentImpl.provideScannersManagerProvider.get());
            return instance;
        }

        private UpdSetOnTapFragment injectUpdSetOnTapFragment(UpdSetOnTapFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            UpdSetOnTapFragment_MembersInjector.injectPresenter(instance, updSetOnTapPresenter());
            return instance;
        }

        /**
         * The UI provider is set first, then a presenter over the shared UPD interactor.
         */
        private UpdBeerTapDocumentFragment injectUpdBeerTapDocumentFragment(UpdBeerTapDocumentFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            UpdBeerTapDocumentFragment_MembersInjector.injectPresenter(instance, updBeerTapDocumentPresenter());
            return instance;
        }
    }

  /**
   * Subcomponent for the shift screens. It owns no Provider fields of its own, so every dependency
   * is resolved through the root component.
   */
  private static final class ShiftComponentImpl implements ShiftComponent {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private final ShiftComponentImpl shiftComponentImpl = this;

    /**
     * Only the parent reference is stored. The module argument is not kept.
     */
    private ShiftComponentImpl(SigmaAppComponentImpl sigmaAppComponentImplParam,
        ru.zenlalio.shift.di.ShiftModule shiftModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImplParam;
    }

    /**
     * Builds a new OpenShiftPresenter on every call. No presenter is cached, so each fragment
     * injection gets its own presenter, while the shared dependencies come from the root's
     * providers. The argument order must match the presenter's constructor parameters.
     */
    private OpenShiftPresenter openShiftPresenter() {
      return new OpenShiftPresenter(sigmaAppComponentImpl.providePaymentManagerProvider.get(), sigmaAppComponentImpl.fiscalPrinterManagerProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), sigmaAppComponentImpl.provideCalculatorInputUseCaseProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.kirgiziaUseCase(), sigmaAppComponentImpl.belritraLicenceUseCaseProvider.get(), sigmaAppComponentImpl.singleAppMigratorProvider.get());
    }

    /**
     * Also builds a new presenter per call. The shift preferences helper comes from a root
     * component method instead of a Provider field.
     */
    private CloseShiftPresenter closeShiftPresenter() {
      return new CloseShiftPresenter(sigmaAppComponentImpl.shiftPreferencesHelper(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.provideFiscalManagerProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.providePaymentManagerProvider.get(), sigmaAppComponentImpl.balanceManagerProvider.get(), sigmaAppComponentImpl.fiscalPrinterManagerProvider.get(), sigmaAppComponentImpl.terminalValidatorProvider.get(), sigmaAppComponentImpl.trialTariffNotificationManagerProvider.get());
    }

    /**
     * Delegates to the private helper. The returned instance is discarded, because the fragment is
     * filled in place.
     */
    @Override
    public void inject(final OpenShiftFragment fragment) {
      injectOpenShiftFragment(fragment);
    }

    @Override
    public void inject(final CloseShiftFragment fragment) {
      injectCloseShiftFragment(fragment);
    }

    /**
     * The BaseFragment member is set before the OpenShiftFragment member, so the UI provider is
     * already present when the presenter is assigned. This is the supertype-first order.
     */
    private OpenShiftFragment injectOpenShiftFragment(OpenShiftFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OpenShiftFragment_MembersInjector.injectOpenShiftPresenter(instance, openShiftPresenter());
      return instance;
    }

    /**
     * Sets the presenter first, then the account info helper. Each call creates a new
     * CloseShiftPresenter through closeShiftPresenter().
     */
    private CloseShiftFragment injectCloseShiftFragment(CloseShiftFragment instance) {
      CloseShiftFragment_MembersInjector.injectCloseShiftPresenter(instance, closeShiftPresenter());
      CloseShiftFragment_MembersInjector.injectAccountInfoPreferencesHelper(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the settings screens. Unlike ShiftComponentImpl, it keeps its own Provider
   * fields. Those fields are null until initialize has run in the constructor.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private final SettingsComponentImpl settingsComponentImpl = this;

    /**
     * LAN discovery chain: port validator, network interfaces, device interactor and discovery
     * manager. They are declared in this order, and later providers in the chain can be built from
     * earlier ones.
     */
    private Provider<PortAvailabilityValidator> providePortAvailabilityValidatorProvider;

    private Provider<NetworkInterfaceProvider> provideNetworkInterfaceProvider;

    private Provider<DiscoveryLanDeviceInteractor> providesDiscoveryLanDeviceInteractorProvider;

    private Provider<LanDiscoveryManager> provideLanDiscoveryManagerProvider;

    /**
     * Tariff and deposit use cases, scoped to this subcomponent's providers.
     */
    private Provider<GetActualTariffStatusUseCase> getActualTariffStatusUseCaseProvider;

    private Provider<CancelDepositUseCase> cancelDepositUseCaseProvider;

    private Provider<CreateDepositUseCase> createDepositUseCaseProvider;

    private Provider<UpdateTariffsUseCase> updateTariffsUseCaseProvider;

    /**
     * One Provider per settings presenter. Whether get() returns a shared or a new presenter
     * depends on how initialize builds each provider.
     */
    private Provider<SettingsTerminalsPresenter> settingsTerminalsPresenterProvider;

    private Provider<SettingsSubscriptionPresenter> settingsSubscriptionPresenterProvider;

    private Provider<SettingsScalesPresenter> settingsScalesPresenterProvider;

    private Provider<SettingsWorkshopPresenter> settingsWorkshopPresenterProvider;

    private Provider<ResetRegistrationPresenter> resetRegistrationPresenterProvider;

    private Provider<SettingsScannersPresenter> settingsScannersPresenterProvider;

    private Provider<SettingsMarkingWaterPresenter> settingsMarkingWaterPresenterProvider;

    private Provider<SettingsMarkingMilkPresenter> settingsMarkingMilkPresenterProvider;

    private Provider<SettingsMenuPresenter> settingsMenuPresenterProvider;

    private Provider<SettingsInfoPresenter> settingsInfoPresenterProvider;

    private Provider<SettingsTestPresenter> settingsTestPresenterProvider;

    private Provider<SettingsMarkingPresenter> settingsMarkingPresenterProvider;

    private Provider<SettingsGeneralPresenter> settingsGeneralPresenterProvider;

    private Provider<SettingsDebugPresenter> settingsDebugPresenterProvider;

    private Provider<SettingsPrintersPresenter> settingsPrintersPresenterProvider;

    /**
     * The parent reference is assigned before initialize runs. As a result, anything initialize
     * builds from sigmaAppComponentImpl sees a non-null parent. Swapping these two lines would
     * expose a null parent during provider setup.
     */
    private SettingsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImplParam,
        ru.altevel.settings.di.SettingsModule settingsModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImplParam;
      initialize(settingsModuleParam);
    }

        /**
         * Overloads are chosen by the argument's static type at compile time. A subclass passed as
         * a declared supertype receives only that supertype's fields.
         */
        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(SettingsMenuFragment settingsMenuFragment) {
            injectSettingsMenuFragment(settingsMenuFragment);
        }

        @Override
        public void inject(SettingsGeneralFragment settingsGeneralFragment) {
            injectSettingsGeneralFragment(settingsGeneralFragment);
        }

        @Override
        public void inject(SettingsTerminalsFragment settingsTerminalsFragment) {
            injectSettingsTerminalsFragment(settingsTerminalsFragment);
        }

        @Override
        public void inject(SettingsPrintersFragment settingsPrintersFragment) {
            injectSettingsPrintersFragment(settingsPrintersFragment);
        }

        @Override
        public void inject(SettingsScalesFragment settingsScalesFragment) {
            injectSettingsScalesFragment(settingsScalesFragment);
        }

        @Override
        public void inject(SettingsInfoFragment settingsInfoFragment) {
            injectSettingsInfoFragment(settingsInfoFragment);
        }

        @Override
        public void inject(SettingsDebugFragment settingsDebugFragment) {
            injectSettingsDebugFragment(settingsDebugFragment);
        }

        @Override
        public void inject(SettingsScannersFragment settingsScannersFragment) {
            injectSettingsScannersFragment(settingsScannersFragment);
        }

        @Override
        public void inject(ResetRegistrationFragment resetRegistrationFragment) {
            injectResetRegistrationFragment(resetRegistrationFragment);
        }

        @Override
        public void inject(SettingsWorkshopFragment settingsWorkshopFragment) {
            injectSettingsWorkshopFragment(settingsWorkshopFragment);
        }

        @Override
        public void inject(SettingsMarkingFragment settingsMarkingFragment) {
            injectSettingsMarkingFragment(settingsMarkingFragment);
        }

        @Override
        public void inject(SettingsMarkingMilkFragment settingsMarkingMilkFragment) {
            injectSettingsMarkingMilkFragment(settingsMarkingMilkFragment);
        }

        @Override
        public void inject(SettingsTestFragment settingsTestFragment) {
            injectSettingsTestFragment(settingsTestFragment);
        }

        @Override
        public void inject(SettingsMarkingWaterFragment settingsMarkingWaterFragment) {
            injectSettingsMarkingWaterFragment(settingsMarkingWaterFragment);
        }

        @Override
        public void inject(SettingsSubscriptionFragment settingsSubscriptionFragment) {
            injectSettingsSubscriptionFragment(settingsSubscriptionFragment);
        }

        /**
         * Fields are set base class first: UI provider, then build info, then the screen's own
         * presenter. The first presenter get() builds the presenter and its whole dependency
         * chain, and later calls return the cached one.
         */
        private SettingsInfoFragment injectSettingsInfoFragment(
                SettingsInfoFragment instance) {
            // Both the UI provider and build info are fetched fresh from the parent on each
            // injection. Whether they return the same object depends on how the parent scopes
            // them.
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsInfoFragment_MembersInjector.injectPresenter(instance, settingsInfoPresenterProvider.get());
            return instance;
        }

        private SettingsGeneralFragment injectSettingsGeneralFragment(
                SettingsGeneralFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsGeneralFragment_MembersInjector.injectPresenter(instance, settingsGeneralPresenterProvider.get());
            return instance;
        }

        private SettingsDebugFragment injectSettingsDebugFragment(
                SettingsDebugFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsDebugFragment_MembersInjector.injectPresenter(instance, settingsDebugPresenterProvider.get());
            return instance;
        }

        /**
         * Only the UI provider and presenter are set for this screen; build info is not injected
         * here. The presenter still receives build info through its own factory.
         */
        private SettingsMenuFragment injectSettingsMenuFragment(
                SettingsMenuFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            SettingsMenuFragment_MembersInjector.injectPresenter(instance, settingsMenuPresenterProvider.get());
            return instance;
        }

        private SettingsPrintersFragment injectSettingsPrintersFragment(
                SettingsPrintersFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsPrintersFragment_MembersInjector.injectPresenter(instance, settingsPrintersPresenterProvider.get());
            return instance;
        }

        private SettingsTerminalsFragment injectSettingsTerminalsFragment(
                SettingsTerminalsFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            // This injector method is named after the field (injectSettingsTerminalsPresenter)
            // rather than plain injectPresenter. Renaming the fragment's field changes which
            // setter must be called.
            SettingsTerminalsFragment_MembersInjector.injectSettingsTerminalsPresenter(instance, settingsTerminalsPresenterProvider.get());
            return instance;
        }

        private SettingsScalesFragment injectSettingsScalesFragment(
                SettingsScalesFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsScalesFragment_MembersInjector.injectPresenter(instance, settingsScalesPresenterProvider.get());
            return instance;
        }

        private SettingsScannersFragment injectSettingsScannersFragment(
                SettingsScannersFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            // As with terminals, the setter name follows the fragment's field name.
            SettingsScannersFragment_MembersInjector.injectSettingsScannersPresenter(instance, settingsScannersPresenterProvider.get());
            return instance;
        }

        /**
         * Assignment order matters. Each factory captures the provider objects it is handed at
         * create() time, so a provider used by a later factory must already be assigned. If a
         * dependent line moves above its dependency, the factory captures null and fails only when
         * the presenter is first requested.
         */
        private void initialize(final ru.altevel.settings.di.SettingsModule settingsModuleParam) {
            // The raw (Provider) cast skips the generic check on buildInfoProvider. The object it
            // yields must still be usable as the type the factory expects, or a ClassCastException
            // surfaces at get() time rather than here.
            this.settingsInfoPresenterProvider = DoubleCheck.provider(SettingsInfoPresenter_Factory.create(sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.serverPrefsProvider));
            this.settingsGeneralPresenterProvider = DoubleCheck.provider(SettingsGeneralPresenter_Factory.create(sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.settingsRepositoryProvider, sigmaAppComponentImpl.provideModuleShiftUseCaseProvider, sigmaAppComponentImpl.provideSettingsOrderManagerProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.provideFeatureHelperProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider));
            this.settingsDebugPresenterProvider = DoubleCheck.provider(SettingsDebugPresenter_Factory.create(sigmaAppComponentImpl.singleAppMigratorProvider));
            this.settingsMenuPresenterProvider = DoubleCheck.provider(SettingsMenuPresenter_Factory.create((Provider) sigmaAppComponentImpl.buildInfoProvider));
            this.settingsPrintersPresenterProvider = DoubleCheck.provider(SettingsPrintersPresenter_Factory.create(sigmaAppComponentImpl.fiscalPrinterManagerProvider, sigmaAppComponentImpl.provideSettingsReceiptManagerProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider));
            // The port validator and network interface provider must be assigned before the LAN
            // discovery manager on the next lines, because that factory takes both.
            this.providePortAvailabilityValidatorProvider = DoubleCheck.provider(SettingsModule_ProvidePortAvailabilityValidatorFactory.create(settingsModuleParam));
            this.provideNetworkInterfaceProvider = DoubleCheck.provider(SettingsModule_ProvideNetworkInterfaceProviderFactory.create(settingsModuleParam));
            // One cached discovery manager is shared by the discovery interactor and, through it,
            // by both the terminals and workshop presenters.
            this.provideLanDiscoveryManagerProvider = DoubleCheck.provider(SettingsModule_ProvideLanDiscoveryManagerFactory.create(settingsModuleParam, providePortAvailabilityValidatorProvider, provideNetworkInterfaceProvider));
            // The interactor must exist before the terminals (263) and workshop (267) presenters,
            // which both receive this same cached instance.
            this.providesDiscoveryLanDeviceInteractorProvider = DoubleCheck.provider(SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory.create(settingsModuleParam, sigmaAppComponentImpl.provideDeviceManagerProvider, provideLanDiscoveryManagerProvider));
            // The factory takes ten providers in positional order. Swapping two of the same type
            // compiles without error but wires the wrong dependency.
            this.settingsTerminalsPresenterProvider = DoubleCheck.provider(SettingsTerminalsPresenter_Factory.create(sigmaAppComponentImpl.provideDeviceManagerProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.terminalValidatorProvider, sigmaAppComponentImpl.terminalPreferencesHelperProvider, sigmaAppComponentImpl.settingsInteractorProvider, providesDiscoveryLanDeviceInteractorProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, (Provider) sigmaAppComponentImpl.qrPaymentsRepositoryProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider));
            this.settingsScalesPresenterProvider = DoubleCheck.provider(SettingsScalesPresenter_Factory.create(sigmaAppComponentImpl.provideScaleManagerProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.settingsInteractorProvider));
            this.settingsScannersPresenterProvider = DoubleCheck.provider(SettingsScannersPresenter_Factory.create(sigmaAppComponentImpl.provideScannersManagerProvider, sigmaAppComponentImpl.settingsInteractorProvider));
            this.resetRegistrationPresenterProvider = DoubleCheck.provider(ResetRegistrationPresenter_Factory.create(sigmaAppComponentImpl.provideApplicationContextProvider, sigmaAppComponentImpl.provideSettingsResetRegistrationProvider));
            this.settingsWorkshopPresenterProvider = DoubleCheck.provider(SettingsWorkshopPresenter_Factory.create(sigmaAppComponentImpl.workshopDataSourceProvider, sigmaAppComponentImpl.workshopPrinterManagerProvider, sigmaAppComponentImpl.provideDeviceManagerProvider, sigmaAppComponentImpl.settingsInteractorProvider, sigmaAppComponentImpl.deviceConnectionHelperProvider, providesDiscoveryLanDeviceInteractorProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.provideSettingsReceiptManagerProvider));
            this.settingsMarkingPresenterProvider = DoubleCheck.provider(SettingsMarkingPresenter_Factory.create(sigmaAppComponentImpl.settingsRepositoryProvider, sigmaAppComponentImpl.subscriptionHelperProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.provideFeatureHelperProvider));
            this.settingsMarkingMilkPresenterProvider = DoubleCheck.provider(SettingsMarkingMilkPresenter_Factory.create(sigmaAppComponentImpl.settingsRepositoryProvider, sigmaAppComponentImpl.provideFeatureHelperProvider));
            // The factory takes no dependencies, yet the result is still cached per component like
            // the other presenters.
            this.settingsTestPresenterProvider = DoubleCheck.provider(SettingsTestPresenter_Factory.create());
            this.settingsMarkingWaterPresenterProvider = DoubleCheck.provider(SettingsMarkingWaterPresenter_Factory.create(sigmaAppComponentImpl.settingsRepositoryProvider, sigmaAppComponentImpl.provideFeatureHelperProvider));
            // Use-case providers are not wrapped in DoubleCheck. Each get() builds a new instance,
            // but the subscription presenter calls them only once because it is itself cached.
            this.getActualTariffStatusUseCaseProvider = GetActualTariffStatusUseCase_Factory.create(sigmaAppComponentImpl.tariffsRepositoryProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.refreshTokenUseCaseProvider);
            this.createDepositUseCaseProvider = CreateDepositUseCase_Factory.create(sigmaAppComponentImpl.tariffsRepositoryProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider);
            this.cancelDepositUseCaseProvider = CancelDepositUseCase_Factory.create(sigmaAppComponentImpl.tariffsRepositoryProvider);
            // All four use cases (272–275) must be assigned before the subscription presenter line
            // below captures them.
            this.updateTariffsUseCaseProvider = UpdateTariffsUseCase_Factory.create(sigmaAppComponentImpl.syncTariffsUseCaseProvider, sigmaAppComponentImpl.refreshTokenUseCaseProvider, sigmaAppComponentImpl.tariffsPreferencesHelperProvider, sigmaAppComponentImpl.usualTariffNotificationManagerProvider, sigmaAppComponentImpl.tariffNotificationManagerProvider);
            // The presenter and the use cases it receives share the parent's tariffs and
            // preferences providers. Any state they hold in common lives in those parent bindings,
            // not in the use cases.
            this.settingsSubscriptionPresenterProvider = DoubleCheck.provider(SettingsSubscriptionPresenter_Factory.create(getActualTariffStatusUseCaseProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, createDepositUseCaseProvider, cancelDepositUseCaseProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, updateTariffsUseCaseProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.settingsRepositoryProvider));
        }

        /**
         * Unlike the other settings screens, this dialog receives only its presenter. No UI
         * provider or build info is injected.
         */
        private ResetRegistrationFragment injectResetRegistrationFragment(ResetRegistrationFragment fragment) {
            ResetRegistrationFragment_MembersInjector.injectPresenter(fragment, resetRegistrationPresenterProvider.get());
            return fragment;
        }

        private SettingsWorkshopFragment injectSettingsWorkshopFragment(SettingsWorkshopFragment fragment) {
            // Order for every settings fragment: base fragment UI provider, then base settings
            // build info, then the screen's own presenter, matching the supertype-first order.
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsWorkshopFragment_MembersInjector.injectPresenter(fragment, settingsWorkshopPresenterProvider.get());
            return fragment;
        }

        private SettingsMarkingFragment injectSettingsMarkingFragment(SettingsMarkingFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsMarkingFragment_MembersInjector.injectPresenter(fragment, settingsMarkingPresenterProvider.get());
            return fragment;
        }

        private SettingsMarkingMilkFragment injectSettingsMarkingMilkFragment(SettingsMarkingMilkFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsMarkingMilkFragment_MembersInjector.injectPresenter(fragment, settingsMarkingMilkPresenterProvider.get());
            return fragment;
        }

        private SettingsTestFragment injectSettingsTestFragment(SettingsTestFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsTestFragment_MembersInjector.injectPresenter(fragment, settingsTestPresenterProvider.get());
            return fragment;
        }

        /**
         * The activity gets the UI provider through the core activity injector and build info
         * through its own injector. No presenter is injected.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
            CoreActivity_MembersInjector.injectUiProvider(activity, sigmaAppComponentImpl.sigmaUIProvider.get());
            SettingsActivity_MembersInjector.injectBuildInfoProvider(activity, sigmaAppComponentImpl.buildInfoProvider.get());
            return activity;
        }

        private SettingsMarkingWaterFragment injectSettingsMarkingWaterFragment(SettingsMarkingWaterFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsMarkingWaterFragment_MembersInjector.injectPresenter(fragment, settingsMarkingWaterPresenterProvider.get());
            return fragment;
        }

        private SettingsSubscriptionFragment injectSettingsSubscriptionFragment(SettingsSubscriptionFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsSubscriptionFragment_MembersInjector.injectPresenter(fragment, settingsSubscriptionPresenterProvider.get());
            return fragment;
        }
  }

    private static final class RegistrationComponentImpl implements RegistrationComponent {
        private final RegistrationComponentImpl registrationComponentImpl = this;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private RegistrationComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, RegistrationModule module) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * A new validator with a new MX-record data source is created on every call, so each
         * registration use case holds its own instance.
         */
        private EmailSMTPValidator emailSMTPValidator() {
            return new EmailSMTPValidator(new AndroidMxRecordsDataSource());
        }

        /**
         * Built fresh on each call. The network config, build info and endpoint use case come from
         * the parent's providers, so whether they are shared depends on how those providers are
         * scoped.
         */
        private RegistrationUseCase registrationUseCase() {
            return new RegistrationUseCase(sigmaAppComponentImpl.validationRepository(), sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.provideUpdateEndpointsUseCaseProvider.get(), emailSMTPValidator());
        }

        private RegistrationFormPresenter registrationFormPresenter() {
            return new RegistrationFormPresenter(registrationUseCase(), sigmaAppComponentImpl.buildInfoProvider.get());
        }

        private ActivationKassaUseCase activationKassaUseCase() {
            // Built fresh for each new-kassa presenter. Unlike the registration use case, this one
            // also takes the root repository and has no email validator.
            return new ActivationKassaUseCase(sigmaAppComponentImpl.validationRepository(), sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.rootRepository(), sigmaAppComponentImpl.provideUpdateEndpointsUseCaseProvider.get());
        }

        private RegistrationNewKassaPresenter registrationNewKassaPresenter() {
            return new RegistrationNewKassaPresenter(sigmaAppComponentImpl.provideAndroidHardwareProvider.get(), activationKassaUseCase(), sigmaAppComponentImpl.buildInfoProvider.get());
        }

        private RegistrationWelcomePresenter registrationWelcomePresenter() {
            return new RegistrationWelcomePresenter(sigmaAppComponentImpl.provideApplicationContextProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.singleAppMigratorProvider.get(), sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get());
        }

        @Override
        public void inject(RegistrationFormFragment fragment) {
            // The returned fragment is discarded. Injection works only by mutating the passed
            // instance.
            injectRegistrationFormFragment(fragment);
        }

        @Override
        public void inject(RegistrationNewKassaFragment fragment) {
            injectRegistrationNewKassaFragment(fragment);
        }

        @Override
        public void inject(RegistrationWelcomeFragment fragment) {
            injectRegistrationWelcomeFragment(fragment);
        }

        /**
         * Base fragment members are set before the fragment's own fields, following Dagger's
         * supertype-first order. Each injection gets a newly built presenter, so a recreated
         * fragment never reuses the previous presenter.
         */
        private RegistrationFormFragment injectRegistrationFormFragment(RegistrationFormFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            RegistrationFormFragment_MembersInjector.injectPresenter(fragment, registrationFormPresenter());
            RegistrationFormFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            return fragment;
        }

        private RegistrationNewKassaFragment injectRegistrationNewKassaFragment(RegistrationNewKassaFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            RegistrationNewKassaFragment_MembersInjector.injectPresenter(fragment, registrationNewKassaPresenter());
            RegistrationNewKassaFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            return fragment;
        }

        private RegistrationWelcomeFragment injectRegistrationWelcomeFragment(RegistrationWelcomeFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            RegistrationWelcomeFragment_MembersInjector.injectPresenter(fragment, registrationWelcomePresenter());
            RegistrationWelcomeFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            // The welcome fragment also gets the network config repository directly, besides the
            // one its presenter holds. Both come from the same provider, and they are the same
            // object only if that provider is scoped.
            RegistrationWelcomeFragment_MembersInjector.injectNetConfigRepository(fragment, sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get());
            return fragment;
        }
    }

    private static final class PvzComponentImpl implements PvzComponent {
        private final PvzComponentImpl pvzComponentImpl = this;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        /**
         * All dependencies come from the parent passed in here. The factory methods below create
         * new objects on each call instead of caching them.
         */
        private PvzComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, com.altevel.pvz.di.PvzModule module) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        private PvzOrderRepository pvzOrderRepository() {
            return new PvzOrderRepository(sigmaAppComponentImpl.orderQueriesDbSourceProvider.get());
        }

        /**
         * Each call builds a new interactor over a new repository, so PvzOrderPresenter and
         * PvzPresenter never share an interactor or repository through this component.
         */
        private PvzOrderInteractor pvzOrderInteractor() {
            return new PvzOrderInteractor(pvzOrderRepository(), sigmaAppComponentImpl.orderManagerActionsUseCaseProvider.get());
        }

        private PvzOrderPresenter pvzOrderPresenter() {
            return new PvzOrderPresenter(pvzOrderInteractor(), sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), sigmaAppComponentImpl.checkSnoUseCase());
        }

        private PvzPresenter pvzPresenter() {
            return new PvzPresenter(pvzOrderInteractor());
        }

        @Override
        public void inject(PvzOrderFragment fragment) {
            injectPvzOrderFragment(fragment);
        }

        @Override
        public void inject(PvzFragment fragment) {
            injectPvzFragment(fragment);
        }

        private PvzOrderFragment injectPvzOrderFragment(PvzOrderFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            // A new order presenter, with its own interactor and repository, is built for every
            // injection.
            PvzOrderFragment_MembersInjector.injectPresenter(fragment, pvzOrderPresenter());
            return fragment;
        }

        private PvzFragment injectPvzFragment(PvzFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            PvzFragment_MembersInjector.injectPresenter(fragment, pvzPresenter());
            return fragment;
        }
    }

    private static final class ProductCardComponentImpl implements ProductCardComponent {
        private final ProductCardComponentImpl productCardComponentImpl = this;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private ProductCardComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, ProductCardModule module) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        private ProductCardInteractor productCardInteractor() {
            return new ProductCardInteractor(sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.dataMatrixInteractor(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.getTaxesUseCaseProvider.get(), sigmaAppComponentImpl.provideMainMenuProductCardUseCaseProvider.get());
        }

        private CreateProductUseCase createProductUseCase() {
            return new CreateProductUseCase(sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.sigmaRetrofitProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.provideSyncUseCaseProvider.get(), sigmaAppComponentImpl.requestTokenUseCaseProvider.get());
        }

        private ProductTypeHelper productTypeHelper() {
            return new ProductTypeHelper(sigmaAppComponentImpl.buildInfoProvider.get());
        }

        /**
         * The main-menu product card use case is fetched twice, once for the interactor and once
         * here, so the two receive the same object only if that provider is scoped. The
         * interactor, create-product use case and type helper are new on every call.
         */
        private ProductCardPresenter productCardPresenter() {
            return new ProductCardPresenter(sigmaAppComponentImpl.provideScaleManagerProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), productCardInteractor(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideMainMenuProductCardUseCaseProvider.get(), createProductUseCase(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get(), productTypeHelper());
        }

        @Override
        public void inject(ProductCardFragment fragment) {
            injectProductCardFragment(fragment);
        }

        /**
         * Only the presenter is set here. No base fragment members are injected for this screen.
         */
        private ProductCardFragment injectProductCardFragment(ProductCardFragment fragment) {
            ProductCardFragment_MembersInjector.injectPresenter(fragment, productCardPresenter());
            return fragment;
        }
    }

    /**
     * One component serves one prepayment dialog and its fixed flag. Each injection still builds a
     * new presenter, interactor and check use case.
     */
    private static final class PrepaymentComponentImpl implements PrepaymentComponent {
        private final PrepaymentComponentImpl prepaymentComponentImpl = this;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;
        /**
         * Boxed Boolean, stored exactly as received, including null. It stays fixed for the
         * component's lifetime and is handed unchanged to every presenter this component builds.
         */
        private final Boolean setPrepayment;

        private PrepaymentComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, IOrderItem item, Boolean setPrepayment) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            this.setPrepayment = setPrepayment;
        }

        /**
         * Wraps the parent's total-price use case. A new instance is created for every interactor
         * that needs it.
         */
        private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
            return new CheckReceivedAmountMoneyUseCase(sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
        }

        /**
         * The check use case and this interactor each call get() on the total-price provider. They
         * share one instance only if that provider is scoped.
         */
        private ChangePrepaymentAmountInteractor changePrepaymentAmountInteractor() {
            return new ChangePrepaymentAmountInteractor(sigmaAppComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
        }

        private InputPrepaymentAmountPresenter inputPrepaymentAmountPresenter() {
            // The flag is passed first and as-is. The calculator input use case comes from the
            // parent provider, while the interactor is built new for each presenter.
            return new InputPrepaymentAmountPresenter(setPrepayment, changePrepaymentAmountInteractor(), sigmaAppComponentImpl.provideCalculatorInputUseCaseProvider.get());
        }

        @Override
        public void inject(InputCustomPaymentAmountDialogFragment fragment) {
            injectInputCustomPaymentAmountDialogFragment(fragment);
        }

        private InputCustomPaymentAmountDialogFragment injectInputCustomPaymentAmountDialogFragment(InputCustomPaymentAmountDialogFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            // Base fragment UI provider first, then the dialog's presenter built with this
            // component's prepayment flag.
            InputCustomPaymentAmountDialogFragment_MembersInjector.injectPresenter(fragment, inputPrepaymentAmountPresenter());
            return fragment;
        }
    }

    /**
     * Collects the order item and prepayment flag before the component is built. The parent
     * component is fixed when the builder is created.
     */
    private static final class PrepaymentComponentBuilder implements PrepaymentComponent.Builder {
        private IOrderItem setOrderItem;
        private Boolean setPrepayment;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PrepaymentComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

    @Override
    public PrepaymentComponentBuilder setPrepayment(boolean isPrepayment) {
      // Boolean.valueOf never returns null, so this check always passes. The boxed field stays
      // null until the setter is called, which is how build() tells "never set" apart from false.
      this.setPrepayment = Preconditions.checkNotNull(Boolean.valueOf(isPrepayment));
      return this;
    }

    @Override
    public PrepaymentComponentBuilder setOrderItem(IOrderItem item) {
      // A null item fails here with NullPointerException at the setter, not later in build().
      // Calling a setter again replaces the earlier value.
      this.setOrderItem = Preconditions.checkNotNull(item);
      return this;
    }

    @Override
    public PrepaymentComponent build() {
      // build() throws IllegalStateException if a setter was skipped. The order item is checked
      // first, so if both are missing the message names IOrderItem.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      Preconditions.checkBuilderRequirement(setPrepayment, Boolean.class);
      return new PrepaymentComponentImpl(sigmaAppComponentImpl, setOrderItem, setPrepayment);
    }
    }

  /**
   * Child component for the QR-code pay flow, bound to one payment script and one original sum.
   * Those values cannot change for the life of the instance.
   */
  private static final class PaymentQrCodeComponentImpl implements PaymentQrCodeComponent {
    private final PaymentQrCodeComponentImpl paymentQrCodeComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private Provider<QrOrderUseCase> qrOrderUseCaseProvider;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<PayFlowQrCodePresenter> payFlowQrCodePresenterProvider;

    /**
     * All providers are wired eagerly here. No presenter is created until the first inject().
     */
    private PaymentQrCodeComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        PaymentScriptPresentationModel paymentScriptPresentationModelParam,
        BigDecimal originalPaymentSumParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      initialize(paymentScriptPresentationModelParam, originalPaymentSumParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PaymentScriptPresentationModel paymentScriptPresentationModelParam,
        final BigDecimal originalPaymentSumParam) {
      // The raw Provider casts here and in PaymentHistoryComponentImpl skip generic type checking.
      // They cause the unchecked warning that @SuppressWarnings silences.
      this.qrOrderUseCaseProvider = QrOrderUseCase_Factory.create(sigmaAppComponentImpl.currentOrderProvider, (Provider) sigmaAppComponentImpl.transactionSessionFactoryProvider);
      // InstanceFactory hands back this exact object on every get(). The presenter therefore sees
      // the same script and sum that were passed to the builder.
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModelParam);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumParam);
      // DoubleCheck caches the first presenter, so every inject() on this component instance gets
      // the same PayFlowQrCodePresenter. A new component from the builder starts with a new
      // presenter. The unscoped qrOrderUseCaseProvider is asked only when that one presenter is
      // built.
      this.payFlowQrCodePresenterProvider = DoubleCheck.provider(PayFlowQrCodePresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.qrCodePaymentsUseCaseProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, qrOrderUseCaseProvider, sigmaAppComponentImpl.orderPrecheckUseCaseProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.terminalManagerProvider, paymentScriptProvider, originalPaymentSumProvider));
    }

    @Override
    public void inject(PayFlowQrCodeFragment fragment) {
      injectPayFlowQrCodeFragment(fragment);
    }

    /**
     * The base-fragment UI provider is set before the presenter. Both come from get(), so the
     * presenter is the cached one from initialize().
     */
    private PayFlowQrCodeFragment injectPayFlowQrCodeFragment(PayFlowQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      PayFlowQrCodeFragment_MembersInjector.injectPresenter(instance, payFlowQrCodePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Both values are required. A null argument throws at the setter, and a missing one throws
   * IllegalStateException in build().
   */
  private static final class PaymentQrCodeComponentBuilder implements PaymentQrCodeComponent.Builder {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private PaymentQrCodeComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public PaymentQrCodeComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptPresentationModelParam) {
      this.paymentScript = Preconditions.checkNotNull(paymentScriptPresentationModelParam);
      return this;
    }

    @Override
    public PaymentQrCodeComponentBuilder originalPaymentSum(BigDecimal originalPaymentSumParam) {
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSumParam);
      return this;
    }

    @Override
    public PaymentQrCodeComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      // Each build() makes a new component, so presenters are not shared between two builds even
      // when the same values are passed.
      return new PaymentQrCodeComponentImpl(sigmaAppComponentImpl, paymentScript, originalPaymentSum);
    }
  }

  /**
   * Child component for the operation-done screen. It is bound to its own script and sum the same
   * way as the QR-code component, but it does not share their presenter.
   */
  private static final class PaymentOperationDoneComponentImpl implements PaymentOperationDoneComponent {
    private final PaymentOperationDoneComponentImpl paymentOperationDoneComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<OperationDonePresenter> operationDonePresenterProvider;

    private PaymentOperationDoneComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        PaymentScriptPresentationModel paymentScriptPresentationModelParam,
        BigDecimal originalPaymentSumParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      initialize(paymentScriptPresentationModelParam, originalPaymentSumParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PaymentScriptPresentationModel paymentScriptPresentationModelParam,
        final BigDecimal originalPaymentSumParam) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModelParam);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumParam);
      // Cached for the life of this component, so repeated inject() calls reuse one
      // OperationDonePresenter.
      this.operationDonePresenterProvider = DoubleCheck.provider(OperationDonePresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, originalPaymentSumProvider));
    }

    @Override
    public void inject(OperationDoneFragment fragment) {
      injectOperationDoneFragment(fragment);
    }

    private OperationDoneFragment injectOperationDoneFragment(OperationDoneFragment instance) {
      OperationDoneFragment_MembersInjector.injectPresenter(instance, operationDonePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same requirements as PaymentQrCodeComponentBuilder: both values are non-null and set before
   * build(), and the last call to a setter wins.
   */
  private static final class PaymentOperationDoneComponentBuilder implements PaymentOperationDoneComponent.Builder {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private PaymentOperationDoneComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public PaymentOperationDoneComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptPresentationModelParam) {
      this.paymentScript = Preconditions.checkNotNull(paymentScriptPresentationModelParam);
      return this;
    }

    @Override
    public PaymentOperationDoneComponentBuilder originalPaymentSum(BigDecimal originalPaymentSumParam) {
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSumParam);
      return this;
    }

    @Override
    public PaymentOperationDoneComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      return new PaymentOperationDoneComponentImpl(sigmaAppComponentImpl, paymentScript, originalPaymentSum);
    }
  }

  /**
   * Child component for payment-history screens. It takes no builder values, and every dependency
   * comes from the parent or is built here.
   */
  private static final class PaymentHistoryComponentImpl implements PaymentHistoryComponent {
    private final PaymentHistoryComponentImpl paymentHistoryComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private Provider<PaymentHistoryDetailedPresenter> paymentHistoryDetailedPresenterProvider;

    private Provider<PaymentHistoryListPresenter> paymentHistoryListPresenterProvider;

    private Provider<PaymentHistoryCommentPresenter> paymentHistoryCommentPresenterProvider;

    private Provider<ProductTypeHelper> productTypeHelperProvider;

    private Provider<PaymentHistoryRefundPresenter> paymentHistoryRefundPresenterProvider;

    private Provider<RefundUseCase> refundUseCaseProvider;

    private Provider<PaymentHistoryInteractor> paymentHistoryInteractorProvider;

    private Provider<PaymentHistoryCashInputPresenter> paymentHistoryCashInputPresenterProvider;

    private Provider<PaymentHistoryFinalPresenter> paymentHistoryFinalPresenterProvider;

    private Provider<PaymentHistoryAtolPayPresenter> paymentHistoryAtolPayPresenterProvider;

    private Provider<PaymentHistoryQrCodePresenter> paymentHistoryQrCodePresenterProvider;

    private PaymentHistoryComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Providers are assigned in dependency order, not field order. Each factory keeps the
      // provider reference it is given when created. Moving a line above the provider it uses
      // would hand it null and fail later at get().
      this.refundUseCaseProvider = DoubleCheck.provider(RefundUseCase_Factory.create(sigmaAppComponentImpl.providePaymentManagerProvider, sigmaAppComponentImpl.providePrintManagerProvider, sigmaAppComponentImpl.alcoInteractorProvider, sigmaAppComponentImpl.shiftUseCaseProvider, sigmaAppComponentImpl.printReceiptRepositoryProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.subscriptionHelperProvider));
      // This factory is unscoped: each presenter below that asks for it gets its own
      // PaymentHistoryInteractor. With the six presenters here that is up to six interactors. They
      // all share the one RefundUseCase cached on the line above.
      this.paymentHistoryInteractorProvider = PaymentHistoryInteractor_Factory.create(sigmaAppComponentImpl.paymentOperationRepositoryProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.shiftUseCaseProvider, sigmaAppComponentImpl.terminalValidatorProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.providePrintManagerProvider, sigmaAppComponentImpl.payFlowOperationValidatorProvider, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.clientsInteractorProvider, refundUseCaseProvider, (Provider) sigmaAppComponentImpl.menuRepositoryProvider, sigmaAppComponentImpl.qrCodePaymentsUseCaseProvider, sigmaAppComponentImpl.menuAndProductsQueriesDbSourceProvider);
      // Each history presenter is wrapped in DoubleCheck. A fragment injected twice from this
      // component gets the same presenter, so presenter state survives the second inject.
      this.paymentHistoryDetailedPresenterProvider = DoubleCheck.provider(PaymentHistoryDetailedPresenter_Factory.create(sigmaAppComponentImpl.provideCredentialsManagerProvider, paymentHistoryInteractorProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.routesInteractorProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider));
      this.paymentHistoryListPresenterProvider = DoubleCheck.provider(PaymentHistoryListPresenter_Factory.create(paymentHistoryInteractorProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider));
      this.paymentHistoryCommentPresenterProvider = DoubleCheck.provider(PaymentHistoryCommentPresenter_Factory.create((Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.subscriptionHelperProvider));
      // Unscoped, but only the refund presenter uses it. That presenter is cached, so one
      // ProductTypeHelper is made per component.
      this.productTypeHelperProvider = ProductTypeHelper_Factory.create((Provider) sigmaAppComponentImpl.buildInfoProvider);
      // Mixes parent providers with the local productTypeHelperProvider. That is why this line
      // must come after it.
      this.paymentHistoryRefundPresenterProvider = DoubleCheck.provider(PaymentHistoryRefundPresenter_Factory.create(sigmaAppComponentImpl.fFD12RefundUseCaseProvider, sigmaAppComponentImpl.dataMatrixInteractorProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.menuOptionsUseCaseProvider, sigmaAppComponentImpl.provideScannersManagerProvider, sigmaAppComponentImpl.settingsRepositoryProvider, productTypeHelperProvider));
      this.paymentHistoryCashInputPresenterProvider = DoubleCheck.provider(PaymentHistoryCashInputPresenter_Factory.create(sigmaAppComponentImpl.fiscalPrinterManagerProvider, paymentHistoryInteractorProvider));
      this.paymentHistoryFinalPresenterProvider = DoubleCheck.provider(PaymentHistoryFinalPresenter_Factory.create(paymentHistoryInteractorProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider));
      this.paymentHistoryAtolPayPresenterProvider = DoubleCheck.provider(PaymentHistoryAtolPayPresenter_Factory.create(paymentHistoryInteractorProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider));
      this.paymentHistoryQrCodePresenterProvider = DoubleCheck.provider(PaymentHistoryQrCodePresenter_Factory.create(paymentHistoryInteractorProvider, sigmaAppComponentImpl.qrCodePaymentsUseCaseProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider));
    }

    @Override
    public void inject(PaymentHistoryDetailedFragment fragment) {
      injectPaymentHistoryDetailedFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryListFragment fragment) {
      injectPaymentHistoryListFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryCommentFragment fragment) {
      injectPaymentHistoryCommentFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryRefundFragment fragment) {
      injectPaymentHistoryRefundFragment(fragment);
    }

        @Override
        public void inject(PaymentHistoryCashInputFragment paymentHistoryCashInputFragment) {
            injectPaymentHistoryCashInputFragment(paymentHistoryCashInputFragment);
        }

        @Override
        public void inject(PaymentHistoryFinalFragment paymentHistoryFinalFragment) {
            injectPaymentHistoryFinalFragment(paymentHistoryFinalFragment);
        }

        @Override
        public void inject(PaymentHistoryAtolPayFragment paymentHistoryAtolPayFragment) {
            injectPaymentHistoryAtolPayFragment(paymentHistoryAtolPayFragment);
        }

        @Override
        public void inject(PaymentHistoryQrCodeFragment paymentHistoryQrCodeFragment) {
            injectPaymentHistoryQrCodeFragment(paymentHistoryQrCodeFragment);
        }

    /**
     * The UI provider is set before the presenter, matching the other base-fragment injections
     * here.
     */
    private PaymentHistoryDetailedFragment injectPaymentHistoryDetailedFragment(PaymentHistoryDetailedFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      PaymentHistoryDetailedFragment_MembersInjector.injectPresenter(instance, paymentHistoryDetailedPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryListFragment injectPaymentHistoryListFragment(PaymentHistoryListFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      PaymentHistoryListFragment_MembersInjector.injectPresenter(instance, paymentHistoryListPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryCommentFragment injectPaymentHistoryCommentFragment(PaymentHistoryCommentFragment instance) {
      PaymentHistoryCommentFragment_MembersInjector.injectPresenter(instance, paymentHistoryCommentPresenterProvider.get());
      // The build info is fetched once at inject time and stored on the fragment. Later changes
      // behind the provider are not seen by the fragment.
      PaymentHistoryCommentFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      return instance;
    }

    private PaymentHistoryRefundFragment injectPaymentHistoryRefundFragment(PaymentHistoryRefundFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      PaymentHistoryRefundFragment_MembersInjector.injectPresenter(instance, paymentHistoryRefundPresenterProvider.get());
      return instance;
    }

        private PaymentHistoryCashInputFragment injectPaymentHistoryCashInputFragment(PaymentHistoryCashInputFragment instance) {
            PaymentHistoryCashInputFragment_MembersInjector.injectPresenter(instance, this.paymentHistoryCashInputPresenterProvider.get());
            return instance;
        }

        private PaymentHistoryFinalFragment injectPaymentHistoryFinalFragment(PaymentHistoryFinalFragment instance) {
            PaymentHistoryFinalFragment_MembersInjector.injectPresenter(instance, this.paymentHistoryFinalPresenterProvider.get());
            return instance;
        }

        /**
         * The UI provider field from BaseFragment is injected before the fragment's own presenter.
         * This follows Dagger's order of superclass members before subclass members.
         */
        private PaymentHistoryAtolPayFragment injectPaymentHistoryAtolPayFragment(PaymentHistoryAtolPayFragment instance) {
            // sigmaUIProvider is read from the app component on every injection. Whether it yields
            // the same object each time depends on its scope there.
            BaseFragment_MembersInjector.injectUiProvider(instance, this.sigmaAppComponentImpl.sigmaUIProvider.get());
            PaymentHistoryAtolPayFragment_MembersInjector.injectPresenter(instance, this.paymentHistoryAtolPayPresenterProvider.get());
            return instance;
        }

        private PaymentHistoryQrCodeFragment injectPaymentHistoryQrCodeFragment(PaymentHistoryQrCodeFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, this.sigmaAppComponentImpl.sigmaUIProvider.get());
            PaymentHistoryQrCodeFragment_MembersInjector.injectPresenter(instance, this.paymentHistoryQrCodePresenterProvider.get());
            return instance;
        }
  }

    private static final class PaymentComponentImpl extends PaymentComponent {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;
        private final PaymentComponentImpl paymentComponentImpl = this;

        private PaymentComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }
    }

    /**
     * Has no per-screen inputs. The presenter is assembled entirely from app-level providers.
     */
    private static final class PaymentChooseScriptComponentImpl implements PaymentChooseScriptComponent {
        private Provider<PayFlowChooseScriptPresenter> payFlowChooseScriptPresenterProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentChooseScriptComponentImpl paymentChooseScriptComponentImpl = this;

        private PaymentChooseScriptComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize();
        }

        @Override
        public void inject(PayFlowChooseScriptFragment payFlowChooseScriptFragment) {
            injectPayFlowChooseScriptFragment(payFlowChooseScriptFragment);
        }

        private void initialize() {
            // DoubleCheck memoizes the first get() behind a double-checked lock. One component
            // therefore yields one presenter, and repeated inject calls hand the same presenter to
            // every fragment instance.
            this.payFlowChooseScriptPresenterProvider = DoubleCheck.provider(
                PayFlowChooseScriptPresenter_Factory.create(
                    sigmaAppComponentImpl.payFlowManagerProvider,
                    sigmaAppComponentImpl.electronicReceiptUseCaseProvider,
                    sigmaAppComponentImpl.terminalManagerProvider,
                    sigmaAppComponentImpl.terminalValidatorProvider,
                    sigmaAppComponentImpl.subscriptionHelperProvider,
                    (Provider) sigmaAppComponentImpl.buildInfoProvider,
                    sigmaAppComponentImpl.settingsRepositoryProvider
                )
            );
        }

        /**
         * Calling get() here creates the presenter on first injection and returns the cached one
         * afterwards. buildInfoProvider comes straight from the app component and is not scoped
         * here.
         */
        private PayFlowChooseScriptFragment injectPayFlowChooseScriptFragment(PayFlowChooseScriptFragment instance) {
            PayFlowChooseScriptFragment_MembersInjector.injectPresenter(
                instance, this.payFlowChooseScriptPresenterProvider.get()
            );
            // The presenter is set before buildInfoProvider here, which is the opposite of the
            // digital-receipt fragment.
            PayFlowChooseScriptFragment_MembersInjector.injectBuildInfoProvider(
                instance, this.sigmaAppComponentImpl.buildInfoProvider.get()
            );
            return instance;
        }
    }

    /**
     * Built through PaymentCashInputComponentBuilder. The script passed there is the only
     * per-instance binding.
     */
    private static final class PaymentCashInputComponentImpl implements PaymentCashInputComponent {
        private Provider<PayFlowCashInputPresenter> payFlowCashInputPresenterProvider;

        private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentCashInputComponentImpl paymentCashInputComponentImpl = this;

        private PaymentCashInputComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, PaymentScriptPresentationModel paymentScriptPresentationModel) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(paymentScriptPresentationModel);
        }

        /**
         * paymentScriptProvider must exist before the presenter factory below is created, because
         * the factory stores the provider reference it is given.
         */
        private void initialize(PaymentScriptPresentationModel paymentScriptPresentationModel) {
            // The wrapped model is handed out as-is on every get(). The presenter sees exactly the
            // object passed to the builder, not a copy made here.
            this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModel);
            this.payFlowCashInputPresenterProvider = DoubleCheck.provider(PayFlowCashInputPresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, this.paymentScriptProvider, sigmaAppComponentImpl.payFlowPreferencesHelperProvider, sigmaAppComponentImpl.terminalManagerProvider));
        }

        @Override
        public void inject(PayFlowCashInputFragment payFlowCashInputFragment) {
            injectPayFlowCashInputFragment(payFlowCashInputFragment);
        }

        /**
         * Only the presenter field is injected. The returned instance is the same object that was
         * passed in.
         */
        private PayFlowCashInputFragment injectPayFlowCashInputFragment(PayFlowCashInputFragment instance) {
            PayFlowCashInputFragment_MembersInjector.injectPresenter(instance, this.payFlowCashInputPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Built through PaymentCashDoneComponentBuilder. It binds the script plus two sums that the
     * presenter receives as separate providers.
     */
    private static final class PaymentCashDoneComponentImpl implements PaymentCashDoneComponent {
        private Provider<PayFlowCashDonePresenter> payFlowCashDonePresenterProvider;

        private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

        private Provider<BigDecimal> originalPaymentSumProvider;

        private Provider<BigDecimal> changePaymentSumProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentCashDoneComponentImpl paymentCashDoneComponentImpl = this;

        private PaymentCashDoneComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, PaymentScriptPresentationModel paymentScriptPresentationModel, BigDecimal originalPaymentSumBigDecimal, BigDecimal changePaymentSumBigDecimal) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(paymentScriptPresentationModel, originalPaymentSumBigDecimal, changePaymentSumBigDecimal);
        }

        /**
         * The order matters: the three InstanceFactory providers must be assigned before the
         * presenter factory is created. The factory captures the provider references at creation
         * time, not the values behind them.
         */
        private void initialize(final PaymentScriptPresentationModel paymentScriptPresentationModel, final BigDecimal originalPaymentSumBigDecimal, final BigDecimal changePaymentSumBigDecimal) {
            this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModel);
            this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumBigDecimal);
            this.changePaymentSumProvider = InstanceFactory.create(changePaymentSumBigDecimal);
            // The two BigDecimal providers have the same type, so swapping
            // originalPaymentSumProvider and changePaymentSumProvider here would still compile.
            // The presenter would then silently receive the change as the original sum, and the
            // reverse. Keep this order in step with the presenter's constructor.
            this.payFlowCashDonePresenterProvider = DoubleCheck.provider(PayFlowCashDonePresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, this.paymentScriptProvider, this.originalPaymentSumProvider, this.changePaymentSumProvider));
        }

        @Override
        public void inject(PayFlowCashDoneFragment payFlowCashDoneFragment) {
            injectPayFlowCashDoneFragment(payFlowCashDoneFragment);
        }

        /**
         * The first call constructs the presenter with the sums bound at build time. Later calls
         * reuse it.
         */
        private PayFlowCashDoneFragment injectPayFlowCashDoneFragment(PayFlowCashDoneFragment instance) {
            PayFlowCashDoneFragment_MembersInjector.injectPresenter(instance, this.payFlowCashDonePresenterProvider.get());
            return instance;
        }
    }

    /**
     * Built through PaymentCardComponentBuilder with a script and a payment sum.
     */
    private static final class PaymentCardComponentImpl implements PaymentCardComponent {
        private Provider<PayFlowCardPresenter> payFlowCardPresenterProvider;

        private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

        private Provider<BigDecimal> paymentSumProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentCardComponentImpl paymentCardComponentImpl = this;

        private PaymentCardComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, PaymentScriptPresentationModel paymentScriptPresentationModel, BigDecimal paymentSumBigDecimal) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(paymentScriptPresentationModel, paymentSumBigDecimal);
        }

        /**
         * Both instance providers are set first, for the same reason as in the cash-done
         * component: the presenter factory captures them when it is created.
         */
        private void initialize(PaymentScriptPresentationModel paymentScriptPresentationModel, BigDecimal paymentSumBigDecimal) {
            this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModel);
            this.paymentSumProvider = InstanceFactory.create(paymentSumBigDecimal);
            // Every collaborator except the script and the sum comes from the app component. Only
            // those two values are specific to this card-payment screen.
            this.payFlowCardPresenterProvider = DoubleCheck.provider(PayFlowCardPresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, this.paymentScriptProvider, this.paymentSumProvider));
        }

        @Override
        public void inject(PayFlowCardFragment payFlowCardFragment) {
            injectPayFlowCardFragment(payFlowCardFragment);
        }

        /**
         * The presenter is shared across repeated injections into this component.
         */
        private PayFlowCardFragment injectPayFlowCardFragment(PayFlowCardFragment instance) {
            PayFlowCardFragment_MembersInjector.injectPresenter(instance, this.payFlowCardPresenterProvider.get());
            return instance;
        }
    }

    private static final class PaymentAtolPayComponentImpl implements PaymentAtolPayComponent {
        private Provider<AtolPayPresenter> atolPayPresenterProvider;

        private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

        private Provider<BigDecimal> paymentSumProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentAtolPayComponentImpl paymentAtolPayComponentImpl = this;

        private PaymentAtolPayComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

    /**
     * The script and sum are fixed for the life of this component. A different payment needs a new
     * component built through PaymentAtolPayComponentBuilder.
     */
    private PaymentAtolPayComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        PaymentScriptPresentationModel paymentScript, BigDecimal paymentSum) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      initialize(paymentScript, paymentSum);
    }

    /**
     * The order of steps matters. The script and sum providers must be assigned before
     * AtolPayPresenter_Factory.create, which captures the provider references. If the factory line
     * ran first, it would capture null providers.
     */
    private void initialize(final PaymentScriptPresentationModel paymentScript,
        final BigDecimal paymentSum) {
      // InstanceFactory hands back the same object on every get(). The builder has already
      // rejected null, so these bindings always hold a value.
      this.paymentScriptProvider = InstanceFactory.create(paymentScript);
      this.paymentSumProvider = InstanceFactory.create(paymentSum);
      // Parent dependencies are passed as providers, not values. They are resolved only when the
      // presenter is first requested, not when the component is built. DoubleCheck makes that
      // first creation happen once, even if get() is called from several threads.
      this.atolPayPresenterProvider = DoubleCheck.provider(AtolPayPresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, paymentSumProvider));
    }

    private AtolPayFragment injectAtolPayFragment(AtolPayFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      // The first call creates the presenter; later calls on this component return the same one.
      AtolPayFragment_MembersInjector.injectPresenter(instance, atolPayPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AtolPayFragment fragment) {
      injectAtolPayFragment(fragment);
    }
    }

    /**
     * Takes no builder inputs. The use case gets the order manager and the current order from the
     * app component.
     */
    private static final class PaymentBonusBallsComponentImpl implements PaymentBonusBallsComponent {
        private Provider<PayFlowBonusBallsPresenter> payFlowBonusBallsPresenterProvider;

        private Provider<BonusBallsUseCase> bonusBallsUseCaseProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentBonusBallsComponentImpl paymentBonusBallsComponentImpl = this;

        private PaymentBonusBallsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize();
        }

        private void initialize() {
            // The use-case provider is assigned inline and is not wrapped in DoubleCheck, so it
            // would build a new BonusBallsUseCase on every get(). Because the presenter is
            // memoized, the use case is still built only once per component.
            this.payFlowBonusBallsPresenterProvider = DoubleCheck.provider(
                PayFlowBonusBallsPresenter_Factory.create(
                    this.bonusBallsUseCaseProvider = BonusBallsUseCase_Factory.create(
                        sigmaAppComponentImpl.provideOrderManagerProvider,
                        sigmaAppComponentImpl.currentOrderProvider
                    )
                )
            );
        }

        @Override
        public void inject(PayFlowBonusBallsFragment payFlowBonusBallsFragment) {
            injectPayFlowBonusBallsFragment(payFlowBonusBallsFragment);
        }

        /**
         * The presenter is the only member injected. There is no BaseFragment field injection for
         * this fragment.
         */
        private PayFlowBonusBallsFragment injectPayFlowBonusBallsFragment(PayFlowBonusBallsFragment instance) {
            PayFlowBonusBallsFragment_MembersInjector.injectPresenter(
                instance,
                this.payFlowBonusBallsPresenterProvider.get()
            );
            return instance;
        }
    }

    /**
     * Built through PaymentDigitalReceiptComponentBuilder. The receipt is bound as a fixed
     * instance for the lifetime of the component.
     */
    private static final class PaymentDigitalReceiptComponentImpl implements PaymentDigitalReceiptComponent {
        private Provider<DigitalReceiptPresenter> digitalReceiptPresenterProvider;

        private Provider<ElectronicReceiptVM> receiptProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentDigitalReceiptComponentImpl paymentDigitalReceiptComponentImpl = this;

        private PaymentDigitalReceiptComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, ElectronicReceiptVM receiptBuilderParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(receiptBuilderParam);
        }

        /**
         * The receipt has to be wrapped before the presenter factory is built, because the factory
         * reads it through this provider.
         */
        private void initialize(ElectronicReceiptVM receiptBuilderParam) {
            this.receiptProvider = InstanceFactory.create(receiptBuilderParam);
            // This shares electronicReceiptUseCaseProvider and subscriptionHelperProvider with the
            // choose-script presenter, so both screens use whatever scope those providers have in
            // the app component.
            this.digitalReceiptPresenterProvider = DoubleCheck.provider(DigitalReceiptPresenter_Factory.create(this.receiptProvider, sigmaAppComponentImpl.electronicReceiptUseCaseProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.subscriptionHelperProvider));
        }

        @Override
        public void inject(DigitalReceiptFragment digitalReceiptFragment) {
            injectDigitalReceiptFragment(digitalReceiptFragment);
        }

        /**
         * buildInfoProvider is set before the presenter is fetched. The first get() constructs the
         * presenter, which is an observable side effect of this call.
         */
        private DigitalReceiptFragment injectDigitalReceiptFragment(DigitalReceiptFragment instance) {
            // Fields are set in this order: build info first, then the presenter.
            DigitalReceiptFragment_MembersInjector.injectBuildInfoProvider(instance, this.sigmaAppComponentImpl.buildInfoProvider.get());
            DigitalReceiptFragment_MembersInjector.injectPresenter(instance, this.digitalReceiptPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Collects the two bound instances needed for PaymentCardComponentImpl. Each call to build()
     * creates an independent component with its own memoized presenter, and the builder's fields
     * stay set for later builds.
     */
    private static final class PaymentCardComponentBuilder implements PaymentCardComponent.Builder {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PaymentScriptPresentationModel paymentScript;

        private BigDecimal paymentSum;

        private PaymentCardComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public PaymentCardComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
            // A null argument is rejected here with a NullPointerException at the call site, so
            // the component never wraps a null script.
            this.paymentScript = Preconditions.<PaymentScriptPresentationModel>checkNotNull(paymentScript);
            return this;
        }

        @Override
        public PaymentCardComponentBuilder paymentSum(BigDecimal paymentSum) {
            // A null sum is rejected here. A zero or negative BigDecimal is not checked and is
            // passed through to the presenter as given.
            this.paymentSum = Preconditions.<BigDecimal>checkNotNull(paymentSum);
            return this;
        }

        @Override
        public PaymentCardComponent build() {
            // build() throws IllegalStateException if a setter was never called. Both the script
            // and the sum are required.
            Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
            Preconditions.checkBuilderRequirement(paymentSum, BigDecimal.class);
            return new PaymentCardComponentImpl(sigmaAppComponentImpl, paymentScript, paymentSum);
        }
    }

    /**
     * The script is the only value supplied per screen. Everything else comes from the app
     * component.
     */
    private static final class PaymentCashInputComponentBuilder implements PaymentCashInputComponent.Builder {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PaymentScriptPresentationModel paymentScript;

        private PaymentCashInputComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public PaymentCashInputComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
            this.paymentScript = Preconditions.<PaymentScriptPresentationModel>checkNotNull(paymentScript);
            return this;
        }

        @Override
        public PaymentCashInputComponent build() {
            Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
            return new PaymentCashInputComponentImpl(sigmaAppComponentImpl, paymentScript);
        }
    }

    /**
     * All three values are required. originalPaymentSum and changePaymentSum share a type and
     * differ only by the setter used, so calling the wrong setter is not detected.
     */
    private static final class PaymentCashDoneComponentBuilder implements PaymentCashDoneComponent.Builder {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PaymentScriptPresentationModel paymentScript;

        private BigDecimal originalPaymentSum;

        private BigDecimal changePaymentSum;

        private PaymentCashDoneComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public PaymentCashDoneComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
            this.paymentScript = Preconditions.<PaymentScriptPresentationModel>checkNotNull(paymentScript);
            return this;
        }

        @Override
        public PaymentCashDoneComponentBuilder originalPaymentSum(BigDecimal originalPaymentSum) {
            // Rejects null immediately with a NullPointerException, so build() can only fail
            // because a value was never set.
            this.originalPaymentSum = Preconditions.<BigDecimal>checkNotNull(originalPaymentSum);
            return this;
        }

        @Override
        public PaymentCashDoneComponentBuilder changePaymentSum(BigDecimal changePaymentSum) {
            // This is the same null rule as for originalPaymentSum. A zero change is a valid
            // non-null value and passes.
            this.changePaymentSum = Preconditions.<BigDecimal>checkNotNull(changePaymentSum);
            return this;
        }

        @Override
        public PaymentCashDoneComponent build() {
            // The checks run in declaration order, so a builder missing several values reports the
            // script first.
            Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
            Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
            Preconditions.checkBuilderRequirement(changePaymentSum, BigDecimal.class);
            return new PaymentCashDoneComponentImpl(sigmaAppComponentImpl, paymentScript, originalPaymentSum, changePaymentSum);
        }
    }

    /**
     * The receipt is required and non-null. A missing receipt fails in build(), and a null one
     * fails in receipt().
     */
    private static final class PaymentDigitalReceiptComponentBuilder implements PaymentDigitalReceiptComponent.Builder {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private ElectronicReceiptVM receipt;

        private PaymentDigitalReceiptComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public PaymentDigitalReceiptComponentBuilder receipt(ElectronicReceiptVM receipt) {
            this.receipt = Preconditions.<ElectronicReceiptVM>checkNotNull(receipt);
            return this;
        }

        @Override
        public PaymentDigitalReceiptComponent build() {
            Preconditions.checkBuilderRequirement(receipt, ElectronicReceiptVM.class);
            return new PaymentDigitalReceiptComponentImpl(sigmaAppComponentImpl, receipt);
        }
    }

  /**
   * Nothing is cached here: every presenter and use-case method builds a new object on each call.
   * Two fragments injected through the same component therefore never share a presenter. Anything
   * shared must come from a provider on sigmaAppComponentImpl.
   */
  private static final class OrderComponentImpl implements OrderComponent {
    private final OrderComponentImpl orderComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private OrderComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.order.di.order.OrderModule orderModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private OrderCancelWithdrawPresenter orderCancelWithdrawPresenter() {
      return new OrderCancelWithdrawPresenter(sigmaAppComponentImpl.boardsManagerProvider.get(), sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.dropCurrentOrderSyncUseCaseProvider.get());
    }

    private OrderCommentPresenter orderCommentPresenter() {
      return new OrderCommentPresenter(sigmaAppComponentImpl.saveCommentSyncUseCaseProvider.get(), sigmaAppComponentImpl.deleteCommentFromCurrentOrderSyncUseCaseProvider.get());
    }

    private ReplacementPresenter replacementPresenter() {
      return new ReplacementPresenter(sigmaAppComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get());
    }

    private DivideDialogPresenter divideDialogPresenter() {
      return new DivideDialogPresenter(sigmaAppComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get(), sigmaAppComponentImpl.providePreferencesManagerProvider.get());
    }

    private DivideOrderWeightPresenter divideOrderWeightPresenter() {
      return new DivideOrderWeightPresenter(sigmaAppComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get());
    }

    private DividedBySnoOrdersPresenter dividedBySnoOrdersPresenter() {
      return new DividedBySnoOrdersPresenter(sigmaAppComponentImpl.dividedBySnoOrdersInteractorProvider.get());
    }

    /**
     * Builds a new OrderDefersUseCase on every call. deferredOrdersPresenter and newOrderPresenter
     * each get their own instance, so state kept in it is not shared between the two screens.
     */
    private OrderDefersUseCase orderDefersUseCase() {
      return new OrderDefersUseCase(sigmaAppComponentImpl.orderRepositoryProvider.get(), sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.sendAllOrderDataToServerSyncUseCaseProvider.get());
    }

    private DeferredOrdersPresenter deferredOrdersPresenter() {
      return new DeferredOrdersPresenter(sigmaAppComponentImpl.activeOrdersUseCaseProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), orderDefersUseCase(), sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.updatePriceCurrentOrderSyncUseCaseProvider.get());
    }

    /**
     * A new instance is built for each NewOrderPresenter. It reads the current order through
     * currentOrderProvider, as the presenter does, so both see whatever that provider returns.
     */
    private OrderPaymentUseCase orderPaymentUseCase() {
      return new OrderPaymentUseCase(sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.dividedBySnoOrdersInteractorProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get());
    }

    private OrderUpdatesUseCase orderUpdatesUseCase() {
      return new OrderUpdatesUseCase(sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.provideSupplierRepoProvider.get());
    }

    private OrderItemClickUseCase orderItemClickUseCase() {
      return new OrderItemClickUseCase(sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.updatePriceCurrentOrderSyncUseCaseProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get());
    }

    /**
     * Arguments are positional and must follow the NewOrderPresenter constructor exactly. Several
     * neighbours share a type, such as the sync use cases and the preference helpers, so a swap
     * may still compile. The four nested calls and ProductMenuItemModelMapper give this presenter
     * private instances. Every other argument comes from the parent component.
     */
    private NewOrderPresenter newOrderPresenter() {
      return new NewOrderPresenter(sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), orderPaymentUseCase(), orderUpdatesUseCase(), orderDefersUseCase(), orderItemClickUseCase(), sigmaAppComponentImpl.orderPrecheckUseCaseProvider.get(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.clientsInteractorProvider.get(), sigmaAppComponentImpl.menuOptionsUseCase(), sigmaAppComponentImpl.deleteOrderItemSyncUseCaseProvider.get(), sigmaAppComponentImpl.formatMoneyInOrderUseCaseProvider.get(), sigmaAppComponentImpl.provideOnRepeatSnoDialogSubjectProvider.get(), sigmaAppComponentImpl.checkDataMatrixUseCase(), sigmaAppComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get(), sigmaAppComponentImpl.fFD12UseCaseProvider.get(), sigmaAppComponentImpl.activeOrdersUseCaseProvider.get(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.provideOrderManagerProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), sigmaAppComponentImpl.dataMatrixInteractor(), sigmaAppComponentImpl.dividedBySnoOrdersInteractorProvider.get(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.printWorkshopReceiptUseCaseProvider.get(), sigmaAppComponentImpl.deferCurrentOrderSyncUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * The UI provider is set before the presenter is created and injected. The same instance is
     * returned so callers can chain.
     */
    private OrderCommentFragment injectOrderCommentFragment(OrderCommentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OrderCommentFragment_MembersInjector.injectPresenter(instance, orderCommentPresenter());
      return instance;
    }

    private OrderCancelWithdrawFragment injectOrderCancelWithdrawFragment(
        OrderCancelWithdrawFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OrderCancelWithdrawFragment_MembersInjector.injectPresenter(instance, orderCancelWithdrawPresenter());
      return instance;
    }

    /**
     * Only the presenter is injected here; this path sets no UI provider. Adding a BaseFragment
     * field to this dialog means adding the matching call here.
     */
    private ReplacementDialogFragment injectReplacementDialogFragment(
        ReplacementDialogFragment instance) {
      ReplacementDialogFragment_MembersInjector.injectReplacementPresenter(instance, replacementPresenter());
      return instance;
    }

    /**
     * Like the replacement dialog, this gets no UI provider, only a fresh
     * DivideOrderWeightPresenter.
     */
    private DivideOrderWeightDialog injectDivideOrderWeightDialog(DivideOrderWeightDialog instance) {
      DivideOrderWeightDialog_MembersInjector.injectPresenter(instance, divideOrderWeightPresenter());
      return instance;
    }

    private DeferredOrdersDialogFragment injectDeferredOrdersDialogFragment(
        DeferredOrdersDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      DeferredOrdersDialogFragment_MembersInjector.injectDeferredOrdersPresenter(instance, deferredOrdersPresenter());
      return instance;
    }

    private DividedBySnoOrdersDialogFragment injectDividedBySnoOrdersDialogFragment(
        DividedBySnoOrdersDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      DividedBySnoOrdersDialogFragment_MembersInjector.injectPresenter(instance, dividedBySnoOrdersPresenter());
      return instance;
    }

    /**
     * Picasso comes from the parent component, while the presenter is new for each injection.
     */
    private DivideDialogFragment injectDivideDialogFragment(DivideDialogFragment instance) {
      DivideDialogFragment_MembersInjector.injectDivideDialogPresenter(instance, divideDialogPresenter());
      DivideDialogFragment_MembersInjector.injectPicasso(instance, sigmaAppComponentImpl.providePicassoProvider.get());
      return instance;
    }

    /**
     * Each call builds the full NewOrderPresenter graph again, including four new use cases.
     * Re-injecting the same fragment swaps in a new presenter and drops the old one.
     */
    private OrderFragment injectOrderFragment(OrderFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OrderFragment_MembersInjector.injectPresenter(instance, newOrderPresenter());
      return instance;
    }

    @Override
    public void inject(OrderCommentFragment fragment) {
      injectOrderCommentFragment(fragment);
    }

    @Override
    public void inject(OrderCancelWithdrawFragment fragment) {
      injectOrderCancelWithdrawFragment(fragment);
    }

    @Override
    public void inject(ReplacementDialogFragment fragment) {
      injectReplacementDialogFragment(fragment);
    }

    @Override
    public void inject(DivideOrderWeightDialog dialog) {
      injectDivideOrderWeightDialog(dialog);
    }

    @Override
    public void inject(DeferredOrdersDialogFragment fragment) {
      injectDeferredOrdersDialogFragment(fragment);
    }

    @Override
    public void inject(DividedBySnoOrdersDialogFragment fragment) {
      injectDividedBySnoOrdersDialogFragment(fragment);
    }

    @Override
    public void inject(DivideDialogFragment fragment) {
      injectDivideDialogFragment(fragment);
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }
  }

  /**
   * As in OrderComponentImpl, every presenter here is built anew on each injection. The module
   * parameter is not kept.
   */
  private static final class OperationsComponentImpl implements OperationsComponent {
    private final OperationsComponentImpl operationsComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private OperationsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.zenlalio.operations.di.OperationsModule operationsModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private OperationsMenuPresenter operationsMenuPresenter() {
      return new OperationsMenuPresenter(sigmaAppComponentImpl.provideModuleShiftUseCaseProvider.get(), sigmaAppComponentImpl.provideFiscalManagerProvider.get(), sigmaAppComponentImpl.provideOperationsManagerProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.sigmaUIProvider.get());
    }

    private OperationsIncomeOutcomePresenter operationsIncomeOutcomePresenter() {
      return new OperationsIncomeOutcomePresenter(sigmaAppComponentImpl.provideFiscalManagerProvider.get(), sigmaAppComponentImpl.provideOperationsManagerProvider.get());
    }

    /**
     * Built once per OperationsCorrectionPresenter. It is not shared with other screens or other
     * correction fragments.
     */
    private CreateProductUseCase createProductUseCase() {
      return new CreateProductUseCase(sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.sigmaRetrofitProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.provideSyncUseCaseProvider.get(), sigmaAppComponentImpl.requestTokenUseCaseProvider.get());
    }

    private OperationsCorrectionPresenter operationsCorrectionPresenter() {
      return new OperationsCorrectionPresenter(sigmaAppComponentImpl.operationsPreferencesHelperProvider.get(), sigmaAppComponentImpl.ndsTaxCalculatorProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.provideOperationsFrRecalculateInteractorProvider.get(), createProductUseCase());
    }

    /**
     * The build-info value is injected into the fragment and also passed to its presenter. Both
     * come from the same parent provider, so they differ only if that provider returns a new
     * object per get().
     */
    private OperationsMenuFragment injectOperationsMenuFragment(OperationsMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OperationsMenuFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      OperationsMenuFragment_MembersInjector.injectPresenter(instance, operationsMenuPresenter());
      return instance;
    }

    private OperationsIncomeOutcomeFragment injectOperationsIncomeOutcomeFragment(
        OperationsIncomeOutcomeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OperationsIncomeOutcomeFragment_MembersInjector.injectPresenter(instance, operationsIncomeOutcomePresenter());
      return instance;
    }

    private OperationsCorrectionFragment injectOperationsCorrectionFragment(
        OperationsCorrectionFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OperationsCorrectionFragment_MembersInjector.injectPresenter(instance, operationsCorrectionPresenter());
      return instance;
    }

    @Override
    public void inject(OperationsMenuFragment fragment) {
      injectOperationsMenuFragment(fragment);
    }

    @Override
    public void inject(OperationsIncomeOutcomeFragment fragment) {
      injectOperationsIncomeOutcomeFragment(fragment);
    }

    @Override
    public void inject(OperationsCorrectionFragment fragment) {
      injectOperationsCorrectionFragment(fragment);
    }
  }

  /**
   * Both values are required. A setter called twice keeps the last value. build() may be called
   * more than once, and each call yields an independent component with its own presenter.
   */
  private static final class PaymentAtolPayComponentBuilder implements PaymentAtolPayComponent.Builder {
    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal paymentSum;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private PaymentAtolPayComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public PaymentAtolPayComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
      // A null argument throws at once, so a missing payment script is reported here instead of
      // when the presenter is first used.
      this.paymentScript = Preconditions.checkNotNull(paymentScript);
      return this;
    }

    @Override
    public PaymentAtolPayComponentBuilder paymentSum(BigDecimal paymentSum) {
      this.paymentSum = Preconditions.checkNotNull(paymentSum);
      return this;
    }

    @Override
    public PaymentAtolPayComponent build() {
      // Throws IllegalStateException naming the missing type if paymentScript or paymentSum was
      // never set. The sum is checked only for presence; zero or negative amounts pass through
      // unchanged.
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(paymentSum, BigDecimal.class);
      return new PaymentAtolPayComponentImpl(sigmaAppComponentImpl, paymentScript, paymentSum);
    }
  }
  /**
   * Wires OfferActivity. It keeps no providers of its own, so whether an injected object is shared
   * or fresh is decided by the parent provider it comes from.
   */
  private static final class OfferComponentImpl implements OfferComponent {
    private final OfferComponentImpl offerComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private OfferComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * Builds a new presenter on every call, so each injected OfferActivity gets its own
     * OfferPresenter.
     */
    private OfferPresenter offerPresenter() {
      return new OfferPresenter(sigmaAppComponentImpl.offerManagerProvider.get());
    }

    @Override
    public void inject(OfferActivity activity) {
      injectOfferActivity(activity);
    }

    /**
     * Fills the CoreActivity field first, then the BaseActivity fields, then the OfferActivity
     * presenter, following the class hierarchy from base to subclass. Returns the same instance it
     * was given.
     */
    private OfferActivity injectOfferActivity(OfferActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
      OfferActivity_MembersInjector.injectPresenter(instance, offerPresenter());
      return instance;
    }
  }

  private static final class MainMenuComponentImpl implements MainMenuComponent {
    private final MainMenuComponentImpl mainMenuComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private MainMenuComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.mainmenu.di.MainMenuModule mainMenuModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * Returns a new interactor with sixteen new parser instances on each call, so the catalog,
     * search, new menu and free price presenters never share one. Arguments are positional: the
     * parsers and repositories must stay in the order the DataMatrixInteractor constructor
     * declares.
     */
    private DataMatrixInteractor dataMatrixInteractor() {
      return new DataMatrixInteractor(sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), new CigarettesDataMatrixParser(), new CigarettesBlockDataMatrixParser(), new ShoesDataMatrixParser(), new MilkDataMatrixParser(), new AltTobaccoDataMatrixParser(), new LightIndustryDataMatrixParser(), new PerfumeryDataMatrixParser(), new PhotoEquipmentDataMatrixParser(), new TiresDataMatrixParser(), new WaterDataMatrixParser(), new BeerDataMatrixParser(), new FurDataMatrixParser(), new NcpDataMatrixParser(), new SoftDrinksDataMatrixParser(), new BioDataMatrixParser(), new AntisepticDataMatrixParser(), sigmaAppComponentImpl.provideMarkingDataRepoProvider.get(), sigmaAppComponentImpl.provideMarkingRulesRepoProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get());
    }

    /**
     * Each call creates a new presenter with its own DataMatrixInteractor and
     * ProductMenuItemModelMapper. The remaining arguments come from the parent's providers.
     */
    private NewFreePricePresenter newFreePricePresenter() {
      return new NewFreePricePresenter(sigmaAppComponentImpl.menuAndProductsQueriesProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * Same pattern as newFreePricePresenter, but it also takes kirgiziaUseCase(), called as a
     * method on the parent, and the main menu order use case. Arguments are positional, so their
     * order must match the CatalogPresenter constructor.
     */
    private CatalogPresenter catalogPresenter() {
      return new CatalogPresenter(sigmaAppComponentImpl.kirgiziaUseCase(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.provideMainMenuOrderUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    private SearchMenuPresenter searchMenuPresenter() {
      return new SearchMenuPresenter(sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * New per call, so NewMenuPresenter and MainMenuPresenter each get a separate instance.
     */
    private UserNotificationInteractor userNotificationInteractor() {
      return new UserNotificationInteractor(sigmaAppComponentImpl.transactionSessionFactoryProvider.get(), sigmaAppComponentImpl.userNotificationRepositoryProvider.get());
    }

    /**
     * Reads remote config and the feature helper through parent methods rather than provider
     * fields.
     */
    private GetStoriesUseCase getStoriesUseCase() {
      return new GetStoriesUseCase(sigmaAppComponentImpl.remoteConfigProvider(), sigmaAppComponentImpl.bannersPreferencesHelperProvider.get(), sigmaAppComponentImpl.userNotificationRepositoryProvider.get(), sigmaAppComponentImpl.featureHelper());
    }

    private SetStoryWasShownUseCase setStoryWasShownUseCase() {
      return new SetStoryWasShownUseCase(sigmaAppComponentImpl.bannersPreferencesHelperProvider.get());
    }

    /**
     * Pulls in three more freshly built objects: a UserNotificationInteractor, a GetStoriesUseCase
     * and a SetStoryWasShownUseCase. One NewMenuFragment injection therefore constructs all of
     * them, together with a DataMatrixInteractor.
     */
    private NewMenuPresenter newMenuPresenter() {
      return new NewMenuPresenter(sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), dataMatrixInteractor(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), userNotificationInteractor(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.externalStorageHelperProvider.get(), sigmaAppComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get(), getStoriesUseCase(), setStoryWasShownUseCase());
    }

    private Updater updater() {
      return new Updater(sigmaAppComponentImpl.providePermissionsProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get());
    }

    private GetBannerUseCase getBannerUseCase() {
      return new GetBannerUseCase(sigmaAppComponentImpl.remoteConfigProvider(), sigmaAppComponentImpl.bannersPreferencesHelperProvider.get(), sigmaAppComponentImpl.featureHelper());
    }

    /**
     * Each BaseMainMenuActivity injection builds this presenter with its own
     * UserNotificationInteractor and GetBannerUseCase. The banners preferences helper passed last
     * comes from the same parent provider that GetBannerUseCase reads.
     */
    private MainMenuPresenter mainMenuPresenter() {
      return new MainMenuPresenter(sigmaAppComponentImpl.terminalManagerProvider.get(), sigmaAppComponentImpl.fiscalPrinterManagerProvider.get(), sigmaAppComponentImpl.providePreferencesManagerProvider.get(), sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get(), sigmaAppComponentImpl.getTaxesUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), sigmaAppComponentImpl.trialTariffNotificationManagerProvider.get(), sigmaAppComponentImpl.provideMainMenuOrderUseCaseProvider.get(), sigmaAppComponentImpl.paymentManagerProvider.get(), sigmaAppComponentImpl.tariffNotificationManagerProvider.get(), sigmaAppComponentImpl.syncTariffsUseCaseProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), userNotificationInteractor(), getBannerUseCase(), sigmaAppComponentImpl.bannersPreferencesHelperProvider.get());
    }

    private SelectNewItemTypePresenter selectNewItemTypePresenter() {
      return new SelectNewItemTypePresenter(sigmaAppComponentImpl.subscriptionHelperProvider.get());
    }

    /**
     * The public inject methods discard the returned instance; the fields are set on the object
     * passed in.
     */
    @Override
    public void inject(FreePriceFragment freePriceFragment) {
      injectFreePriceFragment(freePriceFragment);
    }

    @Override
    public void inject(CatalogFragment catalogFragment) {
      injectCatalogFragment(catalogFragment);
    }

    @Override
    public void inject(SearchMenuFragment searchMenuFragment) {
      injectSearchMenuFragment(searchMenuFragment);
    }

    @Override
    public void inject(NewMenuFragment newMenuFragment) {
      injectNewMenuFragment(newMenuFragment);
    }

    @Override
    public void inject(BaseMainMenuActivity mainMenuActivity) {
      injectBaseMainMenuActivity(mainMenuActivity);
    }

    @Override
    public void inject(SelectNewItemTypeFragment selectNewItemTypeFragment) {
      injectSelectNewItemTypeFragment(selectNewItemTypeFragment);
    }

    @Override
    public void inject(SplashScreenAfterMigration splashScreenAfterMigration) {
      injectSplashScreenAfterMigration(splashScreenAfterMigration);
    }

    /**
     * Sets the BaseFragment UI provider first, then the subclass presenter. Calling inject again
     * replaces the presenter with a newly built one.
     */
    private FreePriceFragment injectFreePriceFragment(FreePriceFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      FreePriceFragment_MembersInjector.injectPresenter(instance, newFreePricePresenter());
      return instance;
    }

    private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      CatalogFragment_MembersInjector.injectPresenter(instance, catalogPresenter());
      return instance;
    }

    private SearchMenuFragment injectSearchMenuFragment(SearchMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      SearchMenuFragment_MembersInjector.injectPresenter(instance, searchMenuPresenter());
      return instance;
    }

    /**
     * Sets the base fragment field first, then NewMenuFragment's own fields. Building the
     * presenter here also builds a DataMatrixInteractor and the notification and story use cases.
     */
    private NewMenuFragment injectNewMenuFragment(NewMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      NewMenuFragment_MembersInjector.injectPicasso(instance, sigmaAppComponentImpl.providePicassoProvider.get());
      NewMenuFragment_MembersInjector.injectPresenter(instance, newMenuPresenter());
      NewMenuFragment_MembersInjector.injectSettingsRepository(instance, sigmaAppComponentImpl.settingsRepositoryProvider.get());
      NewMenuFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      return instance;
    }

    /**
     * Sets fields in three layers: CoreActivity, then BaseActivity, then BaseMainMenuActivity. The
     * first nine steps match injectOfferActivity, so a field added to BaseActivity needs a line in
     * both.
     */
    private BaseMainMenuActivity injectBaseMainMenuActivity(BaseMainMenuActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
      BaseMainMenuActivity_MembersInjector.injectScannersManager(instance, sigmaAppComponentImpl.provideScannersManagerProvider.get());
      BaseMainMenuActivity_MembersInjector.injectUsualTariffSubjectProvider(instance, sigmaAppComponentImpl.usualTariffDialogClickSubjectProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSettingsRepository(instance, sigmaAppComponentImpl.settingsRepositoryProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSingleAppMigrator(instance, sigmaAppComponentImpl.singleAppMigratorProvider.get());
      // The Updater is built new for each injection, not taken from a parent provider.
      BaseMainMenuActivity_MembersInjector.injectUpdater(instance, updater());
      BaseMainMenuActivity_MembersInjector.injectSubscriptionHelper(instance, sigmaAppComponentImpl.subscriptionHelperProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSellPointPrefs(instance, sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get());
      BaseMainMenuActivity_MembersInjector.injectMainMenuPresenter(instance, mainMenuPresenter());
      return instance;
    }

    /**
     * The UI provider is injected before the presenter.
     */
    private SelectNewItemTypeFragment injectSelectNewItemTypeFragment(
        SelectNewItemTypeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      SelectNewItemTypeFragment_MembersInjector.injectPresenter(instance, selectNewItemTypePresenter());
      return instance;
    }

    /**
     * The splash screen receives only the preferences manager from the parent component.
     */
    private SplashScreenAfterMigration injectSplashScreenAfterMigration(
        SplashScreenAfterMigration instance) {
      SplashScreenAfterMigration_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
      return instance;
    }
  }

  /**
   * Wires the loyalty discount fragments. Each presenter is created anew for every fragment it is
   * injected into.
   */
  private static final class LoyaltyComponentImpl implements LoyaltyComponent {
    private final LoyaltyComponentImpl loyaltyComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private LoyaltyComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.loyalty.di.LoyaltyModule loyaltyModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private LoyaltyManualDiscountPresenter loyaltyManualDiscountPresenter() {
      return new LoyaltyManualDiscountPresenter(sigmaAppComponentImpl.loyaltyOrderUseCaseProvider.get());
    }

    private LoyaltyItemManualDiscountPresenter loyaltyItemManualDiscountPresenter() {
      return new LoyaltyItemManualDiscountPresenter(sigmaAppComponentImpl.loyaltyOrderUseCaseProvider.get());
    }

    private AddDiscountPresenter addDiscountPresenter() {
      // newLoyaltyManager() is a direct method call on the parent, unlike the other three
      // arguments, which come from providers.
      return new AddDiscountPresenter(sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.loyaltyOrderUseCaseProvider.get(), sigmaAppComponentImpl.newLoyaltyManager(), sigmaAppComponentImpl.resourceProvider.get());
    }

    @Override
    public void inject(LoyaltyManualDiscountDialogFragment fragment) {
      injectLoyaltyManualDiscountDialogFragment(fragment);
    }

    @Override
    public void inject(LoyaltyItemManualDiscountFragment fragment) {
      injectLoyaltyItemManualDiscountFragment(fragment);
    }

    @Override
    public void inject(AddDiscountFragment fragment) {
      injectAddDiscountFragment(fragment);
    }

    /**
     * The UI provider is set before the presenter, matching the order used by every fragment
     * injector in this class.
     */
    private LoyaltyManualDiscountDialogFragment injectLoyaltyManualDiscountDialogFragment(
        LoyaltyManualDiscountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      LoyaltyManualDiscountDialogFragment_MembersInjector.injectPresenter(instance, loyaltyManualDiscountPresenter());
      return instance;
    }

    private LoyaltyItemManualDiscountFragment injectLoyaltyItemManualDiscountFragment(
        LoyaltyItemManualDiscountFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      LoyaltyItemManualDiscountFragment_MembersInjector.injectPresenter(instance, loyaltyItemManualDiscountPresenter());
      return instance;
    }

    private AddDiscountFragment injectAddDiscountFragment(AddDiscountFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      AddDiscountFragment_MembersInjector.injectPresenter(instance, addDiscountPresenter());
      return instance;
    }
  }

  /**
   * This component takes no module parameter. Every dependency comes from the parent component or
   * is constructed inline.
   */
  private static final class LauncherComponentImpl implements LauncherComponent {
    private final LauncherComponentImpl launcherComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private LauncherComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * Each call creates a separate presenter. The migrator instance it receives depends on how
     * singleAppMigratorProvider is scoped in the parent.
     */
    private MigrationPresenter migrationPresenter() {
      return new MigrationPresenter(sigmaAppComponentImpl.singleAppMigratorProvider.get());
    }

    private LauncherPresenter launcherPresenter() {
      return new LauncherPresenter(sigmaAppComponentImpl.buildInfoProvider.get());
    }

    private GreetingPresenter greetingPresenter() {
      return new GreetingPresenter(sigmaAppComponentImpl.singleAppMigratorProvider.get());
    }

    private CountryPresenter countryPresenter() {
      return new CountryPresenter(sigmaAppComponentImpl.buildInfoProvider.get());
    }

    @Override
    public void inject(MigrationFragment fragment) {
      injectMigrationFragment(fragment);
    }

    @Override
    public void inject(LauncherFragment fragment) {
      injectLauncherFragment(fragment);
    }

    @Override
    public void inject(GreetingFragment fragment) {
      injectGreetingFragment(fragment);
    }

    @Override
    public void inject(CountryFragment fragment) {
      injectCountryFragment(fragment);
    }

    @Override
    public void inject(MigrationDoneSplashFragment fragment) {
      injectMigrationDoneSplashFragment(fragment);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Only the presenter is set on this fragment.
     */
    private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
      MigrationFragment_MembersInjector.injectPresenter(instance, migrationPresenter());
      return instance;
    }

    private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      LauncherFragment_MembersInjector.injectPresenter(instance, launcherPresenter());
      return instance;
    }

    /**
     * Only the presenter is set on this fragment.
     */
    private GreetingFragment injectGreetingFragment(GreetingFragment instance) {
      GreetingFragment_MembersInjector.injectPresenter(instance, greetingPresenter());
      return instance;
    }

    private CountryFragment injectCountryFragment(CountryFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      CountryFragment_MembersInjector.injectPresenter(instance, countryPresenter());
      return instance;
    }

    private MigrationDoneSplashFragment injectMigrationDoneSplashFragment(
        MigrationDoneSplashFragment instance) {
      // MigrationDoneSplashPresenter has no constructor dependencies, so it is built directly
      // instead of through a helper method.
      MigrationDoneSplashFragment_MembersInjector.injectPresenter(instance, new MigrationDoneSplashPresenter());
      return instance;
    }

    /**
     * The activity receives only the offer manager here. No presenter is injected.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectOfferManager(instance, sigmaAppComponentImpl.offerManagerProvider.get());
      return instance;
    }
  }

  private static final class InstallmentComponentImpl implements InstallmentComponent {
    private final InstallmentComponentImpl installmentComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private InstallmentComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        IOrderItem orderItemParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
      return new CheckReceivedAmountMoneyUseCase(sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    /**
     * Each call builds a new interactor with its own new CheckReceivedAmountMoneyUseCase. Nothing
     * from one injection carries over into the next.
     */
    private InstallmentPaymentInteractor installmentPaymentInteractor() {
      return new InstallmentPaymentInteractor(sigmaAppComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    /**
     * A new presenter is created per injection, so two dialog fragments never share presenter
     * state.
     */
    private InstallmentPaymentInputAmountPresenter installmentPaymentInputAmountPresenter() {
      return new InstallmentPaymentInputAmountPresenter(installmentPaymentInteractor(), sigmaAppComponentImpl.provideCalculatorInputUseCaseProvider.get());
    }

    @Override
    public void inject(InstallmentAmountDialogFragment fragment) {
      injectInstallmentAmountDialogFragment(fragment);
    }

    private InstallmentAmountDialogFragment injectInstallmentAmountDialogFragment(
        InstallmentAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      InstallmentAmountDialogFragment_MembersInjector.injectPresenterPaymentInput(instance, installmentPaymentInputAmountPresenter());
      return instance;
    }
  }

  /**
   * This builder is mutable and can be built more than once. Each build() returns a separate
   * InstallmentComponentImpl, and all of them share the same parent component.
   */
  private static final class InstallmentComponentBuilder implements InstallmentComponent.Builder {
    private IOrderItem setOrderItem;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private InstallmentComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public InstallmentComponentBuilder setOrderItem(IOrderItem orderItem) {
      // A null order item fails here with a NullPointerException, not later inside build(). That
      // keeps setOrderItem as the only place a missing item can slip through.
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public InstallmentComponent build() {
      // build() throws IllegalStateException if setOrderItem was never called. The order item is a
      // required input for this component.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      return new InstallmentComponentImpl(sigmaAppComponentImpl, setOrderItem);
    }
  }

  /**
   * This is the only component in this class that caches a provider in a field. It is needed so
   * the installer presenter can be reused across injections.
   */
  private static final class InstallerComponentImpl implements InstallerComponent {
    private Provider<InstallerPresenter> provideInstallerPresenterProvider;

    private final InstallerComponentImpl installerComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private InstallerComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        InstallerModule installerModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      // initialize reads sigmaAppComponentImpl.provideInstallAppUseCaseProvider, so it must run
      // after the parent field is assigned. Calling it earlier would pass a null provider into the
      // factory.
      initialize(installerModuleParam);
    }

    private void initialize(final InstallerModule installerModuleParam) {
      // DoubleCheck.provider memoizes the factory, so a single InstallerPresenter is created
      // lazily on the first get() and the same instance is handed to every InstallerActivity
      // injected through this component. The presenters in the other components here are built
      // fresh on every injection. The wrapper is thread-safe, so concurrent first calls still
      // yield one presenter.
      this.provideInstallerPresenterProvider = DoubleCheck.provider(InstallerModule_ProvideInstallerPresenterFactory.create(installerModuleParam, sigmaAppComponentImpl.provideInstallAppUseCaseProvider));
    }

    @Override
    public void inject(InstallerActivity activity) {
      injectInstallerActivity(activity);
    }

    /**
     * Members are set from the top of the class hierarchy down: CoreActivity first, then
     * BaseActivity, then InstallerActivity. The presenter comes last, so everything the base
     * classes expect is in place before it is set.
     */
    private InstallerActivity injectInstallerActivity(InstallerActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
      // This comes from the memoized provider, so repeated injections receive the same presenter
      // rather than a new one.
      InstallerActivity_MembersInjector.injectPresenter(instance, provideInstallerPresenterProvider.get());
      return instance;
    }
  }

  private static final class FiscalComponentImpl implements FiscalComponent {
    private final FiscalComponentImpl fiscalComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private FiscalComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.fiscal.di.FiscalModule fiscalModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public void inject(PopUpErrorDialog popUpErrorDialog) {
      injectPopUpErrorDialog(popUpErrorDialog);
    }

    /**
     * The dialog receives the fiscal printer manager and the device info. No UI provider or
     * presenter is set.
     */
    private PopUpErrorDialog injectPopUpErrorDialog(PopUpErrorDialog instance) {
      PopUpErrorDialog_MembersInjector.injectFiscalPrinterManager(instance, sigmaAppComponentImpl.fiscalPrinterManagerProvider.get());
      PopUpErrorDialog_MembersInjector.injectDeviceInfoPrefs(instance, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider.get());
      return instance;
    }
  }

  private static final class EgaisComponentImpl implements EgaisComponent {
    private final EgaisComponentImpl egaisComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private EgaisComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.egais.di.EgaisModule egaisModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * A new presenter is built per injection, with six dependencies taken from the parent's
     * providers.
     */
    private EgaisPresenter egaisPresenter() {
      return new EgaisPresenter(sigmaAppComponentImpl.alcoInteractorProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.alcoSettingsPreferencesHelperProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), sigmaAppComponentImpl.alcoSettingsInteractorProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get());
    }

    @Override
    public void inject(EgaisFragment egaisFragment) {
      injectEgaisFragment(egaisFragment);
    }

    private EgaisFragment injectEgaisFragment(EgaisFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      EgaisFragment_MembersInjector.injectPresenter(instance, egaisPresenter());
      return instance;
    }
  }

  private static final class CreditComponentImpl implements CreditComponent {
    private final CreditComponentImpl creditComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private CreditComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        IOrderItem orderItemParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
      return new CheckReceivedAmountMoneyUseCase(sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    /**
     * Mirrors the installment wiring. A fresh CheckReceivedAmountMoneyUseCase and interactor are
     * built for every presenter.
     */
    private CreditPaymentInteractor creditPaymentInteractor() {
      return new CreditPaymentInteractor(sigmaAppComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    private CreditPaymentInputAmountPresenter creditPaymentInputAmountPresenter() {
      return new CreditPaymentInputAmountPresenter(creditPaymentInteractor(), sigmaAppComponentImpl.provideCalculatorInputUseCaseProvider.get());
    }

    @Override
    public void inject(CreditPaymentInputAmountDialogFragment fragment) {
      injectCreditPaymentInputAmountDialogFragment(fragment);
    }

    private CreditPaymentInputAmountDialogFragment injectCreditPaymentInputAmountDialogFragment(
        CreditPaymentInputAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      CreditPaymentInputAmountDialogFragment_MembersInjector.injectPresenter(instance, creditPaymentInputAmountPresenter());
      return instance;
    }
  }

  private static final class CreditComponentBuilder implements CreditComponent.Builder {
    private IOrderItem setOrderItem;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private CreditComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public CreditComponentBuilder setOrderItem(IOrderItem orderItem) {
      // checkNotNull rejects a null order item immediately with a NullPointerException.
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public CreditComponent build() {
      // Same rule as the installment builder: build() throws IllegalStateException unless a
      // non-null order item was set first.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      return new CreditComponentImpl(sigmaAppComponentImpl, setOrderItem);
    }
  }

  private static final class CreateProductComponentImpl implements CreateProductComponent {
    private final CreateProductComponentImpl createProductComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;
    private final String setScanResult;

    private final RateGoodProduct setRateGoodProduct;

    /**
     * Holds the two values bound through CreateProductComponentBuilder. Either may be null when
     * its setter was never called, and both are handed unchanged to every CreateProductPresenter
     * this component makes.
     */
    private CreateProductComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        String setScanResultParam, RateGoodProduct setRateGoodProductParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      this.setScanResult = setScanResultParam;
      this.setRateGoodProduct = setRateGoodProductParam;
    }

    /**
     * Nothing here is cached: each call makes a new CreateProductUseCase, so every presenter that
     * asks gets its own instance. Whether the collaborators inside it are shared depends only on
     * the parent providers it reads from.
     */
    private CreateProductUseCase createProductUseCase() {
      return new CreateProductUseCase(sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.sigmaRetrofitProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.provideSyncUseCaseProvider.get(), sigmaAppComponentImpl.requestTokenUseCaseProvider.get());
    }

    private ProductTypeHelper productTypeHelper() {
      return new ProductTypeHelper(sigmaAppComponentImpl.buildInfoProvider.get());
    }

    private CreateProductPresenter createProductPresenter() {
      return new CreateProductPresenter(createProductUseCase(), sigmaAppComponentImpl.providePermissionsProvider.get(), setScanResult, setRateGoodProduct, sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.kirgiziaUseCase(), sigmaAppComponentImpl.getTaxesUseCaseProvider.get(), sigmaAppComponentImpl.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider.get(), productTypeHelper());
    }

    private CreateServiceUseCase createServiceUseCase() {
      return new CreateServiceUseCase(sigmaAppComponentImpl.expertiseRepository(), sigmaAppComponentImpl.transactionSessionFactoryProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    private CreateServicePresenter createServicePresenter() {
      // This builds its own CreateProductUseCase and CreateServiceUseCase, so a service screen
      // never shares those use case instances with a product screen created by the same component.
      return new CreateServicePresenter(createProductUseCase(), createServiceUseCase(), sigmaAppComponentImpl.getTaxesUseCaseProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.kirgiziaUseCase());
    }

    private SelectCategoryPresenter selectCategoryPresenter() {
      // Gets its own CreateProductUseCase, separate from the ones held by the product and service
      // presenters.
      return new SelectCategoryPresenter(createProductUseCase(), sigmaAppComponentImpl.provideResourceProvider.get());
    }

    private SelectExpertisePresenter selectExpertisePresenter() {
      // Gets its own CreateServiceUseCase, separate from the one held by CreateServicePresenter.
      return new SelectExpertisePresenter(createServiceUseCase(), sigmaAppComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(CreateProductFragment fragment) {
      injectCreateProductFragment(fragment);
    }

    @Override
    public void inject(CreateServiceFragment fragment) {
      injectCreateServiceFragment(fragment);
    }

    @Override
    public void inject(SelectCategoryFragment fragment) {
      injectSelectCategoryFragment(fragment);
    }

    @Override
    public void inject(SelectExpertiseFragment fragment) {
      injectSelectExpertiseFragment(fragment);
    }

    /**
     * The presenter is created during injection, so injecting the same fragment again gives it a
     * new presenter rather than the earlier one.
     */
    private CreateProductFragment injectCreateProductFragment(CreateProductFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      CreateProductFragment_MembersInjector.injectPresenter(instance, createProductPresenter());
      CreateProductFragment_MembersInjector.injectPicasso(instance, sigmaAppComponentImpl.providePicassoProvider.get());
      return instance;
    }

    private CreateServiceFragment injectCreateServiceFragment(CreateServiceFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      CreateServiceFragment_MembersInjector.injectPresenter(instance, createServicePresenter());
      return instance;
    }

    private SelectCategoryFragment injectSelectCategoryFragment(SelectCategoryFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      SelectCategoryFragment_MembersInjector.injectPresenter(instance, selectCategoryPresenter());
      return instance;
    }

    private SelectExpertiseFragment injectSelectExpertiseFragment(SelectExpertiseFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      SelectExpertiseFragment_MembersInjector.injectPresenter(instance, selectExpertisePresenter());
      return instance;
    }
  }

  /**
   * Setters return the builder for chaining and may be called in any order or more than once; the
   * last value wins, and null is stored without a check.
   */
  private static final class CreateProductComponentBuilder implements CreateProductComponent.Builder {
    private String setScanResult;

    private RateGoodProduct setRateGoodProduct;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private CreateProductComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public CreateProductComponentBuilder setScanResult(String setScanResult) {
      this.setScanResult = setScanResult;
      return this;
    }

    @Override
    public CreateProductComponentBuilder setRateGoodProduct(RateGoodProduct setRateGoodProduct) {
      this.setRateGoodProduct = setRateGoodProduct;
      return this;
    }

    /**
     * build never checks that the setters were called, so a missing scan result or rating reaches
     * CreateProductPresenter as null.
     */
    @Override
    public CreateProductComponent build() {
      return new CreateProductComponentImpl(sigmaAppComponentImpl, setScanResult, setRateGoodProduct);
    }
  }

  /**
   * Child graph for the client and loyalty card screens. Every presenter is built anew at each
   * injection from the parent's providers.
   */
  private static final class ClientsComponentImpl implements ClientsComponent {
    private final ClientsComponentImpl clientsComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private ClientsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.clients.di.ClientsModule clientsModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;

    }

    private ClientCardPresenter clientCardPresenter() {
      return new ClientCardPresenter(sigmaAppComponentImpl.clientsInteractorProvider.get(), sigmaAppComponentImpl.loyaltyCardCategoryRepositoryProvider.get(), sigmaAppComponentImpl.loyaltyCardRepositoryProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get());
    }

    private ClientSearchPresenter clientSearchPresenter() {
      return new ClientSearchPresenter(sigmaAppComponentImpl.clientsInteractorProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get());
    }

    private LoyaltyCardsDialogPresenter loyaltyCardsDialogPresenter() {
      return new LoyaltyCardsDialogPresenter(sigmaAppComponentImpl.clientsInteractorProvider.get(), sigmaAppComponentImpl.loyaltyOrderUseCaseProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get());
    }

    @Override
    public void inject(ClientCardFragment fragment) {
      injectClientCardFragment(fragment);
    }

    @Override
    public void inject(ClientSearchFragment fragment) {
      injectClientSearchFragment(fragment);
    }

    @Override
    public void inject(LoyaltyCardNewClientFragment fragment) {
      injectLoyaltyCardNewClientFragment(fragment);
    }

    @Override
    public void inject(ClientsActivity activity) {
      injectClientsActivity(activity);
    }

    @Override
    public void inject(LoyaltyCardsDialogFragment fragment) {
      injectLoyaltyCardsDialogFragment(fragment);
    }

    private ClientCardFragment injectClientCardFragment(ClientCardFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      // Each injection builds a new ClientCardPresenter, so two ClientCardFragment instances never
      // share a presenter.
      ClientCardFragment_MembersInjector.injectPresenter(instance, clientCardPresenter());
      ClientCardFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      return instance;
    }

    private ClientSearchFragment injectClientSearchFragment(ClientSearchFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      ClientSearchFragment_MembersInjector.injectPresenter(instance, clientSearchPresenter());
      return instance;
    }

    private LoyaltyCardNewClientFragment injectLoyaltyCardNewClientFragment(
        LoyaltyCardNewClientFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      // LoyaltyCardNewClientFragment takes the ClientCardPresenter type, but it gets a fresh
      // instance, not the one held by any ClientCardFragment.
      LoyaltyCardNewClientFragment_MembersInjector.injectPresenter(instance, clientCardPresenter());
      LoyaltyCardNewClientFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      return instance;
    }

    /**
     * ClientsActivity gets no presenter here, only the UI provider and the scanners manager.
     */
    private ClientsActivity injectClientsActivity(ClientsActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      ClientsActivity_MembersInjector.injectScannersManager(instance, sigmaAppComponentImpl.provideScannersManagerProvider.get());
      return instance;
    }

    private LoyaltyCardsDialogFragment injectLoyaltyCardsDialogFragment(
        LoyaltyCardsDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      LoyaltyCardsDialogFragment_MembersInjector.injectPresenter(instance, loyaltyCardsDialogPresenter());
      return instance;
    }
  }

  /**
   * Builds the top-level component. Every module is optional, and any module not supplied gets a
   * default instance in build().
   */
  public static final class Builder {
    private SigmaAppModule sigmaAppModule;

    private DataModule dataModule;

    private DataBaseModule dataBaseModule;

    private RetrofitModule retrofitModule;

    private ManagerModule managerModule;

    private RepositoryModule repositoryModule;

    private UseCaseModule useCaseModule;

    private NetworkDataSourceModule networkDataSourceModule;

    private InteractorModule interactorModule;

    private ServerDataSourcesModule serverDataSourcesModule;

    private ServiceModule serviceModule;

    private UtilModule utilModule;

    private PermissionsModule permissionsModule;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException here, so a module can be replaced but not cleared
     * back to its default. A later call overwrites an earlier one.
     */
    public Builder sigmaAppModule(SigmaAppModule sigmaAppModule) {
      this.sigmaAppModule = Preconditions.checkNotNull(sigmaAppModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder dataBaseModule(DataBaseModule dataBaseModule) {
      this.dataBaseModule = Preconditions.checkNotNull(dataBaseModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder networkDataSourceModule(NetworkDataSourceModule networkDataSourceModule) {
      this.networkDataSourceModule = Preconditions.checkNotNull(networkDataSourceModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder serverDataSourcesModule(ServerDataSourcesModule serverDataSourcesModule) {
      this.serverDataSourcesModule = Preconditions.checkNotNull(serverDataSourcesModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    public Builder permissionsModule(PermissionsModule permissionsModule) {
      this.permissionsModule = Preconditions.checkNotNull(permissionsModule);
      return this;
    }

    /**
     * Any module left unset is replaced by a new instance from its no-argument constructor, so
     * build() works with no setter calls at all. The defaults are written back into this builder,
     * so a second build() reuses the same module objects but still creates a separate
     * SigmaAppComponentImpl.
     */
    public SigmaAppComponent build() {
      if(sigmaAppModule == null) {
        this.sigmaAppModule = new SigmaAppModule();
      }
      if(dataModule == null) {
        this.dataModule = new DataModule();
      }
      if(dataBaseModule == null) {
        this.dataBaseModule = new DataBaseModule();
      }
      if(retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if(managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if(repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if(useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if(networkDataSourceModule == null) {
        this.networkDataSourceModule = new NetworkDataSourceModule();
      }
      if(interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if(serverDataSourcesModule == null) {
        this.serverDataSourcesModule = new ServerDataSourcesModule();
      }
      if(serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if(utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if(permissionsModule == null) {
        this.permissionsModule = new PermissionsModule();
      }
      return new SigmaAppComponentImpl(sigmaAppModule, dataModule, dataBaseModule, retrofitModule, managerModule, repositoryModule, useCaseModule, networkDataSourceModule, interactorModule, serverDataSourcesModule, serviceModule, utilModule, permissionsModule);
    }
  }

  /**
   * Child graph for the beer tap screens. All of its dependencies are read from the parent
   * SigmaAppComponentImpl.
   */
  private static final class BeerTapComponentImpl implements BeerTapComponent {
    private final BeerTapComponentImpl beerTapComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private BeerTapComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        com.altevel.beertap.di.BeerTapModule beerTapModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * Each call returns a new BeerTapsScenario, so TapsPresenter, ChooseTapPresenter and
     * SelectTapVolumePresenter never hold the same scenario instance.
     */
    private BeerTapsScenario beerTapsScenario() {
      return new BeerTapsScenario(sigmaAppComponentImpl.provideBeerTapRepoProvider.get(), sigmaAppComponentImpl.provideProductVariationRepoProvider.get(), sigmaAppComponentImpl.provideMarkingDataRepoProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    private TapsPresenter tapsPresenter() {
      return new TapsPresenter(beerTapsScenario());
    }

    private ChooseTapPresenter chooseTapPresenter() {
      return new ChooseTapPresenter(beerTapsScenario());
    }

    /**
     * A new interactor is made for each SelectTapVolumePresenter. The dataMatrixInteractor it
     * receives comes from a method call on the parent rather than from a provider field.
     */
    private ProductCardInteractor productCardInteractor() {
      return new ProductCardInteractor(sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.dataMatrixInteractor(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.getTaxesUseCaseProvider.get(), sigmaAppComponentImpl.provideMainMenuProductCardUseCaseProvider.get());
    }

    private SelectTapVolumePresenter selectTapVolumePresenter() {
      // The scenario passed here is a separate instance from the ones given to TapsPresenter and
      // ChooseTapPresenter.
      return new SelectTapVolumePresenter(beerTapsScenario(), productCardInteractor(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get());
    }

    @Override
    public void inject(TapsFragment fragment) {
      injectTapsFragment(fragment);
    }

    @Override
    public void inject(ChooseTapFragment fragment) {
      injectChooseTapFragment(fragment);
    }

    @Override
    public void inject(SelectTapVolumeFragment fragment) {
      injectSelectTapVolumeFragment(fragment);
    }

    private TapsFragment injectTapsFragment(TapsFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      TapsFragment_MembersInjector.injectPresenter(instance, tapsPresenter());
      return instance;
    }

    private ChooseTapFragment injectChooseTapFragment(ChooseTapFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      ChooseTapFragment_MembersInjector.injectPresenter(instance, chooseTapPresenter());
      return instance;
    }

        private SelectTapVolumeFragment injectSelectTapVolumeFragment(
                SelectTapVolumeFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            SelectTapVolumeFragment_MembersInjector.injectPresenter(
                    instance, selectTapVolumePresenter());
            return instance;
        }

  }

    /**
     * Subcomponent for the drawer and the base activity. It holds no state of its own besides the
     * parent reference, so it can be created as often as needed.
     */
    private static final class AccountComponentImpl implements AccountComponent {

        private final AccountComponentImpl accountComponentImpl = this;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private AccountComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                ru.altevel.account.di.AccountModule accountModuleParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * Builds a new GetBannerUseCase on every call. Its only caller is drawerMenuPresenter(),
         * so each drawer presenter gets its own use case.
         */
        private GetBannerUseCase getBannerUseCase() {
            return new GetBannerUseCase(
                            sigmaAppComponentImpl.remoteConfigProvider(),
                            sigmaAppComponentImpl.bannersPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.featureHelper());
        }

        /**
         * The arguments are positional and must follow the DrawerMenuPresenter constructor's
         * parameter order. Two dependencies of the same type could be swapped here without a
         * compile error.
         */
        private DrawerMenuPresenter drawerMenuPresenter() {
            return new DrawerMenuPresenter(
                            sigmaAppComponentImpl.provideCredentialsManagerProvider.get(),
                            sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.subscriptionHelperProvider.get(),
                            sigmaAppComponentImpl.featureHelper(),
                            sigmaAppComponentImpl.buildInfoProvider.get(),
                            sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get(),
                            getBannerUseCase());
        }

        /**
         * Injection changes the passed activity in place; the returned instance is the same object
         * and is dropped.
         */
        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        @Override
        public void inject(DrawerMenuFragment fragment) {
            injectDrawerMenuFragment(fragment);
        }

        /**
         * The CoreActivity member is set before the BaseActivity members, so superclass fields are
         * filled before subclass fields. Keep that order when adding members. Every value here
         * comes from an app-level provider, so the activity gets whatever instance those providers
         * return.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            CoreActivity_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseActivity_MembersInjector.injectPreferencesManager(
                    instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
            BaseActivity_MembersInjector.injectAccountInfoPrefs(
                    instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectBuildInfoProvider(
                    instance, sigmaAppComponentImpl.buildInfoProvider.get());
            BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(
                    instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
            BaseActivity_MembersInjector.injectGlobalAlertUseCase(
                    instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUnauthorisedEventHandler(
                    instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
            BaseActivity_MembersInjector.injectNotificationEvents(
                    instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
            BaseActivity_MembersInjector.injectAppDialogHandler(
                    instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
            return instance;
        }

        /**
         * Each call builds a fresh DrawerMenuPresenter. Injecting the same fragment twice replaces
         * its presenter rather than reusing the old one.
         */
        private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            DrawerMenuFragment_MembersInjector.injectPresenter(instance, drawerMenuPresenter());
            return instance;
        }
    }

    /**
     * Subcomponent for the advance sum input screen.
     */
    private static final class AdvanceComponentImpl implements AdvanceComponent {

        private final AdvanceComponentImpl advanceComponentImpl = this;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private AdvanceComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                AdvanceModule advanceModuleParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * A new presenter per injection. Both dependencies come from app-level providers, so their
         * lifetime is decided by the parent graph, not here.
         */
        private AdvanceSumInputPresenter advanceSumInputPresenter() {
            return new AdvanceSumInputPresenter(
                            sigmaAppComponentImpl.provideOrderManagerProvider.get(),
                            sigmaAppComponentImpl.provideQaslDatabaseHelperProvider.get());
        }

        @Override
        public void inject(AdvanceSumInputFragment fragment) {
            injectAdvanceSumInputFragment(fragment);
        }

        private AdvanceSumInputFragment injectAdvanceSumInputFragment(
                AdvanceSumInputFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AdvanceSumInputFragment_MembersInjector.injectPresenter(
                    instance, advanceSumInputPresenter());
            return instance;
        }
    }

    /**
     * Subcomponent for the activation and authorization screens. It only reads from the parent and
     * stores nothing between injections.
     */
    private static final class AuthComponentImpl implements AuthComponent {

        private final AuthComponentImpl authComponentImpl = this;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private AuthComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                ru.altevel.auth.di.auth.AuthModule authModuleParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * authorizationUseCase() is a direct call on the parent rather than a provider get().
         * Every presenter in this class makes that call separately.
         */
        private ActivationCodePresenter activationCodePresenter() {
            return new ActivationCodePresenter(
                            sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(),
                            sigmaAppComponentImpl.provideAndroidHardwareProvider.get(),
                            sigmaAppComponentImpl.authorizationUseCase());
        }

        /**
         * This presenter needs the shift, sync and alcohol-settings dependencies as well as
         * authorization. This is the only auth presenter that takes synchronizationManager().
         */
        private ActivationLoadPresenter activationLoadPresenter() {
            return new ActivationLoadPresenter(
                            sigmaAppComponentImpl.shiftUseCaseProvider.get(),
                            sigmaAppComponentImpl.authorizationUseCase(),
                            sigmaAppComponentImpl.synchronizationManager(),
                            sigmaAppComponentImpl.alcoSettingsInteractorProvider.get(),
                            sigmaAppComponentImpl.buildInfoProvider.get());
        }

        /**
         * A new Updater on every call. Each ActivationPinFragment therefore gets its own instance.
         */
        private Updater updater() {
            return new Updater(
                            sigmaAppComponentImpl.providePermissionsProvider.get(),
                            sigmaAppComponentImpl.buildInfoProvider.get());
        }

        /**
         * The longest argument list in this class. Keep it in the same positional order as the
         * ActivationPinPresenter constructor.
         */
        private ActivationPinPresenter activationPinPresenter() {
            return new ActivationPinPresenter(
                            sigmaAppComponentImpl.authorizationUseCase(),
                            sigmaAppComponentImpl.refreshTokenUseCaseProvider.get(),
                            sigmaAppComponentImpl.shiftUseCaseProvider.get(),
                            sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(),
                            sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.providePreferencesManagerProvider.get(),
                            sigmaAppComponentImpl.buildInfoProvider.get());
        }

        private AuthByDeviceCodePresenter authByDeviceCodePresenter() {
            return new AuthByDeviceCodePresenter(
                            sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(),
                            sigmaAppComponentImpl.provideAndroidHardwareProvider.get(),
                            sigmaAppComponentImpl.authorizationUseCase());
        }

        @Override
        public void inject(ActivationCodeFragment fragment) {
            injectActivationCodeFragment(fragment);
        }

        @Override
        public void inject(ActivationLoadFragment fragment) {
            injectActivationLoadFragment(fragment);
        }

        @Override
        public void inject(ActivationPinFragment fragment) {
            injectActivationPinFragment(fragment);
        }

        @Override
        public void inject(AuthByDeviceCodeFragment fragment) {
            injectAuthByDeviceCodeFragment(fragment);
        }

        private ActivationCodeFragment injectActivationCodeFragment(
                ActivationCodeFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            ActivationCodeFragment_MembersInjector.injectPresenter(
                    instance, activationCodePresenter());
            return instance;
        }

        /**
         * This fragment sets its UI provider through ActivationLoadFragment_MembersInjector, not
         * BaseFragment_MembersInjector like the other fragments. A change to how BaseFragment
         * receives its UI provider does not reach this screen.
         */
        private ActivationLoadFragment injectActivationLoadFragment(
                ActivationLoadFragment instance) {
            ActivationLoadFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            ActivationLoadFragment_MembersInjector.injectPresenter(
                    instance, activationLoadPresenter());
            return instance;
        }

        /**
         * The Updater is set before the presenter. Both are new objects for each injected
         * fragment.
         */
        private ActivationPinFragment injectActivationPinFragment(ActivationPinFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            ActivationPinFragment_MembersInjector.injectUpdater(instance, updater());
            ActivationPinFragment_MembersInjector.injectPresenter(instance, activationPinPresenter());
            return instance;
        }

        private AuthByDeviceCodeFragment injectAuthByDeviceCodeFragment(
                AuthByDeviceCodeFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AuthByDeviceCodeFragment_MembersInjector.injectPresenter(
                    instance, authByDeviceCodePresenter());
            return instance;
        }
    }

    /**
     * Subcomponent for the appointment screens. Every presenter and use case below is created per
     * injection.
     */
    private static final class AppointmentsComponentImpl implements AppointmentsComponent {

        private final AppointmentsComponentImpl appointmentsComponentImpl = this;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private AppointmentsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                ru.altevel.appointment.di.AppointmentsModule appointmentsModuleParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * mainMenuItemModelMapper() is called on the parent directly, not through a provider.
         */
        private AppointmentPresenter appointmentPresenter() {
            return new AppointmentPresenter(
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.appointmentUseCaseProvider.get(),
                            sigmaAppComponentImpl.appointmentOrderUseCaseProvider.get(),
                            sigmaAppComponentImpl.menuRepositoryProvider.get(),
                            sigmaAppComponentImpl.mainMenuItemModelMapper(),
                            sigmaAppComponentImpl.subscriptionHelperProvider.get());
        }

        /**
         * Built inline only for CreateAppointmentPresenter, so each create screen has its own use
         * case. sellPointPreferencesHelperProvider.get() is called here and again in the
         * presenter. They share an instance only if that provider returns the same one.
         */
        private CreateAppointmentUseCase createAppointmentUseCase() {
            return new CreateAppointmentUseCase(
                            sigmaAppComponentImpl.expertiseRepository(),
                            sigmaAppComponentImpl.appointmentRepository(),
                            sigmaAppComponentImpl.transactionSessionFactoryProvider.get(),
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.getSpecialistScheduleUseCaseProvider.get());
        }

        /**
         * createAppointmentUseCase() comes first because it is the presenter's first constructor
         * parameter.
         */
        private CreateAppointmentPresenter createAppointmentPresenter() {
            return new CreateAppointmentPresenter(
                            createAppointmentUseCase(),
                            sigmaAppComponentImpl.clientsInteractorProvider.get(),
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.buildInfoProvider.get());
        }

        /**
         * Used only by categorySearchPresenter(). It needs no schedule or appointment repository,
         * unlike CreateAppointmentUseCase.
         */
        private CreateServiceUseCase createServiceUseCase() {
            return new CreateServiceUseCase(
                            sigmaAppComponentImpl.expertiseRepository(),
                            sigmaAppComponentImpl.transactionSessionFactoryProvider.get(),
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get());
        }

        /**
         * expertiseRepository() is called twice, once for the use case and once for the presenter.
         * The two hold the same repository only if that parent method returns a shared instance.
         */
        private CategorySearchPresenter categorySearchPresenter() {
            return new CategorySearchPresenter(
                            createServiceUseCase(), sigmaAppComponentImpl.expertiseRepository());
        }

        private ServiceSearchPresenter serviceSearchPresenter() {
            return new ServiceSearchPresenter(sigmaAppComponentImpl.serviceRepository());
        }

        /**
         * Reads masters through menuRepositoryProvider, not a dedicated repository.
         */
        private MasterSearchPresenter masterSearchPresenter() {
            return new MasterSearchPresenter(
                            sigmaAppComponentImpl.menuRepositoryProvider.get(),
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get());
        }

        private AppointmentInfoPresenter appointmentInfoPresenter() {
            return new AppointmentInfoPresenter(
                            sigmaAppComponentImpl.appointmentUseCaseProvider.get());
        }

        /**
         * Every inject overload hands off to a private helper that fills the fragment's members in
         * place.
         */
        @Override
        public void inject(AppointmentsFragment fragment) {
            injectAppointmentsFragment(fragment);
        }

        @Override
        public void inject(CreateAppointmentFragment fragment) {
            injectCreateAppointmentFragment(fragment);
        }

        @Override
        public void inject(CategorySelectDialogFragment fragment) {
            injectCategorySelectDialogFragment(fragment);
        }

        @Override
        public void inject(ServiceSearchDialogFragment fragment) {
            injectServiceSearchDialogFragment(fragment);
        }

        @Override
        public void inject(MasterSearchDialogFragment fragment) {
            injectMasterSearchDialogFragment(fragment);
        }

        @Override
        public void inject(AppointmentInfoFragment fragment) {
            injectAppointmentInfoFragment(fragment);
        }

        /**
         * The UI provider goes in before the presenter, the same as the other BaseFragment
         * subclasses.
         */
        private AppointmentsFragment injectAppointmentsFragment(AppointmentsFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AppointmentsFragment_MembersInjector.injectPresenter(instance, appointmentPresenter());
            return instance;
        }

        /**
         * BuildInfoProvider is set on the fragment directly and also passed into
         * CreateAppointmentPresenter. Both get it from the same app-level provider.
         */
        private CreateAppointmentFragment injectCreateAppointmentFragment(
                CreateAppointmentFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            CreateAppointmentFragment_MembersInjector.injectPresenter(
                    instance, createAppointmentPresenter());
            CreateAppointmentFragment_MembersInjector.injectBuildInfoProvider(
                    instance, sigmaAppComponentImpl.buildInfoProvider.get());
            return instance;
        }

        private CategorySelectDialogFragment injectCategorySelectDialogFragment(
                CategorySelectDialogFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            CategorySelectDialogFragment_MembersInjector.injectPresenter(
                    instance, categorySearchPresenter());
            return instance;
        }

        /**
         * ServiceSearchPresenter depends only on serviceRepository(), so this dialog never touches
         * the sell point preferences.
         */
        private ServiceSearchDialogFragment injectServiceSearchDialogFragment(
                ServiceSearchDialogFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            ServiceSearchDialogFragment_MembersInjector.injectPresenter(
                    instance, serviceSearchPresenter());
            return instance;
        }

        /**
         * Master search reads the sell point preferences through the presenter. The fragment
         * itself only gets the UI provider.
         */
        private MasterSearchDialogFragment injectMasterSearchDialogFragment(
                MasterSearchDialogFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            MasterSearchDialogFragment_MembersInjector.injectPresenter(
                    instance, masterSearchPresenter());
            return instance;
        }

        private AppointmentInfoFragment injectAppointmentInfoFragment(
                AppointmentInfoFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AppointmentInfoFragment_MembersInjector.injectPresenter(
                    instance, appointmentInfoPresenter());
            return instance;
        }
    }}
