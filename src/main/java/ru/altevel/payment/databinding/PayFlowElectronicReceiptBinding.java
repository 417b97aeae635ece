/*
 * Wraps the pay_flow_electronic_receipt layout, whose root is a ScrollView, and exposes its
 * thirteen required children as final typed fields. Callers either inflate, which builds the tree
 * and binds it at once, or call bind on a tree they already hold; both paths end in the same
 * ordered lookups. Two field types come from other project modules, QaslFloatingEditText and
 * QaslPhoneEditText. A view with a matching id but another class fails at its assignment with
 * ClassCastException, because the generic lookup is checked only there.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.payment.R;

public final class PayFlowElectronicReceiptBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clientTitle;

  /**
   * The three radio buttons and their matching inputs (companyEmail, email, phone) are bound
   * independently; nothing here links a radio to its input, so any such coupling lives in the code
   * that uses this binding.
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
  public final RadioButton emailRadio;

  @NonNull
  public final QaslFloatingEditText emailText;

  @NonNull
  public final RadioButton phoneRadio;

  /**
   * Comes from the account module, so this binding depends on that module being on the classpath.
   */
  @NonNull
  public final QaslPhoneEditText phoneText;

  @NonNull
  public final LinearLayout sendFeedbackBlock;

  @NonNull
  public final TextView sendFeedbackFormHint;

  /**
   * An AppCompat switch rather than the framework Switch, so the layout must declare this same
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final SwitchCompat sendFeedbackFormSwitch;

  @NonNull
  public final TextView sendFeedbackFormTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private PayFlowElectronicReceiptBinding(@NonNull ScrollView rootView,
      @NonNull TextView clientTitle, @NonNull RadioButton companyEmailRadio,
      @NonNull QaslFloatingEditText companyEmailText, @NonNull TextView companyHintText,
      @NonNull TextView companyTitle, @NonNull RadioButton emailRadio,
      @NonNull QaslFloatingEditText emailText, @NonNull RadioButton phoneRadio,
      @NonNull QaslPhoneEditText phoneText, @NonNull LinearLayout sendFeedbackBlock,
      @NonNull TextView sendFeedbackFormHint, @NonNull SwitchCompat sendFeedbackFormSwitch,
      @NonNull TextView sendFeedbackFormTitle) {
    this.rootView = rootView;
    this.clientTitle = clientTitle;
    this.companyEmailRadio = companyEmailRadio;
    this.companyEmailText = companyEmailText;
    this.companyHintText = companyHintText;
    this.companyTitle = companyTitle;
    this.emailRadio = emailRadio;
    this.emailText = emailText;
    this.phoneRadio = phoneRadio;
    this.phoneText = phoneText;
    this.sendFeedbackBlock = sendFeedbackBlock;
    this.sendFeedbackFormHint = sendFeedbackFormHint;
    this.sendFeedbackFormSwitch = sendFeedbackFormSwitch;
    this.sendFeedbackFormTitle = sendFeedbackFormTitle;
  }

  /**
   * Returns the root typed as ScrollView, narrower than the View the interface requires, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the result is detached, and layout_* attributes on the
   * root have no container to apply to.
   */
  @NonNull
  public static PayFlowElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is still passed to inflate with attachToRoot false, so root LayoutParams
   * come from that parent type; attaching is then done by addView, so inflate returns the layout
   * root for bind.
   */
  @NonNull
  public static PayFlowElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_flow_electronic_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and stops at the first one missing. For example, if
   * sendFeedbackBlock is absent, the nine lookups before it succeed, the break leaves id equal to
   * R.id.sendFeedbackBlock, and the exception names that entry.
   */
  @NonNull
  public static PayFlowElectronicReceiptBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id of the missing view.
    int id;
    missingId: {
      id = R.id.clientTitle;
      TextView clientTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientTitle == null) {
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

      id = R.id.sendFeedbackBlock;
      LinearLayout sendFeedbackBlock = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackBlock == null) {
        break missingId;
      }

      id = R.id.sendFeedbackFormHint;
      TextView sendFeedbackFormHint = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackFormHint == null) {
        break missingId;
      }

      id = R.id.sendFeedbackFormSwitch;
      SwitchCompat sendFeedbackFormSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackFormSwitch == null) {
        break missingId;
      }

      id = R.id.sendFeedbackFormTitle;
      TextView sendFeedbackFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackFormTitle == null) {
        break missingId;
      }

      // Only reached with all thirteen views found; the ScrollView cast is the final check on the
      // root.
      return new PayFlowElectronicReceiptBinding((ScrollView) rootView, clientTitle,
          companyEmailRadio, companyEmailText, companyHintText, companyTitle, emailRadio, emailText,
          phoneRadio, phoneText, sendFeedbackBlock, sendFeedbackFormHint, sendFeedbackFormSwitch,
          sendFeedbackFormTitle);
    }
    // Converts the missing int id into its resource name so the failure message points at a layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
