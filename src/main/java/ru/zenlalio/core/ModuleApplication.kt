/*
 * Abstract application base that receives one injected object per feature module, plus a migration
 * preferences helper, and starts those modules with a shared migration number. The fields must be
 * injected before initModules runs. That method reads the stored number, passes it to each
 * module's init in a fixed order, and then records 1 as the new number. The class also registers
 * the feature packages with Moxy. Because it is abstract, it leaves to a subclass any members of
 * IDependencyProvider and ISigmaApplication that it does not define.
 */
package ru.zenlalio.core

import androidx.multidex.MultiDexApplication

import com.altevel.beertap.BeerTapModule
import com.altevel.pvz.PvzModule

import javax.inject.Inject

import moxy.RegisterMoxyReflectorPackages

import ru.zenlalio.operations.OperationsModule
import ru.zenlalio.shift.ShiftModule
import ru.altevel.account.AccountModule
import ru.altevel.appointment.AppointmentsModule
import ru.altevel.auth.AuthModule
import ru.altevel.base.data.prefs.MigrationPreferencesHelper
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.application.ISigmaApplication
import ru.altevel.clients.ClientsModule
import ru.altevel.egais.EgaisModule
import ru.altevel.fiscal.FiscalModule
import ru.altevel.loyalty.LoyaltyModule
import ru.altevel.mainmenu.MainMenuModule
import ru.altevel.order.OrderModule
import ru.altevel.payment.PaymentModule
import ru.altevel.paymenthistory.PaymentHistoryModule
import ru.altevel.settings.SettingsModule
import ru.altevel.support.SupportModule
import ru.altevel.tables.TablesModule
import ru.altevel.transport.TransportModule
import ru.altevel.upd.UpdModule

/**
 * Moxy collects its generated reflector classes from each package named here, so a feature whose
 * presenters live in another package has to be added to this list.
 */
@RegisterMoxyReflectorPackages(
        "ru.zenlalio.operations",
        "ru.zenlalio.shift",
        "ru.altevel.transport",
        "ru.altevel.support",
        "ru.altevel.upd",
        "ru.altevel.clients",
        "ru.altevel.settings",
        "ru.altevel.account",
        "ru.altevel.appointment",
        "ru.altevel.tables",
        "ru.altevel.order",
        "ru.altevel.mainmenu",
        "ru.altevel.egais",
        "ru.altevel.loyalty",
        "ru.altevel.auth",
        "ru.altevel.payment",
        "ru.altevel.paymenthistory",
        "ru.altevel.pvz",
        "ru.altevel.beertap")
/**
 * MultiDexApplication lets the app load classes from more than one dex file on older Android
 * versions.
 */
abstract class ModuleApplication : MultiDexApplication(), IDependencyProvider, ISigmaApplication {

    /**
     * Each lateinit field below stays unset until an injector fills it; reading one before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fiscalModule: FiscalModule
    @Inject
    lateinit var loyaltyModule: LoyaltyModule
    @Inject
    lateinit var updModule: UpdModule
    @Inject
    lateinit var supportModule: SupportModule
    @Inject
    lateinit var operationsModule: OperationsModule
    @Inject
    lateinit var egaisModule: EgaisModule
    @Inject
    lateinit var settingsModule: SettingsModule
    @Inject
    lateinit var clientsModule: ClientsModule
    @Inject
    lateinit var appointmentsModule: AppointmentsModule
    @Inject
    lateinit var mainMenuModule: MainMenuModule
    @Inject
    lateinit var tablesModule: TablesModule
    @Inject
    lateinit var transportModule: TransportModule
    @Inject
    lateinit var accountModule: AccountModule
    @Inject
    lateinit var shiftModule: ShiftModule
    @Inject
    lateinit var authModule: AuthModule
    @Inject
    lateinit var paymentModule: PaymentModule
    @Inject
    lateinit var paymentHistoryModule: PaymentHistoryModule
    @Inject
    lateinit var pvzModule: PvzModule
    @Inject
    lateinit var beerTapModule: BeerTapModule
    @Inject
    lateinit var orderModule: OrderModule


    /**
     * Source of the migration number that initModules reads and then overwrites.
     */
    @Inject
    lateinit var migrationPreferencesHelper: MigrationPreferencesHelper

    /**
     * Calls each module's init in the written sequence on the caller's thread. An exception from
     * any module stops the remaining calls and skips the save at the end, so the next call passes
     * the same unchanged number again.
     */
    protected fun initModules() {
        // Read once, so every module sees the same value even though it is overwritten at the end;
        // for example, a stored 0 means all twenty init calls receive 0.
        val migrationNumber = migrationPreferencesHelper.migrationNumber
        fiscalModule.init(migrationNumber)
        loyaltyModule.init(migrationNumber)
        updModule.init(migrationNumber)
        supportModule.init(migrationNumber)
        operationsModule.init(migrationNumber)
        egaisModule.init(migrationNumber)
        settingsModule.init(migrationNumber)
        clientsModule.init(migrationNumber)
        appointmentsModule.init(migrationNumber)
        mainMenuModule.init(migrationNumber)
        orderModule.init(migrationNumber)
        transportModule.init(migrationNumber)
        tablesModule.init(migrationNumber)
        accountModule.init(migrationNumber)
        shiftModule.init(migrationNumber)
        authModule.init(migrationNumber)
        paymentModule.init(migrationNumber)
        paymentHistoryModule.init(migrationNumber)
        pvzModule.init(migrationNumber)
        beerTapModule.init(migrationNumber)

        // Reached only after all twenty init calls return. Because the value is fixed at 1, once
        // this runs and persists, later calls hand 1 to every module.
        migrationPreferencesHelper.saveMigrationNumber(1)
    }
}
