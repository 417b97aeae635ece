/*
 * Provides typed access to one row of the category list, an ImageView and a TextView under a
 * ConstraintLayout root. inflate builds R.layout.item_create_product_category and passes the root
 * to bind. bind requires both children and throws a NullPointerException naming the first one
 * absent, in field order.
 */
package ru.altevel.mainmenu.databinding;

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

import ru.altevel.mainmenu.R;

public final class ItemCreateProductCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fetched as an ImageView, so any view under this id must be an ImageView or one of its
     * subclasses.
     */
    @NonNull
    public final ImageView createProductCategoryItemImage;

    @NonNull
    public final TextView createProductCategoryName;

    private ItemCreateProductCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView createProductCategoryItemImage,
            @NonNull TextView createProductCategoryName) {
        this.rootView = rootView;
        this.createProductCategoryItemImage = createProductCategoryItemImage;
        this.createProductCategoryName = createProductCategoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams but the row is not attached here; with attachToParent
        // false, the caller is responsible for adding it.
        View root = inflater.inflate(R.layout.item_create_product_category, parent, false);
        // parent must be non-null in this branch, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateProductCategoryBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // The image is checked first, so a row lacking both children reports
        // createProductCategoryItemImage.
        missingId: {
            id = R.id.createProductCategoryItemImage;
            ImageView createProductCategoryItemImage = ViewBindings.findChildViewById(rootView, id);
            if (createProductCategoryItemImage == null) {
                break missingId;
            }

            id = R.id.createProductCategoryName;
            TextView createProductCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (createProductCategoryName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new ItemCreateProductCategoryBinding((ConstraintLayout) rootView,
                    createProductCategoryItemImage, createProductCategoryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
