/*
 * Inflates and binds the activity_create_product layout, whose root is one FrameLayout. inflate
 * builds the view tree and hands its root to bind, which casts it and stores it twice: once as the
 * root and once as the public container. A caller gets no other views from this binding.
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

public final class ActivityCreateProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout createProductContainer;

  private ActivityCreateProductBinding(@NonNull FrameLayout rootView,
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
  public static ActivityCreateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are taken from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the returned view is the inflated root,
    // which bind requires, rather than the parent group.
    View root = inflater.inflate(R.layout.activity_create_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and container are the same object; if the layout root stops being a FrameLayout this
    // cast fails.
    FrameLayout createProductContainer = (FrameLayout) rootView;

    return new ActivityCreateProductBinding((FrameLayout) rootView, createProductContainer);
  }
}
