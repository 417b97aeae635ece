/*
 * Provides the shared toolbar, leave-hardware-request, FAQ and progress handling for the settings
 * screens, with each subclass supplying a title string id and optionally a mode. The presenter
 * drives the flow through the ISettingsHardwareView calls. tryToLeaveHardwareRequest opens the
 * request dialog with the presenter's callback. showLoadingIndicator and hideLoadingIndicator
 * bracket the work, and showLeaveRequestResult reports the outcome as a toast. buildInfoProvider
 * is a lateinit @Inject field, so it must be injected before tryToLeaveHardwareRequest runs.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.widget.Toast
import javax.inject.Inject
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.WebViewFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.views.SettingsEmptyView.Mode
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.settings.R
import ru.altevel.settings.presentation.contract.ISettingsHardwareView
import ru.altevel.settings.presentation.ui.dialogs.LeaveHardwareRequestDialog

/**
 * базовый класс фрагментов настроек
 */
abstract class BaseSettingsFragment : BaseFragment(), ISettingsHardwareView {

    /**
     * String resource id that setupLeftButton shows as the toolbar title; each subclass returns
     * its own.
     */
    abstract val title: Int

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    private var loadingDialog: BaseQaslDialog? = null

    override fun showEmptyView(show: Boolean) {
    }

    /**
     * Mode passed to LeaveHardwareRequestDialog; subclasses override this to change it from
     * SCANNER.
     */
    open fun getMode(): Mode = Mode.SCANNER

    override fun getStyle(): Style =
        Style.TOOLBAR

    override fun setupLeftButton() {
        setTitle(title)
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    /**
     * Delegates to the activity's back handling, so the left toolbar button behaves like the
     * system back action.
     */
    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    /**
     * The dialog receives the presenter's callback together with getMode() and the isKirgizia flag
     * from buildInfoProvider.
     */
    override fun tryToLeaveHardwareRequest(action: (Mode, String, String, String, String) -> Unit) {
        LeaveHardwareRequestDialog(
                requireContext(),
                getMode(),
                action,
                buildInfoProvider.isKirgizia
        ).show()
    }

    /**
     * The text resource id comes from the presenter; success picks the success-styled toast,
     * otherwise the error-styled one, both shown for LENGTH_LONG.
     */
    override fun showLeaveRequestResult(success: Boolean, text: Int) {
        if (success) {
            DynamicToast.makeSuccess(requireContext(), getString(text), Toast.LENGTH_LONG).show()
        } else {
            DynamicToast.makeError(requireContext(), getString(text), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Opens the given url in a WebViewFragment titled with the knowledge base header, tagged with
     * the fragment's canonical class name.
     */
    fun showFaq(url: String) {
        WebViewFragment.newInstance(
                resources.getString(R.string.knowledge_base_header),
                url
        ).show(requireActivity().supportFragmentManager, WebViewFragment::class.java.canonicalName)
    }

    override fun showLoadingIndicator() {
        // Any dialog from an earlier call is hidden before the reference is replaced, so only the
        // newest dialog stays referenced.
        loadingDialog?.hide()
        loadingDialog = QaslProgressDialog.Builder(requireContext())
                .title(R.string.leave_hardware_request_progress)
                .build()

        loadingDialog?.show()
    }

    override fun hideLoadingIndicator() {
        // Dismisses this fragment's own dialog first, then lets BaseFragment run its own hiding
        // logic.
        loadingDialog?.dismiss()
        super.hideLoadingIndicator()
    }
}
