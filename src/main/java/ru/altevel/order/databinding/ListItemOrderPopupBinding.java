/*
 * Binds the list_item_order_popup layout, a LinearLayout root holding a ConstraintLayout and five
 * TextViews, into typed fields. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, and then call bind, which also works on its own with a view already
 * inflated. bind checks each child in a fixed order inside nested ifs and throws
 * NullPointerException naming the first missing id. The root is exposed twice, through getRoot and
 * as listItemOrderPopupContainer.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class ListItemOrderPopupBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;
@NonNull
public final ConstraintLayout backgroundView;
/**
 * The root itself, not a child, so it is the same object getRoot returns.
 */
@NonNull
public final LinearLayout listItemOrderPopupContainer;
@NonNull
public final TextView orderCashier;
@NonNull
public final TextView orderComment;
@NonNull
public final TextView orderNumber;
@NonNull
public final TextView orderPrice;
@NonNull
public final TextView orderTime;

private ListItemOrderPopupBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout backgroundView, @NonNull LinearLayout listItemOrderPopupContainer, @NonNull TextView orderCashier, @NonNull TextView orderComment, @NonNull TextView orderNumber, @NonNull TextView orderPrice, @NonNull TextView orderTime) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.listItemOrderPopupContainer = listItemOrderPopupContainer;
    this.orderCashier = orderCashier;
    this.orderComment = orderComment;
    this.orderNumber = orderNumber;
    this.orderPrice = orderPrice;
    this.orderTime = orderTime;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return this.rootView;
}

@NonNull
public static ListItemOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ListItemOrderPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a given parent supply LayoutParams; attaching happens only through
    // the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_order_popup, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ListItemOrderPopupBinding bind(@NonNull View rootView) {
    int id = R.id.backgroundView;
    ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
    if (backgroundView != null) {
        // Taken by casting the root because findChildViewById searches only below the root. The
        // cast runs after backgroundView is found but before the other lookups, so a root of
        // another class fails with ClassCastException before the text views are checked.
        LinearLayout listItemOrderPopupContainer = (LinearLayout) rootView;
        id = R.id.orderCashier;
        TextView orderCashier = ViewBindings.findChildViewById(rootView, id);
        if (orderCashier != null) {
            id = R.id.orderComment;
            TextView orderComment = ViewBindings.findChildViewById(rootView, id);
            if (orderComment != null) {
                id = R.id.orderNumber;
                TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
                if (orderNumber != null) {
                    id = R.id.orderPrice;
                    TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
                    if (orderPrice != null) {
                        id = R.id.orderTime;
                        TextView orderTime = ViewBindings.findChildViewById(rootView, id);
                        if (orderTime != null) {
                            return new ListItemOrderPopupBinding((LinearLayout) rootView, backgroundView, listItemOrderPopupContainer, orderCashier, orderComment, orderNumber, orderPrice, orderTime);
                        }
                    }
                }
            }
        }
    }
    // Reached when any nested check fails; id holds the last id assigned, which is the missing
    // one, for example R.id.orderPrice if the first four children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
