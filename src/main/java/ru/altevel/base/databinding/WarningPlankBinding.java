/*
 * Holds typed references to the views of the warning_plank layout, whose root is a FrameLayout.
 * Both inflate overloads produce that root and pass it to bind. bind looks up an icon plus title
 * and text views in two groups, named trial and update, by ID. If every lookup succeeds it returns
 * the holder; otherwise it throws, naming the first missing ID.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class WarningPlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconWarning;

  /**
   * Same object as rootView: bind takes it by casting the root, not through an ID lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final FrameLayout warningContainer;

  @NonNull
  public final TextView warningTextTrial;

  @NonNull
  public final TextView warningTextUpdate;

  @NonNull
  public final TextView warningTitleTrial;

  @NonNull
  public final TextView warningTitleUpdate;

  /**
   * Layout ID warning_trial. Fields use camel case while the lookups in bind use the underscored
   * resource IDs.
   */
  @NonNull
  public final LinearLayout warningTrial;

  @NonNull
  public final LinearLayout warningUpdate;

  private WarningPlankBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconWarning,
      @NonNull FrameLayout warningContainer, @NonNull TextView warningTextTrial,
      @NonNull TextView warningTextUpdate, @NonNull TextView warningTitleTrial,
      @NonNull TextView warningTitleUpdate, @NonNull LinearLayout warningTrial,
      @NonNull LinearLayout warningUpdate) {
    this.rootView = rootView;
    this.iconWarning = iconWarning;
    this.warningContainer = warningContainer;
    this.warningTextTrial = warningTextTrial;
    this.warningTextUpdate = warningTextUpdate;
    this.warningTitleTrial = warningTitleTrial;
    this.warningTitleUpdate = warningTitleUpdate;
    this.warningTrial = warningTrial;
    this.warningUpdate = warningUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningPlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningPlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached; addView then attaches it
    // only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.warning_plank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningPlankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, after iconWarning has already
      // been found.
      FrameLayout warningContainer = (FrameLayout) rootView;

      // The trial and update lookups check text views first, then titles, then containers. So a
      // tree with neither trial view reports warning_text_trial first.
      id = R.id.warning_text_trial;
      TextView warningTextTrial = ViewBindings.findChildViewById(rootView, id);
      if (warningTextTrial == null) {
        break missingId;
      }

      id = R.id.warning_text_update;
      TextView warningTextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (warningTextUpdate == null) {
        break missingId;
      }

      id = R.id.warning_title_trial;
      TextView warningTitleTrial = ViewBindings.findChildViewById(rootView, id);
      if (warningTitleTrial == null) {
        break missingId;
      }

      id = R.id.warning_title_update;
      TextView warningTitleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (warningTitleUpdate == null) {
        break missingId;
      }

      id = R.id.warning_trial;
      // Found by ID among the root's children, just like the text views it presumably contains;
      // bind checks each of them separately.
      LinearLayout warningTrial = ViewBindings.findChildViewById(rootView, id);
      if (warningTrial == null) {
        break missingId;
      }

      id = R.id.warning_update;
      LinearLayout warningUpdate = ViewBindings.findChildViewById(rootView, id);
      if (warningUpdate == null) {
        break missingId;
      }

      return new WarningPlankBinding((FrameLayout) rootView, iconWarning, warningContainer,
          warningTextTrial, warningTextUpdate, warningTitleTrial, warningTitleUpdate, warningTrial,
          warningUpdate);
    }
    // Reached only by a break out of the labelled block; id holds the last ID looked up, which is
    // the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
