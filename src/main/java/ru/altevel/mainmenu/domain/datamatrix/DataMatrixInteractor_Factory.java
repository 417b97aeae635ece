/*
 * Builds DataMatrixInteractor objects for Dagger. It holds twenty-two javax.inject Providers, one
 * per constructor dependency of the interactor, supplied through the constructor or the static
 * create. Nothing is resolved when the factory is built. Each get call asks every provider for a
 * value once and passes all of them, in a fixed positional order, to newInstance, which runs the
 * interactor constructor. The factory keeps no other state and no cache, so each get returns a new
 * DataMatrixInteractor. newInstance can also be called directly by code that already holds every
 * dependency.
 */
package ru.altevel.mainmenu.domain.datamatrix;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;
import ru.altevel.mainmenu.data.repository.contract.IMarkingRulesRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser;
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
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;

/**
 * As a dagger Factory it acts as a Provider of DataMatrixInteractor. It is unscoped itself, so any
 * sharing of the interactor has to be arranged outside this class.
 */
public final class DataMatrixInteractor_Factory implements Factory<DataMatrixInteractor> {
  /**
   * Providers are stored instead of finished objects, so every dependency is resolved lazily, only
   * when get runs, and again on every get.
   */
  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  /**
   * The sixteen parser providers run from this one through antiseptic, in the same order as the
   * interactor constructor's parser parameters.
   */
  private final Provider<CigarettesDataMatrixParser> cigarettesParserProvider;

  private final Provider<CigarettesBlockDataMatrixParser> cigarettesBlockParserProvider;

  private final Provider<ShoesDataMatrixParser> shoesParserProvider;

  private final Provider<MilkDataMatrixParser> milkParserProvider;

  private final Provider<AltTobaccoDataMatrixParser> altTobaccoParserProvider;

  private final Provider<LightIndustryDataMatrixParser> lightIndustryParserProvider;

  private final Provider<PerfumeryDataMatrixParser> perfumeryParserProvider;

  private final Provider<PhotoEquipmentDataMatrixParser> photoEquipmentParserProvider;

  private final Provider<TiresDataMatrixParser> tiresParserProvider;

  private final Provider<WaterDataMatrixParser> waterParserProvider;

  private final Provider<BeerDataMatrixParser> beerParserProvider;

  private final Provider<FurDataMatrixParser> furParserProvider;

  private final Provider<NcpDataMatrixParser> ncpParserProvider;

  private final Provider<SoftDrinksDataMatrixParser> softDrinksDMParserProvider;

  private final Provider<BioDataMatrixParser> bioParserProvider;

  private final Provider<AntisepticDataMatrixParser> antisepticParserProvider;

  /**
   * Two repository providers for marking data and marking rules follow the parsers.
   */
  private final Provider<IMarkingDataRepository> dataMatrixRepoProvider;

  private final Provider<IMarkingRulesRepository> dataRulesRepoProvider;

