/*
 * Sets the dependency fields of a MainService that already exists instead of constructing one. The
 * sixteen providers are kept at construction. injectMembers asks each for a value and writes it
 * into the matching field through a static inject method, in a fixed order. Those static methods
 * assign fields directly, so the fields in MainService must be visible within the
 * ru.zenlalio.core.service package. Each method can also be called alone to set a single field.
 */
package ru.zenlalio.core.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.domain.usecase.ISyncManager;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;

/**
 * As a MembersInjector, this fills fields on an object it is given, so MainService's own
 * constructor never sees these dependencies, and they are unset until injectMembers runs.
 */
public final class MainService_MembersInjector implements MembersInjector<MainService> {
  /**
   * As with every field here, this holds a provider, so the value is fetched anew each time
   * injectMembers runs, not once when the injector is built.
   */
  private final Provider<ISynchronizationUseCase> synchronizationUseCaseProvider;

  private final Provider<IDeviceManager> deviceManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<INetworkDataSource> networkRepositoryProvider;

  private final Provider<MqttDispatcher> mqttDispatcherProvider;

  /**
   * Holds the Provider that yields a PermissionsProvider; that inner value is what ends up in
   * MainService.
   */
  private final Provider<PermissionsProvider> permissionsProvider;

  private final Provider<ISyncManager> syncManagerProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

