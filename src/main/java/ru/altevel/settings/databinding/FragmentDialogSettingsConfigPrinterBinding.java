/*
 * Holds the views of the fragment_dialog_settings_config_printer layout: a ConstraintLayout root
 * and three QaslFloatingEditText fields found by id. inflate builds the tree and hands its root to
 * bind. bind fills the fields only when all three lookups succeed; otherwise it throws, naming the
 * first missing id. The fields are final, so a holder matches one inflated tree for its whole
 * life.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.settings.R;

public final class FragmentDialogSettingsConfigPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, this is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final QaslFloatingEditText beltWidthEditText;

  @NonNull
  public final QaslFloatingEditText bottomFeedEditText;

  @NonNull
  public final QaslFloatingEditText encodeEditText;

  private FragmentDialogSettingsConfigPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QaslFloatingEditText beltWidthEditText,
      @NonNull QaslFloatingEditText bottomFeedEditText,
      @NonNull QaslFloatingEditText encodeEditText) {
    this.rootView = rootView;
    this.beltWidthEditText = beltWidthEditText;
    this.bottomFeedEditText = bottomFeedEditText;
    this.encodeEditText = encodeEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSettingsConfigPrinterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSettingsConfigPrinterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only for layout params, since attachToRoot is false.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_settings_config_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast after the lookups throws ClassCastException.
   */
  @NonNull
  public static FragmentDialogSettingsConfigPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order fixes the reported id. If bottomFeedEditText and encodeEditText are both
      // absent, the message names bottomFeedEditText.
      id = R.id.beltWidthEditText;
      QaslFloatingEditText beltWidthEditText = ViewBindings.findChildViewById(rootView, id);
      if (beltWidthEditText == null) {
        break missingId;
      }

      id = R.id.bottomFeedEditText;
      QaslFloatingEditText bottomFeedEditText = ViewBindings.findChildViewById(rootView, id);
      if (bottomFeedEditText == null) {
        break missingId;
      }

      id = R.id.encodeEditText;
      QaslFloatingEditText encodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (encodeEditText == null) {
        break missingId;
      }

      return new FragmentDialogSettingsConfigPrinterBinding((ConstraintLayout) rootView,
          beltWidthEditText, bottomFeedEditText, encodeEditText);
    }
    // getResourceName turns the failed numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
