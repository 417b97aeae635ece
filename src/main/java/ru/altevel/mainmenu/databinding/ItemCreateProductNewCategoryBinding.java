/*
 * Binds a FrameLayout-rooted item that holds a single required Button. inflate builds
 * R.layout.item_create_product_new_category and passes its root to bind. bind throws a
 * NullPointerException naming createCategoryButton if that view is absent, and otherwise calls the
 * private constructor.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ItemCreateProductNewCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child checked by bind; it is typed as a framework Button.
     */
    @NonNull
    public final Button createCategoryButton;

    private ItemCreateProductNewCategoryBinding(@NonNull FrameLayout rootView,
            @NonNull Button createCategoryButton) {
        this.rootView = rootView;
        this.createCategoryButton = createCategoryButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateProductNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateProductNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the item root is returned, and a non-null parent only sets its
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_create_product_new_category, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateProductNewCategoryBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            // With one lookup, a break can only report this id.
            id = R.id.createCategoryButton;
            Button createCategoryButton = ViewBindings.findChildViewById(rootView, id);
            if (createCategoryButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a FrameLayout.
            return new ItemCreateProductNewCategoryBinding((FrameLayout) rootView, createCategoryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
