/*
 * A Dagger Factory for AppDialogHandler. The constructor and create() only store the Provider of
 * the IAppDialogHandler set. get() reads that set on every call and passes it to newInstance, so
 * each call builds a new AppDialogHandler.
 */
package ru.altevel.base.domain.events;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDialogHandler_Factory implements Factory<AppDialogHandler> {
  private final Provider<Set<IAppDialogHandler>> handlerEventsProvider;

  public AppDialogHandler_Factory(Provider<Set<IAppDialogHandler>> handlerEventsProvider) {
    this.handlerEventsProvider = handlerEventsProvider;
  }

  @Override
  public AppDialogHandler get() {
    return newInstance(handlerEventsProvider.get());
  }

  public static AppDialogHandler_Factory create(
      Provider<Set<IAppDialogHandler>> handlerEventsProvider) {
    return new AppDialogHandler_Factory(handlerEventsProvider);
  }

  public static AppDialogHandler newInstance(Set<IAppDialogHandler> handlerEvents) {
    return new AppDialogHandler(handlerEvents);
  }
}
