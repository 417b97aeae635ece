package ru.altevel.fiscal.presentation.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;

/**
 * Fills the fiscalPrinterManager field of a PopUpErrorDialog that has already been constructed.
 * The dialog has to be injected before it reads that field.
 */
public final class PopUpErrorDialog_MembersInjector implements MembersInjector<PopUpErrorDialog> {
  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  public PopUpErrorDialog_MembersInjector(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider) {
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
  }

  public static MembersInjector<PopUpErrorDialog> create(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider) {
    return new PopUpErrorDialog_MembersInjector(fiscalPrinterManagerProvider);
  }

  @Override
  public void injectMembers(PopUpErrorDialog instance) {
    injectFiscalPrinterManager(instance, fiscalPrinterManagerProvider.get());
  }

  public static void injectFiscalPrinterManager(PopUpErrorDialog instance,
      FiscalPrinterManager fiscalPrinterManager) {
    // This is a direct field write, so the field must stay non-private and visible from this
    // package.
    instance.fiscalPrinterManager = fiscalPrinterManager;
  }
}
