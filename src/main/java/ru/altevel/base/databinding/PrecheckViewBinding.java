/*
 * Binds the precheck_view layout, whose LinearLayout root holds a LinearLayout with id precheck,
 * an options ImageView and a price TextView. inflate builds the tree, and bind looks up the three
 * children in turn, throwing for the first one it does not find.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class PrecheckViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always a descendant of the root, never the root itself, because the lookup searches only below
   * rootView.
   */
  @NonNull
  public final LinearLayout precheck;

  @NonNull
  public final ImageView precheckOptions;

  @NonNull
  public final TextView precheckPrice;

  private PrecheckViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout precheck, @NonNull ImageView precheckOptions, @NonNull TextView precheckPrice) {
    this.rootView = rootView;
    this.precheck = precheck;
    this.precheckOptions = precheckOptions;
    this.precheckPrice = precheckPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and without layout params from its XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.precheck_view, parent, false);
    // Attaching by hand needs a non-null parent; the one-argument form always passes false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecheckViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.precheck;
      LinearLayout precheck = ViewBindings.findChildViewById(rootView, id);
      if (precheck == null) {
        break missingId;
      }

      id = R.id.precheckOptions;
      ImageView precheckOptions = ViewBindings.findChildViewById(rootView, id);
      if (precheckOptions == null) {
        break missingId;
      }

      id = R.id.precheckPrice;
      TextView precheckPrice = ViewBindings.findChildViewById(rootView, id);
      if (precheckPrice == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new PrecheckViewBinding((LinearLayout) rootView, precheck, precheckOptions, precheckPrice);
    }
    // Names the id that broke out of the block, for example precheckOptions when precheck was
    // found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
