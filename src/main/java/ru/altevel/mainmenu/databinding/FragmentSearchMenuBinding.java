/*
 * Gives typed access to the search menu screen: a RecyclerView, a LinearLayout under the id
 * progressBar, and a SigmaSearchView, all below a ConstraintLayout root. inflate builds
 * R.layout.fragment_search_menu and passes its root to bind. bind checks each id in field order,
 * throws a NullPointerException naming the first one missing, and otherwise calls the private
 * constructor.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SigmaSearchView;
import ru.altevel.mainmenu.R;

public final class FragmentSearchMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView menuRecyclerView;

    /**
     * Typed as a LinearLayout, not a ProgressBar, so code written against
     * FragmentProductCardBinding's progressBar field cannot use this one as a ProgressBar.
     */
    @NonNull
    public final LinearLayout progressBar;

    @NonNull
    public final SigmaSearchView searchView;

    private FragmentSearchMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView menuRecyclerView, @NonNull LinearLayout progressBar,
            @NonNull SigmaSearchView searchView) {
        this.rootView = rootView;
        this.menuRecyclerView = menuRecyclerView;
        this.progressBar = progressBar;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned View is the layout's own root; a non-null parent
        // only contributes LayoutParams.
        View root = inflater.inflate(R.layout.fragment_search_menu, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMenuBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Lookups follow field order, so if menuRecyclerView and searchView are both absent, the
        // message names menuRecyclerView.
        missingId: {
            id = R.id.menuRecyclerView;
            RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchView;
            SigmaSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
            return new FragmentSearchMenuBinding((ConstraintLayout) rootView, menuRecyclerView,
                    progressBar, searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
