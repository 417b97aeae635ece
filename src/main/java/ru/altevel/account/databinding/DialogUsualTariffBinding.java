/*
 * Binds the usual-tariff dialog layout: a LinearLayout root holding header, hint and main texts
 * and an icon. inflate builds the tree from R.layout.dialog_usual_tariff and hands it to bind.
 * bind looks up the four children by id and passes them to the private constructor, so an instance
 * is created only when every view was found.
 */
package ru.altevel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.R;

public final class DialogUsualTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tariffsHeaderTextView;

  @NonNull
  public final TextView tariffsHintTextView;

  @NonNull
  public final ImageView tariffsIconImageView;

  @NonNull
  public final TextView tariffsMainTextView;

  private DialogUsualTariffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tariffsHeaderTextView, @NonNull TextView tariffsHintTextView,
      @NonNull ImageView tariffsIconImageView, @NonNull TextView tariffsMainTextView) {
    this.rootView = rootView;
    this.tariffsHeaderTextView = tariffsHeaderTextView;
    this.tariffsHintTextView = tariffsHintTextView;
    this.tariffsIconImageView = tariffsIconImageView;
    this.tariffsMainTextView = tariffsMainTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsualTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsualTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_usual_tariff, parent, false);
    // Attaching is done here rather than by the inflater; with attachToParent true, a null parent
    // fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsualTariffBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one, so only the first
      // missing view is named. For example, a layout lacking both the hint and the icon reports
      // tariffsHintTextView.
      id = R.id.tariffsHeaderTextView;
      TextView tariffsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.tariffsHintTextView;
      TextView tariffsHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffsHintTextView == null) {
        break missingId;
      }

      id = R.id.tariffsIconImageView;
      ImageView tariffsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tariffsIconImageView == null) {
        break missingId;
      }

      id = R.id.tariffsMainTextView;
      TextView tariffsMainTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffsMainTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, and it
      // is reached only after all four lookups succeed.
      return new DialogUsualTariffBinding((LinearLayout) rootView, tariffsHeaderTextView,
          tariffsHintTextView, tariffsIconImageView, tariffsMainTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
