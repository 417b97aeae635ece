/*
 * Tells Moxy how to fill the fragment's single presenter field. getPresenterFields returns one
 * PresenterField for the field named "presenter". That field creates the presenter by calling the
 * fragment's providePresenter and assigns the result back with a cast.
 */
package ru.altevel.order.presentation.sno.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.order.presentation.sno.presenter.DividedBySnoOrdersPresenter

class `DividedBySnoOrdersDialogFragment$$PresentersBinder` : moxy.PresenterBinder<DividedBySnoOrdersDialogFragment>() {
  override fun getPresenterFields(): List<PresenterField<DividedBySnoOrdersDialogFragment>> {
    val presenterBinders = ArrayList<PresenterField<DividedBySnoOrdersDialogFragment>>(1)
    presenterBinders.add(PresenterBinder())
    return presenterBinders
  }

  inner class PresenterBinder : PresenterField<DividedBySnoOrdersDialogFragment>("presenter", null, DividedBySnoOrdersPresenter::class.java) {
    override fun bind(target: DividedBySnoOrdersDialogFragment, presenter: MvpPresenter<*>) {
      // The cast holds because Moxy passes the instance that providePresenter returned.
      target.presenter = presenter as DividedBySnoOrdersPresenter
    }

    override fun providePresenter(target: DividedBySnoOrdersDialogFragment): MvpPresenter<*> {
      return target.providePresenter()
    }
  }
}
