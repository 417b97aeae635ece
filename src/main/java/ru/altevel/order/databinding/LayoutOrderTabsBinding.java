/*
 * Binds the layout_order_tabs layout, a ConstraintLayout root holding a TextView, an ImageView and
 * three ImageTextView views from another package, into typed fields. Callers reach bind either
 * directly with an inflated view or through inflate, which inflates the layout without attaching
 * and optionally adds it to the parent. bind nests its null checks so each lookup runs only when
 * all earlier ones succeeded. It then falls through to one error path that names the first missing
 * id.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.order.R;

public final class LayoutOrderTabsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final TextView activeOrderCounter;
@NonNull
public final ImageView discountLocker;
/**
 * ImageTextView is a custom view class, and findChildViewById returns it already typed, so the
 * layout must place a view of that class at each of these three ids.
 */
@NonNull
public final ImageTextView imageTextViewClient;
@NonNull
public final ImageTextView imageTextViewDiscount;
@NonNull
public final ImageTextView orderCountIndicator;

private LayoutOrderTabsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeOrderCounter, @NonNull ImageView discountLocker, @NonNull ImageTextView imageTextViewClient, @NonNull ImageTextView imageTextViewDiscount, @NonNull ImageTextView orderCountIndicator) {
    this.rootView = rootView;
    this.activeOrderCounter = activeOrderCounter;
    this.discountLocker = discountLocker;
    this.imageTextViewClient = imageTextViewClient;
    this.imageTextViewDiscount = imageTextViewDiscount;
    this.orderCountIndicator = orderCountIndicator;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return this.rootView;
}

@NonNull
public static LayoutOrderTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutOrderTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps LayoutParams from the parent without attaching; the manual addView
    // that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_tabs, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutOrderTabsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when any nested check fails the code after the if
    // chain reads the id that failed; for example, with discountLocker missing, id ends as
    // R.id.discountLocker and the three ImageTextView ids are never searched.
    int id = R.id.activeOrderCounter;
    TextView activeOrderCounter = ViewBindings.findChildViewById(rootView, id);
    if (activeOrderCounter != null) {
        id = R.id.discountLocker;
        ImageView discountLocker = ViewBindings.findChildViewById(rootView, id);
        if (discountLocker != null) {
            id = R.id.imageTextViewClient;
            ImageTextView imageTextViewClient = ViewBindings.findChildViewById(rootView, id);
            if (imageTextViewClient != null) {
                id = R.id.imageTextViewDiscount;
                ImageTextView imageTextViewDiscount = ViewBindings.findChildViewById(rootView, id);
                if (imageTextViewDiscount != null) {
                    id = R.id.orderCountIndicator;
                    ImageTextView orderCountIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (orderCountIndicator != null) {
                        // Only reached when all five lookups succeeded; the root cast requires the
                        // layout's root to be a ConstraintLayout.
                        return new LayoutOrderTabsBinding((ConstraintLayout) rootView, activeOrderCounter, discountLocker, imageTextViewClient, imageTextViewDiscount, orderCountIndicator);
                    }
                }
            }
        }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
