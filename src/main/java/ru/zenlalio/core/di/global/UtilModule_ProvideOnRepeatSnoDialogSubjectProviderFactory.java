/*
 * Supplies an OnRepeatSnoDialogSubjectProvider from UtilModule on each get() call, holding only
 * the module and keeping no cached instance.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altevel.order.domain.provider.OnRepeatSnoDialogSubjectProvider;

public final class UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory implements Factory<OnRepeatSnoDialogSubjectProvider> {
  private final UtilModule module;

  public UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public OnRepeatSnoDialogSubjectProvider get() {
    return provideOnRepeatSnoDialogSubjectProvider(module);
  }

  public static UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory create(
      UtilModule module) {
    return new UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory(module);
  }

  public static OnRepeatSnoDialogSubjectProvider provideOnRepeatSnoDialogSubjectProvider(
      UtilModule instance) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the caller, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnRepeatSnoDialogSubjectProvider());
  }
}