  /**
   * The last three providers, feature helper, menu repository and subscription helper, close the
   * argument list in this order everywhere in the class.
   */
  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * The constructor only copies references. It neither calls get on any provider nor checks them
   * for null, so a null provider first shows up as a NullPointerException inside get.
   */
  public DataMatrixInteractor_Factory(Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<CigarettesDataMatrixParser> cigarettesParserProvider,
      Provider<CigarettesBlockDataMatrixParser> cigarettesBlockParserProvider,
      Provider<ShoesDataMatrixParser> shoesParserProvider,
      Provider<MilkDataMatrixParser> milkParserProvider,
      Provider<AltTobaccoDataMatrixParser> altTobaccoParserProvider,
      Provider<LightIndustryDataMatrixParser> lightIndustryParserProvider,
      Provider<PerfumeryDataMatrixParser> perfumeryParserProvider,
      Provider<PhotoEquipmentDataMatrixParser> photoEquipmentParserProvider,
      Provider<TiresDataMatrixParser> tiresParserProvider,
      Provider<WaterDataMatrixParser> waterParserProvider,
      Provider<BeerDataMatrixParser> beerParserProvider,
      Provider<FurDataMatrixParser> furParserProvider, Provider<NcpDataMatrixParser> ncpParserProvider,
      Provider<SoftDrinksDataMatrixParser> softDrinksDMParserProvider,
      Provider<BioDataMatrixParser> bioParserProvider,
      Provider<AntisepticDataMatrixParser> antisepticParserProvider,
      Provider<IMarkingDataRepository> dataMatrixRepoProvider,
      Provider<IMarkingRulesRepository> dataRulesRepoProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.cigarettesParserProvider = cigarettesParserProvider;
    this.cigarettesBlockParserProvider = cigarettesBlockParserProvider;
    this.shoesParserProvider = shoesParserProvider;
    this.milkParserProvider = milkParserProvider;
    this.altTobaccoParserProvider = altTobaccoParserProvider;
    this.lightIndustryParserProvider = lightIndustryParserProvider;
    this.perfumeryParserProvider = perfumeryParserProvider;
    this.photoEquipmentParserProvider = photoEquipmentParserProvider;
    this.tiresParserProvider = tiresParserProvider;
    this.waterParserProvider = waterParserProvider;
    this.beerParserProvider = beerParserProvider;
    this.furParserProvider = furParserProvider;
    this.ncpParserProvider = ncpParserProvider;
    this.softDrinksDMParserProvider = softDrinksDMParserProvider;
    this.bioParserProvider = bioParserProvider;
    this.antisepticParserProvider = antisepticParserProvider;
    this.dataMatrixRepoProvider = dataMatrixRepoProvider;
    this.dataRulesRepoProvider = dataRulesRepoProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public DataMatrixInteractor get() {
    return newInstance(menuUseCaseProvider.get(), cigarettesParserProvider.get(), cigarettesBlockParserProvider.get(), shoesParserProvider.get(), milkParserProvider.get(), altTobaccoParserProvider.get(), lightIndustryParserProvider.get(), perfumeryParserProvider.get(), photoEquipmentParserProvider.get(), tiresParserProvider.get(), waterParserProvider.get(), beerParserProvider.get(), furParserProvider.get(), ncpParserProvider.get(), softDrinksDMParserProvider.get(), bioParserProvider.get(), antisepticParserProvider.get(), dataMatrixRepoProvider.get(), dataRulesRepoProvider.get(), featureHelperProvider.get(), menuRepositoryProvider.get(), subscriptionHelperProvider.get());
  }

  /**
   * A static equivalent of the constructor that takes the same twenty-two providers in the same
   * order and returns a new factory each call, adding no checks or caching.
   */
  public static DataMatrixInteractor_Factory create(
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<CigarettesDataMatrixParser> cigarettesParserProvider,
      Provider<CigarettesBlockDataMatrixParser> cigarettesBlockParserProvider,
      Provider<ShoesDataMatrixParser> shoesParserProvider,
      Provider<MilkDataMatrixParser> milkParserProvider,
      Provider<AltTobaccoDataMatrixParser> altTobaccoParserProvider,
      Provider<LightIndustryDataMatrixParser> lightIndustryParserProvider,
      Provider<PerfumeryDataMatrixParser> perfumeryParserProvider,
      Provider<PhotoEquipmentDataMatrixParser> photoEquipmentParserProvider,
      Provider<TiresDataMatrixParser> tiresParserProvider,
      Provider<WaterDataMatrixParser> waterParserProvider,
      Provider<BeerDataMatrixParser> beerParserProvider,
      Provider<FurDataMatrixParser> furParserProvider, Provider<NcpDataMatrixParser> ncpParserProvider,
      Provider<SoftDrinksDataMatrixParser> softDrinksDMParserProvider,
      Provider<BioDataMatrixParser> bioParserProvider,
      Provider<AntisepticDataMatrixParser> antisepticParserProvider,
      Provider<IMarkingDataRepository> dataMatrixRepoProvider,
      Provider<IMarkingRulesRepository> dataRulesRepoProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new DataMatrixInteractor_Factory(menuUseCaseProvider, cigarettesParserProvider, cigarettesBlockParserProvider, shoesParserProvider, milkParserProvider, altTobaccoParserProvider, lightIndustryParserProvider, perfumeryParserProvider, photoEquipmentParserProvider, tiresParserProvider, waterParserProvider, beerParserProvider, furParserProvider, ncpParserProvider, softDrinksDMParserProvider, bioParserProvider, antisepticParserProvider, dataMatrixRepoProvider, dataRulesRepoProvider, featureHelperProvider, menuRepositoryProvider, subscriptionHelperProvider);
  }

  /**
   * Takes finished dependencies instead of providers. get delegates here, so the interactor is
   * constructed in one place whether or not providers are used.
   */
  public static DataMatrixInteractor newInstance(INewMenuUseCase menuUseCase,
      CigarettesDataMatrixParser cigarettesParser,
      CigarettesBlockDataMatrixParser cigarettesBlockParser, ShoesDataMatrixParser shoesParser,
      MilkDataMatrixParser milkParser, AltTobaccoDataMatrixParser altTobaccoParser,
      LightIndustryDataMatrixParser lightIndustryParser,
      PerfumeryDataMatrixParser perfumeryParser,
      PhotoEquipmentDataMatrixParser photoEquipmentParser, TiresDataMatrixParser tiresParser,
      WaterDataMatrixParser waterParser, BeerDataMatrixParser beerParser, FurDataMatrixParser furParser,
      NcpDataMatrixParser ncpParser, SoftDrinksDataMatrixParser softDrinksDMParser,
      BioDataMatrixParser bioParser, AntisepticDataMatrixParser antisepticParser,
      IMarkingDataRepository dataMatrixRepo, IMarkingRulesRepository dataRulesRepo,
      IFeatureHelper featureHelper, IMenuRepository menuRepository,
      SubscriptionHelper subscriptionHelper) {
    // Arguments are passed purely by position. The order in get, create, the constructor and this
    // call must stay aligned with the DataMatrixInteractor constructor when a dependency is added
    // or removed.
    return new DataMatrixInteractor(menuUseCase, cigarettesParser, cigarettesBlockParser, shoesParser, milkParser, altTobaccoParser, lightIndustryParser, perfumeryParser, photoEquipmentParser, tiresParser, waterParser, beerParser, furParser, ncpParser, softDrinksDMParser, bioParser, antisepticParser, dataMatrixRepo, dataRulesRepo, featureHelper, menuRepository, subscriptionHelper);
  }
}
