/*
 * Binds the FFD 1.2 supplier layout: a LinearLayout root holding an arrow image, a name text view,
 * a parent LinearLayout and an included supplier information layout. The inflate overloads build
 * the view from view_supplier_ffd12 and hand it to bind. bind looks up the four children by id in
 * order and throws naming the first missing one. Here the field supplierFullInformationView holds
 * the included layout's ViewSupplierInformationBinding rather than a ScrollView, so callers reach
 * its views through that binding.
 */
package ru.altevel.order.databinding;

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

import ru.altevel.order.R;

/**
 * Supplier information layout for FFD 1.2.
 */
public final class ViewSupplierFfd12Binding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Supplier's arrow image.
   */
  @NonNull
  public final ImageView supplierArrowImageView;

  /**
   * Supplier's information view.
   */
  @NonNull
  public final ViewSupplierInformationBinding supplierFullInformationView;

  /**
   * Supplier's name text view.
   */
  @NonNull
  public final TextView supplierNameTextView;

  /**
   * Supplier's parent view.
   */
  @NonNull
  public final LinearLayout supplierParentView;

  private ViewSupplierFfd12Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView supplierArrowImageView,
      @NonNull ViewSupplierInformationBinding supplierFullInformationView,
      @NonNull TextView supplierNameTextView,
      @NonNull LinearLayout supplierParentView) {
    this.rootView = rootView;
    this.supplierArrowImageView = supplierArrowImageView;
    this.supplierFullInformationView = supplierFullInformationView;
    this.supplierNameTextView = supplierNameTextView;
    this.supplierParentView = supplierParentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplierFfd12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplierFfd12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below attaches the view when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_supplier_ffd12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplierFfd12Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.supplierArrowImageView;
      ImageView supplierArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplierArrowImageView == null) {
        break missingId;
      }

      id = R.id.supplierFullInformationView;
      // The include is found as a plain View so that a missing one is reported by its id; the
      // nested binding is made from it on the next line.
      View supplierFullInformationView = ViewBindings.findChildViewById(rootView, id);
      if (supplierFullInformationView == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes unchanged and stops the remaining lookups for
      // the name and parent views.
      ViewSupplierInformationBinding binding_supplierFullInformationView = ViewSupplierInformationBinding.bind(supplierFullInformationView);

      id = R.id.supplierNameTextView;
      TextView supplierNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierNameTextView == null) {
        break missingId;
      }

      id = R.id.supplierParentView;
      LinearLayout supplierParentView = ViewBindings.findChildViewById(rootView, id);
      if (supplierParentView == null) {
        break missingId;
      }

      // The root is cast only here, after all four children have been found.
      return new ViewSupplierFfd12Binding((LinearLayout) rootView, supplierArrowImageView,
          binding_supplierFullInformationView, supplierNameTextView, supplierParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
