/*
 * Wraps the drawer screen layout. It inflates or accepts a view tree, finds the content container
 * and the navigation panel under the root, and keeps them as typed fields. Both inflate overloads
 * end in bind, which is the only path to the private constructor. The root itself serves as the
 * drawer, so getRoot and drawerLayout return the same object.
 */
package ru.altevel.account.databinding;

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

import ru.altevel.account.R;

public final class ActivityWithDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityLayoutContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationContainer;

  private ActivityWithDrawerBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityWithDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets a non-null parent supply layout
    // params. Attaching happens by hand below, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_with_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activity_layout_container;
      FrameLayout activityLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLayoutContainer == null) {
        break missingId;
      }

      // There is no lookup here, because the root is the drawer. The cast throws
      // ClassCastException if the layout root is another type, and since it comes after the
      // container lookup, a missing container is reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationContainer;
      NavigationView navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      return new ActivityWithDrawerBinding((DrawerLayout) rootView, activityLayoutContainer,
          drawerLayout, navigationContainer);
    }
    // Turns the numeric id into its resource name, such as one ending in id/navigationContainer,
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
