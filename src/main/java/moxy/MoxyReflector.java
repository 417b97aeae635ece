/*
 * Builds three static lookup tables keyed by class when the class is initialized, and Moxy's
 * runtime reads them: presenter class to view-state provider, view class (activity or fragment) to
 * its list of presenter binders, and strategy class to one shared strategy instance. Local entries
 * are put first. A final static block then merges in the tables that each feature module's own
 * MoxyReflector exposes. The three getters are plain map reads that return null for any class
 * never registered, and nothing here removes entries.
 */
package moxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.zenlalio.core.installer.presentation.activity.InstallerActivity;
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity$$PresentersBinder;
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter;
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter$$ViewStateProvider;
import ru.zenlalio.core.offer.presentation.presenter.OfferPresenter;
import ru.zenlalio.core.offer.presentation.presenter.OfferPresenter$$ViewStateProvider;
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity;
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity$$PresentersBinder;
import ru.zenlalio.core.splash.presentation.presenter.CountryPresenter;
import ru.zenlalio.core.splash.presentation.presenter.CountryPresenter$$ViewStateProvider;
import ru.zenlalio.core.splash.presentation.presenter.GreetingPresenter;
import ru.zenlalio.core.splash.presentation.presenter.GreetingPresenter$$ViewStateProvider;
import ru.zenlalio.core.splash.presentation.presenter.LauncherPresenter;
import ru.zenlalio.core.splash.presentation.presenter.LauncherPresenter$$ViewStateProvider;
import ru.zenlalio.core.splash.presentation.presenter.MigrationDoneSplashPresenter;
import ru.zenlalio.core.splash.presentation.presenter.MigrationDoneSplashPresenter$$ViewStateProvider;
import ru.zenlalio.core.splash.presentation.presenter.MigrationPresenter;
import ru.zenlalio.core.splash.presentation.presenter.MigrationPresenter$$ViewStateProvider;
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment$$PresentersBinder;
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment$$PresentersBinder;
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment$$PresentersBinder;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment$$PresentersBinder;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment$$PresentersBinder;

@SuppressWarnings("all")
public final class MoxyReflector {

	/**
	 * Values are stored as Object and cast on read in getViewState; a key put twice keeps only the
	 * last value, which matters for the module merge at the end.
	 */
	private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

	static {
		// One provider instance per presenter class is created here and reused for every lookup of
		// that class.
		sViewStateProviders.put(InstallerPresenter.class, new InstallerPresenter$$ViewStateProvider());
		sViewStateProviders.put(OfferPresenter.class, new OfferPresenter$$ViewStateProvider());
		sViewStateProviders.put(CountryPresenter.class, new CountryPresenter$$ViewStateProvider());
		sViewStateProviders.put(GreetingPresenter.class, new GreetingPresenter$$ViewStateProvider());
		sViewStateProviders.put(LauncherPresenter.class, new LauncherPresenter$$ViewStateProvider());
		sViewStateProviders.put(MigrationDoneSplashPresenter.class, new MigrationDoneSplashPresenter$$ViewStateProvider());
		sViewStateProviders.put(MigrationPresenter.class, new MigrationPresenter$$ViewStateProvider());
	}

	/**
	 * Looks up the exact presenter class and delegates to that provider's getViewState; a subclass
	 * of a registered presenter is not matched, because HashMap compares Class keys by equality.
	 * Example: OfferPresenter.class finds the OfferPresenter$$ViewStateProvider put above, while
	 * String.class finds no entry and yields null.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		// The cast throws ClassCastException if a merged module table stored a value that is not a
		// ViewStateProvider.
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		// An unregistered presenter class gives null here rather than an exception, so callers
		// must handle null.
		if (viewStateProvider == null) {
			return null;
		}
		return viewStateProvider.getViewState();
	}

	/**
	 * Maps each view class to the binders that attach its presenters; every local entry is a
	 * one-element list.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

	static {
		// The (Object) cast gives the list the element type Object to match the map's value type;
		// Arrays.asList returns a fixed-size list, so add or remove on it throws
		// UnsupportedOperationException.
		sPresenterBinders.put(InstallerActivity.class, Arrays.asList((Object)
				new InstallerActivity$$PresentersBinder()
		));
		sPresenterBinders.put(OfferActivity.class, Arrays.asList((Object)
				new OfferActivity$$PresentersBinder()
		));
		sPresenterBinders.put(CountryFragment.class, Arrays.asList((Object)
				new CountryFragment$$PresentersBinder()
		));
		sPresenterBinders.put(GreetingFragment.class, Arrays.asList((Object)
				new GreetingFragment$$PresentersBinder()
		));
		sPresenterBinders.put(LauncherFragment.class, Arrays.asList((Object)
				new LauncherFragment$$PresentersBinder()
		));
		sPresenterBinders.put(MigrationDoneSplashFragment.class, Arrays.asList((Object)
				new MigrationDoneSplashFragment$$PresentersBinder()
		));
		sPresenterBinders.put(MigrationFragment.class, Arrays.asList((Object)
				new MigrationFragment$$PresentersBinder()
		));
	}

	/**
	 * Returns the stored list itself, not a copy, or null for a view class with no entry; as with
	 * getViewState, only the exact class matches.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	/**
	 * One instance per strategy class, so every caller asking for the same strategy class receives
	 * the same object.
	 */
	private static Map<Class<?>, Object> sStrategies = new HashMap<>();

	static {
		// Only these three strategies are registered locally; other strategy classes can arrive
		// from the module tables merged below.
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
	}

	/**
	 * Returns null for a strategy class that neither this class nor any merged module registered.
	 */
	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}

	static {
		// This block must stay after all three field initializers: static initializers run in
		// textual order, so placed earlier it would call putAll on a still-null map and fail class
		// initialization. putAll overwrites existing keys, so a class registered both locally and
		// by a module keeps the module's entry.
		sViewStateProviders.putAll(ru.zenlalio.operations.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.zenlalio.operations.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.zenlalio.operations.MoxyReflector.getStrategies());
		// Each module contributes the same three tables in the same order; adding a module means
		// adding its three putAll calls to this block.
		sViewStateProviders.putAll(ru.zenlalio.shift.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.zenlalio.shift.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.zenlalio.shift.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.account.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.account.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.account.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.appointment.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.appointment.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.appointment.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.auth.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.auth.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.auth.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.beertap.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.beertap.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.beertap.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.clients.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.clients.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.clients.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.egais.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.egais.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.egais.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.loyalty.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.loyalty.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.loyalty.MoxyReflector.getStrategies());
		// When two modules register the same key, the module merged later replaces the earlier
		// entry.
		sViewStateProviders.putAll(ru.altevel.mainmenu.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.mainmenu.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.mainmenu.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.order.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.order.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.order.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.payment.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.payment.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.payment.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.paymenthistory.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.paymenthistory.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.paymenthistory.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.pvz.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.pvz.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.pvz.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.settings.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.settings.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.settings.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.support.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.support.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.support.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.tables.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.tables.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.tables.MoxyReflector.getStrategies());
		sViewStateProviders.putAll(ru.altevel.transport.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.transport.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.transport.MoxyReflector.getStrategies());
		// This last module's entries take precedence over every table merged before it, for any
		// key they share.
		sViewStateProviders.putAll(ru.altevel.upd.MoxyReflector.getViewStateProviders());
		sPresenterBinders.putAll(ru.altevel.upd.MoxyReflector.getPresenterBinders());
		sStrategies.putAll(ru.altevel.upd.MoxyReflector.getStrategies());
	}
}
