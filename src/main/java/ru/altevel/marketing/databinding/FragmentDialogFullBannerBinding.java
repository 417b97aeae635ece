/*
 * View binding for fragment_dialog_full_banner: inflate creates the tree, and bind resolves the
 * CardView and the FullScreenBannerView under the RelativeLayout root, keeping all three in final
 * fields. Lookups run in a fixed order and stop at the first absent view, whose id is then
 * reported.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;
import ru.altevel.marketing.presentation.banners.FullScreenBannerView;

public final class FragmentDialogFullBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView fullScreenBannerCardView;

  @NonNull
  public final FullScreenBannerView fullScreenBannerView;

  private FragmentDialogFullBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView fullScreenBannerCardView,
      @NonNull FullScreenBannerView fullScreenBannerView) {
    this.rootView = rootView;
    this.fullScreenBannerCardView = fullScreenBannerCardView;
    this.fullScreenBannerView = fullScreenBannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFullBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFullBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root, not the parent; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_full_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFullBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fullScreenBannerCardView;
      CardView fullScreenBannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBannerCardView == null) {
        break missingId;
      }

      id = R.id.fullScreenBannerView;
      FullScreenBannerView fullScreenBannerView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBannerView == null) {
        break missingId;
      }

      // This cast is unchecked: a root that is not a RelativeLayout throws ClassCastException
      // instead of the missing-view error.
      return new FragmentDialogFullBannerBinding((RelativeLayout) rootView,
          fullScreenBannerCardView, fullScreenBannerView);
    }
    // id still holds the last lookup attempted, so getResourceName turns it into the full resource
    // name of the first absent view, for example the card's name when the card lookup was the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
