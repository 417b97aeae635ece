/*
 * Supplies RutokenInteractor instances to Dagger by calling UpdModule.provideRutokenInteractor,
 * which needs no other dependency.
 */
package ru.altevel.upd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altevel.upd.domain.usecase.RutokenInteractor;

public final class UpdModule_ProvideRutokenInteractorFactory implements Factory<RutokenInteractor> {
  private final UpdModule module;

  public UpdModule_ProvideRutokenInteractorFactory(UpdModule module) {
    this.module = module;
  }

  @Override
  public RutokenInteractor get() {
    return provideRutokenInteractor(module);
  }

  public static UpdModule_ProvideRutokenInteractorFactory create(UpdModule module) {
    return new UpdModule_ProvideRutokenInteractorFactory(module);
  }

  /**
   * Each call goes back to the module, and a null result from the module fails in
   * checkNotNullFromProvides instead of being returned.
   */
  public static RutokenInteractor provideRutokenInteractor(UpdModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRutokenInteractor());
  }
}
