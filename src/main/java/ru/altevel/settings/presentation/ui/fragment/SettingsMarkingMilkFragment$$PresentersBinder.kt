package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter

import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter

// DO NOT EDIT. Generated code.
public class `SettingsMarkingMilkFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsMarkingMilkFragment>() {
  override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<SettingsMarkingMilkFragment>> {
    val result = ArrayList<moxy.presenter.PresenterField<SettingsMarkingMilkFragment>>(1)
    result.add(PresenterBinder())
    return result
  }

  inner class PresenterBinder : moxy.presenter.PresenterField<SettingsMarkingMilkFragment>(
    "presenter",
    null,
    SettingsMarkingMilkPresenter::class.java)
  {
    override fun bind(target: SettingsMarkingMilkFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as SettingsMarkingMilkPresenter
    }

    override fun providePresenter(target: SettingsMarkingMilkFragment) = target.providePresenter()
  }
}
