/*
 * Wraps the view tree inflated from the fragment_dialog_choose_variant_reset_registration layout
 * in one object, whose final fields hold the CardView root and eight child views found by id.
 * Callers either use inflate, which builds the tree and hands its root to bind, or call bind on a
 * tree they already have. bind looks up every required child in a fixed order and throws before
 * any object is built if one is absent. Once built, the fields never change, so the holder stays
 * valid for as long as the inflated view lives.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class FragmentDialogChooseVariantResetRegistrationBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a CardView rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RadioGroup chooseVariantResetRadioGroup;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final RadioButton resetDataRadioButton;

  @NonNull
  public final RadioButton saveDataRadioButton;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * Only bind calls this, after checking each argument, so an instance never holds a null view.
   */
  private FragmentDialogChooseVariantResetRegistrationBinding(@NonNull CardView rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull RadioGroup chooseVariantResetRadioGroup,
      @NonNull TextView messageTextView, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull RadioButton resetDataRadioButton,
      @NonNull RadioButton saveDataRadioButton, @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.chooseVariantResetRadioGroup = chooseVariantResetRadioGroup;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.resetDataRadioButton = resetDataRadioButton;
    this.saveDataRadioButton = saveDataRadioButton;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static FragmentDialogChooseVariantResetRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, even when parent is given, so parent
   * only supplies layout params and the inflater returns the layout's own root for bind. Attaching
   * is then done by hand with addView. When attachToParent is true, parent must not be null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static FragmentDialogChooseVariantResetRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_choose_variant_reset_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CardView at the end, so a root of any other type throws ClassCastException
   * even after all eight lookups succeed.
   */
  @NonNull
  public static FragmentDialogChooseVariantResetRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the error names only the first absent view. For
      // example, if messageTextView and negativeButton are both missing, the first two lookups
      // succeed, the break happens at messageTextView, and only that name is reported.
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.chooseVariantResetRadioGroup;
      RadioGroup chooseVariantResetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseVariantResetRadioGroup == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.resetDataRadioButton;
      RadioButton resetDataRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (resetDataRadioButton == null) {
        break missingId;
      }

      id = R.id.saveDataRadioButton;
      RadioButton saveDataRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDataRadioButton == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      return new FragmentDialogChooseVariantResetRegistrationBinding((CardView) rootView,
          buttonsContainer, chooseVariantResetRadioGroup, messageTextView, negativeButton,
          positiveButton, resetDataRadioButton, saveDataRadioButton, subTitleTextView);
    }
    // Turns the numeric id of the first missing view into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
