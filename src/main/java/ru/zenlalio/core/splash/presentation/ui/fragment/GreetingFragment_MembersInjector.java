/*
 * Gives an existing GreetingFragment its presenter. injectMembers takes one GreetingPresenter from
 * the held provider and writes it through the static setter. Unlike the Country and Launcher
 * fragment injectors, no ui provider is set here.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.splash.presentation.presenter.GreetingPresenter;

public final class GreetingFragment_MembersInjector implements MembersInjector<GreetingFragment> {
  private final Provider<GreetingPresenter> presenterProvider;

  public GreetingFragment_MembersInjector(Provider<GreetingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GreetingFragment> create(
      Provider<GreetingPresenter> presenterProvider) {
    return new GreetingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GreetingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GreetingFragment instance, GreetingPresenter presenter) {
    // This is a direct write that replaces any presenter already stored, so the field must be
    // visible from this package.
    instance.presenter = presenter;
  }
}
