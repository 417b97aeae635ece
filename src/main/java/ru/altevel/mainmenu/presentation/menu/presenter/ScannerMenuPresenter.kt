/*
 * Declares the presenter behind ScannerMenuView, whose behavior comes wholly from
 * BaseMenuPresenter. It adds no methods of its own. It passes the injected dependencies on to the
 * base constructor and keeps only permissionsProvider as a public property.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.data.repository.CreateProductRepository
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.presentation.menu.contract.ScannerMenuView
import ru.altevel.settings.data.SettingsRepository

@InjectViewState
class ScannerMenuPresenter @Inject constructor(
    menuUseCase: INewMenuUseCase,
    scannerManager: IScannersManager,
    val permissionsProvider: PermissionsProvider,
    alcoProvider: AlcoInteractorProvider,
    dataMatrixInteractor: DataMatrixInteractor,
    tariffsPreferencesHelper: TariffsPreferencesHelper,
    buildInfoProvider: IBuildInfoProvider,
    createProductRepository: CreateProductRepository,
    featureHelper: IFeatureHelper,
    settingsRepository: SettingsRepository,
    productMenuItemModelMapper: ProductMenuItemModelMapper,
    mainMenuProductUseCase: IMainMenuProductUseCase,
    mainMenuServiceUseCase: IMainMenuServiceUseCase,
    subscriptionHelper: SubscriptionHelper,
    scanProductUseCase: IMainMenuScannerUseCase,
    mainMenuPreferencesHelper: MainMenuPreferencesHelper,
) : BaseMenuPresenter<ScannerMenuView>(
    menuUseCase,
    scannerManager,
    alcoProvider,
    dataMatrixInteractor,
    tariffsPreferencesHelper,
    buildInfoProvider,
    createProductRepository,
    featureHelper,
    settingsRepository,
    productMenuItemModelMapper,
    mainMenuProductUseCase,
    mainMenuServiceUseCase,
    subscriptionHelper,
    scanProductUseCase,
    mainMenuPreferencesHelper
)
