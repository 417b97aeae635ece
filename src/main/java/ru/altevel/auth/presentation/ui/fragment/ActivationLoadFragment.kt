/*
 * Shows activation loading progress and a proverb while ActivationLoadPresenter works, then opens
 * the next activity. The presenter is injected through the fragment's @ProvidePresenter method and
 * calls the ActivationLoadView callbacks: setSyncProgress for the percentage, showProverb for the
 * text, and startMainActivity when done. startMainActivity picks the target activity from
 * IBaseUIProvider and finishes the current activity.
 */
package ru.altevel.auth.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.auth.R
import ru.altevel.auth.databinding.FragmentActivationLoadBinding
import ru.altevel.auth.di.auth.AuthDependencyProvider
import ru.altevel.auth.presentation.contract.ActivationLoadView
import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog
import ru.altevel.base.providers.IBaseUIProvider

class ActivationLoadFragment : BaseFragmentDialog(), ActivationLoadView {

    companion object {
        fun newInstance(): ActivationLoadFragment {
            return ActivationLoadFragment()
        }
    }

    override val contentLayout = R.layout.fragment_activation_load

    @Inject
    @InjectPresenter
    lateinit var presenter: ActivationLoadPresenter

    @ProvidePresenter
    fun providePresenter(): ActivationLoadPresenter {
        // This throws ClassCastException if the application does not provide an
        // AuthDependencyProvider. The same inject call also fills uiProvider.
        AuthDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        )
            .getAuthComponent().inject(this)
        return presenter
    }

    /**
     * This is assigned in inflateView. Any callback that touches it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentActivationLoadBinding

    @Inject
    lateinit var uiProvider: IBaseUIProvider

    override fun inflateView(view: View): View {
        val layout = super.inflateView(view)
        binding = FragmentActivationLoadBinding.bind(layout)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setSyncProgress(percent: Int) {
        // The percent is substituted into the R.string.percent format string.
        binding.activationLoadPercentText.text = String.format(resources.getString(R.string.percent), percent)
    }

    override fun startMainActivity(hasOpenShift: Boolean, accountIsTransport: Boolean) {
        // With an open shift, the provider's start activity opens. Without one, a transport
        // account goes to the route activity and any other account goes to the shift activity.
        // Both of those are requested with false.
        val intent = if (hasOpenShift) {
            Intent(activity, uiProvider.getStartActivityClass())
        } else {
            if (accountIsTransport) {
                uiProvider.getRouteActivity(false)
            } else {
                uiProvider.getShiftActivity(false)
            }
        }
        // The assignment replaces any flags the provider set on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        activity?.finish()
    }

    override fun showProverb(proverb: String) {
        // The text change is animated because the root view is cast to ViewGroup. This throws if
        // the root is not a ViewGroup.
        TransitionManager.beginDelayedTransition(view as ViewGroup)
        binding.proverbTextView.text = proverb
    }
}
