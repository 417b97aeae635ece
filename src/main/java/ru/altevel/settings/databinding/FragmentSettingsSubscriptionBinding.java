/*
 * Holds typed references to the views of the subscription settings layout. The inflate methods
 * build the tree from R.layout.fragment_settings_subscription and hand its root to bind. bind
 * looks up each of the five child views by id and builds an instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The root must
 * be a LinearLayout and is what getRoot returns.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.buttons.SigmaActionButton;
import ru.altevel.settings.R;

public final class FragmentSettingsSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SigmaActionButton horizontalActionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final LinearLayout warningNoConnection;

  @NonNull
  public final LinearLayout warningPlankView;

  private FragmentSettingsSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull SigmaActionButton horizontalActionButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView tryAgain, @NonNull LinearLayout warningNoConnection,
      @NonNull LinearLayout warningPlankView) {
    this.rootView = rootView;
    this.horizontalActionButton = horizontalActionButton;
    this.recyclerView = recyclerView;
    this.tryAgain = tryAgain;
    this.warningNoConnection = warningNoConnection;
    this.warningPlankView = warningPlankView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done afterwards by hand, so root
    // stays the layout's own root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. The throw below
    // is reached only that way.
    missingId: {
      id = R.id.horizontalActionButton;
      // A view of another class under this id throws a ClassCastException on this typed
      // assignment, not the missing-view NullPointerException.
      SigmaActionButton horizontalActionButton = ViewBindings.findChildViewById(rootView, id);
      if (horizontalActionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.warningNoConnection;
      LinearLayout warningNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (warningNoConnection == null) {
        break missingId;
      }

      id = R.id.warningPlankView;
      LinearLayout warningPlankView = ViewBindings.findChildViewById(rootView, id);
      if (warningPlankView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException, after all five lookups have succeeded.
      return new FragmentSettingsSubscriptionBinding((LinearLayout) rootView,
          horizontalActionButton, recyclerView, tryAgain, warningNoConnection, warningPlankView);
    }
    // The message carries the full resource name, such as one ending in id/tryAgain when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
