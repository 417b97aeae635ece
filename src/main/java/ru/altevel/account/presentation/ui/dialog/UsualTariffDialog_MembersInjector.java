/*
 * Sets the manager field of an existing UsualTariffDialog, taking the value from a
 * UsualTariffNotificationManager provider each time injectMembers runs.
 */
package ru.altevel.account.presentation.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.account.domain.usecase.UsualTariffNotificationManager;

public final class UsualTariffDialog_MembersInjector implements MembersInjector<UsualTariffDialog> {
    private final Provider<UsualTariffNotificationManager> managerProvider;

    public UsualTariffDialog_MembersInjector(Provider<UsualTariffNotificationManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<UsualTariffDialog> create(Provider<UsualTariffNotificationManager> managerProvider) {
        return new UsualTariffDialog_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(UsualTariffDialog instance) {
        injectManager(instance, managerProvider.get());
    }

    /**
     * Being static, this lets a caller that already holds a manager assign it without a Provider;
     * the field is written exactly as given, null included.
     */
    public static void injectManager(UsualTariffDialog instance, UsualTariffNotificationManager manager) {
        instance.manager = manager;
    }
}
