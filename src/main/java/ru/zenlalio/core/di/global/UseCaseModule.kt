/*
 * Tells Dagger how to build the app-wide use cases and which concrete object answers for each of
 * their interfaces. Most providers pass injected collaborators into a constructor; the rest return
 * an object Dagger already holds, typed as an interface. Every provider is @PerApp, so each object
 * is made once per app-scoped component, and the aliasing providers make several interfaces share
 * one instance and its state.
 */
package ru.zenlalio.core.di.global

import dagger.Module
import dagger.Provides

import ru.zenlalio.core.base.validators.SimpleCalculatorInputValidator
import ru.zenlalio.core.installer.data.ApplicationManager
import ru.zenlalio.core.installer.data.DownloaderRepository
import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase
import ru.zenlalio.core.installer.domain.use_cases.InstallAppUseCase
import ru.zenlalio.core.repository.network.INetworkDataSource
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager
import ru.zenlalio.core.synchronization.uc.SynchronizationUseCase
import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase
import ru.altevel.analytics.domain.deviceinfo.SendKassaInfoUseCase
import ru.altevel.auth.domain.usecase.AuthorizationUseCase
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.domain.usecase.CCSSyncDispatcher
import ru.altevel.base.domain.usecase.GlobalAlertUseCase
import ru.altevel.base.domain.usecase.ICleanOldMarkingDataUseCase
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase
import ru.altevel.base.domain.usecase.ISynchronizationUseCase
import ru.altevel.base.domain.usecase.IUsualTariffSubjectProvider
import ru.altevel.base.presentation.utils.ICalculatorInputValidator
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.usecase.CleanOldMarkingDataUseCase
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.domain.usecase.NewMenuUseCase

@Module
class UseCaseModule {

    /**
     * Returns the concrete type so that the alias below and any code asking for
     * SynchronizationUseCase itself get this one instance. The arguments are passed by position,
     * so their order must match the constructor's.
     */
    @Provides
    @PerApp
    fun synchronizationUseCase(
        networkRepository: INetworkDataSource,
        preferencesManager: PreferencesManager,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        authorizationUseCase: AuthorizationUseCase,
        featureHelper: IFeatureHelper,
        syncPreferences: SyncPreferences,
        ccsSyncDispatcher: CCSSyncDispatcher,
        unsupportedEntitiesManager: UnsupportedEntitiesManager
    ) = SynchronizationUseCase(
        networkRepository,
        preferencesManager,
        accountInfoPreferencesHelper,
        authorizationUseCase,
        featureHelper,
        syncPreferences,
        ccsSyncDispatcher,
        unsupportedEntitiesManager
    )

    /**
     * Binds the interface to the scoped instance above instead of constructing a second one, so
     * both types reach the same synchronization state.
     */
    @Provides
    @PerApp
    fun synchronizationUseCaseCommonCase(synchronizationUseCase: SynchronizationUseCase): ISynchronizationUseCase {
        return synchronizationUseCase
    }

    @Provides
    @PerApp
    fun entityGlobalAlertUseCase(): GlobalAlertUseCase{
        return GlobalAlertUseCase()
    }

    /**
     * This and the next three providers expose that one object under different interfaces.
     * Anything pushed through one interface is therefore visible to code holding another, and
     * giving any of them a separate instance would cut that link.
     */
    @Provides
    @PerApp
    fun globalAlertUseCase(globalAlertUseCase: GlobalAlertUseCase): IGlobalAlertUseCase {
        return globalAlertUseCase
    }

    @Provides
    @PerApp
    fun globalAlertsSubscriptions(globalAlertUseCase: GlobalAlertUseCase): IGlobalAlertSubscriptions {
        return globalAlertUseCase
    }

    @Provides
    @PerApp
    fun printOutSubjectProvider(globalAlertUseCase: GlobalAlertUseCase): IPrintOutSubjectProvider {
        return globalAlertUseCase
    }

    @Provides
    @PerApp
    fun usualTariffDialogClickSubjectProvider(globalAlertUseCase: GlobalAlertUseCase): IUsualTariffSubjectProvider {
        return globalAlertUseCase
    }

    @Provides
    @PerApp
    fun provideNewMenuUseCase(
        menuRepository: IMenuRepository,
        sellPointPrefs: SellPointPreferencesHelper,
        productMenuItemModelMapper: ProductMenuItemModelMapper,
        mainMenuItemModelMapper: MainMenuItemModelMapper
    ): INewMenuUseCase {
        // Named arguments keep the four collaborators matched to their parameters even if the
        // constructor's parameter order changes.
        return NewMenuUseCase(
            menuRepository = menuRepository,
            sellPointPrefs = sellPointPrefs,
            productMenuItemModelMapper = productMenuItemModelMapper,
            mainMenuItemModelMapper = mainMenuItemModelMapper
        )
    }

    /**
     * ShiftUseCase is not built in this module, so Dagger must be able to create it elsewhere in
     * the graph; this provider only narrows it to IModuleShiftUseCase.
     */
    @Provides
    @PerApp
    fun provideModuleShiftUseCase(shiftUseCase: ShiftUseCase): IModuleShiftUseCase {
        return shiftUseCase
    }

    /**
     * The validator takes no dependencies, so one shared instance serves every consumer of the
     * interface.
     */
    @Provides
    @PerApp
    fun provideCalculatorInputUseCase(): ICalculatorInputValidator{
        return SimpleCalculatorInputValidator()
    }

    @Provides
    @PerApp
    fun provideInstallAppUseCase(
        permissionsProvider: PermissionsProvider,
        printerPreferencesHelper: PrinterPreferencesHelper,
        downloaderRepository: DownloaderRepository,
        applicationManager: ApplicationManager
    ): IInstallAppUseCase {
        // Positional arguments: permissions, printer preferences, downloader and application
        // manager must stay in the constructor's order.
        return InstallAppUseCase(
            permissionsProvider,
            printerPreferencesHelper,
            downloaderRepository,
            applicationManager
        )
    }

    @Provides
    @PerApp
    fun provideSendKassaInfoUseCase(
        sigmaRetrofit: SigmaRetrofit,
        collectKassaInfoUseCase: CollectKassaInfoUseCase,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper
    ): ISendKassaInfoUseCase{
        // Gives the Kassa info sender the SigmaRetrofit wrapper, the use case that collects the
        // data and the account preferences, passed positionally in that order.
        return SendKassaInfoUseCase(
            sigmaRetrofit,
            collectKassaInfoUseCase,
            accountInfoPreferencesHelper
        )
    }

    /**
     * Hides CleanOldMarkingDataUseCase behind its interface, so callers depend only on
     * ICleanOldMarkingDataUseCase and the marking repository it wraps.
     */
    @Provides
    @PerApp
    fun provideCLeanOldMarkingDataUseCase(
        markingDataRepository: IMarkingDataRepository
    ): ICleanOldMarkingDataUseCase {
        return CleanOldMarkingDataUseCase(markingDataRepository)
    }
}
