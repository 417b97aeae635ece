/*
 * Hosts the dialog that takes the user from connecting a USB device, through PIN entry, to
 * choosing a certificate. The fragment sends clicks and inputs to UpdInitialPresenter. The
 * presenter drives the screen back through the IUpdInitialView callbacks. Only one step block is
 * meant to be visible at a time: the USB prompt, then the PIN block after onUsbConnected, then the
 * certificate block after showCertificates. onUsbDisconnected returns the screen to the USB prompt
 * from any step. Navigation goes through the hosting UpdActivity, and the dialog is then
 * dismissed.
 */
package ru.altevel.upd.presentation.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AdapterView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.extensions.hideSoftKeyBoard
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog
import ru.altevel.upd.R
import ru.altevel.upd.databinding.FragmentUpdInitialBinding
import ru.altevel.upd.di.UpdDependencyProvider
import ru.altevel.upd.presentation.contract.IUpdInitialView
import ru.altevel.upd.presentation.model.UpdCertificate
import ru.altevel.upd.presentation.presenter.UpdInitialPresenter
import ru.altevel.upd.presentation.ui.activity.UpdActivity

class UpdInitialFragment : BaseFragmentDialog(), IUpdInitialView {

    override val contentLayout: Int = R.layout.fragment_upd_initial

    private lateinit var binding: FragmentUpdInitialBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: UpdInitialPresenter

    @ProvidePresenter
    fun providePresenter(): UpdInitialPresenter {
        ((requireActivity().applicationContext as IDependencyProvider)
                .dependencyProvider as UpdDependencyProvider)
                .updComponent.inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val inflatedView = super.inflateView(view)
        // `binding` is assigned only here, and every later method reads it, so inflateView must
        // run before onViewCreated and before any presenter callback.
        binding = FragmentUpdInitialBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LinkMovementMethod lets links inside the start block text be tapped.
        binding.startBlock.movementMethod = LinkMovementMethod.getInstance()
        binding.documentsHeaderView.setOnClickListener {
            // Tapping the header closes the whole activity, not just this dialog.
            requireActivity().finish()
        }
        binding.enterPinButton.setOnClickListener {
            // The keyboard is hidden before the PIN text goes to the presenter, which then shows
            // the loading state or the next step.
            view.hideSoftKeyBoard()
            presenter.onEnterPinCode(binding.updPinEditText.text)
        }
        // takeIf turns the spinner's -1 into null, so the presenter gets either a valid index or
        // null and never a negative number.
        binding.enterCertificateButton.setOnClickListener {
            // -1 means no certificate is selected
            presenter.onClickedToBoxesButton(binding.updCertificateSpinnerView.getSelectedIndex().takeIf { it != -1 })
        }
        // The screen starts on the USB prompt. The PIN and certificate blocks appear only when the
        // presenter reports progress.
        binding.connectUsbView.viewVisible()
    }

    override fun onUsbConnected() {
        binding.connectUsbView.viewGone()
        binding.pinBlockView.viewVisible()
        binding.updPinEditText.requestFocusWithKeyboard()
    }

    /**
     * Both later blocks are hidden here, so a disconnect at the PIN step or at the certificate
     * step lands on the same USB prompt.
     */
    override fun onUsbDisconnected() {
        view?.hideSoftKeyBoard()
        binding.pinBlockView.viewGone()
        binding.certificatesBlockView.viewGone()
        binding.connectUsbView.viewVisible()
    }

    override fun navigateToDocuments() {
        (requireActivity() as? UpdActivity)?.navigateToDocuments()
        dismiss()
    }

    override fun navigateToLanding() {
        (requireActivity() as? UpdActivity)?.navigateToLanding()
        dismiss()
    }

    override fun setCertificatesList(certificates: List<UpdCertificate>) {
        view?.hideSoftKeyBoard()
        // The spinner shows names in list order, so a spinner position equals the index into
        // `certificates`. onItemSelected relies on this.
        binding.updCertificateSpinnerView.setValues(certificates.map { it.name })
        // Only a single certificate is preselected. For a list of one, position 0 is chosen. Lists
        // of zero or two or more leave the choice to the user.
        if (certificates.count() == 1)
            binding.updCertificateSpinnerView.setSelection(0)
        // Each call replaces the listener. Its captured `certificates` is always the list last
        // passed in, which keeps positions in step with the spinner's values.
        binding.updCertificateSpinnerView.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                presenter.onCertificateSelected(null)
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onCertificateSelected(certificates[position])
            }
        })
    }

    /**
     * `message` is a string resource id, shown under the shared error title.
     */
    override fun showErrorMessage(message: Int) {
        requireContext().apply {
            QaslErrorDialog.Builder(this)
                    .title(R.string.error)
                    .text(message)
                    .build()
                    .show()
        }
    }

    /**
     * For the given field, the next button is swapped for its progress bar, so it cannot be
     * pressed again while work runs. hideLoadingIndicator reverses this for the same FieldType.
     */
    override fun showLoadingIndicator(type: UpdInitialPresenter.FieldType) {
        when (type) {
            UpdInitialPresenter.FieldType.PIN -> {
                binding.enterPinButton.viewGone()
                binding.pinProgressBar.viewVisible()
            }
            UpdInitialPresenter.FieldType.CERTIFICATE -> {
                binding.enterCertificateButton.viewGone()
                binding.certificateProgressBar.viewVisible()
            }
        }
    }

    override fun hideLoadingIndicator(type: UpdInitialPresenter.FieldType) {
        when (type) {
            UpdInitialPresenter.FieldType.PIN -> {
                binding.pinProgressBar.viewGone()
                binding.enterPinButton.viewVisible()
            }
            UpdInitialPresenter.FieldType.CERTIFICATE -> {
                binding.certificateProgressBar.viewGone()
                binding.enterCertificateButton.viewVisible()
            }
        }
    }

    /**
     * The enabled state is set apart from loading visibility, so a button hidden by
     * showLoadingIndicator keeps its enabled flag when shown again.
     */
    override fun setNextButtonEnabled(type: UpdInitialPresenter.FieldType, enabled: Boolean) {
        when (type) {
            UpdInitialPresenter.FieldType.PIN -> binding.enterPinButton.isEnabled = enabled
            UpdInitialPresenter.FieldType.CERTIFICATE -> binding.enterCertificateButton.isEnabled = enabled
        }
    }

    /**
     * This moves from the PIN step to the certificate step. The USB prompt is already hidden by
     * onUsbConnected.
     */
    override fun showCertificates() {
        binding.pinBlockView.viewGone()
        binding.certificatesBlockView.viewVisible()
    }

    companion object {
        @JvmStatic
        fun newInstance() = UpdInitialFragment()
    }
}
