/*
 * Starts the app by injecting the offer manager, hiding the navigation bar, then branching on the
 * application's current business type. On the SIGMA branch the layout is set only inside the
 * offer-check callback, so the fragment container exists only from then on. The show methods add
 * fragments into that container and so rely on it having been set. The FROM_MIGRATION extra picks
 * the migration fragment over the greeting. Both the Rx subscription and the handler's pending
 * posts are released in onDestroy.
 */
package ru.zenlalio.core.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import io.reactivex.disposables.CompositeDisposable
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.R
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment
import ru.altevel.auth.presentation.ui.activity.RegistrationActivity
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.offer.data.OfferManager
import javax.inject.Inject

/**
 * Splash screen.
 * For the SIGMA business type it checks the offer status first and then shows either the greeting
 * or the migration screen; for any other business type it continues to the registration flow.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Created in onCreate and nulled in onDestroy, so the safe-call post in onWindowFocusChanged
     * does nothing once the activity is destroyed.
     */
    protected var hideHandler: Handler? = null

    @Inject
    lateinit var offerManager: OfferManager


    companion object {

        init {
            // Runs once when the class is first loaded, before any instance inflates a layout, so
            // vector drawables from resources work in AppCompat views.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Holds the offer-status subscription so onDestroy can dispose of it.
     */
    private val offerDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as CashRegisterApplication<*>).dependencyProvider.launcherComponent.inject(this)
        hideHandler = Handler()
        hideNavigation()

        if ((application as CashRegisterApplication<*>).getCurrentBusinessType() == BusinessType.SIGMA.name) {

            checkOfferConditionsAndNavigate {
                // Offer is confirmed (or cannot be checked), show the launcher layout
                setContentView(R.layout.activity_launcher)

                // SplashLauncherActivity sets this to true; a missing extra or a null intent falls
                // through to the greeting.
                if(intent?.getBooleanExtra("FROM_MIGRATION", false) == true){
                    supportFragmentManager.beginTransaction()
                            .replace(
                                    R.id.fragment_container,
                                    MigrationFragment.newInstance(),
                                    MigrationFragment::class.java.name)
                            .commit()
                } else {
                    supportFragmentManager.beginTransaction()
                            .replace(
                                    R.id.fragment_container,
                                    GreetingFragment.newInstance(),
                                    GreetingFragment::class.java.name)
                            .commit()
                }
            }
        } else {
            continueFlow(false)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time the window regains focus, hiding is reapplied 150 ms later through the
        // handler.
        if (hasFocus) hideHandler?.postDelayed({ hideNavigation() }, 150)
    }

    private fun hideNavigation() {
        // The navigation bar reappears briefly on a swipe and then hides again by itself.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    }

    private fun checkOfferConditionsAndNavigate(onOfferConfirmed: () -> Unit) {
        // Comparing with true treats null as unbound; an unbound manager skips the status query
        // and proceeds as if the offer were confirmed.
        if (offerManager.isBinded == true) {
            offerManager.getStatus()
                    .subscribeIOAndObserveMain()
                    .subscribe({ confirmed ->
                        if (confirmed) {
                            onOfferConfirmed.invoke()
                        } else {
                            showOfferActivity()
                        }
                    }, {
                        // A failed status request is logged and then treated as confirmed, so an
                        // error never blocks the launcher.
                        timber(this).e(it)
                        onOfferConfirmed.invoke()
                    })
                    .addTo(offerDisposable)
        } else {
            onOfferConfirmed.invoke()
        }
    }

    internal fun showOfferActivity() {
        val intent = Intent(this@SplashActivity, OfferActivity::class.java)
        startActivity(intent)
        // Finishing keeps the splash out of the task, so back from the offer screen does not
        // return here.
        finish()
    }

    fun showLauncher() {
        // Adding to the back stack lets onBackPressed remove this fragment before the activity
        // itself is closed; showSelectCountry works the same way.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, LauncherFragment.newInstance(), LauncherFragment::class.java.name)
                .addToBackStack(LauncherFragment::class.java.canonicalName)
                .commit()
    }

    fun showSelectCountry() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, CountryFragment.newInstance(), CountryFragment::class.java.name)
                .addToBackStack(CountryFragment::class.java.canonicalName)
                .commit()
    }

    fun showMigrationSplashScreen() {
        // This fragment gets no back stack entry, so back finishes the activity instead of
        // removing it.
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MigrationDoneSplashFragment.newInstance(), MigrationDoneSplashFragment::class.java.name)
                .commit()
    }

    override fun onBackPressed() {
        // Back removes one stacked fragment at a time; only when the stack is empty does it close
        // the splash.
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStackImmediate()
        else
            finish()
    }

    fun continueFlow(force: Boolean) {
        val intent = Intent(this, RegistrationActivity::class.java)
        if (force)
            // The extra is put only when force is true, so otherwise the receiver finds it absent.
            intent.putExtra("FORCE_WELCOME", force)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        hideNavigation()
    }

    override fun onDestroy() {
        // Drops pending delayed hides before the handler reference is cleared.
        hideHandler?.removeCallbacksAndMessages(null)
        hideHandler = null
        // Disposes of a pending status request so its callback cannot navigate from a destroyed
        // activity.
        offerDisposable.clear()
        super.onDestroy()
    }

}
