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
}
