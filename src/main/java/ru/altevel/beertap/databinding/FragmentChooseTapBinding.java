/*
 * Connects the fragment_choose_tap layout to a typed holder: inflate builds the view tree and
 * hands it to bind, which finds the tapsRecyclerView child and wraps both. The root view must be a
 * LinearLayout because bind casts it, and a missing child makes bind throw instead of returning a
 * partial binding.
 */
package ru.altevel.beertap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.beertap.R;

public final class FragmentChooseTapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tapsRecyclerView;

  private FragmentChooseTapBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tapsRecyclerView) {
    this.rootView = rootView;
    this.tapsRecyclerView = tapsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_choose_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTapBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Any failed lookup breaks out of this block to the error path, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.tapsRecyclerView;
      RecyclerView tapsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tapsRecyclerView == null) {
        break missingId;
      }

      return new FragmentChooseTapBinding((LinearLayout) rootView, tapsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
