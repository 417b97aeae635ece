/*
 * Fills three fields of a CreateAppointmentFragment: the inherited UI provider, the
 * CreateAppointmentPresenter and an IBuildInfoProvider. The first is set through
 * BaseFragment_MembersInjector, and the other two through this class's static helpers, which write
 * the fields directly. All three providers stay unresolved until injectMembers, which takes one
 * value from each in a fixed order.
 */
package ru.altevel.appointment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.appointment.presentation.presenter.CreateAppointmentPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class CreateAppointmentFragment_MembersInjector implements MembersInjector<CreateAppointmentFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<CreateAppointmentPresenter> presenterProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public CreateAppointmentFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<CreateAppointmentPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<CreateAppointmentFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<CreateAppointmentPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new CreateAppointmentFragment_MembersInjector(uiProvider, presenterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(CreateAppointmentFragment instance) {
    // The order is the base-class field, then the presenter, then the build-info provider. Any
    // provider that throws stops injection there, leaving later fields unset.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
  }

  /**
   * This writes the field directly, so presenter must not be private in CreateAppointmentFragment.
   */
  public static void injectPresenter(CreateAppointmentFragment instance,
      CreateAppointmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct-write pattern as injectPresenter. buildInfoProvider in CreateAppointmentFragment
   * must be reachable from this package.
   */
  public static void injectBuildInfoProvider(CreateAppointmentFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }
}
