/*
 * Binds the dialog_upd_storehouses layout, whose root is itself the RecyclerView, so bind does no
 * child lookup and only casts the root.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.altevel.upd.R;

public final class DialogUpdStorehousesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, so getRoot and this field both reach the one RecyclerView.
   */
  @NonNull
  public final RecyclerView storehousesRecyclerView;

  private DialogUpdStorehousesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView storehousesRecyclerView) {
    this.rootView = rootView;
    this.storehousesRecyclerView = storehousesRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdStorehousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdStorehousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upd_storehouses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdStorehousesBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a null root would be stored
    // silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    RecyclerView storehousesRecyclerView = (RecyclerView) rootView;

    return new DialogUpdStorehousesBinding((RecyclerView) rootView, storehousesRecyclerView);
  }
}
