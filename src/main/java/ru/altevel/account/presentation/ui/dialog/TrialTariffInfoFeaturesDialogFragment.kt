/*
 * A non-cancelable dialog that shows trial tariff details: a header with the remaining days, a
 * list of features, and an optional reminder button. newInstance stores a TrialTariffDialogState
 * as a serialized argument. onAttach injects the presenter from the tariff component.
 * onViewCreated then wires the buttons, hands the stored state to the presenter and creates the
 * feature adapter. The presenter answers through the view methods, which fill the header, feed the
 * adapter and show or hide the reminder button.
 */
package ru.altevel.account.presentation.ui.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.account.R
import ru.altevel.account.databinding.FragmentDialogTrialTariffInfoBinding
import ru.altevel.account.di.tariff.TariffDependencyProvider
import ru.altevel.account.domain.model.TrialTariffDialogState
import ru.altevel.account.presentation.contract.TrialTariffInfoFeaturesView
import ru.altevel.account.presentation.presenter.TrialTariffInfoFeaturesPresenter
import ru.altevel.account.presentation.ui.adapter.TrialTariffFeaturesAdapter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog

class TrialTariffInfoFeaturesDialogFragment : BaseFragmentDialog(),
    TrialTariffInfoFeaturesView {

    /**
     * Assigned in inflateView, so no view method may touch it before the view is inflated.
     */
    private lateinit var binding: FragmentDialogTrialTariffInfoBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: TrialTariffInfoFeaturesPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private lateinit var trialTariffFeaturesAdapter: TrialTariffFeaturesAdapter

    override val contentLayout: Int
        get() = R.layout.fragment_dialog_trial_tariff_info

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before the presenter is requested, because providePresenter returns this
        // lateinit field. onAttach comes before onCreate, where the presenter can first be needed.
        TariffDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .getTariffComponent()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initArgs()
        prepareAdapter()
    }

    override fun inflateView(view: View): View {
        return super.inflateView(view).apply {
            binding = FragmentDialogTrialTariffInfoBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter so the RecyclerView, which goes away with the view, no longer holds
        // it after onDestroyView.
        binding.trialFeaturesRecyclerView.adapter = null
    }

    override fun onDestroy() {
        // The tariff component is released only when the activity is finishing. A dialog destroyed
        // while the activity lives on leaves the shared component in place.
        if (requireActivity().isFinishing) {
            TariffDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
                .releaseTariffComponent()
        }
        super.onDestroy()
    }

    override fun showRemainingDays(remainingDays: String) {
        binding.trialInfoHeaderTextView.text =
            getString(R.string.tariff_trial_repeat_dialog_info_header, remainingDays)
    }

    override fun showTrialTariffFeatures(trialFeatures: List<String>) {
        trialTariffFeaturesAdapter.items = trialFeatures
    }

    override fun hideReminderButton() {
        binding.negativeButton.viewGone()
    }

    override fun showReminderButton() {
        binding.negativeButton.viewVisible()
    }

    private fun initViews() {
        binding.okButton.setOnClickListener { dismiss() }
        // The OK button only closes the dialog. The negative button first tells the presenter,
        // then closes.
        binding.negativeButton.setOnClickListener {
            presenter.onNegativeButtonClick()
            dismiss()
        }
    }

    private fun prepareAdapter() {
        trialTariffFeaturesAdapter = TrialTariffFeaturesAdapter()
        with(binding.trialFeaturesRecyclerView) {
            adapter = trialTariffFeaturesAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun initArgs() {
        val trialTariffDialogState = arguments?.let {
            // Above API 33 the typed getSerializable overload is used. Otherwise the deprecated
            // call is cast with as?, which yields null for a value of the wrong type. Missing
            // arguments or a missing key also reach the presenter as null.
            if (Build.VERSION.SDK_INT > 33) {
                it.getSerializable(TRIAL_DIALOG_STATE_KEY, TrialTariffDialogState::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(TRIAL_DIALOG_STATE_KEY) as? TrialTariffDialogState
            }
        }

        presenter.onSetupTrialTariffDialogState(trialTariffDialogState)
    }

    companion object {

        const val TAG = "TrialTariffInfoFeaturesDialogFragment"

        private const val TRIAL_DIALOG_STATE_KEY = "trial_dialog_state_key"

        @JvmStatic
        fun newInstance(trialTariffDialogState: TrialTariffDialogState): TrialTariffInfoFeaturesDialogFragment {
            return TrialTariffInfoFeaturesDialogFragment().also {
                // Back presses and outside taps cannot close the dialog, so only the two buttons
                // dismiss it.
                it.isCancelable = false
                it.arguments = Bundle().apply {
                    putSerializable(TRIAL_DIALOG_STATE_KEY, trialTariffDialogState)
                }
            }
        }
    }
}
