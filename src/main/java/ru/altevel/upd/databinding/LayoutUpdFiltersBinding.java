/*
 * Binds the document-list filter strip: six filter TextViews for error, free, handled, new,
 * occupied and sketch statuses, held inside a HorizontalScrollView root. bind finds the six
 * filters by id and also stores the root itself as filtersScrollView, so that field and getRoot
 * return the same object. inflate creates the strip and delegates to bind; a missing filter view
 * ends in NullPointerException naming its resource id.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.upd.R;

/**
 * Фильтры для списка документов
 */
public final class LayoutUpdFiltersBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView errorStatusFilter;

  @NonNull
  public final HorizontalScrollView filtersScrollView;

  @NonNull
  public final TextView freeStatusFilter;

  @NonNull
  public final TextView handledStatusFilter;

  @NonNull
  public final TextView newStatusFilter;

  @NonNull
  public final TextView occupiedStatusFilter;

  @NonNull
  public final TextView sketchStatusFilter;

  private LayoutUpdFiltersBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView errorStatusFilter, @NonNull HorizontalScrollView filtersScrollView,
      @NonNull TextView freeStatusFilter, @NonNull TextView handledStatusFilter,
      @NonNull TextView newStatusFilter, @NonNull TextView occupiedStatusFilter,
      @NonNull TextView sketchStatusFilter) {
    this.rootView = rootView;
    this.errorStatusFilter = errorStatusFilter;
    this.filtersScrollView = filtersScrollView;
    this.freeStatusFilter = freeStatusFilter;
    this.handledStatusFilter = handledStatusFilter;
    this.newStatusFilter = newStatusFilter;
    this.occupiedStatusFilter = occupiedStatusFilter;
    this.sketchStatusFilter = sketchStatusFilter;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflater's result equal to the scroll view root; the optional
    // addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_upd_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, so when several filters are absent the exception names the
      // first: errorStatusFilter before freeStatusFilter, and so on to sketchStatusFilter.
      id = R.id.errorStatusFilter;
      TextView errorStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (errorStatusFilter == null) {
        break missingId;
      }

      // This field is the root view itself rather than a child found by id, so it needs no null
      // check and never triggers the missing-view path; the cast throws ClassCastException for a
      // root of any other type.
      HorizontalScrollView filtersScrollView = (HorizontalScrollView) rootView;

      id = R.id.freeStatusFilter;
      TextView freeStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (freeStatusFilter == null) {
        break missingId;
      }

      id = R.id.handledStatusFilter;
      TextView handledStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (handledStatusFilter == null) {
        break missingId;
      }

      id = R.id.newStatusFilter;
      TextView newStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (newStatusFilter == null) {
        break missingId;
      }

      id = R.id.occupiedStatusFilter;
      TextView occupiedStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (occupiedStatusFilter == null) {
        break missingId;
      }

      id = R.id.sketchStatusFilter;
      TextView sketchStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (sketchStatusFilter == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as filtersScrollView, so scrolling or
      // hiding through either field acts on the same view.
      return new LayoutUpdFiltersBinding((HorizontalScrollView) rootView, errorStatusFilter,
          filtersScrollView, freeStatusFilter, handledStatusFilter, newStatusFilter,
          occupiedStatusFilter, sketchStatusFilter);
    }
    // Reached only by a break, with id set to the filter that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