  private final Provider<KassaInfoManager> kassaInfoManagerProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<RootNetworkDataSource> rootNetworkDataSourceProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  /**
   * Stores all sixteen providers without calling or null-checking them, so a bad provider surfaces
   * only during injection.
   */
  public MainService_MembersInjector(
      Provider<ISynchronizationUseCase> synchronizationUseCaseProvider,
      Provider<IDeviceManager> deviceManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<INetworkDataSource> networkRepositoryProvider,
      Provider<MqttDispatcher> mqttDispatcherProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<ISyncManager> syncManagerProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider,
      Provider<KassaInfoManager> kassaInfoManagerProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<RootNetworkDataSource> rootNetworkDataSourceProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    this.synchronizationUseCaseProvider = synchronizationUseCaseProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.mqttDispatcherProvider = mqttDispatcherProvider;
    this.permissionsProvider = permissionsProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.syncTariffsUseCaseProvider = syncTariffsUseCaseProvider;
    this.kassaInfoManagerProvider = kassaInfoManagerProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.rootNetworkDataSourceProvider = rootNetworkDataSourceProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<MainService>, so callers see only injectMembers,
   * not the concrete class or its static helpers.
   */
  public static MembersInjector<MainService> create(
      Provider<ISynchronizationUseCase> synchronizationUseCaseProvider,
      Provider<IDeviceManager> deviceManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<INetworkDataSource> networkRepositoryProvider,
      Provider<MqttDispatcher> mqttDispatcherProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<ISyncManager> syncManagerProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider,
      Provider<KassaInfoManager> kassaInfoManagerProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<RootNetworkDataSource> rootNetworkDataSourceProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    return new MainService_MembersInjector(synchronizationUseCaseProvider, deviceManagerProvider, preferencesManagerProvider, deviceInfoPrefsProvider, accountInfoPrefsProvider, netConfigRepositoryProvider, networkRepositoryProvider, mqttDispatcherProvider, permissionsProvider, syncManagerProvider, featureHelperProvider, syncTariffsUseCaseProvider, kassaInfoManagerProvider, syncPreferencesProvider, rootNetworkDataSourceProvider, refreshTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(MainService instance) {
    // Providers are called once each, top to bottom. If one throws, fields set by earlier lines
    // stay assigned and later fields keep whatever they held before, leaving the service partly
    // filled.
    injectSynchronizationUseCase(instance, synchronizationUseCaseProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDeviceInfoPrefs(instance, deviceInfoPrefsProvider.get());
    injectAccountInfoPrefs(instance, accountInfoPrefsProvider.get());
    injectNetConfigRepository(instance, netConfigRepositoryProvider.get());
    // The INetworkDataSource value lands in the field named networkRepository, so the field name
    // and type differ when tracing its uses.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectMqttDispatcher(instance, mqttDispatcherProvider.get());
    injectPermissionsProvider(instance, permissionsProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectFeatureHelper(instance, featureHelperProvider.get());
    injectSyncTariffsUseCase(instance, syncTariffsUseCaseProvider.get());
    injectKassaInfoManager(instance, kassaInfoManagerProvider.get());
    injectSyncPreferences(instance, syncPreferencesProvider.get());
    injectRootNetworkDataSource(instance, rootNetworkDataSourceProvider.get());
    // Last step, so every other field is already set when this one is written; nothing further
    // runs after it.
    injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
  }

  /**
   * Every static inject method works the same way: a direct field write with no null check, so
   * passing null clears the field and any earlier value is overwritten.
   */
  public static void injectSynchronizationUseCase(MainService instance,
      ISynchronizationUseCase synchronizationUseCase) {
    instance.synchronizationUseCase = synchronizationUseCase;
  }

  public static void injectDeviceManager(MainService instance, IDeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectPreferencesManager(MainService instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectDeviceInfoPrefs(MainService instance,
      DeviceInfoPreferencesHelper deviceInfoPrefs) {
    instance.deviceInfoPrefs = deviceInfoPrefs;
  }

  public static void injectAccountInfoPrefs(MainService instance,
      AccountInfoPreferencesHelper accountInfoPrefs) {
    instance.accountInfoPrefs = accountInfoPrefs;
  }

  public static void injectNetConfigRepository(MainService instance,
      INetConfigRepository netConfigRepository) {
    instance.netConfigRepository = netConfigRepository;
  }

  public static void injectNetworkRepository(MainService instance,
      INetworkDataSource networkRepository) {
    // The target field is networkRepository even though the parameter type is INetworkDataSource,
    // the same type RestSyncUseCase_Factory supplies as networkDataSource.
    instance.networkRepository = networkRepository;
  }

  public static void injectMqttDispatcher(MainService instance, MqttDispatcher mqttDispatcher) {
    instance.mqttDispatcher = mqttDispatcher;
  }

  public static void injectPermissionsProvider(MainService instance,
      PermissionsProvider permissionsProvider) {
    instance.permissionsProvider = permissionsProvider;
  }

  /**
   * Like the others, this can be called alone, for example to set just this one field on a
   * MainService without running the full injectMembers sequence.
   */
  public static void injectSyncManager(MainService instance, ISyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectFeatureHelper(MainService instance, IFeatureHelper featureHelper) {
    instance.featureHelper = featureHelper;
  }

  public static void injectSyncTariffsUseCase(MainService instance,
      SyncTariffsUseCase syncTariffsUseCase) {
    instance.syncTariffsUseCase = syncTariffsUseCase;
  }

  public static void injectKassaInfoManager(MainService instance,
      KassaInfoManager kassaInfoManager) {
    instance.kassaInfoManager = kassaInfoManager;
  }

  public static void injectSyncPreferences(MainService instance, SyncPreferences syncPreferences) {
    instance.syncPreferences = syncPreferences;
  }

  public static void injectRootNetworkDataSource(MainService instance,
      RootNetworkDataSource rootNetworkDataSource) {
    // The target field is typed RootNetworkDataSource, separate from the INetworkDataSource set by
    // injectNetworkRepository, so MainService holds two distinct network data sources.
    instance.rootNetworkDataSource = rootNetworkDataSource;
  }

  public static void injectRefreshTokenUseCase(MainService instance,
      RefreshTokenUseCase refreshTokenUseCase) {
    // RestSyncUseCase_Factory also takes a RefreshTokenUseCase. Whether the service and the use
    // case share one object depends on how that binding is scoped, which is not decided here.
    instance.refreshTokenUseCase = refreshTokenUseCase;
  }
}
