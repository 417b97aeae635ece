/*
 * Binds the views of view_sum_result into a parent chosen by the caller, and uses that parent as
 * the binding's root. inflate appends the layout's views to parent and calls bind on parent. bind
 * looks up one ImageView and two TextViews by ID, then either builds the holder or throws naming
 * the first missing ID.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewSumResultBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent rather than any view defined in the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView sumInputTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewSumResultBinding(@NonNull View rootView, @NonNull ImageView iconImageView,
      @NonNull TextView sumInputTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.sumInputTextView = sumInputTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSumResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so that a null parent fails here, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater adds the layout's views to parent in this call, so there is no separate root to
    // attach later.
    inflater.inflate(R.layout.view_sum_result, parent);
    // parent is searched as a whole, so views it held before inflate can match these IDs too.
    return bind(parent);
  }

  @NonNull
  public static ViewSumResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.sumInputTextView;
      TextView sumInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumInputTextView == null) {
        break missingId;
      }

      // titleTextView is checked last, so it is reported only when both iconImageView and
      // sumInputTextView were found.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewSumResultBinding((View) rootView, iconImageView, sumInputTextView,
          titleTextView);
    }
    // Reached only through a break; id holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
