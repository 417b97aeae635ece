/*
 * Shows the beer taps as a grid and opens the volume dialog for a tap the user picks. A click on
 * an adapter item goes to the presenter through presenter::onClickTap. The presenter then fills
 * the list through updateItems and asks for the dialog through showSelectTapVolume. The dialog
 * only receives the tap's id. Dagger injection runs both in onAttach and in providePresenter.
 */
package com.altevel.beertap.presentation.tapstab.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import com.altevel.beertap.di.BeerTapDependencyProvider
import com.altevel.beertap.domain.model.BeerTapItemVM
import com.altevel.beertap.presentation.common.adapter.BeerTapsAdapter
import com.altevel.beertap.presentation.tapstab.contract.ITapsView
import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.isTablet
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.utils.AutoFitGridLayoutManager
import ru.altevel.beertap.R
import ru.altevel.beertap.databinding.FragmentTapsBinding

class TapsFragment() : BaseFragment(), ITapsView {

    companion object {
        fun newInstance(): TapsFragment {
            return TapsFragment()
        }
    }

    private lateinit var binding: FragmentTapsBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: TapsPresenter

    override fun getStyle(): Style {
        return Style.EMPTY
    }

    @ProvidePresenter
    fun providePresenter(): TapsPresenter {
        BeerTapDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        )
            .beerTapComponent.inject(this)
        return presenter
    }

    /**
     * Repeats the inject call done in providePresenter, so injected fields are filled once the
     * fragment attaches, whether or not Moxy calls providePresenter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        BeerTapDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        )
            .beerTapComponent.inject(this)
    }

    override fun setupLeftButton() {}

    override fun setupRightButton() {
        hideActionButton()
    }

    override val contentLayout: Int = R.layout.fragment_taps

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentTapsBinding.bind(it)
        }
    }

    /**
     * Stays null until onViewCreated, so updateItems calls made before then are dropped by the
     * safe call.
     */
    private var adapter: BeerTapsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BeerTapsAdapter(presenter::onClickTap)
        binding.tapsRecyclerView.apply {
            // AutoFitGridLayoutManager gets 2 on tablets and 1 otherwise.
            layoutManager = if (requireContext().isTablet()) {
                AutoFitGridLayoutManager(requireContext(), 2)
            } else {
                AutoFitGridLayoutManager(requireContext(), 1)
            }
            // The label is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@TapsFragment.adapter
        }
    }

    override fun updateItems(taps: List<BeerTapItemVM>) {
        adapter?.update(taps)
    }

    override fun showSelectTapVolume(tap: BeerTapItemVM) {
        // The class name is the dialog's tag in the fragment manager; only the tap id is passed
        // on.
        SelectTapVolumeFragment.newInstance(tap.id)
            .show(requireFragmentManager(), SelectTapVolumeFragment::class.java.name)
    }
}
