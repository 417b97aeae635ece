/*
 * Wraps a layout holding a spinner view, an edit field, two buttons, two progress bars, a header,
 * a text view and several container views, and exposes each one as a typed reference. The inflate
 * methods end in bind, which resolves the twelve required children in a fixed order. It returns an
 * instance only when all twelve are found, and otherwise throws with the resource name of the
 * first missing id. Fields are final and non-null, and getRoot returns the ConstraintLayout that
 * was handed to bind.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.upd.R;

public final class FragmentUpdInitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * certificateProgressBar and pinProgressBar are distinct views found by distinct ids, so
   * changing one has no effect on the other.
   */
  @NonNull
  public final ProgressBar certificateProgressBar;

  @NonNull
  public final LinearLayout certificatesBlockView;

  @NonNull
  public final ConstraintLayout connectUsbView;

  @NonNull
  public final ImageTextView documentsHeaderView;

  @NonNull
  public final Button enterCertificateButton;

  @NonNull
  public final Button enterPinButton;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final LinearLayout pinBlockView;

  @NonNull
  public final ProgressBar pinProgressBar;

  /**
   * startBlock is a TextView, not a layout group, so it cannot hold child views.
   */
  @NonNull
  public final TextView startBlock;

  @NonNull
  public final QaslSpinnerView updCertificateSpinnerView;

  @NonNull
  public final QaslFloatingEditText updPinEditText;

  /**
   * Order matters here: two ProgressBars, two Buttons and two LinearLayouts share types, so a
   * swapped argument would compile and silently mix up fields.
   */
  private FragmentUpdInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar certificateProgressBar,
      @NonNull LinearLayout certificatesBlockView, @NonNull ConstraintLayout connectUsbView,
      @NonNull ImageTextView documentsHeaderView, @NonNull Button enterCertificateButton,
      @NonNull Button enterPinButton, @NonNull View iconBackground,
      @NonNull LinearLayout pinBlockView, @NonNull ProgressBar pinProgressBar,
      @NonNull TextView startBlock, @NonNull QaslSpinnerView updCertificateSpinnerView,
      @NonNull QaslFloatingEditText updPinEditText) {
    this.rootView = rootView;
    this.certificateProgressBar = certificateProgressBar;
    this.certificatesBlockView = certificatesBlockView;
    this.connectUsbView = connectUsbView;
    this.documentsHeaderView = documentsHeaderView;
    this.enterCertificateButton = enterCertificateButton;
    this.enterPinButton = enterPinButton;
    this.iconBackground = iconBackground;
    this.pinBlockView = pinBlockView;
    this.pinProgressBar = pinProgressBar;
    this.startBlock = startBlock;
    this.updCertificateSpinnerView = updCertificateSpinnerView;
    this.updPinEditText = updPinEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout params. The flag check that
    // follows adds the root itself and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_upd_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; it is cast only after all twelve lookups succeed, so a
   * wrong root type throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static FragmentUpdInitialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first null wins. For example, if both enterPinButton and updPinEditText are missing,
      // the message names enterPinButton, because it is checked earlier.
      id = R.id.certificateProgressBar;
      ProgressBar certificateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (certificateProgressBar == null) {
        break missingId;
      }

      id = R.id.certificatesBlockView;
      LinearLayout certificatesBlockView = ViewBindings.findChildViewById(rootView, id);
      if (certificatesBlockView == null) {
        break missingId;
      }

      id = R.id.connectUsbView;
      ConstraintLayout connectUsbView = ViewBindings.findChildViewById(rootView, id);
      if (connectUsbView == null) {
        break missingId;
      }

      id = R.id.documentsHeaderView;
      ImageTextView documentsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (documentsHeaderView == null) {
        break missingId;
      }

      id = R.id.enterCertificateButton;
      Button enterCertificateButton = ViewBindings.findChildViewById(rootView, id);
      if (enterCertificateButton == null) {
        break missingId;
      }

      id = R.id.enterPinButton;
      Button enterPinButton = ViewBindings.findChildViewById(rootView, id);
      if (enterPinButton == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.pinBlockView;
      LinearLayout pinBlockView = ViewBindings.findChildViewById(rootView, id);
      if (pinBlockView == null) {
        break missingId;
      }

      id = R.id.pinProgressBar;
      ProgressBar pinProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pinProgressBar == null) {
        break missingId;
      }

      id = R.id.startBlock;
      TextView startBlock = ViewBindings.findChildViewById(rootView, id);
      if (startBlock == null) {
        break missingId;
      }

      id = R.id.updCertificateSpinnerView;
      QaslSpinnerView updCertificateSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (updCertificateSpinnerView == null) {
        break missingId;
      }

      id = R.id.updPinEditText;
      QaslFloatingEditText updPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (updPinEditText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what lets each field be marked
      // @NonNull.
      return new FragmentUpdInitialBinding((ConstraintLayout) rootView, certificateProgressBar,
          certificatesBlockView, connectUsbView, documentsHeaderView, enterCertificateButton,
          enterPinButton, iconBackground, pinBlockView, pinProgressBar, startBlock,
          updCertificateSpinnerView, updPinEditText);
    }
    // Runs only after a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
