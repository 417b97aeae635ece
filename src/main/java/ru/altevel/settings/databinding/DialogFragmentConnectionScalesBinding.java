/*
 * Binds the dialog_fragment_connection_scales layout, whose root is a ConstraintLayout, to five
 * RadioButton fields and the RadioGroup scalesGroup. The inflate overloads inflate the layout and
 * hand the root to bind. bind finds each child by ID in a fixed order and builds the binding only
 * when all six exist. Otherwise it throws NullPointerException naming the first missing ID. Every
 * public field on a returned binding is therefore non-null.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class DialogFragmentConnectionScalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton casScales;

  @NonNull
  public final RadioButton martaScales;

  @NonNull
  public final RadioButton massaScales;

  @NonNull
  public final RadioButton mercuryScales;

  /**
   * Held alongside the five buttons, and required by bind just as each button is; the binding
   * itself adds no selection logic.
   */
  @NonNull
  public final RadioGroup scalesGroup;

  @NonNull
  public final RadioButton shtrihScales;

  private DialogFragmentConnectionScalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton casScales, @NonNull RadioButton martaScales,
      @NonNull RadioButton massaScales, @NonNull RadioButton mercuryScales,
      @NonNull RadioGroup scalesGroup, @NonNull RadioButton shtrihScales) {
    this.rootView = rootView;
    this.casScales = casScales;
    this.martaScales = martaScales;
    this.massaScales = massaScales;
    this.mercuryScales = mercuryScales;
    this.scalesGroup = scalesGroup;
    this.shtrihScales = shtrihScales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConnectionScalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConnectionScalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params. Attaching through addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_connection_scales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConnectionScalesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order: casScales, martaScales, massaScales, mercuryScales,
    // scalesGroup, shtrihScales. If only mercuryScales and shtrihScales are missing, id is
    // R.id.mercuryScales at the break, so the message names that one.
    missingId: {
      id = R.id.casScales;
      RadioButton casScales = ViewBindings.findChildViewById(rootView, id);
      if (casScales == null) {
        break missingId;
      }

      id = R.id.martaScales;
      RadioButton martaScales = ViewBindings.findChildViewById(rootView, id);
      if (martaScales == null) {
        break missingId;
      }

      id = R.id.massaScales;
      RadioButton massaScales = ViewBindings.findChildViewById(rootView, id);
      if (massaScales == null) {
        break missingId;
      }

      id = R.id.mercuryScales;
      RadioButton mercuryScales = ViewBindings.findChildViewById(rootView, id);
      if (mercuryScales == null) {
        break missingId;
      }

      id = R.id.scalesGroup;
      RadioGroup scalesGroup = ViewBindings.findChildViewById(rootView, id);
      if (scalesGroup == null) {
        break missingId;
      }

      id = R.id.shtrihScales;
      RadioButton shtrihScales = ViewBindings.findChildViewById(rootView, id);
      if (shtrihScales == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is a different type.
      return new DialogFragmentConnectionScalesBinding((ConstraintLayout) rootView, casScales,
          martaScales, massaScales, mercuryScales, scalesGroup, shtrihScales);
    }
    // Builds the message from the resource name of the failed ID, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
