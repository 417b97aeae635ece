/*
 * Wraps the list screen's layout and exposes its header, date button, tabs, document list,
 * empty-state views and add button as typed references. The filter area is exposed as its own
 * nested binding object rather than as a single view. The inflate methods end in bind, which looks
 * up each required child in a fixed order, builds the nested binding along the way, and throws
 * naming the first missing id. The root must be a ConstraintLayout, and getRoot returns it
 * unchanged.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.upd.R;

public final class FragmentUpdDocumentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addDocFab;

  @NonNull
  public final ImageTextView documentsHeaderView;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  /**
   * Unlike the other fields, this holds a binding for a nested layout, not a view; its root view
   * is reached through that binding's getRoot.
   */
  @NonNull
  public final LayoutUpdFiltersBinding filtersScrollView;

  @NonNull
  public final TextView nothingFoundTextView;

  /**
   * Typed as LinearLayout, not ProgressBar, so ProgressBar methods are not available on it without
   * a cast.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageTextView selectDateButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tapsEmptyState;

  /**
   * The two ImageTextView and two LinearLayout parameters share types, so swapping either pair
   * would compile but mislabel the fields.
   */
  private FragmentUpdDocumentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addDocFab, @NonNull ImageTextView documentsHeaderView,
      @NonNull RecyclerView documentsRecyclerView, @NonNull LayoutUpdFiltersBinding filtersScrollView,
      @NonNull TextView nothingFoundTextView, @NonNull LinearLayout progressBar,
      @NonNull ImageTextView selectDateButton, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tapsEmptyState) {
    this.rootView = rootView;
    this.addDocFab = addDocFab;
    this.documentsHeaderView = documentsHeaderView;
    this.documentsRecyclerView = documentsRecyclerView;
    this.filtersScrollView = filtersScrollView;
    this.nothingFoundTextView = nothingFoundTextView;
    this.progressBar = progressBar;
    this.selectDateButton = selectDateButton;
    this.tabLayout = tabLayout;
    this.tapsEmptyState = tapsEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. attachToParent then
    // decides whether the root is added, and when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_upd_documents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdDocumentsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the earliest missing id in this order is reported.
      id = R.id.addDocFab;
      FloatingActionButton addDocFab = ViewBindings.findChildViewById(rootView, id);
      if (addDocFab == null) {
        break missingId;
      }

      id = R.id.documentsHeaderView;
      ImageTextView documentsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (documentsHeaderView == null) {
        break missingId;
      }

      id = R.id.documentsRecyclerView;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.filtersScrollView;
      View filtersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filtersScrollView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining ids
      // are checked. Any failure inside LayoutUpdFiltersBinding.bind therefore surfaces ahead of a
      // missing nothingFoundTextView or any later view.
      LayoutUpdFiltersBinding binding_filtersScrollView = LayoutUpdFiltersBinding.bind(filtersScrollView);

      id = R.id.nothingFoundTextView;
      TextView nothingFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectDateButton;
      ImageTextView selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tapsEmptyState;
      LinearLayout tapsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tapsEmptyState == null) {
        break missingId;
      }

      // The root is cast only after all lookups and the nested bind have succeeded; a root that is
      // not a ConstraintLayout fails with ClassCastException at this point.
      return new FragmentUpdDocumentsListBinding((ConstraintLayout) rootView, addDocFab,
          documentsHeaderView, documentsRecyclerView, binding_filtersScrollView, nothingFoundTextView,
          progressBar, selectDateButton, tabLayout, tapsEmptyState);
    }
    // Reached only through a break; the failing id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
