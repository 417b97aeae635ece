/*
 * Static lookup tables that map classes to pre-built Moxy helper objects. Presenter classes map to
 * their view-state providers, fragment classes to lists of presenter binders, and strategy classes
 * to strategy instances. All three maps are filled once in the static initializer, when the class
 * is first used, and every entry is created eagerly then. The getters hand out the live maps, so
 * callers look up by exact Class key and share any change made through them.
 */
package ru.altevel.settings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter$$ViewStateProvider;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment$$PresentersBinder;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment$$PresentersBinder;

public final class MoxyReflector {

  /**
   * Keyed by presenter class; each value is that presenter's view-state provider, typed as Object
   * so providers of different types fit in one map. Holds 15 entries once the class is
   * initialised.
   */
  private static Map<Class<?>, Object> sViewStateProviders;
  /**
   * Keyed by fragment class; each value is a list of binder objects. Every list here has exactly
   * one element and comes from Arrays.asList, so it is fixed-size: add or remove throws
   * UnsupportedOperationException.
   */
  private static Map<Class<?>, List<Object>> sPresenterBinders;
  /**
   * Keyed by strategy class; each value is the one instance of that class, so every lookup of a
   * given strategy class returns the same object.
   */
  private static Map<Class<?>, Object> sStrategies;

  static {
    // Class initialisation is guarded by the JVM, so any thread that reaches a getter sees the
    // maps already fully built by this block, the only place that assigns them.
    sViewStateProviders = new HashMap<>();
    // A lookup uses the exact class as key, and HashMap does not walk the class hierarchy, so a
    // presenter subclass not listed here gets null. A second put with an existing key would
    // replace the earlier provider.
    sViewStateProviders.put(ResetRegistrationPresenter.class, new ResetRegistrationPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsDebugPresenter.class, new SettingsDebugPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsGeneralPresenter.class, new SettingsGeneralPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsInfoPresenter.class, new SettingsInfoPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsMarkingMilkPresenter.class, new SettingsMarkingMilkPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsMarkingPresenter.class, new SettingsMarkingPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsMarkingWaterPresenter.class, new SettingsMarkingWaterPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsMenuPresenter.class, new SettingsMenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsPrintersPresenter.class, new SettingsPrintersPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsScalesPresenter.class, new SettingsScalesPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsScannersPresenter.class, new SettingsScannersPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsSubscriptionPresenter.class, new SettingsSubscriptionPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsTerminalsPresenter.class, new SettingsTerminalsPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsTestPresenter.class, new SettingsTestPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsWorkshopPresenter.class, new SettingsWorkshopPresenter$$ViewStateProvider());
    // Binder lists are keyed by fragment class, a separate set of keys from the presenter classes
    // above, so a fragment and a presenter are found in different maps.
    sPresenterBinders = new HashMap<>();
    // The explicit Object type argument makes the list's element type match the map's List<Object>
    // value type.
    sPresenterBinders.put(ResetRegistrationFragment.class, Arrays.<Object>asList(new ResetRegistrationFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsDebugFragment.class, Arrays.<Object>asList(new SettingsDebugFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsGeneralFragment.class, Arrays.<Object>asList(new SettingsGeneralFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsInfoFragment.class, Arrays.<Object>asList(new SettingsInfoFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsMarkingFragment.class, Arrays.<Object>asList(new SettingsMarkingFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsMarkingMilkFragment.class, Arrays.<Object>asList(new SettingsMarkingMilkFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsMarkingWaterFragment.class, Arrays.<Object>asList(new SettingsMarkingWaterFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsMenuFragment.class, Arrays.<Object>asList(new SettingsMenuFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsPrintersFragment.class, Arrays.<Object>asList(new SettingsPrintersFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsScalesFragment.class, Arrays.<Object>asList(new SettingsScalesFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsScannersFragment.class, Arrays.<Object>asList(new SettingsScannersFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsSubscriptionFragment.class, Arrays.<Object>asList(new SettingsSubscriptionFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsTerminalsFragment.class, Arrays.<Object>asList(new SettingsTerminalsFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsTestFragment.class, Arrays.<Object>asList(new SettingsTestFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsWorkshopFragment.class, Arrays.<Object>asList(new SettingsWorkshopFragment$$PresentersBinder()));
    // Strategies are keyed by their own class, so a lookup with AddToEndStrategy.class returns the
    // AddToEndStrategy instance created here; only these four classes resolve.
    sStrategies = new HashMap<>();
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    // These strategy objects are single shared instances, so any state one of them keeps is seen
    // by every caller that fetches it from this map.
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    sStrategies.put(SkipStrategy.class, new SkipStrategy());
  }

  /**
   * Returns the internal map itself, not a copy, so a put or remove by one caller changes what
   * every later caller sees; HashMap is unsynchronized, so such changes from several threads need
   * outside locking.
   */
  public static Map<Class<?>, Object> getViewStateProviders() {
    return sViewStateProviders;
  }

  /**
   * Same live map as the field; a fragment class absent from it yields null rather than an empty
   * list.
   */
  public static Map<Class<?>, List<Object>> getPresenterBinders() {
    return sPresenterBinders;
  }

  /**
   * Live map of the four shared strategy instances; callers get the same object for a key each
   * time.
   */
  public static Map<Class<?>, Object> getStrategies() {
    return sStrategies;
  }
}
