package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter

import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter

// DO NOT EDIT. Generated code.
public class `SettingsMarkingWaterFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsMarkingWaterFragment>() {
  override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<SettingsMarkingWaterFragment>> {
    val result = ArrayList<moxy.presenter.PresenterField<SettingsMarkingWaterFragment>>(1)
    result.add(PresenterBinder())
    return result
  }

  inner class PresenterBinder : moxy.presenter.PresenterField<SettingsMarkingWaterFragment>(
    "presenter",
    null,
    SettingsMarkingWaterPresenter::class.java)
  {
    override fun bind(target: SettingsMarkingWaterFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as SettingsMarkingWaterPresenter
    }

    override fun providePresenter(target: SettingsMarkingWaterFragment) = target.providePresenter()
  }
}
