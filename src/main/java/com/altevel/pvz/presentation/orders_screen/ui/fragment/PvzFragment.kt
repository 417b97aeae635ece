/*
 * Shows the PVZ orders list as a Moxy view driven by PvzPresenter, which gets its presenter from
 * the dependency graph held by the application context. Once the view exists, a toolbar sync
 * button forwards to the host CoreActivity. The recycler gets a PvzAdapter whose item clicks go to
 * presenter.onOrder. The presenter answers through updateOrders, the empty-screen toggles and
 * openOrderItemsScreen. That last one shows PvzOrderFragment under its class-name tag, the same
 * tag PvzActivity uses to remove it.
 */
package com.altevel.pvz.presentation.orders_screen.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.altevel.pvz.di.PvzDependencyProvider
import com.altevel.pvz.domain.model.PvzOrderVM
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment
import com.altevel.pvz.presentation.orders_screen.adapter.PvzAdapter
import com.altevel.pvz.presentation.orders_screen.contract.IPvzView
import com.altevel.pvz.presentation.orders_screen.presenter.PvzPresenter

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.utils.AutoFitGridLayoutManager
import ru.altevel.pvz.R
import ru.altevel.pvz.databinding.FragmentPvzBinding

class PvzFragment : BaseFragment(), IPvzView {

    companion object {
        fun newInstance(): Fragment = PvzFragment()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: PvzPresenter

    private val style = BaseFragment.Style.TOOLBAR
    override val contentLayout: Int = R.layout.fragment_pvz

    /**
     * Moxy calls this to create the presenter. Field injection fills presenter first, so the field
     * is read only after inject has run.
     */
    @ProvidePresenter
    fun providePresenter(): PvzPresenter {
        // The application context carries the dependency graph; the PVZ component injects the presenter
        PvzDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).pvzComponent.inject(this)
        return presenter
    }

    override fun getStyle(): BaseFragment.Style = style


    private lateinit var binding: FragmentPvzBinding

    /**
     * binding is set from the content view the base class returns. onViewCreated and every view
     * callback below rely on this having run first.
     */
    override fun inflateView(view: View): View {
        val contentView = super.inflateView(view)
        binding = FragmentPvzBinding.bind(contentView)
        return contentView
    }

    override fun setupLeftButton() {
    }

    private var menuAdapter: PvzAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.drawer_pvz_title)
        getToolbar().setCustomContent(R.layout.view_sync_button)

        getToolbar().findViewById<LinearLayout>(R.id.syncButton).setOnClickListener {
            sync()
        }

        // The method reference binds the presenter instance held at this moment, so each row click
        // goes straight to onOrder.
        menuAdapter = PvzAdapter(presenter::onOrder)

        // A linear list is used when verticalOrientation is true, otherwise an auto-fitting grid.
        binding.pvzOrdersRecyclerView.layoutManager = if (verticalOrientation) {
            LinearLayoutManager(requireContext())
        } else {
            AutoFitGridLayoutManager(requireContext())
        }
        binding.pvzOrdersRecyclerView.adapter = menuAdapter
    }

    /**
     * The safe cast means the click does nothing when the host is not a CoreActivity.
     */
    private fun sync() {
        (requireActivity() as? CoreActivity)?.sync()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        // The presenter is told before the activity finishes, while it is still attached.
        presenter.onBackPressed()
        requireActivity().finish()
    }

    override fun showEmptyScreen() {
        binding.pvzEmptyView.viewVisible()
        binding.pvzOrdersRecyclerView.viewGone()
    }

    override fun hideEmptyScreen() {
        binding.pvzEmptyView.viewGone()
        binding.pvzOrdersRecyclerView.viewVisible()
    }

    override fun updateOrders(orders: List<PvzOrderVM>) {
        // Orders that arrive before onViewCreated creates the adapter are dropped, because
        // menuAdapter is still null.
        menuAdapter?.update(orders)
    }

    override fun openOrderItemsScreen(order: PvzOrderVM) {
        // The activity's fragment manager is used rather than the child one, so
        // PvzActivity.hideOrder can find this fragment by the same tag.
        PvzOrderFragment.newInstance(order.id).show(
            requireActivity().supportFragmentManager,
            PvzOrderFragment::class.java.name
        )
    }

}
