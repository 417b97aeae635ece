/*
 * A splash dialog whose only action restarts the whole app process. Moxy creates the presenter
 * through providePresenter, which fills the presenter field with Dagger first. The layout binding
 * is captured in inflateView so that onViewCreated can wire the next button to the presenter. The
 * presenter then calls back showNext, which triggers the restart.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import com.jakewharton.processphoenix.ProcessPhoenix
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.R
import ru.zenlalio.core.splash.presentation.contract.IMigrationDoneSplashView
import ru.zenlalio.core.splash.presentation.presenter.MigrationDoneSplashPresenter
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog
import ru.altevel.mainmenu.databinding.SplashScreenMigrBinding

class MigrationDoneSplashFragment : BaseFragmentDialog(), IMigrationDoneSplashView {

    private lateinit var binding: SplashScreenMigrBinding

    @InjectPresenter
    @Inject
    lateinit var presenter: MigrationDoneSplashPresenter

    override val contentLayout: Int = R.layout.splash_screen_migr

    @ProvidePresenter
    fun providePresenter(): MigrationDoneSplashPresenter {
        CashRegisterApplication.getInstance()
            .dependencyProvider
            .launcherComponent
            .inject(this)

        return presenter
    }

    /**
     * The binding is assigned here because onViewCreated reads it afterwards.
     */
    override fun inflateView(view: View): View = super.inflateView(view).also { rootView ->
        binding = SplashScreenMigrBinding.bind(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            nextButton.setOnClickListener(presenter::onNextButtonClicked)
        }
    }

    override fun showNext() {
        // ProcessPhoenix kills and relaunches the app process, so all in-memory state, including
        // this fragment, is discarded.
        ProcessPhoenix.triggerRebirth(requireContext())
    }

    companion object {

        @JvmStatic
        fun newInstance() = MigrationDoneSplashFragment()
    }
}
