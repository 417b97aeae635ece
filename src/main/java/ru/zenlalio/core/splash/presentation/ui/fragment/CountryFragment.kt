/*
 * Shows the country choice step of the splash flow and sends each user action to CountryPresenter,
 * which answers through updateViewButtons and continueFlow. providePresenter builds the presenter
 * through injection, and inflateView creates the binding that onViewCreated uses to wire the click
 * listeners. The toolbar setup uses orientation to choose between the in-layout next button and
 * the toolbar action button. When the presenter calls continueFlow, SplashActivity is told to show
 * the launcher step.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.R
import ru.zenlalio.core.databinding.FragmentCountryBinding
import ru.zenlalio.core.splash.SplashActivity
import ru.zenlalio.core.splash.presentation.contract.ICountryView
import ru.zenlalio.core.splash.presentation.presenter.CountryPresenter
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment

class CountryFragment : BaseFragment(), ICountryView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CountryPresenter

    private lateinit var binding: FragmentCountryBinding

    @ProvidePresenter
    fun providePresenter(): CountryPresenter {
        // Injection fills the presenter field here; reading it before this call would throw,
        // because the field is lateinit.
        CashRegisterApplication.getInstance().dependencyProvider.launcherComponent.inject(this)
        return presenter
    }

    override fun getStyle(): Style = Style.TOOLBAR

    override val contentLayout: Int = R.layout.fragment_country

    override fun inflateView(view: View): View {
        val inflatedView = super.inflateView(view)
        // Every later binding access, including the listeners in onViewCreated, relies on this
        // assignment.
        binding = FragmentCountryBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.country_select)
        with(binding) {
            russiaButton.setOnClickListener { presenter.onRussiaSelected() }
            kgButton.setOnClickListener { presenter.onKirgiziaSelected() }
            nextButton.setOnClickListener { presenter.continueFlow() }
        }
    }

    override fun setupLeftButton() {
        showBackButton(true)
    }

    override fun setupRightButton() {
        // In horizontal orientation the content next button is shown and the toolbar action is
        // hidden. Otherwise the toolbar action, labelled next, takes its place and the content
        // button is gone, so only one forward control is visible.
        if (horizontalOrientation) {
            hideActionButton()

            with(binding) {
                nextButton.viewVisible()
            }
        } else {
            setForwardButtonText(R.string.action_btn_next)
            showActionButton()

            with(binding) {
                nextButton.viewGone()
            }
        }
    }

    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    override fun onRightActionBtnClick() {
        // Acts only in vertical orientation, where setupRightButton made the toolbar action
        // visible.
        if (verticalOrientation) {
            presenter.continueFlow()
            rightButton?.hideLoadingState()
        }
    }

    override fun continueFlow() {
        // If the host is not a SplashActivity, the safe cast makes the navigation below do
        // nothing.
        rightButton?.hideLoadingState()
        (requireActivity() as? SplashActivity)?.showLauncher()
    }

    override fun updateViewButtons(isRussia: Boolean) {
        with(binding) {
            nextButton.isEnabled = true
            val buttonBackgroundSelectedDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rect_white_radius_24_accent_borders
            )
            val buttonBackgroundDefaultDrawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rect_white_radius_24
                )

            // Both buttons are reset first so that only the chosen one keeps the accented border.
            // For example, isRussia = false leaves russiaButton default and highlights kgButton.
            russiaButton.background = buttonBackgroundDefaultDrawable
            kgButton.background = buttonBackgroundDefaultDrawable
            if (isRussia) {
                russiaButton.background = buttonBackgroundSelectedDrawable
            } else {
                kgButton.background = buttonBackgroundSelectedDrawable
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = CountryFragment()
    }
}
