/*
 * Builds UpdInitialPresenter with five collaborators: the UPD interactor, a Rutoken interactor,
 * the UPD event dispatcher, a subscription helper and the tariff preferences. The constructor
 * captures the providers once, and only get() resolves them, in constructor-parameter order,
 * before forwarding the values through newInstance. Nothing is cached, so every get() call yields
 * a separate presenter. The dependencies it receives may still be shared if their bindings return
 * one object.
 */
package ru.altevel.upd.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.upd.domain.UpdInteractor;
import ru.altevel.upd.domain.usecase.RutokenInteractor;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;

public final class UpdInitialPresenter_Factory implements Factory<UpdInitialPresenter> {
  private final Provider<UpdInteractor> interactorProvider;

  private final Provider<RutokenInteractor> rutokenInteractorProvider;

  private final Provider<UpdEventDispatcher> updEventDispatcherProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  /**
   * Only stores the providers and resolves nothing yet, so a binding that fails shows up on get()
   * rather than here.
   */
  public UpdInitialPresenter_Factory(Provider<UpdInteractor> interactorProvider,
      Provider<RutokenInteractor> rutokenInteractorProvider,
      Provider<UpdEventDispatcher> updEventDispatcherProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider) {
    this.interactorProvider = interactorProvider;
    this.rutokenInteractorProvider = rutokenInteractorProvider;
    this.updEventDispatcherProvider = updEventDispatcherProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
  }

  @Override
  public UpdInitialPresenter get() {
    // Each provider is asked once per call, from left to right, and a new presenter is built from
    // the results.
    return newInstance(interactorProvider.get(), rutokenInteractorProvider.get(), updEventDispatcherProvider.get(), subscriptionHelperProvider.get(), tariffsPreferencesHelperProvider.get());
  }

  public static UpdInitialPresenter_Factory create(
      Provider<UpdInteractor> interactorProvider,
      Provider<RutokenInteractor> rutokenInteractorProvider,
      Provider<UpdEventDispatcher> updEventDispatcherProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider) {
    return new UpdInitialPresenter_Factory(interactorProvider, rutokenInteractorProvider, updEventDispatcherProvider, subscriptionHelperProvider, tariffsPreferencesHelperProvider);
  }

  /**
   * Values reach the constructor by position, in the same order as the parameters here.
   */
  public static UpdInitialPresenter newInstance(UpdInteractor interactor,
      RutokenInteractor rutokenInteractor, UpdEventDispatcher updEventDispatcher,
      SubscriptionHelper subscriptionHelper, TariffsPreferencesHelper tariffsPreferencesHelper) {
    return new UpdInitialPresenter(interactor, rutokenInteractor, updEventDispatcher, subscriptionHelper, tariffsPreferencesHelper);
  }
}
