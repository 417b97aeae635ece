/*
 * Binds the list_item_datamatrix_option layout, a LinearLayout root with an ImageView and a
 * TextView, into the icon and name fields. bind looks up icon and then name below the root and
 * returns an instance only when both exist. Otherwise it throws NullPointerException with the
 * resource name of the first missing id.
 */
package ru.altevel.order.databinding;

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

import ru.altevel.order.R;

public final class ListItemDatamatrixOptionBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;
@NonNull
public final ImageView icon;
@NonNull
public final TextView name;

private ListItemDatamatrixOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return this.rootView;
}

@NonNull
public static ListItemDatamatrixOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ListItemDatamatrixOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_datamatrix_option, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ListItemDatamatrixOptionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so if icon is missing the error names R.id.icon and name
    // is never searched; if only name is missing it names R.id.name.
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
            // The root is cast to LinearLayout here, only after both children were found.
            return new ListItemDatamatrixOptionBinding((LinearLayout) rootView, icon, name);
        }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
