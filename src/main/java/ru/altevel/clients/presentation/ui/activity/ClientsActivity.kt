/*
 * Hosts the clients screen, with a searchable client list and a client card form. In the vertical
 * layout both fragments share the left container: the card is added on top of the list and a back
 * press pops it. Otherwise the list stays on the left and the card is swapped in the right
 * container, with no back stack. The fragments call showNewClientView and showClientView to open
 * the card. Key events from scanner devices go to the injected scannersManager, and a granted
 * camera permission is passed on to the list fragment.
 */
package ru.altevel.clients.presentation.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import javax.inject.Inject
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.activities.IScanCameraActivity
import ru.altevel.clients.R
import ru.altevel.clients.databinding.ActivityClientsBinding
import ru.altevel.clients.di.ClientsDependencyProvider
import ru.altevel.clients.presentation.ui.fragment.ClientCardFragment
import ru.altevel.clients.presentation.ui.fragment.ClientSearchFragment
import ru.altevel.loyalty.domain.model.LoyaltyClient

/**
 * The last three overrides of IScanCameraActivity have empty bodies, so any call to them here does
 * nothing.
 */
class ClientsActivity : CoreActivity(), IScanCameraActivity {
    @Inject
    lateinit var scannersManager: IScannersManager

    private lateinit var binding: ActivityClientsBinding

    /**
     * Injection runs before super.onCreate, so scannersManager is already set while super.onCreate
     * runs. The dependency provider must be a ClientsDependencyProvider, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ClientsDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).dependencyProvider)
            .clientsComponent
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityClientsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both calls use replace, so a fragment already in either container, such as one restored
        // after recreation, is swapped for a new one with the same tag.
        initClientsList()
        // In the horizontal layout the right pane starts with an empty form for a new client.
        if (!verticalOrientation) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.clients_fragment_container_right,
                    ClientCardFragment.newInstance(false, null),
                    ClientCardFragment::class.java.name
                )
                .commit()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // An event with a device id above zero goes only to scannersManager, and its return value
        // reports whether the event was handled. Ids of zero or below go through normal dispatch.
        return if (event.deviceId > 0) {
            scannersManager.onKeyEvent(event)
        } else super.dispatchKeyEvent(event)
    }

    /**
     * The tag is the class name, which lets onCameraPermissionGranted find this fragment again.
     */
    private fun initClientsList() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.clients_fragment_container_left,
                ClientSearchFragment.newInstance(),
                ClientSearchFragment::class.java.name
            )
            .commit()
    }

    override fun onBackPressed() {
        // Only the vertical layout adds back stack entries, so a back press there first closes an
        // open card and shows the list again. When the stack is empty, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Pairs with clientsComponent in onCreate. It runs before super.onDestroy.
        ClientsDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).dependencyProvider)
            .releaseClientsComponent()
        super.onDestroy()
    }

    fun showNewClientView() {
        showClient(isExisting = false, clientVM = null)
    }

    fun showClientView(clientVM: LoyaltyClient) {
        showClient(isExisting = true, clientVM = clientVM)
    }

    /**
     * In the vertical layout add is used rather than replace, so the list stays under the card and
     * reappears on pop. In the horizontal layout the right card is replaced with no back stack
     * entry.
     */
    private fun showClient(isExisting: Boolean, clientVM: LoyaltyClient?) {
        if (verticalOrientation) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.clients_fragment_container_left,
                    ClientCardFragment.newInstance(isExisting, clientVM),
                    ClientCardFragment::class.java.name
                )
                .addToBackStack(null)
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.clients_fragment_container_right,
                    ClientCardFragment.newInstance(isExisting, clientVM),
                    ClientCardFragment::class.java.name
                )
                .commit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The framework callback is handed on to the camera permission handling of
        // IScanCameraActivity.
        onRequestCameraPermissionResult(this, requestCode, permissions, grantResults)
    }

    override fun onCameraPermissionGranted() {
        // If no fragment has that tag, or it is of another type, the safe cast gives null and
        // nothing happens.
        val fragment = supportFragmentManager
            .findFragmentByTag(ClientSearchFragment::class.java.name) as? ClientSearchFragment
        fragment?.onCameraPermissionGranted()
    }

    override fun showScannerDialog() {
    }

    override fun hideScannerDialog() {
    }

    override fun changeScannerButtonVisibility(visible: Boolean) {
    }
}
