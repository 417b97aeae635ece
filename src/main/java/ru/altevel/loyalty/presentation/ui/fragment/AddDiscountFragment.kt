/*
 * Dialog-styled screen that lists loyalty campaigns and forwards each user action to
 * AddDiscountPresenter. The presenter answers through the IAddDiscountView methods: the campaign
 * list, loading state, an info dialog, the manual discount dialog and closing. The presenter is
 * built inside providePresenter by component injection and then stored by Moxy's binder. Adding a
 * manual discount is a round trip: showManualCampaignView opens
 * LoyaltyManualDiscountDialogFragment with this fragment as target. Its result returns through
 * onActivityResult, which reads the discount by MANUAL_DISCOUNT_KEY and hands it, possibly null,
 * to onAddManualCampaign.
 */
package ru.altevel.loyalty.presentation.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.loyalty.R
import ru.altevel.loyalty.databinding.FragmentAddDiscountBinding
import ru.altevel.loyalty.di.LoyaltyDependencyProvider
import ru.altevel.loyalty.domain.model.LoyaltyCampaignDetailVM
import ru.altevel.loyalty.presentation.contract.IAddDiscountView
import ru.altevel.loyalty.presentation.model.DiscountPresentationModel
import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter
import ru.altevel.loyalty.presentation.ui.adapter.CampaignsAdapter
import ru.altevel.loyalty.presentation.ui.dialog.LoyaltyDetailedDialog

class AddDiscountFragment : BaseFragment(), IAddDiscountView {

    /**
     * Filled twice: the component's inject call in providePresenter sets it, and Moxy's binder
     * then assigns the returned instance again.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AddDiscountPresenter
    private lateinit var campaignsAdapter: CampaignsAdapter
    private lateinit var binding: FragmentAddDiscountBinding

    @ProvidePresenter
    fun providePresenter(): AddDiscountPresenter {
        // Both casts throw ClassCastException unless the application context implements
        // IDependencyProvider and its provider is a LoyaltyDependencyProvider.
        LoyaltyDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).loyaltyComponent.inject(
            this
        )
        // Returns the instance the inject call just set.
        return presenter
    }

    override fun getStyle(): Style {
        return Style.DIALOG
    }

    override val contentLayout: Int
        get() = R.layout.fragment_add_discount

    override fun inflateView(view: View): View {
        val inflatedView = super.inflateView(view)
        // binding exists only after inflateView, so onViewCreated and the show and hide methods
        // must run after it.
        binding = FragmentAddDiscountBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.fragment_dialog_toolbar_title_add)

        // The method references capture the presenter held at this moment, so clicks go to that
        // instance.
        campaignsAdapter = CampaignsAdapter(
            presenter::onSelectCampaign,
            presenter::onInfoCampaignClicked,
            presenter::onRemoveManualCampaign
        )

        binding.discountsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.discountsRecyclerView.adapter = campaignsAdapter
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.apply)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        presenter.onApplyDiscounts()
    }

    override fun setCampaignsList(campaigns: List<Any>) {
        campaignsAdapter.setItems(campaigns)
    }

    override fun showInfoDialog(campaign: LoyaltyCampaignDetailVM) {
        LoyaltyDetailedDialog(campaign, requireContext()).show()
    }

    override fun showLoading() {
        binding.progressBarView.viewVisible()
    }

    override fun hideLoading() {
        binding.progressBarView.viewGone()
    }

    override fun showManualCampaignView(currentManualDiscount: DiscountPresentationModel?) {
        val dialogFragment =
            LoyaltyManualDiscountDialogFragment.newInstance(currentManualDiscount).apply {
                setTargetFragment(this@AddDiscountFragment, MANUAL_REQUEST_CODE)
            }
        dialogFragment.show(requireFragmentManager(), "LoyaltyManualDiscountDialogFragment")
    }

    override fun close() {
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code is matched, not the request code: a result of 1 is parsed, and any
        // other code leaves the presenter uncalled.
        if (resultCode == MANUAL_RESULT_CODE) {
            val discount = data?.let {
                // The typed lookup is only used above API 33
                if (Build.VERSION.SDK_INT > 33) {
                    it.getParcelableExtra(MANUAL_DISCOUNT_KEY, DiscountPresentationModel::class.java)
                } else {
                    // At API 33 and below this branch runs; as? yields null when the extra is
                    // missing or of another type.
                    it.getParcelableExtra<Parcelable>(MANUAL_DISCOUNT_KEY) as? DiscountPresentationModel
                }
            }
            // A null data intent also reaches the presenter as a null discount.
            presenter.onAddManualCampaign(
                discount
            )
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): AddDiscountFragment {
            return AddDiscountFragment()
        }

    }
}
