/*
 * Hosts the settings sections in one activity. onCreate injects dependencies, picks a layout by
 * build type and orientation, and on a fresh start opens a section chosen from intent extras.
 * selectItem is the shared path that builds a section fragment and places it in the right
 * container. The injected settings component is released in onDestroy. Payment results from the
 * QuasaVia SDK are routed back to the subscription fragment, which is found by its class-name tag.
 */
package ru.altevel.settings.presentation.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import javax.inject.Inject

import ru.quasavia.sdk.configuration.QuasaviaSDK
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment
import ru.altevel.settings.R
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.model.SettingsExtraAction
import ru.altevel.settings.presentation.model.SettingsMenuItemType
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment
import ru.altevel.settings.presentation.ui.fragment.REQUEST_CODE_PAYMENT
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment

/**
 * Intent extra key: when its Boolean is true, the workshops section opens and TAB_TO_OPEN is
 * ignored.
 */
const val WORKSHOP = "WORKSHOPS"

class SettingsActivity : CoreActivity() {

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    companion object {
        /**
         * Holds the name of a SettingsExtraAction, resolved through SettingsExtraAction.getOrNull
         * and passed only to the subscription section.
         */
        const val EXTRA_ACTION = "EXTRA_ACTION"
        /**
         * Holds a SettingsMenuItemType constant name for the section to open on a fresh start.
         */
        const val TAB_TO_OPEN = "TAB_TO_OPEN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as IDependencyProvider).let {
            (it.getDependencyProvider() as SettingsDependencyProvider).settingsComponent.inject(this)
        }
        // Injection comes first, so buildInfoProvider is ready when the layout choice below reads
        // it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // Transport builds show only the info screen in the full-size container and never add the
        // menu.
        if (buildInfoProvider.isTransport) {
            findViewById<View>(R.id.fragment_container_full).viewVisible()
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container_full,
                    SettingsInfoFragment.newInstance(),
                    SettingsInfoFragment::class.java.name
                )
                .commit()
        } else {
            findViewById<View>(R.id.fragment_container_full).viewGone()
            // In portrait the menu shares the right container with the sections, and selectItem
            // stacks each section so that back returns to the menu.
            if (this.verticalOrientation) {
                // A recreated activity keeps its restored screens and back stack.
                if (savedInstanceState == null) {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.fragment_container_right,
                            SettingsMenuFragment.newInstance(),
                            SettingsMenuFragment::class.java.name
                        )
                        .commit()
                }
            } else {
                // In landscape the menu sits in the left container while sections fill the right
                // one. This replace runs on recreation too, swapping the restored menu for a new
                // instance.
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fragment_container_left,
                        SettingsMenuFragment.newInstance(),
                        SettingsMenuFragment::class.java.name
                    )
                    .commit()
            }
        }
        // A recreated activity keeps whatever section it restored, so only a fresh start reads the
        // intent extras.
        if (savedInstanceState != null) return
        // With no extras the comparison is null == true, which gives false, so the TAB_TO_OPEN
        // branch is tried.
        val showWorkshop = intent?.extras?.getBoolean(WORKSHOP) == true || false
        if (showWorkshop) {
            selectItem(SettingsMenuItemType.WORKSHOPS, null)
        } else {
            val actionEx:SettingsExtraAction? =
                intent?.extras?.getString(EXTRA_ACTION)?.let { SettingsExtraAction.getOrNull(it) }
            try {
                // A missing or unrecognised TAB_TO_OPEN makes valueOf throw, and the empty catch
                // leaves only the menu on screen.
                selectItem(SettingsMenuItemType.valueOf(intent?.extras?.getString(TAB_TO_OPEN).orEmpty()), actionEx)
            } catch (_: Exception) {}
        }
    }

    override fun onDestroy() {
        supportFragmentManager.fragments.clear()
        (applicationContext as IDependencyProvider).let {
            (it.getDependencyProvider() as SettingsDependencyProvider).releaseSettingsComponent()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // In portrait each opened section is a back-stack entry, so back first returns to the
        // menu. When nothing is stacked, as in landscape, back closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    /**
     * Logs the chosen type to analytics, builds the matching fragment and puts it in the right
     * container under its class-name tag. The action argument reaches only the subscription
     * section. The when is exhaustive over the enum, so a new constant needs a branch here.
     */
    fun selectItem(type: SettingsMenuItemType, action: SettingsExtraAction? = null) {
        SigmaAnalytics.settingsSelectItem(type.name)
        val fragment: BaseFragment = when (type) {
            SettingsMenuItemType.GENERAL -> SettingsGeneralFragment.newInstance()
            SettingsMenuItemType.TERMINALS -> SettingsTerminalsFragment.newInstance()
            SettingsMenuItemType.FR -> SettingsPrintersFragment.newInstance()
            SettingsMenuItemType.WORKSHOPS -> SettingsWorkshopFragment.newInstance()
            SettingsMenuItemType.SCANNERS -> SettingsScannersFragment.newInstance()
            SettingsMenuItemType.EGAIS -> EgaisFragment.newInstance()
            SettingsMenuItemType.SCALES -> SettingsScalesFragment.newInstance()
            SettingsMenuItemType.INFO -> SettingsInfoFragment.newInstance()
            SettingsMenuItemType.MARKING -> SettingsMarkingFragment.newInstance()
            SettingsMenuItemType.DEBUG -> SettingsDebugFragment.newInstance()
            SettingsMenuItemType.TEST -> SettingsTestFragment.newInstance()
            SettingsMenuItemType.SUBSCRIPTION -> SettingsSubscriptionFragment.newInstance(action)
        }
        val transition = supportFragmentManager.beginTransaction()
        if (this.verticalOrientation) {
            transition.replace(
                R.id.fragment_container_right,
                fragment,
                fragment.javaClass.name
            )
            // This entry is what lets back in portrait undo the replace and bring the menu back.
            transition.addToBackStack(fragment.javaClass.name)
        } else {
            // No back-stack entry is added here, so switching sections in landscape leaves nothing
            // to pop.
            transition.replace(
                R.id.fragment_container_right,
                fragment,
                fragment.javaClass.name
            )
        }
        transition.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Payment result returned by the QuasaVia SDK
            REQUEST_CODE_PAYMENT -> {
                // transactionStatus is null when data is null. It is passed either way to the
                // subscription fragment, which is looked up by the class-name tag that selectItem
                // gives it. If that fragment is not attached, the result is dropped.
                val transactionStatus = data?.let {
                    // API 34 and above use the typed getSerializableExtra. Lower levels use the
                    // deprecated call and a safe cast, which yields null for a missing extra or
                    // one of another type.
                    if (Build.VERSION.SDK_INT > 33) {
                        it.getSerializableExtra(
                            QuasaviaSDK.IntentKeys.TransactionStatus.name,
                            QuasaviaSDK.TransactionStatus::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializableExtra(QuasaviaSDK.IntentKeys.TransactionStatus.name) as? QuasaviaSDK.TransactionStatus
                    }
                }
                (supportFragmentManager.findFragmentByTag(SettingsSubscriptionFragment::class.java.name) as? SettingsSubscriptionFragment)?.handleTransactionResult(
                    transactionStatus
                )
            }

            else -> {
                // Request codes other than the payment code get the superclass's default handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
