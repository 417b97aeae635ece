package ru.zenlalio.core.di;
import com.altevel.beertap.domain.scenario.BeerTapsScenario;
import com.altevel.beertap.domain.scenario.BeerTapsScenario_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.zenlalio.shift.di.ShiftComponent;
import ru.zenlalio.shift.di.ShiftModule;
import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter;
import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter;
import ru.altevel.account.di.tariff.TariffComponent;
import ru.altevel.account.di.tariff.TariffModule;
import ru.altevel.account.presentation.presenter.TrialTariffInfoFeaturesPresenter;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment;
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment_MembersInjector;
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog;
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog_MembersInjector;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser;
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

/**
 * Entry point to the application object graph. Each nested ComponentImpl class is a feature
 * subcomponent that keeps a reference to the parent AppComponentImpl and takes every shared
 * dependency from the parent's providers instead of building its own.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build() with nothing set on the builder.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Route screens. The module parameter is accepted but not stored, so every binding used here
   * comes from the parent component.
   */
  private static final class TransportComponentImpl implements TransportComponent {
    private final AppComponentImpl appComponentImpl;

    private final TransportComponentImpl transportComponentImpl = this;

    private TransportComponentImpl(AppComponentImpl appComponentImpl,
        TransportModule transportModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Builds a new presenter on every call, so each injected fragment gets its own presenter
     * instance. Whether its dependencies are shared depends on the parent providers.
     */
    private OpenRoutePresenter openRoutePresenter() {
      return new OpenRoutePresenter(appComponentImpl.routesInteractorProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    private EndRoutePresenter endRoutePresenter() {
      return new EndRoutePresenter(appComponentImpl.routesInteractorProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.providePaymentManagerProvider.get(), appComponentImpl.balanceManagerProvider.get(), appComponentImpl.terminalValidatorProvider.get());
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
     * The base-class field (UI provider) is set before the fragment's own presenter, following the
     * class hierarchy from base to subclass.
     */
    private OpenRouteFragment injectOpenRouteFragment(OpenRouteFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OpenRouteFragment_MembersInjector.injectPresenter(instance, openRoutePresenter());
      return instance;
    }

    private EndRouteFragment injectEndRouteFragment(EndRouteFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      EndRouteFragment_MembersInjector.injectPresenter(instance, endRoutePresenter());
      return instance;
    }
  }

  /**
   * Tariff dialogs. The module parameter is not stored. Neither dialog receives a UI provider;
   * only each dialog's own field is set.
   */
  private static final class TariffComponentImpl implements TariffComponent {
    private final AppComponentImpl appComponentImpl;

    private final TariffComponentImpl tariffComponentImpl = this;

    private TariffComponentImpl(AppComponentImpl appComponentImpl, TariffModule tariffModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A fresh presenter per injected dialog.
     */
    private TrialTariffInfoFeaturesPresenter trialTariffInfoFeaturesPresenter() {
      return new TrialTariffInfoFeaturesPresenter(appComponentImpl.provideResourceProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.trialTariffNotificationManagerProvider.get(), appComponentImpl.numberEmojiHelperProvider.get());
    }

    @Override
    public void inject(TrialTariffInfoFeaturesDialogFragment fragment) {
      injectTrialTariffInfoFeaturesDialogFragment(fragment);
    }

    @Override
    public void inject(UsualTariffDialog usualTariffDialog) {
      injectUsualTariffDialog(usualTariffDialog);
    }

    private TrialTariffInfoFeaturesDialogFragment injectTrialTariffInfoFeaturesDialogFragment(
        TrialTariffInfoFeaturesDialogFragment instance) {
      TrialTariffInfoFeaturesDialogFragment_MembersInjector.injectPresenter(instance, trialTariffInfoFeaturesPresenter());
      return instance;
    }

    private UsualTariffDialog injectUsualTariffDialog(UsualTariffDialog instance) {
      UsualTariffDialog_MembersInjector.injectManager(instance, appComponentImpl.usualTariffNotificationManagerProvider.get());
      return instance;
    }
  }

  /**
   * Tables and boards screens. The module parameter is not stored, and every presenter comes from
   * a factory method that builds a new instance per injection.
   */
  private static final class TablesComponentImpl implements TablesComponent {
    private final AppComponentImpl appComponentImpl;

    private final TablesComponentImpl tablesComponentImpl = this;

    private TablesComponentImpl(AppComponentImpl appComponentImpl,
        TablesModule tablesModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private RoomOrdersFragmentPresenter roomOrdersFragmentPresenter() {
      return new RoomOrdersFragmentPresenter(appComponentImpl.boardsManagerProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.provideApplicationContextProvider.get());
    }

    private BoardsFragmentPresenter boardsFragmentPresenter() {
      return new BoardsFragmentPresenter(appComponentImpl.boardsManagerProvider.get(), appComponentImpl.userDataSourceProvider.get(), appComponentImpl.provideApplicationContextProvider.get());
    }

    private BoardsActivityPresenter boardsActivityPresenter() {
      return new BoardsActivityPresenter(appComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), appComponentImpl.boardsManagerProvider.get(), appComponentImpl.terminalManagerProvider.get());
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
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      RoomOrdersFragment_MembersInjector.injectPresenter(instance, roomOrdersFragmentPresenter());
      return instance;
    }

    private BoardsFragment injectBoardsFragment(BoardsFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BoardsFragment_MembersInjector.injectPresenter(instance, boardsFragmentPresenter());
      return instance;
    }

    /**
     * Members are set in hierarchy order: the CoreActivity UI provider first, then the
     * BaseActivity fields, and the BoardsActivity presenter last. A field added to one of these
     * base classes needs its call placed in the matching block.
     */
    private BoardsActivity injectBoardsActivity(BoardsActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      BoardsActivity_MembersInjector.injectPresenter(instance, boardsActivityPresenter());
      return instance;
    }
  }

  /**
   * Support screen. The module parameter is not stored.
   */
  private static final class SupportComponentImpl implements SupportComponent {
    private final AppComponentImpl appComponentImpl;

    private final SupportComponentImpl supportComponentImpl = this;

    private SupportComponentImpl(AppComponentImpl appComponentImpl,
        SupportModule supportModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private AssistanceMenuPresenter assistanceMenuPresenter() {
      return new AssistanceMenuPresenter(appComponentImpl.supportPreferencesHelperProvider.get(), appComponentImpl.supportManagerProvider.get(), appComponentImpl.tariffStateHelperProvider.get());
    }

    @Override
    public void inject(AssistanceMenuFragment fragment) {
      injectAssistanceMenuFragment(fragment);
    }

    private AssistanceMenuFragment injectAssistanceMenuFragment(AssistanceMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AssistanceMenuFragment_MembersInjector.injectPresenter(instance, assistanceMenuPresenter());
      return instance;
    }
  }

  /**
   * Shift screens. The module parameter is not stored, and both presenters draw only on parent
   * bindings.
   */
  private static final class ShiftComponentImpl implements ShiftComponent {
    private final AppComponentImpl appComponentImpl;

    private final ShiftComponentImpl shiftComponentImpl = this;

    private ShiftComponentImpl(AppComponentImpl appComponentImpl,
        ShiftModule shiftModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private OpenShiftPresenter openShiftPresenter() {
      return new OpenShiftPresenter(appComponentImpl.providePaymentManagerProvider.get(), appComponentImpl.fiscalPrinterManagerProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideCalculatorInputUseCaseProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.kirgiziaUseCase(), appComponentImpl.belritraLicenceUseCaseProvider.get(), appComponentImpl.singleAppMigratorProvider.get());
    }

    private CloseShiftPresenter closeShiftPresenter() {
      return new CloseShiftPresenter(appComponentImpl.shiftPreferencesHelper(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideFiscalManagerProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.providePaymentManagerProvider.get(), appComponentImpl.balanceManagerProvider.get(), appComponentImpl.fiscalPrinterManagerProvider.get(), appComponentImpl.terminalValidatorProvider.get(), appComponentImpl.trialTariffNotificationManagerProvider.get());
    }
  }

  /**
   * UPD documents. Unlike the other subcomponents, it keeps providers of its own, built once in
   * initialize. The repository, Rutoken interactor and UPD interactor therefore live as long as
   * this component instance, and a second UpdComponentImpl gets separate ones.
   */
  private static final class UpdComponentImpl implements UpdComponent {
    private final AppComponentImpl appComponentImpl;

    private final UpdComponentImpl updComponentImpl = this;

    /**
     * Assigned only in initialize, called once from the constructor.
     */
    private Provider<UpdRepository> provideRepositoryProvider;

    private Provider<RutokenInteractor> provideRutokenInteractorProvider;

    private Provider<UpdInteractor> provideUpdInteractorProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() yields a new scenario. Its only reader is the UPD
     * interactor factory, which is itself cached.
     */
    private Provider<BeerTapsScenario> beerTapsScenarioProvider;

    private UpdComponentImpl(AppComponentImpl appComponentImpl, UpdModule updModuleParam) {
      this.appComponentImpl = appComponentImpl;
      // Must come after appComponentImpl is assigned, because initialize reads the parent's
      // providers.
      initialize(updModuleParam);

    }

    /**
     * All UPD presenters built by one component share a single UpdInteractor, because
     * provideUpdInteractorProvider returns the cached instance after the first get().
     */
    private UpdDocumentPresenter updDocumentPresenter() {
      return new UpdDocumentPresenter(provideUpdInteractorProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.providePermissionsProvider.get(), appComponentImpl.provideApplicationContextProvider.get());
    }

    private UpdDocumentsListPresenter updDocumentsListPresenter() {
      return new UpdDocumentsListPresenter(provideUpdInteractorProvider.get());
    }

    private UpdInitialPresenter updInitialPresenter() {
      return new UpdInitialPresenter(provideUpdInteractorProvider.get(), provideRutokenInteractorProvider.get(), appComponentImpl.updEventDispatcherProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get());
    }

    private UpdPresenter updPresenter() {
      return new UpdPresenter(provideRutokenInteractorProvider.get(), appComponentImpl.updEventDispatcherProvider.get());
    }

    private UpdSetOnTapPresenter updSetOnTapPresenter() {
      // BeerDataMatrixParser is constructed directly, one per presenter, with nothing injected
      // into it.
      return new UpdSetOnTapPresenter(provideUpdInteractorProvider.get(), appComponentImpl.provideNewMenuUseCaseProvider.get(), new BeerDataMatrixParser(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    private UpdBeerTapDocumentPresenter updBeerTapDocumentPresenter() {
      return new UpdBeerTapDocumentPresenter(provideUpdInteractorProvider.get());
    }

    /**
     * Assignment order matters. Each factory captures the provider objects passed to it when it is
     * created, so the repository, Rutoken and scenario providers must be assigned before the UPD
     * interactor factory is built. Moving the interactor assignment earlier would hand that
     * factory null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UpdModule updModuleParam) {
      // DoubleCheck makes the provider lazy and caching: the repository is built on the first
      // get(), and the same instance is returned to every later caller, including concurrent ones.
      // Retrofit is passed as a provider, so it is not resolved until then.
      this.provideRepositoryProvider = DoubleCheck.provider(UpdModule_ProvideRepositoryFactory.create(updModuleParam, appComponentImpl.sigmaRetrofitProvider));
      // Cached like the repository. The same RutokenInteractor reaches both UpdPresenter and
      // UpdInitialPresenter and is also fed into the UPD interactor.
      this.provideRutokenInteractorProvider = DoubleCheck.provider(UpdModule_ProvideRutokenInteractorFactory.create(updModuleParam));
      this.beerTapsScenarioProvider = BeerTapsScenario_Factory.create(appComponentImpl.provideBeerTapRepoProvider, appComponentImpl.provideProductVariationRepoProvider, appComponentImpl.provideMarkingDataRepoProvider, appComponentImpl.sellPointPreferencesHelperProvider);
      // Receives the parent's sell-point and token providers unresolved. They are read only when
      // the interactor is first requested.
      this.provideUpdInteractorProvider = DoubleCheck.provider(UpdModule_ProvideUpdInteractorFactory.create(updModuleParam, provideRepositoryProvider, provideRutokenInteractorProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.requestTokenUseCaseProvider, beerTapsScenarioProvider));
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

    private UpdDocumentFragment injectUpdDocumentFragment(UpdDocumentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      UpdDocumentFragment_MembersInjector.injectPresenter(instance, updDocumentPresenter());
      return instance;
    }

    /**
     * This fragment gets only its presenter; no UI provider is set.
     */
    private UpdDocumentsListFragment injectUpdDocumentsListFragment(
        UpdDocumentsListFragment instance) {
      UpdDocumentsListFragment_MembersInjector.injectPresenter(instance, updDocumentsListPresenter());
      return instance;
    }

    /**
     * As with the documents list, only the presenter is set.
     */
    private UpdInitialFragment injectUpdInitialFragment(UpdInitialFragment instance) {
      UpdInitialFragment_MembersInjector.injectPresenter(instance, updInitialPresenter());
      return instance;
    }

    private UpdLandingFragment injectUpdLandingFragment(UpdLandingFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      // UpdLandingPresenter takes no dependencies and is created inline, new for each injection.
      UpdLandingFragment_MembersInjector.injectPresenter(instance, new UpdLandingPresenter());
      return instance;
    }

    /**
     * The CoreActivity UI provider goes first, then the activity's own presenter and scanners
     * manager.
     */
    private UpdActivity injectUpdActivity(UpdActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      UpdActivity_MembersInjector.injectPresenter(instance, updPresenter());
      UpdActivity_MembersInjector.injectScannersManager(instance, appComponentImpl.provideScannersManagerProvider.get());
      return instance;
    }

    private UpdSetOnTapFragment injectUpdSetOnTapFragment(UpdSetOnTapFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      UpdSetOnTapFragment_MembersInjector.injectPresenter(instance, updSetOnTapPresenter());
      return instance;
    }

    private UpdBeerTapDocumentFragment injectUpdBeerTapDocumentFragment(
        UpdBeerTapDocumentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      UpdBeerTapDocumentFragment_MembersInjector.injectPresenter(instance, updBeerTapDocumentPresenter());
      return instance;
    }
  }
}
