package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter

import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter

// DO NOT EDIT. Generated code.
public class `SettingsMarkingFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsMarkingFragment>() {
  override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<SettingsMarkingFragment>> {
    val result = ArrayList<moxy.presenter.PresenterField<SettingsMarkingFragment>>(1)
    result.add(PresenterBinder())
    return result
  }

  inner class PresenterBinder : moxy.presenter.PresenterField<SettingsMarkingFragment>(
    "presenter",
    null,
    SettingsMarkingPresenter::class.java)
  {
    override fun bind(target: SettingsMarkingFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as SettingsMarkingPresenter
    }

    override fun providePresenter(target: SettingsMarkingFragment) = target.providePresenter()
  }
}
