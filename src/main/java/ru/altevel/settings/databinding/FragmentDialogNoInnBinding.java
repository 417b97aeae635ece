/*
 * Binds the fragment_dialog_no_inn layout, which exposes no child views, so the holder keeps only
 * its LinearLayout root. inflate creates the tree, and bind just checks and casts the root, so no
 * id lookup can fail here.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.settings.R;

public final class FragmentDialogNoInnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDialogNoInnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNoInnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNoInnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back unchanged. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_no_inn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNoInnBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is caught here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new FragmentDialogNoInnBinding((LinearLayout) rootView);
  }
}
