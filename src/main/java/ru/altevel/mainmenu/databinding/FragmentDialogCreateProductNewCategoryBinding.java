/*
 * Inflates or wraps the fragment_dialog_create_product_new_category layout, whose root must be a
 * ConstraintLayout, and resolves an image view, a floating edit text and a spinner view into final
 * fields. Both inflate overloads funnel into bind. bind checks the three ids in order and builds
 * the binding only once all of them are present; otherwise it throws a NullPointerException naming
 * the first absent one.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.mainmenu.R;

public final class FragmentDialogCreateProductNewCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newCategoryColorImageView;

  @NonNull
  public final QaslFloatingEditText newCategoryDialogName;

  @NonNull
  public final QaslSpinnerView newCategoryParentCategorySpinner;

  private FragmentDialogCreateProductNewCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newCategoryColorImageView,
      @NonNull QaslFloatingEditText newCategoryDialogName,
      @NonNull QaslSpinnerView newCategoryParentCategorySpinner) {
    this.rootView = rootView;
    this.newCategoryColorImageView = newCategoryColorImageView;
    this.newCategoryDialogName = newCategoryDialogName;
    this.newCategoryParentCategorySpinner = newCategoryParentCategorySpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCreateProductNewCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attachment, leaving the root detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCreateProductNewCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is always the inflated root, not the
    // parent; addView below does the attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_create_product_new_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If newCategoryColorImageView is found but newCategoryDialogName is not, the second break fires
   * with id set to R.id.newCategoryDialogName, and the spinner is never looked up.
   */
  @NonNull
  public static FragmentDialogCreateProductNewCategoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.newCategoryColorImageView;
      ImageView newCategoryColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (newCategoryColorImageView == null) {
        break missingId;
      }

      id = R.id.newCategoryDialogName;
      QaslFloatingEditText newCategoryDialogName = ViewBindings.findChildViewById(rootView, id);
      if (newCategoryDialogName == null) {
        break missingId;
      }

      id = R.id.newCategoryParentCategorySpinner;
      QaslSpinnerView newCategoryParentCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (newCategoryParentCategorySpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentDialogCreateProductNewCategoryBinding((ConstraintLayout) rootView,
          newCategoryColorImageView, newCategoryDialogName, newCategoryParentCategorySpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
