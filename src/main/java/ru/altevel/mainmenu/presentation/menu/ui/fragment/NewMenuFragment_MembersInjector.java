/*
 * Fills a NewMenuFragment's dependencies. The constructor only stores five providers, and
 * injectMembers asks each one for a value at call time. It sets the base UI provider through the
 * base fragment injector first, then writes the image loader, presenter, settings repository and
 * build info straight into the fragment's fields. Each static inject method sets one field on its
 * own, for callers that already have the object.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.mainmenu.presentation.menu.presenter.NewMenuPresenter;
import ru.altevel.settings.data.SettingsRepository;

public final class NewMenuFragment_MembersInjector implements MembersInjector<NewMenuFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<NewMenuPresenter> presenterProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public NewMenuFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<Picasso> picassoProvider, Provider<NewMenuPresenter> presenterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.uiProvider = uiProvider;
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public void injectMembers(NewMenuFragment instance) {
    // The base class field goes first through its own injector. The four fields below are written
    // directly, so they must be visible from this package rather than private.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    instance.picasso = picassoProvider.get();
    instance.presenter = presenterProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.buildInfoProvider = buildInfoProvider.get();
  }

  /**
   * Gives the same result as calling the constructor. The argument order has to line up with it,
   * since all five providers are passed by position.
   */
  public static MembersInjector<NewMenuFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<Picasso> picassoProvider, 
      Provider<NewMenuPresenter> presenterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new NewMenuFragment_MembersInjector(uiProvider, picassoProvider, presenterProvider, settingsRepositoryProvider, buildInfoProvider);
  }

  /**
   * Each setter from here down writes a single field and leaves the other fields and the base UI
   * provider as they are.
   */
  public static void injectPicasso(NewMenuFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
  public static void injectPresenter(NewMenuFragment instance, NewMenuPresenter presenter) {
    instance.presenter = presenter;
  }
  public static void injectSettingsRepository(NewMenuFragment instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
  public static void injectBuildInfoProvider(NewMenuFragment instance, IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }
}
