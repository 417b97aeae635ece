/*
 * Holds three lookup tables keyed by Class for the Moxy library: presenter classes to their
 * view-state providers, view classes to lists of presenter binders, and strategy classes to
 * strategy instances. All three are filled once, in textual order, by static initializers when the
 * class is first initialized, and the getters then hand out those same maps. Lookups are by exact
 * Class object, so an entry is found only for the class it was registered under, not for its
 * subclasses.
 */
package ru.altevel.mainmenu;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateServicePresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateServicePresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectCategoryPresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectCategoryPresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectExpertisePresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectExpertisePresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.freePrice.presenter.NewFreePricePresenter;
import ru.altevel.mainmenu.presentation.freePrice.presenter.NewFreePricePresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment;
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.menu.presenter.CatalogPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.CatalogPresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.menu.presenter.MainMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.MainMenuPresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.menu.presenter.NewMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.NewMenuPresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.menu.presenter.ScannerMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.ScannerMenuPresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.menu.presenter.SearchMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.SearchMenuPresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity$$PresentersBinder;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment$$PresentersBinder;
import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter;
import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter$$ViewStateProvider;
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment;
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment$$PresentersBinder;

public final class MoxyReflector {
  /**
   * Maps each of the twelve presenter classes below to one provider instance created during class
   * initialization; later lookups reuse that instance.
   */
  private static Map<Class<?>, Object> sViewStateProviders;

  static {
    // A second put under the same key would replace the first entry, so each presenter class must
    // appear only once.
    sViewStateProviders = new HashMap<>();
    sViewStateProviders.put(CreateProductPresenter.class, new CreateProductPresenter$$ViewStateProvider());
    sViewStateProviders.put(CreateServicePresenter.class, new CreateServicePresenter$$ViewStateProvider());
    sViewStateProviders.put(SelectCategoryPresenter.class, new SelectCategoryPresenter$$ViewStateProvider());
    sViewStateProviders.put(SelectExpertisePresenter.class, new SelectExpertisePresenter$$ViewStateProvider());
    sViewStateProviders.put(SelectNewItemTypePresenter.class, new SelectNewItemTypePresenter$$ViewStateProvider());
    sViewStateProviders.put(NewFreePricePresenter.class, new NewFreePricePresenter$$ViewStateProvider());
    sViewStateProviders.put(CatalogPresenter.class, new CatalogPresenter$$ViewStateProvider());
    sViewStateProviders.put(MainMenuPresenter.class, new MainMenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(NewMenuPresenter.class, new NewMenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(ScannerMenuPresenter.class, new ScannerMenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(SearchMenuPresenter.class, new SearchMenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(ProductCardPresenter.class, new ProductCardPresenter$$ViewStateProvider());
  }

  /**
   * Values are lists rather than single binders so that one view class can be linked to several
   * binders; every entry below holds exactly one.
   */
  private static Map<Class<?>, List<Object>> sPresenterBinders;

  static {
    // Eleven view classes are registered, ten fragments and BaseMainMenuActivity; a subclass of
    // any of them is not found under its parent's key.
    sPresenterBinders = new HashMap<>();
    // Arrays.asList returns a fixed-size list backed by the array, so its element can be replaced
    // but adding or removing throws UnsupportedOperationException.
    sPresenterBinders.put(CreateProductFragment.class, Arrays.asList(new Object[]{new CreateProductFragment$$PresentersBinder()}));
    sPresenterBinders.put(CreateServiceFragment.class, Arrays.asList(new Object[]{new CreateServiceFragment$$PresentersBinder()}));
    sPresenterBinders.put(SelectCategoryFragment.class, Arrays.asList(new Object[]{new SelectCategoryFragment$$PresentersBinder()}));
    sPresenterBinders.put(SelectExpertiseFragment.class, Arrays.asList(new Object[]{new SelectExpertiseFragment$$PresentersBinder()}));
    sPresenterBinders.put(SelectNewItemTypeFragment.class, Arrays.asList(new Object[]{new SelectNewItemTypeFragment$$PresentersBinder()}));
    sPresenterBinders.put(FreePriceFragment.class, Arrays.asList(new Object[]{new FreePriceFragment$$PresentersBinder()}));
    sPresenterBinders.put(BaseMainMenuActivity.class, Arrays.asList(new Object[]{new BaseMainMenuActivity$$PresentersBinder()}));
    sPresenterBinders.put(CatalogFragment.class, Arrays.asList(new Object[]{new CatalogFragment$$PresentersBinder()}));
    sPresenterBinders.put(NewMenuFragment.class, Arrays.asList(new Object[]{new NewMenuFragment$$PresentersBinder()}));
    sPresenterBinders.put(SearchMenuFragment.class, Arrays.asList(new Object[]{new SearchMenuFragment$$PresentersBinder()}));
    sPresenterBinders.put(ProductCardFragment.class, Arrays.asList(new Object[]{new ProductCardFragment$$PresentersBinder()}));
  }

  /**
   * Each key is the class of its own value, so a lookup by strategy class yields one shared
   * instance of that class.
   */
  private static Map<Class<?>, Object> sStrategies;

  static {
    // Four strategies are registered; any other strategy class gets no entry in this map.
    sStrategies = new HashMap<>();
    // Only one instance per strategy class is ever created here, so every caller that looks up the
    // same class gets the same object.
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    sStrategies.put(SkipStrategy.class, new SkipStrategy());
  }


  /**
   * Returns the shared map itself, not a copy, so any change a caller makes is seen by every later
   * caller.
   */
  public static Map<Class<?>, Object> getViewStateProviders() {
    return sViewStateProviders;
  }

  /**
   * Returns the same map instance each time; its lists stay fixed-size, so callers can read them
   * but cannot extend them.
   */
  public static Map<Class<?>, List<Object>> getPresenterBinders() {
    return sPresenterBinders;
  }

  /**
   * Hands back the shared strategy map built once in the static initializer; repeated calls return
   * the identical object.
   */
  public static Map<Class<?>, Object> getStrategies() {
    return sStrategies;
  }
}
