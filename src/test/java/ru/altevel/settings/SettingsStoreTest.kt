/*
 * Builds settings repositories around fresh ConfigurationManager objects to show how config.json,
 * the stored preferences and an older version's main preferences combine. settingsWith copies
 * every other dependency out of the app's own repository by reflection, so only the configuration
 * differs from the app's repository. A manager reads config.json when it is made, so each job
 * writes the file or grants the permission first and builds the manager afterwards. The last job
 * joins CisResponseValidator to the app's repository, showing the milk and water owner options
 * deciding a marking check's error.
 */
package ru.altevel.settings

import android.Manifest
import android.content.Context
import android.os.Environment
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.base.data.prefs.ServerPrefs
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.network.model.DataMatrixCheckResponseCode
import ru.altevel.order.domain.utils.CisResponseValidator
import ru.altevel.settings.data.NetConfigRepository
import ru.altevel.settings.data.SettingsRepository
import ru.altevel.settings.data.utils.ConfigurationManager
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper

/**
 * The rules of the settings store under every settings screen: the device's config.json, the
 * defaults and the options an older version kept in the main preferences.
 */
@RunWith(HostTestRunner::class)
class SettingsStoreTest {

    /**
     * A getter, so each use asks Robolectric for the current application instead of holding one
     * captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's settings repository with another configuration manager, as the app joins them. */
    private fun settingsWith(config: ConfigurationManager): SettingsRepository {
        // The app's own repository, whose private fields supply the six other constructor
        // arguments.
        val appRepository = MiscSteps.provided<SettingsRepository>()
        // Reads a private field by name, so a renamed field makes getDeclaredField throw; the
        // unchecked cast only fails where the value is used.
        fun <T> dependency(name: String): T = SettingsRepository::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(appRepository).let {
                @Suppress("UNCHECKED_CAST")
                it as T
            }
        // The arguments follow the constructor's order, with config in fourth place where the
        // app's own manager would go.
        return SettingsRepository(
            dependency("sigmaRetrofit"), dependency("accountInfoPrefs"), dependency("settingsPreferencesHelper"),
            config, dependency("subscriptionHelper"), dependency("buildInfoProvider"), dependency("featureHelper")
        )
    }

    @Test
    fun `config json of the device overrides the stored options and the server address`() {
        val stored = MiscSteps.provided<SettingsRepository>()
        // Saved opposite to the file: the file sets roundPrice true, useExpenses true and
        // useExpensesByDefault false.
        stored.roundPriceToZeroCent = false
        stored.useExpenses = false
        stored.useExpensesByDefault = true
        // The server address before any file exists; the end of the job checks it was left
        // untouched.
        val rootUrl = MiscSteps.provided<ServerPrefs>().url

        // the app found no config.json at its start: the stored values and the server stand
        assertFalse(stored.roundPriceToZeroCent)
        assertTrue(stored.useExpensesByDefault)

        // getExternalFilesDir(null) is the app's own folder, which it reads without asking for a
        // permission, unlike Downloads in the next job.
        File(app.getExternalFilesDir(null), "config.json").writeText(
            """{"useShards": false, "url": "http://127.0.0.1:9/", "syncTime": 120000, "roundPrice": true,
               "useExpenses": true, "useExpensesByDefault": false, "showCreateProductByBarcodeScan": false}"""
        )
        // the manager reads the file when it is made, as at the app's start
        val config = ConfigurationManager(app, MiscSteps.provided<PermissionsProvider>())
        val settings = settingsWith(config)
        // The file's key is roundPrice while the option is roundPriceToZeroCent, so the message
        // names the file's key.
        assertTrue("roundPrice of the file", settings.roundPriceToZeroCent)
        assertTrue(settings.useExpenses)
        assertFalse(settings.useExpensesByDefault)
        // This option defaults to true (see the defaults job), so false here comes from the file.
        assertFalse(settings.showCreateProductByBarcodeScan)

        // The server address, shard use and sync period come from the same manager through
        // NetConfigRepository.
        val net = NetConfigRepository(MiscSteps.provided<ServerPrefs>(), config)
        assertEquals("http://127.0.0.1:9/", net.url)
        assertFalse(net.useShard)
        // syncTime 120000 in the file reads back as the Long 120000.
        assertEquals(120000L, net.syncTime)
        // what the user saves is kept, but the file still decides while it is there
        settings.roundPriceToZeroCent = false
        assertTrue(settings.roundPriceToZeroCent)
        // The file's url is served only through NetConfigRepository; ServerPrefs keeps the address
        // it had before the file.
        assertEquals(rootUrl, MiscSteps.provided<ServerPrefs>().url)
    }

