/*
 * Binds the fragment_payments_history_comment layout: a ScrollView root holding title texts, a
 * comment input, and three radio buttons, each declared beside an input for email, phone or
 * company email. bind looks up all thirteen child views in a fixed order and builds the binding
 * only if each one is found. The first absent id stops the search and is reported in a
 * NullPointerException. inflate creates the view tree and passes its root to bind.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.paymenthistory.R;

public final class FragmentPaymentsHistoryCommentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clientTitle;

  @NonNull
  public final QaslFloatingEditText commentEditText;

  @NonNull
  public final TextView commentTitle;

  /**
   * companyEmailRadio pairs with companyEmailText, emailRadio with emailText, and phoneRadio with
   * phoneText by name only. Nothing in this class groups the radios or ties them to their inputs.
   */
  @NonNull
  public final RadioButton companyEmailRadio;

  @NonNull
  public final QaslFloatingEditText companyEmailText;

  @NonNull
  public final TextView companyHintText;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final TextView electronicallyTitle;

  @NonNull
  public final ConstraintLayout electronicallyView;

  @NonNull
  public final RadioButton emailRadio;

  @NonNull
  public final QaslFloatingEditText emailText;

  @NonNull
  public final RadioButton phoneRadio;

  /**
   * phoneText is the only input typed as the account module's QaslPhoneEditText; the other inputs
   * are QaslFloatingEditText from the base module.
   */
  @NonNull
  public final QaslPhoneEditText phoneText;

  /**
   * Parameters follow the fields in alphabetical order and must match the argument order of the
   * call in bind. Several parameters share a type, so swapping two would still compile but bind
   * the wrong views.
   */
  private FragmentPaymentsHistoryCommentBinding(@NonNull ScrollView rootView,
      @NonNull TextView clientTitle, @NonNull QaslFloatingEditText commentEditText,
      @NonNull TextView commentTitle, @NonNull RadioButton companyEmailRadio,
      @NonNull QaslFloatingEditText companyEmailText, @NonNull TextView companyHintText,
      @NonNull TextView companyTitle, @NonNull TextView electronicallyTitle,
      @NonNull ConstraintLayout electronicallyView, @NonNull RadioButton emailRadio,
      @NonNull QaslFloatingEditText emailText, @NonNull RadioButton phoneRadio,
      @NonNull QaslPhoneEditText phoneText) {
    this.rootView = rootView;
    this.clientTitle = clientTitle;
    this.commentEditText = commentEditText;
    this.commentTitle = commentTitle;
    this.companyEmailRadio = companyEmailRadio;
    this.companyEmailText = companyEmailText;
    this.companyHintText = companyHintText;
    this.companyTitle = companyTitle;
    this.electronicallyTitle = electronicallyTitle;
    this.electronicallyView = electronicallyView;
    this.emailRadio = emailRadio;
    this.emailText = emailText;
    this.phoneRadio = phoneRadio;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsHistoryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsHistoryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. When attachToParent is
    // true, the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payments_history_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryCommentBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // Lookup order matches field order. For example, a layout missing both emailText and
      // phoneText fails on emailText, the earlier of the two, and phoneRadio and phoneText are
      // never looked up.
      id = R.id.clientTitle;
      TextView clientTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientTitle == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      QaslFloatingEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.companyEmailRadio;
      RadioButton companyEmailRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailRadio == null) {
        break missingId;
      }

      id = R.id.companyEmailText;
      QaslFloatingEditText companyEmailText = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailText == null) {
        break missingId;
      }

      id = R.id.companyHintText;
      TextView companyHintText = ViewBindings.findChildViewById(rootView, id);
      if (companyHintText == null) {
        break missingId;
      }

      id = R.id.companyTitle;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.electronicallyTitle;
      TextView electronicallyTitle = ViewBindings.findChildViewById(rootView, id);
      if (electronicallyTitle == null) {
        break missingId;
      }

      // electronicallyView, a ConstraintLayout, is required like the leaf views. Every lookup,
      // including the ones after it, searches from rootView rather than from this container.
      id = R.id.electronicallyView;
      ConstraintLayout electronicallyView = ViewBindings.findChildViewById(rootView, id);
      if (electronicallyView == null) {
        break missingId;
      }

      id = R.id.emailRadio;
      RadioButton emailRadio = ViewBindings.findChildViewById(rootView, id);
      if (emailRadio == null) {
        break missingId;
      }

      id = R.id.emailText;
      QaslFloatingEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phoneRadio;
      RadioButton phoneRadio = ViewBindings.findChildViewById(rootView, id);
      if (phoneRadio == null) {
        break missingId;
      }

      id = R.id.phoneText;
      QaslPhoneEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new FragmentPaymentsHistoryCommentBinding((ScrollView) rootView, clientTitle,
          commentEditText, commentTitle, companyEmailRadio, companyEmailText, companyHintText,
          companyTitle, electronicallyTitle, electronicallyView, emailRadio, emailText, phoneRadio,
          phoneText);
    }
    // Only a break reaches this line, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
