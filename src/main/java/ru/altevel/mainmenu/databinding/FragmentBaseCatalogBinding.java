/*
 * Binds the catalog screen layout: a list, a progress bar, and an empty-state block with an image
 * and a text. Either inflate call ends in bind, which checks five children in a fixed order and
 * stops at the first absent one. The exception therefore always names the earliest missing id in
 * that order. On success the holder returns the ConstraintLayout root and exposes each child as a
 * non-null final field.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

/**
 * View Binding for {@link R.layout#fragment_base_catalog}.
 */
public final class FragmentBaseCatalogBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind means the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout catalogEmptyView;

    @NonNull
    public final ProgressBar catalogProgressBar;

    @NonNull
    public final RecyclerView catalogRecyclerView;

    @NonNull
    public final AppCompatImageView emptyGoodsImage;

    @NonNull
    public final TextView emptyGoodsText;

    private FragmentBaseCatalogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout catalogEmptyView, @NonNull ProgressBar catalogProgressBar,
            @NonNull RecyclerView catalogRecyclerView, @NonNull AppCompatImageView emptyGoodsImage,
            @NonNull TextView emptyGoodsText) {
        this.rootView = rootView;
        this.catalogEmptyView = catalogEmptyView;
        this.catalogProgressBar = catalogProgressBar;
        this.catalogRecyclerView = catalogRecyclerView;
        this.emptyGoodsImage = emptyGoodsImage;
        this.emptyGoodsText = emptyGoodsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_base_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseCatalogBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        // The labelled block gives all failures one exit. Each step sets id before its lookup, so
        // after a break id names the view that was not found.
        missingId: {
            id = R.id.catalogEmptyView;
            // findChildViewById is generic, so its result is cast to LinearLayout on assignment. A
            // view of another type with this id throws ClassCastException here, before the null
            // check runs.
            LinearLayout catalogEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (catalogEmptyView == null) {
                break missingId;
            }

            id = R.id.catalogProgressBar;
            ProgressBar catalogProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (catalogProgressBar == null) {
                break missingId;
            }

            id = R.id.catalogRecyclerView;
            RecyclerView catalogRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (catalogRecyclerView == null) {
                break missingId;
            }

            id = R.id.emptyGoodsImage;
            AppCompatImageView emptyGoodsImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyGoodsImage == null) {
                break missingId;
            }

            // This is the last required child. If only this one is missing, the four earlier
            // lookups succeed and the message names emptyGoodsText.
            id = R.id.emptyGoodsText;
            TextView emptyGoodsText = ViewBindings.findChildViewById(rootView, id);
            if (emptyGoodsText == null) {
                break missingId;
            }

            return new FragmentBaseCatalogBinding((ConstraintLayout) rootView, catalogEmptyView,
                    catalogProgressBar, catalogRecyclerView, emptyGoodsImage, emptyGoodsText);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
