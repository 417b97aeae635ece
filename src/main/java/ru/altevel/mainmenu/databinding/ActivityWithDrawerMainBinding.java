/*
 * Inflates the activity_with_drawer_main layout, whose root is a DrawerLayout holding a content
 * FrameLayout and a NavigationView. bind checks the content container first and then the
 * navigation view, and throws a NullPointerException naming the first one it cannot find. The
 * drawerLayout field is the root view itself, so it and getRoot() refer to the same object.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import ru.altevel.mainmenu.R;

public final class ActivityWithDrawerMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityLayoutContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationContainer;

  private ActivityWithDrawerMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityLayoutContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationContainer) {
    this.rootView = rootView;
    this.activityLayoutContainer = activityLayoutContainer;
    this.drawerLayout = drawerLayout;
    this.navigationContainer = navigationContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated DrawerLayout, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_with_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawerMainBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the label block's exit can report which required view was
    // absent.
    int id;
    missingId: {
      id = R.id.activity_layout_container;
      FrameLayout activityLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLayoutContainer == null) {
        break missingId;
      }

      // The drawer is not searched for; the root is cast, so a root of another type throws
      // ClassCastException, not the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationContainer;
      NavigationView navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      return new ActivityWithDrawerMainBinding((DrawerLayout) rootView, activityLayoutContainer,
          drawerLayout, navigationContainer);
    }
    // Reached only by a break, meaning one of the two required lookups returned null; id is that
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
