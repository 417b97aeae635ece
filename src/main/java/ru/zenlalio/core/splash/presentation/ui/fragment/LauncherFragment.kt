/*
 * Shows the business type step of the splash flow. Four buttons report restaurant, retail, service
 * or transport to LauncherPresenter, which answers through updateViewButtons to highlight the pick
 * and through continueFlow to leave the step. providePresenter injects the presenter, and
 * inflateView creates the binding before onViewCreated attaches the listeners. Orientation decides
 * whether the forward control is the content next button or the toolbar action. Leaving calls
 * SplashActivity.continueFlow with true.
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
import ru.zenlalio.core.databinding.FragmentLauncherBinding
import ru.zenlalio.core.splash.SplashActivity
import ru.zenlalio.core.splash.presentation.contract.ILauncherView
import ru.zenlalio.core.splash.presentation.presenter.LauncherPresenter
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment

class LauncherFragment : BaseFragment(), ILauncherView {

    @Inject
    @InjectPresenter
    lateinit var presenter: LauncherPresenter

    private lateinit var binding: FragmentLauncherBinding

    @ProvidePresenter
    fun providePresenter(): LauncherPresenter {
        // Injection fills the lateinit presenter here; returning it before this call would throw.
        CashRegisterApplication.getInstance().dependencyProvider.launcherComponent.inject(this)
        return presenter
    }

    override fun getStyle(): Style = Style.TOOLBAR

    override val contentLayout: Int = R.layout.fragment_launcher

    override fun inflateView(view: View): View {
        val inflatedView = super.inflateView(view)
        // onViewCreated and updateViewButtons read binding, so they depend on this assignment.
        binding = FragmentLauncherBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.greeting_business)
        with(binding) {
            restaurantButton.setOnClickListener { presenter.onRestaurantSelected() }
            retailButton.setOnClickListener { presenter.onRetailSelected() }
            serviceButton.setOnClickListener { presenter.onServiceSelected() }
            transportButton.setOnClickListener { presenter.onTransportSelected() }
            nextButton.setOnClickListener { presenter.continueFlow() }
        }
    }

    override fun setupLeftButton() {
        showBackButton(true)
    }

    override fun setupRightButton() {
        // In horizontal orientation the content next button is shown and the toolbar action is
        // hidden. In vertical orientation the toolbar action, labelled next, replaces it, so one
        // forward control is visible at a time.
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
        // Ignored in horizontal orientation, where the toolbar action is hidden and the content
        // next button calls the presenter itself.
        if (verticalOrientation) {
            presenter.continueFlow()
            rightButton?.hideLoadingState()
        }
    }

    override fun continueFlow() {
        // Clears any loading state on the toolbar action, then hands control to SplashActivity. A
        // host of another type is skipped by the safe cast.
        rightButton?.hideLoadingState()
        (requireActivity() as? SplashActivity)?.continueFlow(true)
    }

    override fun updateViewButtons(type: BusinessType) {
        with(binding) {
            // Any highlighted selection makes moving forward possible, so next is enabled on each
            // update.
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

            // All four buttons are reset before one is highlighted. For example, a change from
            // RETAIL to SERVICE leaves only serviceButton accented.
            restaurantButton.background = buttonBackgroundDefaultDrawable
            retailButton.background = buttonBackgroundDefaultDrawable
            serviceButton.background = buttonBackgroundDefaultDrawable
            transportButton.background = buttonBackgroundDefaultDrawable
            // Any BusinessType other than these four leaves every button in the default style,
            // while next stays enabled.
            when (type) {
                BusinessType.RETAIL -> retailButton.background = buttonBackgroundSelectedDrawable
                BusinessType.RESTAURANT -> restaurantButton.background = buttonBackgroundSelectedDrawable
                BusinessType.SERVICE -> serviceButton.background = buttonBackgroundSelectedDrawable
                BusinessType.TRANSPORT -> transportButton.background = buttonBackgroundSelectedDrawable
                else -> {}
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LauncherFragment()
    }
}
