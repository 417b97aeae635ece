/*
 * Builds the support menu screen: it shows a set of clickable entries and passes every click on to
 * AssistanceMenuPresenter, which is injected through Moxy. The ISupportView methods are the
 * callbacks the presenter can use to draw the menu, open dialogs, push a knowledge-base web view
 * or start another app. In the remote access flow, the granted dialog's OK button goes to the
 * presenter, and showRemoteAccess then launches the external package if it is installed or shows a
 * locked dialog if it is not. Dialogs kept in fields are dismissed on close requests and on
 * detach.
 */
package ru.altevel.support.presentation.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.SubscriptionExpiredDialog
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.WebViewFragment
import ru.altevel.support.R
import ru.altevel.support.databinding.FragmentAssistanceMenuBinding
import ru.altevel.support.di.SupportDependencyProvider
import ru.altevel.support.presentation.contract.ISupportView
import ru.altevel.support.presentation.presenter.AssistanceMenuPresenter

import javax.inject.Inject

/**
 * Package name that isAtolRemoteAccessExists looks for and showRemoteAccess launches; the target
 * activity class name is built from it.
 */
private const val ATOL_REMOTE_ACCESS = "ru.obvonex.os.atolremote"

class AssistanceMenuFragment : BaseFragment(), ISupportView {

    /**
     * This field is filled only inside providePresenter, so reading it before Moxy requests the
     * presenter throws UninitializedPropertyAccessException.
     */
    @field:[Inject InjectPresenter]
    lateinit var presenter: AssistanceMenuPresenter

    @ProvidePresenter
    fun providePresenter(): AssistanceMenuPresenter {
        // Both casts throw ClassCastException unless the application implements
        // IDependencyProvider and its provider is a SupportDependencyProvider.
        val dep = (requireActivity().applicationContext as IDependencyProvider)
            .dependencyProvider as SupportDependencyProvider
        dep.supportComponent.inject(this)
        // Returns the instance just injected, so Moxy and the field share one presenter.
        return presenter
    }

    /**
     * Kept so closeRemoteAccessDialog and onDetach can dismiss it; null means no such dialog is
     * tracked.
     */
    private var remoteAccessDialog: BaseQaslDialog? = null
    private var subsDialog: BaseQaslDialog? = null
    override val contentLayout: Int = R.layout.fragment_assistance_menu
    private lateinit var binding: FragmentAssistanceMenuBinding

    override fun getStyle(): Style =
        Style.TOOLBAR

