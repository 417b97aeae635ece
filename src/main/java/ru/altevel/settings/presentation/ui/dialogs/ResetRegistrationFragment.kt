/*
 * Hosts the reset-registration flow as a Moxy view backed by ResetRegistrationPresenter. The
 * choice dialog is opened in the child fragment manager, so its parentFragment is this fragment.
 * The dialog's positive button calls onActivityResult here, and that call is forwarded to the
 * presenter. The progress dialog is shown and later looked up by the same tag string.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog
import ru.altevel.settings.R
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ResetRegistrationView
import ru.altevel.settings.presentation.model.Params
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter

class ResetRegistrationFragment : BaseFragmentDialog(), ResetRegistrationView {

    companion object {
        const val TAG = "ResetRegistrationFragment"

        /**
         * These are the request codes the choice dialog sends back: 101 for saving data and 102
         * for resetting it. It sends 0 when neither option is checked.
         */
        const val SAVE_DATA_REQUEST_CODE = 101
        const val RESET_DATA_REQUEST_CODE = 102

        @JvmStatic
        fun newInstance() = ResetRegistrationFragment()
    }

    override val contentLayout = R.layout.fragment_reset_registration

    @Inject
    @InjectPresenter
    lateinit var presenter: ResetRegistrationPresenter

    @ProvidePresenter
    fun providePresenter(): ResetRegistrationPresenter {
        // The application context must implement IDependencyProvider, and its provider must be a
        // SettingsDependencyProvider, or the cast throws. inject fills the presenter field before
        // it is returned to Moxy.
        SettingsDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .settingsComponent
            .inject(this)

        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleResultCode(requestCode, resultCode)
    }

    override fun showResetCashRegisterDialog(param: Params) {
        ResetRegistrationFragmentDialog.newInstance(param).apply {
            setTargetFragment(parentFragment, SAVE_DATA_REQUEST_CODE)
        }.show(childFragmentManager, ResetRegistrationFragmentDialog.TAG)
    }

    override fun showProgressDialog() {
        ResetRegistrationProgressDialogFragment
            .newInstance()
            .show(childFragmentManager, "ResetRegistrationProgressDialogFragment")
    }

    override fun hideProgressDialog() {
        // Does nothing if no progress dialog with that tag is attached.
        childFragmentManager
            .findFragmentByTag("ResetRegistrationProgressDialogFragment")?.let {
            (it as ResetRegistrationProgressDialogFragment).dismiss()
        }
    }
}
