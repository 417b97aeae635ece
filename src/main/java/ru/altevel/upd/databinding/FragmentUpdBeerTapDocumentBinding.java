/*
 * Binds the fragment_upd_beer_tap_document layout, a ConstraintLayout root. Its children are beer
 * tap detail texts, an action button, an image, four LinearLayout panels for content, document
 * errors, the not-selected state and generic errors, and a progress bar. inflate builds the tree,
 * can attach it to a parent, and hands it to bind. bind resolves all eighteen children by id in
 * declaration order and throws on the first one absent. Nothing here chooses which panel is shown;
 * the binding only keeps references for the code that does.
 */
package ru.altevel.upd.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.upd.R;

public final class FragmentUpdBeerTapDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is required, and bind never produces a binding with a null view, so callers need
   * no null checks.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView beerTapDmTextView;

  @NonNull
  public final TextView beerTapNameTextView;

  @NonNull
  public final TextView beerTapSetupDateTextView;

  @NonNull
  public final TextView beerTapSetupDateTitle;

  @NonNull
  public final TextView beerTapValidDateTextView;

  @NonNull
  public final TextView beerTapVariationNameTextView;

  @NonNull
  public final TextView beerTapVolumeTextView;

  /**
   * The one ImageView; like every field here its declared type must match the class in the layout,
   * or the generic lookup in bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView blockImageView;

  /**
   * The four LinearLayout fields are separate panels; any switching between the content, error and
   * not-selected states is done outside this class.
   */
  @NonNull
  public final LinearLayout documentContentView;

  @NonNull
  public final TextView documentErrorTitleTextView;

  @NonNull
  public final LinearLayout documentErrorView;

  /**
   * The field name matches R.id.documentErrorlInfoTextView exactly; if the layout id changes, the
   * lookup in bind must change with it to compile.
   */
  @NonNull
  public final TextView documentErrorlInfoTextView;

  @NonNull
  public final LinearLayout documentNotSelectedView;

  /**
   * These error views share id names with FragmentSetOnTapBinding, but each binding searches only
   * inside its own root, so the names do not clash.
   */
  @NonNull
  public final TextView errorTextHeader;

  @NonNull
  public final TextView errorTextViewDescription;

  @NonNull
  public final LinearLayout errorView;

  /**
   * The binding sets no initial visibility, so the layout's own value applies until other code
   * changes it.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only stores the references; bind is the sole caller, so every argument is already known to be
   * non-null.
   */
  private FragmentUpdBeerTapDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull TextView beerTapDmTextView,
      @NonNull TextView beerTapNameTextView, @NonNull TextView beerTapSetupDateTextView,
      @NonNull TextView beerTapSetupDateTitle, @NonNull TextView beerTapValidDateTextView,
      @NonNull TextView beerTapVariationNameTextView, @NonNull TextView beerTapVolumeTextView,
      @NonNull ImageView blockImageView, @NonNull LinearLayout documentContentView,
      @NonNull TextView documentErrorTitleTextView, @NonNull LinearLayout documentErrorView,
      @NonNull TextView documentErrorlInfoTextView, @NonNull LinearLayout documentNotSelectedView,
      @NonNull TextView errorTextHeader, @NonNull TextView errorTextViewDescription,
      @NonNull LinearLayout errorView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.beerTapDmTextView = beerTapDmTextView;
    this.beerTapNameTextView = beerTapNameTextView;
    this.beerTapSetupDateTextView = beerTapSetupDateTextView;
    this.beerTapSetupDateTitle = beerTapSetupDateTitle;
    this.beerTapValidDateTextView = beerTapValidDateTextView;
    this.beerTapVariationNameTextView = beerTapVariationNameTextView;
    this.beerTapVolumeTextView = beerTapVolumeTextView;
    this.blockImageView = blockImageView;
    this.documentContentView = documentContentView;
    this.documentErrorTitleTextView = documentErrorTitleTextView;
    this.documentErrorView = documentErrorView;
    this.documentErrorlInfoTextView = documentErrorlInfoTextView;
    this.documentNotSelectedView = documentNotSelectedView;
    this.errorTextHeader = errorTextHeader;
    this.errorTextViewDescription = errorTextViewDescription;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the ConstraintLayout itself, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdBeerTapDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdBeerTapDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; the addView below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upd_beer_tap_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdBeerTapDocumentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported.
    int id;
    // Lookup order follows field order, and id tracks the current lookup, so a missing
    // progressBar, the last one, is reported only after seventeen successful searches.
    missingId: {
      id = R.id.actionButton;
      // Searches the root's descendants only, so a view with this id placed at the root itself
      // would not be found.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.beerTapDmTextView;
      TextView beerTapDmTextView = ViewBindings.findChildViewById(rootView, id);
      if (beerTapDmTextView == null) {
        break missingId;
      }

      id = R.id.beerTapNameTextView;
      TextView beerTapNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (beerTapNameTextView == null) {
        break missingId;
      }

      id = R.id.beerTapSetupDateTextView;
      TextView beerTapSetupDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (beerTapSetupDateTextView == null) {
        break missingId;
      }

      id = R.id.beerTapSetupDateTitle;
      TextView beerTapSetupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (beerTapSetupDateTitle == null) {
        break missingId;
      }

      id = R.id.beerTapValidDateTextView;
      TextView beerTapValidDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (beerTapValidDateTextView == null) {
        break missingId;
      }

      id = R.id.beerTapVariationNameTextView;
      TextView beerTapVariationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (beerTapVariationNameTextView == null) {
        break missingId;
      }

      id = R.id.beerTapVolumeTextView;
      TextView beerTapVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (beerTapVolumeTextView == null) {
        break missingId;
      }

      id = R.id.blockImageView;
      ImageView blockImageView = ViewBindings.findChildViewById(rootView, id);
      if (blockImageView == null) {
        break missingId;
      }

      id = R.id.documentContentView;
      LinearLayout documentContentView = ViewBindings.findChildViewById(rootView, id);
      if (documentContentView == null) {
        break missingId;
      }

      id = R.id.documentErrorTitleTextView;
      TextView documentErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.documentErrorView;
      LinearLayout documentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorView == null) {
        break missingId;
      }

      id = R.id.documentErrorlInfoTextView;
      TextView documentErrorlInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorlInfoTextView == null) {
        break missingId;
      }

      id = R.id.documentNotSelectedView;
      LinearLayout documentNotSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (documentNotSelectedView == null) {
        break missingId;
      }

      id = R.id.errorTextHeader;
      TextView errorTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorTextHeader == null) {
        break missingId;
      }

      id = R.id.errorTextViewDescription;
      TextView errorTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorTextViewDescription == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentUpdBeerTapDocumentBinding((ConstraintLayout) rootView, actionButton,
          beerTapDmTextView, beerTapNameTextView, beerTapSetupDateTextView, beerTapSetupDateTitle,
          beerTapValidDateTextView, beerTapVariationNameTextView, beerTapVolumeTextView,
          blockImageView, documentContentView, documentErrorTitleTextView, documentErrorView,
          documentErrorlInfoTextView, documentNotSelectedView, errorTextHeader,
          errorTextViewDescription, errorView, progressBar);
    }
    // For example, a missing documentNotSelectedView gives a message ending in
    // ru.altevel.upd:id/documentNotSelectedView, the package:type/entry form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
