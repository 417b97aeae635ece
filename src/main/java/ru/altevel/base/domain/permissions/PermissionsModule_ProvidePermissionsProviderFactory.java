/*
 * A Dagger Factory that gets a PermissionsProvider from
 * PermissionsModule.providePermissionsProvider. The module instance and the RxPermissions Provider
 * are fixed at construction. get() resolves RxPermissions on each call and hands it, with the
 * module, to the static providePermissionsProvider.
 */
package ru.altevel.base.domain.permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.domain.permissions.rxpermissions.RxPermissions;

public final class PermissionsModule_ProvidePermissionsProviderFactory implements Factory<PermissionsProvider> {
  private final PermissionsModule module;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public PermissionsModule_ProvidePermissionsProviderFactory(PermissionsModule module,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.module = module;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public PermissionsProvider get() {
    return providePermissionsProvider(module, rxPermissionsProvider.get());
  }

  public static PermissionsModule_ProvidePermissionsProviderFactory create(
      PermissionsModule module, Provider<RxPermissions> rxPermissionsProvider) {
    return new PermissionsModule_ProvidePermissionsProviderFactory(module, rxPermissionsProvider);
  }

  public static PermissionsProvider providePermissionsProvider(PermissionsModule instance,
      RxPermissions rxPermissions) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null PermissionsProvider is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsProvider(rxPermissions));
  }
}
