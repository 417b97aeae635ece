/*
 * Dagger factory that builds InfoDialogHandler objects from an AppNotificationEvents provider: get
 * resolves the provider at call time and hands the result to newInstance, which calls the
 * constructor directly. Whether repeated get calls share one AppNotificationEvents object depends
 * on the scope of the bound provider, not on this class.
 */
package ru.altevel.base.presentation.ui.dialogs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.events.AppNotificationEvents;

@SuppressWarnings({
    "unchecked",
        "rawtypes"
})
public final class InfoDialogHandler_Factory implements Factory<InfoDialogHandler> {
    private final Provider<AppNotificationEvents> appNotificationEventsProvider;

    public InfoDialogHandler_Factory(Provider<AppNotificationEvents> appNotificationEventsProvider) {
        this.appNotificationEventsProvider = appNotificationEventsProvider;
    }

    public InfoDialogHandler get() {
        return newInstance(appNotificationEventsProvider.get());
    }

    public static InfoDialogHandler_Factory create(
            Provider<AppNotificationEvents> appNotificationEventsProvider) {
        return new InfoDialogHandler_Factory(appNotificationEventsProvider);
    }

    public static InfoDialogHandler newInstance(AppNotificationEvents appNotificationEvents) {
        return new InfoDialogHandler(appNotificationEvents);
    }
}
