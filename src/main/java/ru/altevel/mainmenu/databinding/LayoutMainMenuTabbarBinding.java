/*
 * Binds layout_main_menu_tabbar, a LinearLayout root holding one TabLayout, so callers reach the
 * tab bar without their own lookups. inflate builds the tree and delegates to bind, which checks
 * for the TabLayout and throws if it is missing.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.altevel.mainmenu.R;

/**
 * @see R.layout#layout_main_menu_tabbar
 */
public final class LayoutMainMenuTabbarBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TabLayout tabLayout;

  private LayoutMainMenuTabbarBinding(@NotNull final LinearLayout rootView,
      @NotNull final TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static LayoutMainMenuTabbarBinding inflate(@NotNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static LayoutMainMenuTabbarBinding inflate(@NotNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false here only lets it supply layout params. The explicit addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_main_menu_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static LayoutMainMenuTabbarBinding bind(@NotNull final View rootView) {
    final int id;
    // With a single lookup the ID can be final. The labeled block still routes a missing TabLayout
    // to the shared error path, which reports the resource name.
    missingId: {
      id = R.id.tabLayout;
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, matching the type that getRoot
      // returns.
      return new LayoutMainMenuTabbarBinding((LinearLayout) rootView, tabLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
