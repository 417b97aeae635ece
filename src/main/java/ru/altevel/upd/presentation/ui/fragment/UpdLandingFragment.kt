/*
 * Shows the toolbar-style landing screen whose connect button hands control to
 * UpdLandingPresenter. The presenter answers through IUpdILandingView, for example by calling
 * openPayment to open settings. The presenter is created through the same dependency-injection
 * path as the initial screen. The binder in the next file links it.
 */
package ru.altevel.upd.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.upd.R
import ru.altevel.upd.databinding.FragmentUpdLandingBinding
import ru.altevel.upd.di.UpdDependencyProvider
import ru.altevel.upd.presentation.contract.IUpdILandingView
import ru.altevel.upd.presentation.presenter.UpdLandingPresenter

class UpdLandingFragment : BaseFragment(), IUpdILandingView {

    override val contentLayout: Int = R.layout.fragment_upd_landing

    private lateinit var binding: FragmentUpdLandingBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: UpdLandingPresenter

    /**
     * The inject call fills `presenter` from the application's UPD component before it is
     * returned. The casts throw if the application or its provider is of another type.
     */
    @ProvidePresenter
    fun providePresenter(): UpdLandingPresenter {
        ((requireActivity().applicationContext as IDependencyProvider)
                .dependencyProvider as UpdDependencyProvider)
                .updComponent.inject(this)
        return presenter
    }

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.TOOLBAR

    override fun setupLeftButton() {}

    override fun setupRightButton() {
        // The toolbar's right action button is hidden on this screen.
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        // The left toolbar action closes the whole activity.
        requireActivity().finish()
    }

    override fun inflateView(view: View): View {
        val inflatedView = super.inflateView(view)
        // `binding` is set only here, so inflateView must run before onViewCreated wires the
        // connect button.
        binding = FragmentUpdLandingBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.upd_documents_header)
        binding.connectButton.setOnClickListener {
            // The tap only reports to the presenter, which decides whether to continue or call
            // openPayment.
            presenter.onConnectUpd()
        }
    }

    override fun openPayment() {
        // Opens the settings screen on its "SUBSCRIPTION" section.
        startActivity(uiProvider.getSettingsActivity("SUBSCRIPTION"))
    }

    companion object {
        @JvmStatic
        fun newInstance() = UpdLandingFragment()
    }

}
