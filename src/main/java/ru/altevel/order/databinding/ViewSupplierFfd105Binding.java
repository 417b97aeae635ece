/*
 * Binds the FFD 1.05 supplier layout: a ConstraintLayout root with a shadow view, an arrow image,
 * a name text view, a parent LinearLayout, a ScrollView for the full supplier information, and an
 * included supplier information layout. The inflate overloads build the view from
 * view_supplier_ffd105 and pass it to bind. bind resolves the children by id one after another and
 * returns the binding only when every lookup succeeds. The included layout is exposed as its own
 * ViewSupplierInformationBinding, created by that class's bind on the view that was found.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

/**
 * Supplier information layout for FFD 1.05.
 */
public final class ViewSupplierFfd105Binding implements ViewBinding {
  /**
   * Returned by getRoot(); set once in the constructor from the view bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shadow view.
   */
  @NonNull
  public final View shadowView;

  /**
   * Supplier's arrow image.
   */
  @NonNull
  public final ImageView supplierArrowImageView;

  /**
   * Scroll view with the supplier's full information.
   */
  @NonNull
  public final ScrollView supplierFullInformationView;

  /**
   * Supplier's information view.
   */
  @NonNull
  public final ViewSupplierInformationBinding supplierInformationView;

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

  private ViewSupplierFfd105Binding(@NonNull ConstraintLayout rootView, @NonNull View shadowView,
      @NonNull ImageView supplierArrowImageView,
      @NonNull ScrollView supplierFullInformationView,
      @NonNull ViewSupplierInformationBinding supplierInformationView,
      @NonNull TextView supplierNameTextView,
      @NonNull LinearLayout supplierParentView) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.supplierArrowImageView = supplierArrowImageView;
    this.supplierFullInformationView = supplierFullInformationView;
    this.supplierInformationView = supplierInformationView;
    this.supplierNameTextView = supplierNameTextView;
    this.supplierParentView = supplierParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplierFfd105Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplierFfd105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is left to the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_supplier_ffd105, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplierFfd105Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id set, for the error message below.
    int id;
    missingId: {
      // shadowView is typed as a plain View, so any view with this id satisfies the lookup; only
      // the null check can reject it.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.supplierArrowImageView;
      ImageView supplierArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplierArrowImageView == null) {
        break missingId;
      }

      id = R.id.supplierFullInformationView;
      ScrollView supplierFullInformationView = ViewBindings.findChildViewById(rootView, id);
      if (supplierFullInformationView == null) {
        break missingId;
      }

      id = R.id.supplierInformationView;
      // The include is first found as a plain View, so the null check can report its id before the
      // nested binding is built from it.
      View supplierInformationView = ViewBindings.findChildViewById(rootView, id);
      if (supplierInformationView == null) {
        break missingId;
      }
      // The nested binding is made in the middle of the chain. If
      // ViewSupplierInformationBinding.bind throws, nothing here catches it, and the name and
      // parent views are never checked.
      ViewSupplierInformationBinding binding_supplierInformationView = ViewSupplierInformationBinding.bind(supplierInformationView);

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

      // The root cast to ConstraintLayout comes last, so a missing child is reported before a
      // wrong root type.
      return new ViewSupplierFfd105Binding((ConstraintLayout) rootView, shadowView,
          supplierArrowImageView, supplierFullInformationView, binding_supplierInformationView,
          supplierNameTextView, supplierParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
