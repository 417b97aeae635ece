/*
 * Binds the client-editing form in fragment_dialog_client_content, whose LinearLayout root holds
 * floating edit texts, a phone input, a spinner and a loyalty card block. inflate creates the view
 * tree and defers to bind, which demands all twelve children and throws on the first one absent.
 * The returned object only keeps the references and holds no other state.
 */
package ru.altevel.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.clients.R;

public final class FragmentDialogClientContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QaslFloatingEditText clientBirthdayEditText;

  @NonNull
  public final QaslFloatingEditText clientCommentEditText;

  @NonNull
  public final QaslFloatingEditText clientDataEditText;

  @NonNull
  public final QaslFloatingEditText clientEmailEditText;

  @NonNull
  public final QaslFloatingEditText clientInnEditText;

  /**
   * A plain LinearLayout found by its own id; bind treats it as required like every other child.
   */
  @NonNull
  public final LinearLayout clientLoyaltyCardBlock;

  @NonNull
  public final QaslFloatingEditText clientLoyaltyCardNumberEditText;

  @NonNull
  public final QaslSpinnerView clientLoyaltyCardTypeSpinner;

  @NonNull
  public final QaslFloatingEditText clientNameEditText;

  /**
   * Unlike the other text inputs, which are QaslFloatingEditText, this field is a
   * QaslPhoneEditText.
   */
  @NonNull
  public final QaslPhoneEditText clientPhoneEditText;

  @NonNull
  public final QaslFloatingEditText clientSurnameEditText;

  /**
   * Held as a plain View, so callers get no narrower type for it; bind only checks that a view
   * with this id exists.
   */
  @NonNull
  public final View selectableDateView;

  /**
   * Private so that instances come only from bind, which has already checked that each reference
   * is non-null.
   */
  private FragmentDialogClientContentBinding(@NonNull LinearLayout rootView,
      @NonNull QaslFloatingEditText clientBirthdayEditText,
      @NonNull QaslFloatingEditText clientCommentEditText,
      @NonNull QaslFloatingEditText clientDataEditText,
      @NonNull QaslFloatingEditText clientEmailEditText,
      @NonNull QaslFloatingEditText clientInnEditText,
      @NonNull LinearLayout clientLoyaltyCardBlock,
      @NonNull QaslFloatingEditText clientLoyaltyCardNumberEditText,
      @NonNull QaslSpinnerView clientLoyaltyCardTypeSpinner,
      @NonNull QaslFloatingEditText clientNameEditText,
      @NonNull QaslPhoneEditText clientPhoneEditText,
      @NonNull QaslFloatingEditText clientSurnameEditText, @NonNull View selectableDateView) {
    this.rootView = rootView;
    this.clientBirthdayEditText = clientBirthdayEditText;
    this.clientCommentEditText = clientCommentEditText;
    this.clientDataEditText = clientDataEditText;
    this.clientEmailEditText = clientEmailEditText;
    this.clientInnEditText = clientInnEditText;
    this.clientLoyaltyCardBlock = clientLoyaltyCardBlock;
    this.clientLoyaltyCardNumberEditText = clientLoyaltyCardNumberEditText;
    this.clientLoyaltyCardTypeSpinner = clientLoyaltyCardTypeSpinner;
    this.clientNameEditText = clientNameEditText;
    this.clientPhoneEditText = clientPhoneEditText;
    this.clientSurnameEditText = clientSurnameEditText;
    this.selectableDateView = selectableDateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogClientContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogClientContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that parent only supplies layout parameters; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_client_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogClientContentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the child that was missing;
    // the lookups follow the constructor's parameter order.
    int id;
    missingId: {
      id = R.id.clientBirthdayEditText;
      QaslFloatingEditText clientBirthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientBirthdayEditText == null) {
        break missingId;
      }

      id = R.id.clientCommentEditText;
      QaslFloatingEditText clientCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientCommentEditText == null) {
        break missingId;
      }

      id = R.id.clientDataEditText;
      QaslFloatingEditText clientDataEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientDataEditText == null) {
        break missingId;
      }

      id = R.id.clientEmailEditText;
      QaslFloatingEditText clientEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientEmailEditText == null) {
        break missingId;
      }

      id = R.id.clientInnEditText;
      QaslFloatingEditText clientInnEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientInnEditText == null) {
        break missingId;
      }

      id = R.id.clientLoyaltyCardBlock;
      LinearLayout clientLoyaltyCardBlock = ViewBindings.findChildViewById(rootView, id);
      if (clientLoyaltyCardBlock == null) {
        break missingId;
      }

      id = R.id.clientLoyaltyCardNumberEditText;
      QaslFloatingEditText clientLoyaltyCardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientLoyaltyCardNumberEditText == null) {
        break missingId;
      }

      id = R.id.clientLoyaltyCardTypeSpinner;
      // findChildViewById is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment instead of taking the missing-id path.
      QaslSpinnerView clientLoyaltyCardTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clientLoyaltyCardTypeSpinner == null) {
        break missingId;
      }

      id = R.id.clientNameEditText;
      QaslFloatingEditText clientNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientNameEditText == null) {
        break missingId;
      }

      id = R.id.clientPhoneEditText;
      QaslPhoneEditText clientPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientPhoneEditText == null) {
        break missingId;
      }

      id = R.id.clientSurnameEditText;
      QaslFloatingEditText clientSurnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientSurnameEditText == null) {
        break missingId;
      }

      id = R.id.selectableDateView;
      // Any View type satisfies this lookup, so only the absence of the id can fail it.
      View selectableDateView = ViewBindings.findChildViewById(rootView, id);
      if (selectableDateView == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last; a root of another type fails here after all
      // children were found.
      return new FragmentDialogClientContentBinding((LinearLayout) rootView, clientBirthdayEditText,
          clientCommentEditText, clientDataEditText, clientEmailEditText, clientInnEditText,
          clientLoyaltyCardBlock, clientLoyaltyCardNumberEditText, clientLoyaltyCardTypeSpinner,
          clientNameEditText, clientPhoneEditText, clientSurnameEditText, selectableDateView);
    }
    // Example: if the layout lacks clientInnEditText, the first four lookups succeed, the fifth
    // breaks out, and the message carries the resource name of clientInnEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
