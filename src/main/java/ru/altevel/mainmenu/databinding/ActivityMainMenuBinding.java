/*
 * Inflates the activity_main_menu layout and binds its views, with a ConstraintLayout as the root.
 * bind looks up each child by id in a fixed order and stops at the first required view that is
 * absent, reporting its resource name in a NullPointerException. The guideline and scanner button
 * are looked up without a check and may be null. The warning container is itself an included
 * layout, so it is wrapped in its own WarningPlankBinding before the binding object is assembled.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.altevel.base.databinding.WarningPlankBinding;
import ru.altevel.base.presentation.ui.views.OrderBottomView;
import ru.altevel.base.presentation.ui.views.SigmaToolbar;
import ru.altevel.mainmenu.R;

public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fadeView;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final OrderBottomView orderBottomView;

  @NonNull
  public final FrameLayout orderContainer;

  @Nullable
  public final FloatingActionButton scannerFab;

  @NonNull
  public final SigmaToolbar toolbar;

  /**
   * Holds a nested binding rather than a view, so the warning views are reached through this
   * object's own fields.
   */
  @NonNull
  public final WarningPlankBinding warningContainer;

  private ActivityMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout fadeView,
      @Nullable Guideline guideline, @NonNull FrameLayout menuContainer,
      @NonNull OrderBottomView orderBottomView, @NonNull FrameLayout orderContainer,
      @Nullable FloatingActionButton scannerFab, @NonNull SigmaToolbar toolbar,
      @NonNull WarningPlankBinding warningContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fadeView = fadeView;
    this.guideline = guideline;
    this.menuContainer = menuContainer;
    this.orderBottomView = orderBottomView;
    this.orderContainer = orderContainer;
    this.scannerFab = scannerFab;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true, the parent, which
    // must then be non-null, receives the view through addView.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // id always holds the id of the last required lookup, so when a check breaks out of the block
    // it names exactly the view that was missing.
    int id;
    missingId: {
      // contentLayout is not looked up; it is the root itself cast to ConstraintLayout, so
      // contentLayout and getRoot() return the same view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fadeView;
      // A null result here means no view with this id exists under the root, which ends binding
      // with an exception.
      FrameLayout fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.menu_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.orderBottomView;
      OrderBottomView orderBottomView = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomView == null) {
        break missingId;
      }

      id = R.id.order_container;
      FrameLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      FloatingActionButton scannerFab = ViewBindings.findChildViewById(rootView, R.id.scannerFab);

      id = R.id.toolbar;
      SigmaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      // Binds the included layout's own children; that call can throw if the include lacks views
      // it requires.
      WarningPlankBinding binding_warningContainer = WarningPlankBinding.bind(warningContainer);

      return new ActivityMainMenuBinding((ConstraintLayout) rootView, contentLayout, fadeView,
          guideline, menuContainer, orderBottomView, orderContainer, scannerFab, toolbar,
          binding_warningContainer);
    }
    // Turns the numeric id into its resource name. For example, a missing toolbar gives a message
    // ending in the package name followed by ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
