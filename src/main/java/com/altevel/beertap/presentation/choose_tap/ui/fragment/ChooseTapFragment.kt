/*
 * Shows the list of taps in a dialog style and passes the user's tap choice to ChooseTapPresenter.
 * Moxy builds the presenter through providePresenter. That method injects this fragment from the
 * application's dependency provider and copies the variation id out of the arguments before the
 * presenter's first attach. Commands then come back as updateItems, which fills the adapter, and
 * showSelectVolumeCard, which opens the volume dialog and closes this one.
 */
package com.altevel.beertap.presentation.choose_tap.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.altevel.beertap.di.BeerTapDependencyProvider
import com.altevel.beertap.domain.model.BeerTapItemVM
import com.altevel.beertap.presentation.choose_tap.contract.IChooseTapView
import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter
import com.altevel.beertap.presentation.common.adapter.BeerTapsAdapter
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.beertap.R
import ru.altevel.beertap.databinding.FragmentChooseTapBinding

class ChooseTapFragment : BaseFragment(), IChooseTapView {

    companion object {
        private const val BEER_PRODUCT_VARIATION_ID = "BEER_PRODUCT_VARIATION_ID"
        /**
         * The id is stored as a Serializable under BEER_PRODUCT_VARIATION_ID, and providePresenter
         * reads it back.
         */
        fun newInstance(beerProductVariationId: UUID): ChooseTapFragment = ChooseTapFragment()
            .apply { arguments = Bundle().apply { putSerializable(BEER_PRODUCT_VARIATION_ID, beerProductVariationId) } }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: ChooseTapPresenter

    @ProvidePresenter
    fun providePresenter(): ChooseTapPresenter {
        // Both casts throw ClassCastException if the application or its dependency provider is not
        // of the expected type. Injection fills the presenter field that is returned below.
        BeerTapDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .beerTapComponent
            .inject(this)

        return presenter.apply {
            arguments?.let {
                // Above TIRAMISU the typed overload is used; otherwise the deprecated call is used
                // with a safe cast, so a stored value that is not a UUID gives null.
                productVariationId = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(BEER_PRODUCT_VARIATION_ID, UUID::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getSerializable(BEER_PRODUCT_VARIATION_ID) as? UUID
                }
            }
        }
    }

    private var adapter: BeerTapsAdapter? = null

    private lateinit var binding: FragmentChooseTapBinding

    override fun getStyle(): Style = Style.DIALOG

    override val contentLayout: Int = R.layout.fragment_choose_tap

    override fun inflateView(view: View): View {
        val v = super.inflateView(view)
        binding = FragmentChooseTapBinding.bind(v)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.choose_tap_title)
        setupRecyclerView()
    }

    override fun setupLeftButton() { }

    private fun setupRecyclerView() {
        // The adapter is also kept in a field so updateItems can reach it. Before this setup or
        // after onDetach the field is null, and a list sent then is dropped.
        binding.tapsRecyclerView.adapter = BeerTapsAdapter { presenter.onTapSelected(it) }.also { adapter = it }
        binding.tapsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun updateItems(items: List<BeerTapItemVM>) {
        adapter?.update(items)
    }

    override fun showSelectVolumeCard(id: UUID) {
        SelectTapVolumeFragment.newInstance(id).show(requireFragmentManager(), SelectTapVolumeFragment::class.java.name)
        dismiss()
    }

    override fun onDetach() {
        adapter = null
        super.onDetach()
    }
}
