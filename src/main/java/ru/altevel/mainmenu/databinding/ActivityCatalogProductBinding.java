/*
 * Inflates and binds the activity_catalog_product layout, whose root is a single FrameLayout.
 * inflate creates the view tree and passes its root to bind, which casts the root and wraps it.
 * Because the root is the only view this class exposes, the public container field and getRoot()
 * return the same FrameLayout.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.mainmenu.R;

public final class ActivityCatalogProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout createProductContainer;

  private ActivityCatalogProductBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout createProductContainer) {
    this.rootView = rootView;
    this.createProductContainer = createProductContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result must be added to a view hierarchy
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout parameters; attachment is
    // left false so inflate returns the new root itself rather than the parent. A caller passing
    // true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_catalog_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child, so a root of any other view type fails with a
    // ClassCastException here.
    FrameLayout createProductContainer = (FrameLayout) rootView;

    return new ActivityCatalogProductBinding((FrameLayout) rootView, createProductContainer);
  }
}