    override fun inflateView(view: View): View {
        val inflated = super.inflateView(view)
        // The binding exists only after inflateView, and every show/setup callback reads it, so
        // those callbacks must not run earlier.
        binding = FragmentAssistanceMenuBinding.bind(inflated)
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.menu_header)
    }

    override fun setupLeftButton() {
        //empty
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    /**
     * The left toolbar action finishes the whole hosting activity rather than popping this
     * fragment.
     */
    override fun onLeftActionBtnClick() {
        requireActivity().finish()
    }

    /**
     * Makes all four entries visible but wires clicks for only three; supportBuyView gets no
     * listener here.
     */
    override fun showBaseSupportView() {
        viewVisible(binding.knowledgeBaseView)
        binding.knowledgeBaseView.setOnClickListener {
            presenter.onShowKnowledgeBase()
        }
        viewVisible(binding.remoteAccessView)
        binding.remoteAccessView.setOnClickListener {
            presenter.onClickRemoteAccess()
        }
        viewVisible(binding.supportRequestView)
        binding.supportRequestView.setTitle(resources.getString(R.string.support_request))
        binding.supportRequestView.setOnClickListener {
            presenter.onClickSupportRequest()
        }
        viewVisible(binding.supportBuyView)
    }

    override fun setupPartnerContactView(phone: String) {
        // Swaps the buy entry for the partner entry and uses the phone string as its title.
        viewGone(binding.supportBuyView)
        viewVisible(binding.supportPartnerView)
        binding.supportPartnerView.setTitle(phone)
    }

    override fun showRemoteAccessDeniedDialog() {
        // Stored in subsDialog so closeSubsExpiredDialog and onDetach can dismiss it;
        // presenter::onPayTariff is passed in as the dialog's callback.
        subsDialog = SubscriptionExpiredDialog(
            requireContext(),
            R.string.subscription_default_disabled_error_title,
            R.string.support_pay_tariff_text,
            R.drawable.ic_locker,
            presenter::onPayTariff,
            true
        )
        subsDialog?.show()
    }

    override fun showRemoteAccessGrantedDialog() {
        // OK forwards to onClickOkRemoteAccessDialog and cancel to onCloseRemoteAccessDialog; the
        // built dialog is kept for later dismissal.
        val builder = QaslInfoDialog.Builder(requireContext())
            .okButtonText(R.string.remote_access_connect_ok_button)
            .okButtonClick { presenter.onClickOkRemoteAccessDialog() }
            .cancelButtonText(R.string.remote_access_connect_cancel_button)
            .cancelButtonClick { presenter.onCloseRemoteAccessDialog() }
            .title(R.string.remote_access_dialog_title)
            .text(R.string.remote_access_dialog_message)

        remoteAccessDialog = builder.build()
        remoteAccessDialog?.show()
    }

    override fun showRemoteAccess() {
        // The launch happens only when the package is installed; the component is then
        // "<ATOL_REMOTE_ACCESS>.presentation.MainActivity".
        if (isAtolRemoteAccessExists()) {
            Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task instead of stacking
                // it on this one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                component = ComponentName(
                    ATOL_REMOTE_ACCESS, "$ATOL_REMOTE_ACCESS.presentation.MainActivity"
                )
            }.also {
                startActivity(it)
            }
        } else {
            // When the package is not installed, the locked dialog is shown with the update-OS
            // text instead.
            showRemoteAccessDisabled(R.string.support_plus_update_os)
        }
    }

    override fun showKnowledgeBase(url: String) {
        val title = getString(R.string.knowledge_base_header)
        // add keeps this menu underneath the web view, and the back stack entry lets Back remove
        // the web view and return here.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(WebViewFragment.newInstance(title, url), WebViewFragment::class.java.canonicalName)
            .addToBackStack(WebViewFragment::class.java.canonicalName)
            .commit()
    }

    private fun isAtolRemoteAccessExists(): Boolean {
        val packageManager = requireContext().packageManager
        val packages = packageManager.getInstalledApplications(0)
        // Matches the installed application list against the exact package name.
        return packages.any { it.packageName == ATOL_REMOTE_ACCESS }
    }

    override fun showSupportRequest() {
        // This dialog is informational only: its single cancel-style button uses the OK label and
        // calls nothing on the presenter.
        QaslInfoDialog.Builder(requireActivity())
            .title(R.string.support_request)
            .text(R.string.support_request_text)
            .cancelButtonText(R.string.support_request_ok_btn)
            .build()
            .show()
    }

    override fun showRemoteAccessDisabled(@StringRes text: Int) {
        // Wraps the given message in a Disabled state with the default title and the locker icon.
        SubscriptionLockInfoDialog(
            requireContext(),
            SubscriptionStateModel.Disabled(
                R.string.subscription_default_disabled_error_title,
                text,
                R.drawable.ic_locker
            )
        ).show()
    }

    override fun navigateToSubscriptions() {
        // Opens the settings activity from uiProvider using the "SUBSCRIPTION" key.
        startActivity(
            uiProvider
                .getSettingsActivity("SUBSCRIPTION")
        )
    }

    override fun closeRemoteAccessDialog() {
        dismissRemoteAccessDialog()
    }

    override fun closeSubsExpiredDialog() {
        dismissSubsDialog()
    }

    private fun dismissRemoteAccessDialog() {
        // Dismisses the dialog and drops the reference; calling this when nothing is shown does
        // nothing.
        remoteAccessDialog?.dismiss()
        remoteAccessDialog = null
    }

    private fun dismissSubsDialog() {
        subsDialog?.dismiss()
        subsDialog = null
    }

    override fun onDetach() {
        // Both dialogs are closed before super.onDetach so none outlives the fragment whose
        // presenter their buttons call.
        dismissRemoteAccessDialog()
        dismissSubsDialog()
        super.onDetach()
    }

    companion object {
        fun newInstance(): AssistanceMenuFragment = AssistanceMenuFragment()
    }

}