    @Test
    fun `without config json in the app folder the one in Downloads is read`() {
        // The public Downloads folder is the fallback when the app's own folder holds no
        // config.json.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // mkdirs makes sure writeText has a folder to write into.
        downloads.mkdirs()
        File(downloads, "config.json").writeText("""{"url": "http://127.0.0.1:8/", "roundPrice": false}""")
        // Stored as true, opposite to the file's false, so each read shows which source won.
        MiscSteps.provided<SettingsRepository>().roundPriceToZeroCent = true

        // without the storage permission the file stays unread
        val denied = ConfigurationManager(app, MiscSteps.provided<PermissionsProvider>())
        assertTrue(settingsWith(denied).roundPriceToZeroCent)
        // the device grants it (the app asks for it when the file is not in its own folder)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // A second manager, made after the grant, reads the Downloads file.
        val config = ConfigurationManager(app, MiscSteps.provided<PermissionsProvider>())
        assertEquals("http://127.0.0.1:8/", NetConfigRepository(MiscSteps.provided<ServerPrefs>(), config).url)
        assertFalse(settingsWith(config).roundPriceToZeroCent)
    }

    @Test
    fun `options start from their defaults and an older version's values move to the settings store`() {
        val settings = MiscSteps.provided<SettingsRepository>()
        // defaults the selling code relies on
        assertTrue("new items on top", settings.orderDirectionAddOnTop)
        assertTrue("encashment on close", settings.encashmentOnCloseShift)
        assertTrue("create product by scan", settings.showCreateProductByBarcodeScan)
        assertTrue("water owner ignored", settings.waterOwnerVerificationState)
        // Milk of another owner is checked by default while water is not; the marking job below
        // builds on these two values.
        assertFalse(settings.milkOwnerVerificationState)
        // the shift's own reader of the encashment option agrees with the settings one
        assertTrue(MiscSteps.provided<ShiftPreferencesHelper>().encashmentOnCloseShift)

        // an older version kept options in the main preferences: read once, they move over
        val main = app.getSharedPreferences("Main", Context.MODE_PRIVATE)
        val store = app.getSharedPreferences("preferences_settings", Context.MODE_PRIVATE)
        // commit writes synchronously, so the getters below see both keys.
        main.edit().putBoolean("USE_EXPENSES", true).putBoolean("ROUND_PRICE_TO_ZERO_CENT", true).commit()
        // The first read finds the key only in Main, copies it to the store and removes it from
        // Main.
        assertTrue(settings.useExpenses)
        assertTrue(settings.roundPriceToZeroCent)
        assertFalse(main.contains("USE_EXPENSES"))
        // The store's default here is false, so true shows the value was really copied and not
        // just defaulted.
        assertTrue(store.getBoolean("USE_EXPENSES", false))
        // saving drops the old copy, so it can never come back
        main.edit().putBoolean("USE_EXPENSES_BY_DEFAULT", true).commit()
        // Main holds true but the save writes false, and the later read returns the saved false
        // rather than the older value.
        settings.useExpensesByDefault = false
        assertFalse(main.contains("USE_EXPENSES_BY_DEFAULT"))
        assertFalse(settings.useExpensesByDefault)
    }

    @Test
    fun `the milk and water marking options decide whether a code of another owner may be sold`() {
        val settings = MiscSteps.provided<SettingsRepository>()
        // the marking check's validator, joined to the settings as the app joins it
        val validator = CisResponseValidator(settings)
        // A fresh status with no error is built on every call, so one call's result never carries
        // into the next; the result is whatever the validator writes into errorType.
        fun errorFor(type: ProductType): DataMatrixStatus.ErrorType? {
            val status = DataMatrixStatus(UUID.randomUUID(), "010460000000000121abc", "010460000000000121abc", 0L, null, null, null, null, errorType = null)
            // Every flag of the answer describes a sellable code except isOwner, so the owner
            // options are what the asserts exercise.
            val answer = DataMatrixCheckResponseCode(
                "010460000000000121abc", valid = true, verified = true, isBlocked = false, sold = false, utilised = true,
                realizable = true, grayZone = null, isOwner = false, producerInn = "7709999999", expireDate = null
            )
            validator.checkAndFillErrorsFromResponse(answer, status, type)
            return status.errorType
        }
        // as a fresh device keeps them: water of another owner is sold, milk is not
        assertNull(errorFor(ProductType.WATER))
        assertEquals(DataMatrixStatus.ErrorType.CIS_CODE_INCORRECT_INN, errorFor(ProductType.MILK))
        // as the marking screens save them
        settings.milkOwnerVerificationState = true
        settings.waterOwnerVerificationState = false
        assertNull(errorFor(ProductType.MILK))
        assertEquals(DataMatrixStatus.ErrorType.CIS_CODE_INCORRECT_INN, errorFor(ProductType.WATER))
        // other marked goods of another owner are never sold
        assertEquals(DataMatrixStatus.ErrorType.CIS_CODE_INCORRECT_INN, errorFor(ProductType.SHOES))
    }
}
