package ru.altevel.app.di;
import com.altevel.beertap.di.BeerTapComponent;
import com.altevel.beertap.domain.scenario.BeerTapsScenario;
import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment_MembersInjector;
import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter;
import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment;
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
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.clients.di.ClientsComponent;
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
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor;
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

public final class DaggerSigmaAppComponent {

  /**
   * Child graph for the product and service creation screens. It reads shared dependencies through
   * the parent SigmaAppComponentImpl and adds only the scan result and rating supplied at build
   * time.
   */
  private static final class CreateProductComponentImpl implements CreateProductComponent {
    private final String setScanResult;

    private final RateGoodProduct setRateGoodProduct;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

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

  }
}
