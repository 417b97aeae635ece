/*
 * Tells Moxy about the fragment's single presenter field: how to create its presenter and how to
 * assign it back. Creation delegates to PvzOrderFragment.providePresenter, and binding casts the
 * instance to PvzOrderPresenter before storing it in the field.
 */
package com.altevel.pvz.presentation.current_order.ui.fragment

import moxy.MvpPresenter

public class `PvzOrderFragment$$PresentersBinder` : moxy.PresenterBinder<PvzOrderFragment>() {
  override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<PvzOrderFragment>> {
    return mutableListOf(PresenterBinder())
  }

  /**
   * The field is matched by the name "presenter" with a null tag.
   */
  public inner class PresenterBinder : moxy.presenter.PresenterField<PvzOrderFragment>(
    "presenter",
    null,
    com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter::class.java
  ) {
    override fun bind(target: PvzOrderFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter
    }

    override fun providePresenter(delegateProvider: PvzOrderFragment): MvpPresenter<*> =
        delegateProvider.providePresenter()
  }
}
