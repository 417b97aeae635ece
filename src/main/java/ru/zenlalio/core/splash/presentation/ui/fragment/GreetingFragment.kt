/*
 * Shows the greeting screen of the splash flow as a dialog-based fragment with no toolbar buttons
 * of its own. providePresenter supplies the presenter through injection, and the next button
 * reports to GreetingPresenter.onNextClicked. The presenter's continueFlow callback asks
 * SplashActivity to show the country selection.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.R
import ru.zenlalio.core.databinding.FragmentGreetingBinding
import ru.zenlalio.core.splash.SplashActivity
import ru.zenlalio.core.splash.presentation.contract.IGreetingView
import ru.zenlalio.core.splash.presentation.presenter.GreetingPresenter
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog

class GreetingFragment : BaseFragmentDialog(), IGreetingView {

    @Inject
    @InjectPresenter
    lateinit var presenter: GreetingPresenter

    private lateinit var binding: FragmentGreetingBinding

    @ProvidePresenter
    fun providePresenter(): GreetingPresenter {
        // Injection fills the lateinit presenter before it is returned; returning before this line
        // would throw.
        CashRegisterApplication.getInstance().dependencyProvider.launcherComponent.inject(this)
        return presenter
    }

    override val contentLayout: Int = R.layout.fragment_greeting

    override fun inflateView(view: View): View {
        val inflatedView = super.inflateView(view)
        binding = FragmentGreetingBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            nextButton.setOnClickListener {
                presenter.onNextClicked()
            }
        }
    }

    /**
     * If the host is not a SplashActivity, the safe cast turns this into a no-op.
     */
    override fun continueFlow() {
        (requireActivity() as? SplashActivity)?.showSelectCountry()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GreetingFragment()
    }
}
