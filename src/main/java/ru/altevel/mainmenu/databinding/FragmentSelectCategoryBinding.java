/*
 * Wraps the category selection layout, whose ConstraintLayout root must contain one RecyclerView.
 * inflate creates R.layout.fragment_select_category and delegates to bind. bind throws a
 * NullPointerException naming the id if the list is absent, and otherwise builds the binding
 * through the private constructor.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class FragmentSelectCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child the binding checks; any other views in the layout are reachable only through
     * getRoot.
     */
    @NonNull
    public final RecyclerView createProductCategoriesRecyclerView;

    private FragmentSelectCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView createProductCategoriesRecyclerView) {
        this.rootView = rootView;
        this.createProductCategoriesRecyclerView = createProductCategoriesRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. A non-null parent still sets
        // LayoutParams, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            // With a single lookup, a break here can only leave id equal to
            // R.id.createProductCategoriesRecyclerView.
            id = R.id.createProductCategoriesRecyclerView;
            RecyclerView createProductCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (createProductCategoriesRecyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentSelectCategoryBinding((ConstraintLayout) rootView,
                    createProductCategoriesRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
