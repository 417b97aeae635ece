/*
 * Binds the fragment_settings_test layout, a ScrollView root holding a spinner, three
 * QaslFloatingEditText inputs and a button, into one object of final, non-null references. inflate
 * builds the view tree and passes it to bind. bind fetches each child by id and either returns the
 * complete binding or throws, naming the first absent id.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.settings.R;

public final class FragmentSettingsTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the same instance as rootView; bind fills both from the cast root, not from an id
   * lookup.
   */
  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final QaslSpinnerView operationTypeSpinnerView;

  @NonNull
  public final QaslFloatingEditText paymentsCountEditText;

  @NonNull
  public final QaslFloatingEditText sessionsCountEditText;

  @NonNull
  public final Button startButton;

  @NonNull
  public final QaslFloatingEditText timeoutBetweenPaymentsEditText;

  private FragmentSettingsTestBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView mainScrollView, @NonNull QaslSpinnerView operationTypeSpinnerView,
      @NonNull QaslFloatingEditText paymentsCountEditText,
      @NonNull QaslFloatingEditText sessionsCountEditText, @NonNull Button startButton,
      @NonNull QaslFloatingEditText timeoutBetweenPaymentsEditText) {
    this.rootView = rootView;
    this.mainScrollView = mainScrollView;
    this.operationTypeSpinnerView = operationTypeSpinnerView;
    this.paymentsCountEditText = paymentsCountEditText;
    this.sessionsCountEditText = sessionsCountEditText;
    this.startButton = startButton;
    this.timeoutBetweenPaymentsEditText = timeoutBetweenPaymentsEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is the ScrollView root itself. The optional
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root that is not a ScrollView throws
      // ClassCastException before any lookup. The root is cast rather than looked up because
      // findChildViewById skips its starting view.
      ScrollView mainScrollView = (ScrollView) rootView;

      id = R.id.operationTypeSpinnerView;
      QaslSpinnerView operationTypeSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (operationTypeSpinnerView == null) {
        break missingId;
      }

      id = R.id.paymentsCountEditText;
      // All three QaslFloatingEditText fields share one type and differ only by id. A view found
      // under the right id but of another class fails with ClassCastException at the assignment.
      QaslFloatingEditText paymentsCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCountEditText == null) {
        break missingId;
      }

      id = R.id.sessionsCountEditText;
      QaslFloatingEditText sessionsCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (sessionsCountEditText == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.timeoutBetweenPaymentsEditText;
      QaslFloatingEditText timeoutBetweenPaymentsEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeoutBetweenPaymentsEditText == null) {
        break missingId;
      }

      // This return is reached only after all five lookups have returned non-null views.
      return new FragmentSettingsTestBinding((ScrollView) rootView, mainScrollView,
          operationTypeSpinnerView, paymentsCountEditText, sessionsCountEditText, startButton,
          timeoutBetweenPaymentsEditText);
    }
    // id still holds the constant set just before the failing lookup. For example, if the button
    // is absent, id is R.id.startButton and the message ends with its resource name,
    // package:id/startButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
