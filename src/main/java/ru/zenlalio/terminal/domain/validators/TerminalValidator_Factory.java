/*
 * Dagger factory that builds a TerminalValidator around a TerminalManager. get() resolves the
 * manager from its provider and passes it to newInstance, which calls the constructor. Each call
 * returns a new validator bound to whatever manager the provider supplies.
 */
package ru.zenlalio.terminal.domain.validators;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;

public final class TerminalValidator_Factory implements Factory<TerminalValidator> {
  private final Provider<TerminalManager> terminalManagerProvider;

  public TerminalValidator_Factory(Provider<TerminalManager> terminalManagerProvider) {
    this.terminalManagerProvider = terminalManagerProvider;
  }

  @Override
  public TerminalValidator get() {
    return newInstance(terminalManagerProvider.get());
  }

  public static TerminalValidator_Factory create(
      Provider<TerminalManager> terminalManagerProvider) {
    return new TerminalValidator_Factory(terminalManagerProvider);
  }

  /** Proxies {@link TerminalValidator#TerminalValidator}. */
  public static TerminalValidator newInstance(TerminalManager terminalManager) {
    return new TerminalValidator(terminalManager);
  }
}
