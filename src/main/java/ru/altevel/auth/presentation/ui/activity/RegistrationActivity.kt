/*
 * Hosts the registration flow in one fragment container and picks the first fragment from stored
 * account and preference state. A registered account leads to the activation PIN screen.
 * Otherwise, loaded initial data leads to device-code auth. Otherwise, the welcome screen appears
 * only on a first launch. Later screens arrive through replaceOrSetContentFragment, which callers
 * use as the NavigationDelegate.
 */
package ru.altevel.auth.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.altevel.account.presentation.ui.activity.BaseActivity
import ru.altevel.auth.R
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment
import ru.altevel.base.presentation.utils.NavigationDelegate

class RegistrationActivity : BaseActivity(), NavigationDelegate {

    private var shownBusinessType: String = ""
    private var isFirstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        // A null bundle means a fresh start rather than a recreation. A FORCE_WELCOME extra, when
        // present, overrides this: a recreated activity started with FORCE_WELCOME=true still
        // counts as a first launch.
        isFirstLaunch = savedInstanceState == null
        if (intent.hasExtra(FORCE_WELCOME)) {
            isFirstLaunch = intent.getBooleanExtra(FORCE_WELCOME, true)
        }
        // A BUSINESS_TYPE extra takes precedence over the build value; an extra that is present
        // but null becomes an empty string.
        shownBusinessType = if (intent.hasExtra(BUSINESS_TYPE)) {
            intent.getStringExtra(BUSINESS_TYPE) ?: ""
        } else {
            buildInfoProvider.businessType
        }
        checkAndInstallUpdate()
    }

    private fun checkAndInstallUpdate() {
        navigate(isFirstLaunch)
    }

    private fun navigate(isFirstLaunch: Boolean) {
        // Branches are tested in order and at most one runs; if none matches, this call places no
        // fragment.
        when {
            accountInfoPrefs.isAccountRegistered() ->
                startActivationPinScreen(!preferencesManager.isInitialDataLoaded)
            preferencesManager.isInitialDataLoaded -> startAuthByDeviceCodeScreen()
            isFirstLaunch -> startWelcomeScreen()
        }
    }

    private fun startActivationPinScreen(isInitialDataLoaded: Boolean) {
        // The two negations cancel, so the fragment receives
        // preferencesManager.isInitialDataLoaded unchanged.
        val fragment = ActivationPinFragment.newInstance(!isInitialDataLoaded)
        supportFragmentManager.beginTransaction()
            .replace(R.id.registration_fragment_container, fragment)
            .commit()
    }

    private fun startAuthByDeviceCodeScreen() {
        val fragment = AuthByDeviceCodeFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.registration_fragment_container, fragment)
            .commit()
    }

    private fun startWelcomeScreen() {
        val fragment = RegistrationWelcomeFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.registration_fragment_container, fragment)
            .commit()
    }

    override fun replaceOrSetContentFragment(fragment: Fragment, addToBackStack: Boolean, setAnimation: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.registration_fragment_container, fragment)
        // The back stack entry is named after the fragment class, so Back returns to the fragment
        // that was replaced.
        if (addToBackStack) {
            transaction.addToBackStack(fragment::class.java.name)
        }
        // Unlike the plain commit used for the initial screens, this does not throw once state has
        // been saved; the change may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, RegistrationActivity::class.java)
    }
}
