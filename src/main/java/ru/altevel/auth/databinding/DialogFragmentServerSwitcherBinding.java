/*
 * Binds the server-switcher dialog layout, whose root is a ScrollView, to typed fields. Its five
 * required children include a custom SpinnerReselect. inflate creates the view tree from the
 * layout resource and optionally attaches it, then defers to bind. bind looks up the children by
 * id in a fixed order and either returns a complete binding or throws, naming the first id that is
 * missing.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.auth.R;
import ru.altevel.auth.presentation.ui.view.SpinnerReselect;

public final class DialogFragmentServerSwitcherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout chooseServerSettingsContainer;

  @NonNull
  public final TextView chooseServerSettingsLabel;

  @NonNull
  public final LinearLayout serverSettingsCurrentContainer;

  @NonNull
  public final TextView serverSettingsCurrentTextView;

  @NonNull
  public final SpinnerReselect serverSettingsSwitcherSpinner;

  private DialogFragmentServerSwitcherBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout chooseServerSettingsContainer,
      @NonNull TextView chooseServerSettingsLabel,
      @NonNull LinearLayout serverSettingsCurrentContainer,
      @NonNull TextView serverSettingsCurrentTextView,
      @NonNull SpinnerReselect serverSettingsSwitcherSpinner) {
    this.rootView = rootView;
    this.chooseServerSettingsContainer = chooseServerSettingsContainer;
    this.chooseServerSettingsLabel = chooseServerSettingsLabel;
    this.serverSettingsCurrentContainer = serverSettingsCurrentContainer;
    this.serverSettingsCurrentTextView = serverSettingsCurrentTextView;
    this.serverSettingsSwitcherSpinner = serverSettingsSwitcherSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentServerSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root ScrollView are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentServerSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is detached here and added below, so
    // bind always runs on the inflated root and not on parent.
    View root = inflater.inflate(R.layout.dialog_fragment_server_switcher, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null when attachToParent is true, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentServerSwitcherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several views are absent
      // only the first is reported. For example, if both the label and the spinner are missing,
      // the exception names chooseServerSettingsLabel.
      id = R.id.chooseServerSettingsContainer;
      LinearLayout chooseServerSettingsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chooseServerSettingsContainer == null) {
        break missingId;
      }

      id = R.id.chooseServerSettingsLabel;
      TextView chooseServerSettingsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseServerSettingsLabel == null) {
        break missingId;
      }

      id = R.id.serverSettingsCurrentContainer;
      LinearLayout serverSettingsCurrentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (serverSettingsCurrentContainer == null) {
        break missingId;
      }

      id = R.id.serverSettingsCurrentTextView;
      TextView serverSettingsCurrentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serverSettingsCurrentTextView == null) {
        break missingId;
      }

      id = R.id.serverSettingsSwitcherSpinner;
      // The cast expects the custom SpinnerReselect class at this id. A plain Spinner there raises
      // ClassCastException, not the missing-view error.
      SpinnerReselect serverSettingsSwitcherSpinner = (SpinnerReselect) ViewBindings.findChildViewById(rootView, id);
      if (serverSettingsSwitcherSpinner == null) {
        break missingId;
      }

      // Unlike the children, the root is never null-checked. A root that is not a ScrollView
      // surfaces as a ClassCastException.
      return new DialogFragmentServerSwitcherBinding((ScrollView) rootView,
          chooseServerSettingsContainer, chooseServerSettingsLabel,
          serverSettingsCurrentContainer, serverSettingsCurrentTextView,
          serverSettingsSwitcherSpinner);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
