/*
 * Wraps the item_title_cheque_type layout, whose root is itself the single TextView, so the
 * binding needs no child lookups. bind checks only that the view is non-null and casts it, storing
 * the same object as both rootView and titleCheque.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.order.R;

public final class ItemTitleChequeTypeBinding implements ViewBinding {
@NonNull
private final TextView rootView;
@NonNull
public final TextView titleCheque;
private ItemTitleChequeTypeBinding(@NonNull TextView rootView, @NonNull TextView titleCheque) {
    this.rootView = rootView;
    this.titleCheque = titleCheque;
}

@Override
@NonNull
public TextView getRoot() {
    return rootView;
}

@NonNull
public static ItemTitleChequeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemTitleChequeTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_cheque_type, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemTitleChequeTypeBinding bind(@NonNull View rootView) {
    // The only explicit failure path: a null view throws NullPointerException with the message
    // rootView, while a root that is not a TextView fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    TextView titleCheque = (TextView) rootView;

    return new ItemTitleChequeTypeBinding((TextView) rootView, titleCheque);
}
}
