/*
 * Tells Moxy that AdvanceSumInputFragment has one presenter field, named presenter, with a null
 * tag. Moxy gets the instance from the fragment's providePresenter and writes it back through
 * bind, casting it to AdvanceSumInputPresenter.
 */
package ru.altevel.order.presentation.payment.advance.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter

class `AdvanceSumInputFragment$$PresentersBinder` : moxy.PresenterBinder<AdvanceSumInputFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<AdvanceSumInputFragment>> = mutableListOf(PresenterBinder())

  inner class PresenterBinder : PresenterField<AdvanceSumInputFragment>(
    "presenter",
    null,
    AdvanceSumInputPresenter::class.java
  ) {
    override fun bind(target: AdvanceSumInputFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as AdvanceSumInputPresenter
    }

    override fun providePresenter(delegated: AdvanceSumInputFragment): MvpPresenter<*> = delegated.providePresenter()
  }
}
