/*
 * Binds the storehouse row: a LinearLayout root holding storehouseTextView, found once by bind and
 * exposed as a public final field. inflate creates the row and passes it to bind.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.upd.R;

public final class ItemUpdStorehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storehouseTextView;

  private ItemUpdStorehouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storehouseTextView) {
    this.rootView = rootView;
    this.storehouseTextView = storehouseTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdStorehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdStorehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upd_storehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdStorehouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If storehouseTextView is absent, the break skips the constructor and the method ends by
    // throwing NullPointerException with that view's resource name.
    missingId: {
      id = R.id.storehouseTextView;
      TextView storehouseTextView = ViewBindings.findChildViewById(rootView, id);
      if (storehouseTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemUpdStorehouseBinding((LinearLayout) rootView, storehouseTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
