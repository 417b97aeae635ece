/*
 * Shows an offer that the user must accept before moving on to the splash screen. Moxy gets the
 * presenter through providePresenter, which injects this activity's fields from the application's
 * offer component and returns the injected presenter. onCreate goes straight to continueFlow when
 * the presenter reports no offer. Otherwise it builds the list and wires the confirm button and
 * checkbox to the presenter, which drives the view back through showOffer, setOfferButtonState and
 * continueFlow.
 */
package ru.zenlalio.core.offer.presentation.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import ru.obvonex.os.systemservice.offer.OfferItem
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.databinding.ActivityOfferBinding
import ru.zenlalio.core.offer.presentation.contract.IOfferView
import ru.zenlalio.core.offer.presentation.presenter.OfferPresenter
import ru.zenlalio.core.offer.presentation.ui.adapter.OfferAdapter
import ru.zenlalio.core.splash.SplashActivity
import ru.altevel.account.presentation.ui.activity.BaseActivity

class OfferActivity : BaseActivity(), IOfferView {

    @Inject
    @InjectPresenter
    lateinit var presenter: OfferPresenter

    private lateinit var binding: ActivityOfferBinding
    private lateinit var adapter: OfferAdapter

    @ProvidePresenter
    fun providePresenter(): OfferPresenter {
        (CashRegisterApplication.getInstance()).dependencyProvider
            .offerComponent
            .inject(this)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On this path binding and adapter are never set, so the presenter must not call showOffer
        // or setOfferButtonState afterwards.
        if (!presenter.hasOffer()) {
            continueFlow()
            return
        }

        binding = ActivityOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = OfferAdapter()

        var layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.confirmButton.setOnClickListener { presenter.confirm() }
        binding.confirmCheckBox.setOnCheckedChangeListener { _, checked ->
            presenter.onCheckConfirm(checked)
        }
    }

    override fun showOffer(offer: List<OfferItem>) {
        adapter.update(offer)
    }

    override fun continueFlow() {
        // The wizard exit intent is sent only when an offer exists, before the splash screen
        // starts and this activity finishes.
        if (presenter.hasOffer()) closeWizard()
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    override fun setOfferButtonState(state: Boolean) {
        binding.confirmButton.isEnabled = state
    }

    private fun closeWizard() {
        startActivity(Intent("ru.obvonex.os.wizard.action.ACTION_EXIT").setPackage("ru.obvonex.os.wizard"))
    }

}
