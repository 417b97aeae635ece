/*
 * A Dagger Factory that turns a Context into RxPermissions through
 * PermissionsModule.provideRxPermissions. get() reads the Context Provider on each call and passes
 * the Context, with the stored module, to the static helper.
 */
package ru.altevel.base.domain.permissions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.domain.permissions.rxpermissions.RxPermissions;

public final class PermissionsModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final PermissionsModule module;

  private final Provider<Context> contextProvider;

  public PermissionsModule_ProvideRxPermissionsFactory(PermissionsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module, contextProvider.get());
  }

  public static PermissionsModule_ProvideRxPermissionsFactory create(PermissionsModule module,
      Provider<Context> contextProvider) {
    return new PermissionsModule_ProvideRxPermissionsFactory(module, contextProvider);
  }

  public static RxPermissions provideRxPermissions(PermissionsModule instance, Context context) {
    // A null from the module fails here with a NullPointerException instead of being returned as
    // an RxPermissions.
    return Preconditions.checkNotNullFromProvides(instance.provideRxPermissions(context));
  }
}
