package ru.zenlalio.core.di;

import com.altevel.beertap.di.BeerTapComponent;
import com.altevel.beertap.di.BeerTapModule;
import com.altevel.beertap.domain.scenario.BeerTapsScenario;
import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment_MembersInjector;
import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter;
import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment_MembersInjector;
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment_MembersInjector;
import dagger.internal.Preconditions;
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
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.altevel.auth.di.auth.AuthComponent;
import ru.altevel.auth.di.auth.AuthModule;
import ru.altevel.auth.presentation.presenter.ActivationCodePresenter;
import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter;
import ru.altevel.auth.presentation.presenter.ActivationPinPresenter;
import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.clients.di.ClientsComponent;
import ru.altevel.clients.di.ClientsModule;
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
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent;
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment_MembersInjector;

/**
 * Holds the application dependency graph. It also holds the feature components for beer taps,
 * authorization, clients and product creation, which take their dependencies from the shared app
 * component.
 */
public final class DaggerAppComponent {

  /**
   * Collects optional module instances for the app component. Any module not supplied is created
   * with defaults in build().
   */
  public static final class Builder {
    private AppModule appModule;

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
     * A null module is rejected here with a NullPointerException at the call rather than left for
     * build() to replace. To get the default module, leave the setter uncalled.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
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
     * Any module not set beforehand is replaced here by a default made with its no-argument
     * constructor, so build() never hands a null module on. The defaults are written back into the
     * builder's fields, so a second build() from the same builder reuses those same module
     * instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (dataBaseModule == null) {
        this.dataBaseModule = new DataBaseModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (networkDataSourceModule == null) {
        this.networkDataSourceModule = new NetworkDataSourceModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (serverDataSourcesModule == null) {
        this.serverDataSourcesModule = new ServerDataSourcesModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (permissionsModule == null) {
        this.permissionsModule = new PermissionsModule();
      }
      return new AppComponentImpl(appModule, dataModule, dataBaseModule, retrofitModule, managerModule, repositoryModule, useCaseModule, networkDataSourceModule, interactorModule, serverDataSourcesModule, serviceModule, utilModule, permissionsModule);
    }
  }

  /**
   * Injects the beer tap screens. Each inject call creates a new presenter, so two fragments never
   * share one.
   */
  private static final class BeerTapComponentImpl implements BeerTapComponent {
    private final BeerTapComponentImpl beerTapComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The module argument is neither stored nor read. Every binding in this component comes from
     * the parent app component, so anything configured in a BeerTapModule has no effect here.
     */
    private BeerTapComponentImpl(AppComponentImpl appComponentImpl, BeerTapModule beerTapModuleParam) {

      this.appComponentImpl = appComponentImpl;


    }

    /**
     * This builds a new scenario on every call. The tap list, tap choice and volume presenters
     * therefore each hold their own BeerTapsScenario. Only the repositories and the preferences
     * helper behind it come from the parent's providers.
     */
    private BeerTapsScenario beerTapsScenario() {
      return new BeerTapsScenario(appComponentImpl.provideBeerTapRepoProvider.get(), appComponentImpl.provideProductVariationRepoProvider.get(), appComponentImpl.provideMarkingDataRepoProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    private TapsPresenter tapsPresenter() {
      return new TapsPresenter(beerTapsScenario());
    }

    private ChooseTapPresenter chooseTapPresenter() {
      return new ChooseTapPresenter(beerTapsScenario());
    }

    /**
     * Members are set on the given fragment in place; nothing is returned to the caller.
     */
    @Override
    public void inject(TapsFragment tapsFragment) {
      injectTapsFragment(tapsFragment);
    }

    @Override
    public void inject(ChooseTapFragment chooseTapFragment) {
      injectChooseTapFragment(chooseTapFragment);
    }

    @Override
    public void inject(SelectTapVolumeFragment selectTapVolumeFragment) {
      injectSelectTapVolumeFragment(selectTapVolumeFragment);
    }

    private TapsFragment injectTapsFragment(TapsFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      TapsFragment_MembersInjector.injectPresenter(fragment, tapsPresenter());
      return fragment;
    }

    private ChooseTapFragment injectChooseTapFragment(ChooseTapFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ChooseTapFragment_MembersInjector.injectPresenter(fragment, chooseTapPresenter());
      return fragment;
    }

    /**
     * This builds a new interactor for each volume presenter. dataMatrixInteractor() is called as
     * a method on the parent rather than read from a provider field, so its instance is made per
     * call there.
     */
    private ProductCardInteractor productCardInteractor() {
      return new ProductCardInteractor(appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.dataMatrixInteractor(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.provideMainMenuProductCardUseCaseProvider.get());
    }

    private SelectTapVolumePresenter selectTapVolumePresenter() {
      return new SelectTapVolumePresenter(beerTapsScenario(), productCardInteractor(), appComponentImpl.provideNewMenuUseCaseProvider.get());
    }

    private SelectTapVolumeFragment injectSelectTapVolumeFragment(SelectTapVolumeFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      SelectTapVolumeFragment_MembersInjector.injectPresenter(fragment, selectTapVolumePresenter());
      return fragment;
    }
  }

  /**
   * Injects the activation and device-code authorization screens. Each presenter here is created
   * fresh per call from parent dependencies.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    private final AuthComponentImpl authComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * As with the beer tap component, the module argument is ignored and all dependencies are
     * taken from the parent app component.
     */
    private AuthComponentImpl(AppComponentImpl appComponentImpl, AuthModule authModuleParam) {

      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ActivationCodeFragment activationCodeFragment) {
      injectActivationCodeFragment(activationCodeFragment);
    }

    @Override
    public void inject(ActivationLoadFragment activationLoadFragment) {
      injectActivationLoadFragment(activationLoadFragment);
    }

    @Override
    public void inject(ActivationPinFragment activationPinFragment) {
      injectActivationPinFragment(activationPinFragment);
    }

    @Override
    public void inject(AuthByDeviceCodeFragment authByDeviceCodeFragment) {
      injectAuthByDeviceCodeFragment(authByDeviceCodeFragment);
    }

    private ActivationCodePresenter activationCodePresenter() {
      return new ActivationCodePresenter(appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.provideAndroidHardwareProvider.get(), appComponentImpl.authorizationUseCase());
    }

    private ActivationCodeFragment injectActivationCodeFragment(ActivationCodeFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ActivationCodeFragment_MembersInjector.injectPresenter(fragment, activationCodePresenter());
      return fragment;
    }

    private ActivationLoadPresenter activationLoadPresenter() {
      return new ActivationLoadPresenter(appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.authorizationUseCase(), appComponentImpl.synchronizationManager(), appComponentImpl.alcoSettingsInteractorProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private ActivationLoadFragment injectActivationLoadFragment(ActivationLoadFragment fragment) {
      // This screen receives its UI provider through its own members injector rather than
      // BaseFragment_MembersInjector, which every other fragment in this file uses.
      ActivationLoadFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ActivationLoadFragment_MembersInjector.injectPresenter(fragment, activationLoadPresenter());
      return fragment;
    }

    private Updater updater() {
      return new Updater(appComponentImpl.providePermissionsProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private ActivationPinPresenter activationPinPresenter() {
      return new ActivationPinPresenter(appComponentImpl.authorizationUseCase(), appComponentImpl.refreshTokenUseCaseProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.deviceInfoPreferencesHelperProvider.get(), appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.accountInfoPreferencesHelperProvider.get(), appComponentImpl.providePreferencesManagerProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private AuthByDeviceCodePresenter authByDeviceCodePresenter() {
      return new AuthByDeviceCodePresenter(appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.provideAndroidHardwareProvider.get(), appComponentImpl.authorizationUseCase());
    }
  }

  /**
   * Injects the client card, client search, loyalty card screens and the clients activity. A new
   * presenter is created for every injected fragment.
   */
  private static final class ClientsComponentImpl implements ClientsComponent {
    private final ClientsComponentImpl clientsComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The module argument is ignored here too; every presenter and field is built from the parent
     * app component.
     */
    private ClientsComponentImpl(AppComponentImpl appComponentImpl, ClientsModule clientsModuleParam) {

      this.appComponentImpl = appComponentImpl;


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

    /**
     * The presenter's seven dependencies are all read from the parent component's providers at the
     * moment of injection.
     */
    private ClientCardPresenter clientCardPresenter() {
      return new ClientCardPresenter(appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.loyaltyCardCategoryRepositoryProvider.get(), appComponentImpl.loyaltyCardRepositoryProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.accountInfoPreferencesHelperProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private ClientCardFragment injectClientCardFragment(ClientCardFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ClientCardFragment_MembersInjector.injectPresenter(fragment, clientCardPresenter());
      // Build info reaches this screen twice: once through the presenter's constructor and once as
      // a field set directly on the fragment.
      ClientCardFragment_MembersInjector.injectBuildInfoProvider(fragment, appComponentImpl.buildInfoProvider.get());
      return fragment;
    }

    private ClientSearchPresenter clientSearchPresenter() {
      return new ClientSearchPresenter(appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.provideScannersManagerProvider.get());
    }

    private ClientSearchFragment injectClientSearchFragment(ClientSearchFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ClientSearchFragment_MembersInjector.injectPresenter(fragment, clientSearchPresenter());
      return fragment;
    }

    private LoyaltyCardNewClientFragment injectLoyaltyCardNewClientFragment(LoyaltyCardNewClientFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      // The new-client loyalty card screen uses ClientCardPresenter as well, but gets its own
      // instance, separate from the one given to any ClientCardFragment.
      LoyaltyCardNewClientFragment_MembersInjector.injectPresenter(fragment, clientCardPresenter());
      LoyaltyCardNewClientFragment_MembersInjector.injectBuildInfoProvider(fragment, appComponentImpl.buildInfoProvider.get());
      return fragment;
    }

    private ClientsActivity injectClientsActivity(ClientsActivity instance) {
      // The activity gets only the UI provider and the scanners manager; no presenter is created
      // for it.
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      ClientsActivity_MembersInjector.injectScannersManager(instance, appComponentImpl.provideScannersManagerProvider.get());
      return instance;
    }

    private LoyaltyCardsDialogPresenter loyaltyCardsDialogPresenter() {
      return new LoyaltyCardsDialogPresenter(appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.loyaltyOrderUseCaseProvider.get(), appComponentImpl.provideScannersManagerProvider.get());
    }

    private LoyaltyCardsDialogFragment injectLoyaltyCardsDialogFragment(LoyaltyCardsDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      LoyaltyCardsDialogFragment_MembersInjector.injectPresenter(instance, loyaltyCardsDialogPresenter());
      return instance;
    }
  }

  /**
   * Carries a scan result and a RateGoodProduct into a new product-creation component. Both may be
   * left unset.
   */
  private static final class CreateProductComponentBuilder implements CreateProductComponent.Builder {
    private String setScanResult;

    private RateGoodProduct setRateGoodProduct;

    private final AppComponentImpl appComponentImpl;

    private CreateProductComponentBuilder(AppComponentImpl appComponentImpl) {
    
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Unlike the app builder, these setters accept null without a check. build() passes along
     * whatever is stored, which is null for a value that was never set.
     */
    @Override
    public CreateProductComponentBuilder setScanResult(String scanResult) {
      this.setScanResult = scanResult;
      return this;
    }

    @Override
    public CreateProductComponentBuilder setRateGoodProduct(RateGoodProduct rateGoodProduct) {
      this.setRateGoodProduct = rateGoodProduct;
      return this;
    }

    @Override
    public CreateProductComponent build() {
      // Each build() creates a separate component. Values set earlier stay in the builder, so
      // later builds reuse them unless they are set again.
      return new CreateProductComponentImpl(appComponentImpl, setScanResult, setRateGoodProduct);
    }
  }

  /**
   * Injects the product and service creation screens and their expertise and category pickers.
   * Each screen first gets the shared UI provider, then its presenter.
   */
  private static final class CreateProductComponentImpl implements CreateProductComponent {
    private final AppComponentImpl appComponentImpl;

    private CreateProductFragment injectCreateProductFragment(CreateProductFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CreateProductFragment_MembersInjector.injectPresenter(instance, createProductPresenter());
      // Only the product screen gets an image loader; the service, expertise and category screens
      // get just the UI provider and their presenter.
      CreateProductFragment_MembersInjector.injectPicasso(instance, appComponentImpl.providePicassoProvider.get());
      return instance;
    }

    private CreateServiceFragment injectCreateServiceFragment(CreateServiceFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CreateServiceFragment_MembersInjector.injectPresenter(instance, createServicePresenter());
      return instance;
    }

    private SelectExpertiseFragment injectSelectExpertiseFragment(SelectExpertiseFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SelectExpertiseFragment_MembersInjector.injectPresenter(instance, selectExpertisePresenter());
      return instance;
    }

    private SelectCategoryFragment injectSelectCategoryFragment(SelectCategoryFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SelectCategoryFragment_MembersInjector.injectPresenter(instance, selectCategoryPresenter());
      return instance;
    }
  }
}
