/*
 * Holds typed references to the view_transport_tab layout: a LinearLayout root with an icon and a
 * name label. inflate builds the layout and hands it to bind. bind checks transportIcon and then
 * transportName by ID and throws with the resource name of the first one absent, so both fields of
 * a returned binding are non-null.
 */
package ru.altevel.transport.databinding;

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

import ru.altevel.transport.R;

public final class ViewTransportTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView transportIcon;

  @NonNull
  public final TextView transportName;

  private ViewTransportTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView transportIcon,
      @NonNull TextView transportName) {
    this.rootView = rootView;
    this.transportIcon = transportIcon;
    this.transportName = transportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransportTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so callers that need specific
    // sizing must supply layout params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_transport_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransportTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.transportIcon;
      ImageView transportIcon = ViewBindings.findChildViewById(rootView, id);
      if (transportIcon == null) {
        break missingId;
      }

      id = R.id.transportName;
      TextView transportName = ViewBindings.findChildViewById(rootView, id);
      if (transportName == null) {
        break missingId;
      }

      // The lookups above check only the children. This cast throws ClassCastException if the
      // bound root itself is not a LinearLayout.
      return new ViewTransportTabBinding((LinearLayout) rootView, transportIcon, transportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
