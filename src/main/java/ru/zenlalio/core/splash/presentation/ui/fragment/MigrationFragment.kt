/*
 * A dialog step in the migration flow hosted by SplashActivity. Moxy creates the presenter after
 * Dagger injection, and the presenter reports its outcome through showSuccess or showFail. The
 * next button does not go through the presenter: it calls continueFlow directly. Both that path
 * and showSuccess ask the activity to show the migration splash screen. The host must be a
 * SplashActivity, or the cast in those methods throws ClassCastException.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.R
import ru.zenlalio.core.databinding.FragmentMigrationBinding
import ru.zenlalio.core.splash.SplashActivity
import ru.zenlalio.core.splash.presentation.contract.IMigrationView
import ru.zenlalio.core.splash.presentation.presenter.MigrationPresenter
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog

class MigrationFragment : BaseFragmentDialog(), IMigrationView {

    private lateinit var binding: FragmentMigrationBinding

    @InjectPresenter
    @Inject
    lateinit var presenter: MigrationPresenter

    override val contentLayout: Int = R.layout.fragment_migration

    @ProvidePresenter
    fun providePresenter(): MigrationPresenter {
        CashRegisterApplication.getInstance()
            .dependencyProvider
            .launcherComponent
            .inject(this)

        return presenter
    }

    override fun inflateView(view: View): View = super.inflateView(view).also { rootView ->
        binding = FragmentMigrationBinding.bind(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // This handler is local, so pressing next moves on regardless of any outcome the
            // presenter reports.
            nextButton.setOnClickListener { continueFlow() }
        }
    }

    override fun showSuccess() {
        (requireActivity() as SplashActivity).showMigrationSplashScreen()
    }

    override fun showFail() {
        // Builds and shows a failure message dialog marked non-cancellable, with a single OK
        // button text. It does not move the flow on.
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.migration_fail)
            .text(R.string.migration_fail_text)
            .cancellable(false)
            .cancelButtonText("")
            .okButtonText(R.string.ok)
            .build().show()
    }

    override fun continueFlow() {
        (requireActivity() as SplashActivity).showMigrationSplashScreen()
    }

    companion object {

        @JvmStatic
        fun newInstance() = MigrationFragment()
    }
}
