/*
 * Binds the dialog_atol_pay_connect layout, whose root is a ScrollViewWithMaxHeight, to typed
 * fields for its logo, login and password inputs, auth and troubles buttons, progress bar and
 * error text. inflate builds the view tree and forwards the root to bind. bind resolves all seven
 * children by ID and either returns a binding with every field non-null or throws
 * NullPointerException naming the first missing ID. The binding holds only these view references
 * and keeps no other state.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText;
import ru.altevel.base.presentation.ui.views.ScrollViewWithMaxHeight;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.settings.R;

public final class DialogAtolPayConnectBinding implements ViewBinding {
  /**
   * Typed as ScrollViewWithMaxHeight because bind casts the root to it, so getRoot can return that
   * type without a cast at the call site.
   */
  @NonNull
  private final ScrollViewWithMaxHeight rootView;

  @NonNull
  public final ImageView atolPayLogo;

  @NonNull
  public final Button authButton;

  @NonNull
  public final ProgressBar authProgressView;

  @NonNull
  public final TextView errorText;

  /**
   * A QaslPhoneEditText rather than a plain EditText; bind's generic lookup returns whatever type
   * the variable asks for, so a different view type in the layout under this ID fails with
   * ClassCastException and not with the missing-view message.
   */
  @NonNull
  public final QaslPhoneEditText loginEditText;

  @NonNull
  public final QaslFloatingEditText passwordEditText;

  @NonNull
  public final Button troublesButton;

  private DialogAtolPayConnectBinding(@NonNull ScrollViewWithMaxHeight rootView,
      @NonNull ImageView atolPayLogo, @NonNull Button authButton,
      @NonNull ProgressBar authProgressView, @NonNull TextView errorText,
      @NonNull QaslPhoneEditText loginEditText, @NonNull QaslFloatingEditText passwordEditText,
      @NonNull Button troublesButton) {
    this.rootView = rootView;
    this.atolPayLogo = atolPayLogo;
    this.authButton = authButton;
    this.authProgressView = authProgressView;
    this.errorText = errorText;
    this.loginEditText = loginEditText;
    this.passwordEditText = passwordEditText;
    this.troublesButton = troublesButton;
  }

  @Override
  @NonNull
  public ScrollViewWithMaxHeight getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAtolPayConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAtolPayConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The root is added by addView below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_atol_pay_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAtolPayConnectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break reports that view. Lookups run in
    // field-name order, so if authButton and errorText are both missing, the message names
    // authButton because it is checked first.
    missingId: {
      id = R.id.atolPayLogo;
      ImageView atolPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (atolPayLogo == null) {
        break missingId;
      }

      id = R.id.authButton;
      Button authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.authProgressView;
      ProgressBar authProgressView = ViewBindings.findChildViewById(rootView, id);
      if (authProgressView == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loginEditText;
      QaslPhoneEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      QaslFloatingEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.troublesButton;
      Button troublesButton = ViewBindings.findChildViewById(rootView, id);
      if (troublesButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollViewWithMaxHeight. It
      // runs only after all seven children have been found.
      return new DialogAtolPayConnectBinding((ScrollViewWithMaxHeight) rootView, atolPayLogo,
          authButton, authProgressView, errorText, loginEditText, passwordEditText,
          troublesButton);
    }
    // Reached only through a break, with id still set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
