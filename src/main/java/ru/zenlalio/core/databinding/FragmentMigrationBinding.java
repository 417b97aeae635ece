/*
 * Binds the migration screen layout: a LinearLayout root with a logo ImageView, a next Button, a
 * ProgressBar and two TextViews. inflate builds the tree from fragment_migration and passes it to
 * bind. bind checks each child in order and either returns a binding or throws an exception naming
 * the first absent ID.
 */
package ru.zenlalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.core.R;

public final class FragmentMigrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title1;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private FragmentMigrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull Button nextButton, @NonNull ProgressBar progressBar1, @NonNull TextView text1,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.logo = logo;
    this.nextButton = nextButton;
    this.progressBar1 = progressBar1;
    this.text1 = text1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; a parent, when given, only shapes the layout parameters.
   * addView is called separately when attachToParent is true, and that case requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup's ID, which the code after the block turns into
    // a resource name for the exception message. A child found under the expected ID but of a
    // different class throws ClassCastException at its typed assignment instead.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMigrationBinding((LinearLayout) rootView, logo, nextButton, progressBar1,
          text1, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
