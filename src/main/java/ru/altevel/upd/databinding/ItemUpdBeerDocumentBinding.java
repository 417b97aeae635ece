/*
 * Holds typed, final references to the views of the item_upd_beer_document layout, so callers can
 * fill in the date, quantity, title, status and variation texts and the labels container without
 * repeating id lookups. Both inflate overloads create the layout and hand its root to bind, which
 * finds the seven children by id and builds the instance through the private constructor. bind can
 * also be called on its own for a view inflated elsewhere. A binding stays tied to the one view
 * tree it was built from.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.upd.R;

public final class ItemUpdBeerDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentDateTextView;

  @NonNull
  public final TextView documentQuantityTextView;

  @NonNull
  public final TextView documentTitleTextView;

  @NonNull
  public final LinearLayout labelsView;

  @NonNull
  public final TextView status1TextView;

  @NonNull
  public final TextView status2TextView;

  @NonNull
  public final TextView variationNameTextView;

  private ItemUpdBeerDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView documentDateTextView, @NonNull TextView documentQuantityTextView,
      @NonNull TextView documentTitleTextView, @NonNull LinearLayout labelsView,
      @NonNull TextView status1TextView, @NonNull TextView status2TextView,
      @NonNull TextView variationNameTextView) {
    this.rootView = rootView;
    this.documentDateTextView = documentDateTextView;
    this.documentQuantityTextView = documentQuantityTextView;
    this.documentTitleTextView = documentTitleTextView;
    this.labelsView = labelsView;
    this.status1TextView = status1TextView;
    this.status2TextView = status2TextView;
    this.variationNameTextView = variationNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdBeerDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the XML root are not resolved against any
    // container, so use the three-argument form for views that go into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdBeerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself while still
    // using parent to build its layout parameters; attaching is then done by hand. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_upd_beer_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdBeerDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child not
    // found; later children are never searched.
    missingId: {
      id = R.id.documentDateTextView;
      TextView documentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentDateTextView == null) {
        break missingId;
      }

      id = R.id.documentQuantityTextView;
      TextView documentQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentQuantityTextView == null) {
        break missingId;
      }

      id = R.id.documentTitleTextView;
      TextView documentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleTextView == null) {
        break missingId;
      }

      id = R.id.labelsView;
      LinearLayout labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.status1TextView;
      TextView status1TextView = ViewBindings.findChildViewById(rootView, id);
      if (status1TextView == null) {
        break missingId;
      }

      id = R.id.status2TextView;
      TextView status2TextView = ViewBindings.findChildViewById(rootView, id);
      if (status2TextView == null) {
        break missingId;
      }

      id = R.id.variationNameTextView;
      TextView variationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (variationNameTextView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemUpdBeerDocumentBinding((ConstraintLayout) rootView, documentDateTextView,
          documentQuantityTextView, documentTitleTextView, labelsView, status1TextView,
          status2TextView, variationNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
