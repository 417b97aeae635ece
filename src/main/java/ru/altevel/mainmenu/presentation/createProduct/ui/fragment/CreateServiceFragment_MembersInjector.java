/*
 * Supplies a CreateServiceFragment with its UI provider and presenter through Dagger's
 * MembersInjector contract. The two Providers are kept from construction, and each injectMembers
 * call asks both for a value. The UI provider goes to the base-fragment helper before the
 * presenter is assigned, so the base-class field is filled first.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateServicePresenter;

public final class CreateServiceFragment_MembersInjector implements MembersInjector<CreateServiceFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<CreateServicePresenter> presenterProvider;

  public CreateServiceFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<CreateServicePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateServiceFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<CreateServicePresenter> presenterProvider) {
    return new CreateServiceFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateServiceFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateServiceFragment instance,
      CreateServicePresenter presenter) {
    // This is a plain field assignment from this package, so the fragment's presenter field must
    // not be private; nothing checks for null.
    instance.presenter = presenter;
  }
}
