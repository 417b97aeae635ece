/*
 * Binds one datamatrix row: a LinearLayout root with a status icon and a text view, found by id in
 * bind and kept in public final fields. inflate creates the row and delegates to bind, which
 * throws if either child is missing.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.upd.R;

/**
 * Datamatrix'а документа
 */
public final class ItemUpdDocumentDatamatrixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView datamatrixStatusIcon;

  @NonNull
  public final TextView datamatrixText;

  private ItemUpdDocumentDatamatrixBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView datamatrixStatusIcon, @NonNull TextView datamatrixText) {
    this.rootView = rootView;
    this.datamatrixStatusIcon = datamatrixStatusIcon;
    this.datamatrixText = datamatrixText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdDocumentDatamatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdDocumentDatamatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so bind always receives
    // the row itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upd_document_datamatrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdDocumentDatamatrixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The icon is looked up before the text, so a layout lacking both reports
    // datamatrixStatusIcon.
    missingId: {
      id = R.id.datamatrixStatusIcon;
      ImageView datamatrixStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (datamatrixStatusIcon == null) {
        break missingId;
      }

      id = R.id.datamatrixText;
      TextView datamatrixText = ViewBindings.findChildViewById(rootView, id);
      if (datamatrixText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as getRoot promises; any other root type throws
      // ClassCastException.
      return new ItemUpdDocumentDatamatrixBinding((LinearLayout) rootView, datamatrixStatusIcon,
          datamatrixText);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
