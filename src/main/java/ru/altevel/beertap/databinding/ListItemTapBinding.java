/*
 * Connects the list_item_tap layout to typed fields: a BeerBarrelView, four TextViews and the
 * row's LinearLayout. inflate builds the row and passes it to bind, which checks each child and
 * builds the holder only when all are present. The root serves twice, as getRoot's result and as
 * itemLayout, so the layout's top view must be a LinearLayout.
 */
package ru.altevel.beertap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevel.beertap.presentation.tapstab.ui.view.BeerBarrelView;

import ru.altevel.beertap.R;

public final class ListItemTapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeerBarrelView beerBarrelView;

  /**
   * Same object as the root, exposed under its own name; no separate lookup backs it.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView tapNameTextView;

  @NonNull
  public final TextView validTillTextView;

  @NonNull
  public final TextView variationNameTextView;

  private ListItemTapBinding(@NonNull LinearLayout rootView, @NonNull BeerBarrelView beerBarrelView,
      @NonNull LinearLayout itemLayout, @NonNull TextView sizeTextView,
      @NonNull TextView tapNameTextView, @NonNull TextView validTillTextView,
      @NonNull TextView variationNameTextView) {
    this.rootView = rootView;
    this.beerBarrelView = beerBarrelView;
    this.itemLayout = itemLayout;
    this.sizeTextView = sizeTextView;
    this.tapNameTextView = tapNameTextView;
    this.validTillTextView = validTillTextView;
    this.variationNameTextView = variationNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so parent only supplies layout params; attaching here needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTapBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // The first child not found ends this block, and id then holds its id for the message;
    // beerBarrelView is checked first, so its absence hides any later miss.
    missingId: {
      id = R.id.beerBarrelView;
      // The value is assigned from the generic lookup, so a view with this id of another class
      // throws ClassCastException rather than breaking out.
      BeerBarrelView beerBarrelView = ViewBindings.findChildViewById(rootView, id);
      if (beerBarrelView == null) {
        break missingId;
      }

      // The root itself is taken as itemLayout instead of being searched for, which is why id is
      // not updated before this step; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.tapNameTextView;
      TextView tapNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tapNameTextView == null) {
        break missingId;
      }

      id = R.id.validTillTextView;
      TextView validTillTextView = ViewBindings.findChildViewById(rootView, id);
      if (validTillTextView == null) {
        break missingId;
      }

      id = R.id.variationNameTextView;
      TextView variationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (variationNameTextView == null) {
        break missingId;
      }

      return new ListItemTapBinding((LinearLayout) rootView, beerBarrelView, itemLayout,
          sizeTextView, tapNameTextView, validTillTextView, variationNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
