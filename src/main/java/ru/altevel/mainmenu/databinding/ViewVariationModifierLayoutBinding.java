/*
 * Connects the view_variation_modifier_layout layout to code. The root LinearLayout doubles as
 * mainLayout, and two TextViews are found by id. inflate creates the tree and calls bind. bind
 * casts the root first, then checks the two children in order, throwing a NullPointerException
 * that names the first missing id. The binding just holds these references.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ViewVariationModifierLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView necessaryTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewVariationModifierLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView necessaryTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.necessaryTextView = necessaryTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVariationModifierLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVariationModifierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a parent only supplies layout params. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_variation_modifier_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVariationModifierLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // This cast runs before any id check, so a root that is not a LinearLayout throws
      // ClassCastException even when children are also missing.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // necessaryTextView is checked before titleTextView. If both are missing, only
      // necessaryTextView is named.
      id = R.id.necessaryTextView;
      TextView necessaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (necessaryTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView and mainLayout receive the same instance here.
      return new ViewVariationModifierLayoutBinding((LinearLayout) rootView, mainLayout,
          necessaryTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
