/*
 * Binds the item_order_product_modifyer layout, a ConstraintLayout root holding two TextViews,
 * into typed fields. Both inflate overloads end in bind, which finds modifName and then modifPrice
 * below the root and throws NullPointerException naming the first id that is absent.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class ItemOrderProductModifyerBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final TextView modifName;
@NonNull
public final TextView modifPrice;
/**
 * Private; only bind creates instances, passing views it has already checked for null.
 */
private ItemOrderProductModifyerBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView modifName, @NonNull TextView modifPrice) {
    this.rootView = rootView;
    this.modifName = modifName;
    this.modifPrice = modifPrice;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static ItemOrderProductModifyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemOrderProductModifyerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only provides LayoutParams; attaching is done by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_product_modifyer, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemOrderProductModifyerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.modifName;
        TextView modifName = ViewBindings.findChildViewById(rootView, id);
        if (modifName == null) {
            break missingId;
        }

        id = R.id.modifPrice;
        TextView modifPrice = ViewBindings.findChildViewById(rootView, id);
        if (modifPrice == null) {
            break missingId;
        }

        return new ItemOrderProductModifyerBinding((ConstraintLayout) rootView, modifName,
                modifPrice);
    }
    // Reached only after a break, with id still set to the failed lookup, for example
    // R.id.modifPrice when modifName was found but modifPrice was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
