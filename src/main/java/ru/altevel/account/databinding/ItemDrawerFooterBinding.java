/*
 * Binds the drawer footer layout: a LinearLayout root with exit and FAQ rows, both LinearLayouts.
 * The inflate overloads create the tree from R.layout.item_drawer_footer and pass it to bind,
 * which finds both rows by id and builds the instance. FragmentDrawerMenuBinding also calls bind
 * directly on the view it finds under id drawerFooterView.
 */
package ru.altevel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.R;

public final class ItemDrawerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exitButton;

  @NonNull
  public final LinearLayout faqOverlay;

  private ItemDrawerFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exitButton, @NonNull LinearLayout faqOverlay) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.faqOverlay = faqOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawer_footer, parent, false);
    // With attachToParent true and a null parent, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerFooterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // exitButton is checked first, so if both rows are missing, the error names exitButton.
      id = R.id.exitButton;
      LinearLayout exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.faqOverlay;
      LinearLayout faqOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faqOverlay == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemDrawerFooterBinding((LinearLayout) rootView, exitButton, faqOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
