/*
 * Wraps an inflated screen layout and hands out typed references to its buttons, texts, image
 * views, containers, list, progress bar and floating action button, so callers never look views up
 * by id themselves. Callers either use one of the two inflate methods, which both end in bind, or
 * call bind directly on a view they already hold. bind looks up each required child in a fixed
 * order and builds the object only when every lookup succeeds; otherwise it throws, naming the
 * first id that failed. Once built, the object does not change: every reference is final and set
 * once, and getRoot returns the same root view that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.altevel.upd.R;

/**
 * Holds one non-null reference per required child of the layout, plus the root. Instances come
 * only from bind, since the constructor is private.
 */
public final class FragmentUpdDocumentBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; it stays private and is exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView acceptedErrorTextView;

  @NonNull
  public final TextView acceptedSuccessTextView;

  @NonNull
  public final ImageView blockImageView;

  @NonNull
  public final ConstraintLayout buttonsBlock;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final Button correctButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final ConstraintLayout documentContentView;

  @NonNull
  public final TextView documentErrorTitleTextView;

  @NonNull
  public final LinearLayout documentErrorView;

  @NonNull
  public final TextView documentErrorlInfoTextView;

  @NonNull
  public final LinearLayout documentFileView;

  @NonNull
  public final LinearLayout documentNotSelectedView;

  @NonNull
  public final TextView documentSumTextView;

  @NonNull
  public final LinearLayout documentsBackground;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView successCheckView;

  @NonNull
  public final LinearLayout topBlock;

  @NonNull
  public final FloatingActionButton updScannerFab;

  /**
   * Stores the references exactly as bind passes them and does no checks of its own, because bind
   * has already rejected any null lookup before calling it. The argument order must match bind's
   * call: many parameters share a type (eight TextViews, four Buttons, six LinearLayouts), so a
   * swapped pair would still compile and quietly mix up fields.
   */
  private FragmentUpdDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull TextView acceptedErrorTextView,
      @NonNull TextView acceptedSuccessTextView, @NonNull ImageView blockImageView,
      @NonNull ConstraintLayout buttonsBlock, @NonNull TextView companyTextView,
      @NonNull Button correctButton, @NonNull Button declineButton,
      @NonNull ConstraintLayout documentContentView, @NonNull TextView documentErrorTitleTextView,
      @NonNull LinearLayout documentErrorView, @NonNull TextView documentErrorlInfoTextView,
      @NonNull LinearLayout documentFileView, @NonNull LinearLayout documentNotSelectedView,
      @NonNull TextView documentSumTextView, @NonNull LinearLayout documentsBackground,
      @NonNull RecyclerView documentsRecyclerView, @NonNull Button downloadButton,
      @NonNull TextView fileNameTextView, @NonNull ProgressBar progressBar,
      @NonNull ImageView successCheckView, @NonNull LinearLayout topBlock,
      @NonNull FloatingActionButton updScannerFab) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptedErrorTextView = acceptedErrorTextView;
    this.acceptedSuccessTextView = acceptedSuccessTextView;
    this.blockImageView = blockImageView;
    this.buttonsBlock = buttonsBlock;
    this.companyTextView = companyTextView;
    this.correctButton = correctButton;
    this.declineButton = declineButton;
    this.documentContentView = documentContentView;
    this.documentErrorTitleTextView = documentErrorTitleTextView;
    this.documentErrorView = documentErrorView;
    this.documentErrorlInfoTextView = documentErrorlInfoTextView;
    this.documentFileView = documentFileView;
    this.documentNotSelectedView = documentNotSelectedView;
    this.documentSumTextView = documentSumTextView;
    this.documentsBackground = documentsBackground;
    this.documentsRecyclerView = documentsRecyclerView;
    this.downloadButton = downloadButton;
    this.fileNameTextView = fileNameTextView;
    this.progressBar = progressBar;
    this.successCheckView = successCheckView;
    this.topBlock = topBlock;
    this.updScannerFab = updScannerFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than doing a new lookup, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static FragmentUpdDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout params and is not attached
    // anywhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attach is always false
    // here, and any attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_upd_document, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The single-argument inflate always passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-three required ids and which is itself a
   * ConstraintLayout. The cast comes only after every lookup passes, so a root of the wrong type
   * fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static FragmentUpdDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest one is reported. For example, with acceptButton present and
      // acceptedErrorTextView absent, id still holds the second id when the break fires. The
      // generic result is cast to the declared type on assignment, so a view that has the right id
      // but a different class fails with ClassCastException instead.
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptedErrorTextView;
      TextView acceptedErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedErrorTextView == null) {
        break missingId;
      }

      id = R.id.acceptedSuccessTextView;
      TextView acceptedSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedSuccessTextView == null) {
        break missingId;
      }

      id = R.id.blockImageView;
      ImageView blockImageView = ViewBindings.findChildViewById(rootView, id);
      if (blockImageView == null) {
        break missingId;
      }

      id = R.id.buttonsBlock;
      ConstraintLayout buttonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBlock == null) {
        break missingId;
      }

      id = R.id.companyTextView;
      TextView companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.correctButton;
      Button correctButton = ViewBindings.findChildViewById(rootView, id);
      if (correctButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.documentContentView;
      ConstraintLayout documentContentView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.documentFileView;
      LinearLayout documentFileView = ViewBindings.findChildViewById(rootView, id);
      if (documentFileView == null) {
        break missingId;
      }

      id = R.id.documentNotSelectedView;
      LinearLayout documentNotSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (documentNotSelectedView == null) {
        break missingId;
      }

      id = R.id.documentSumTextView;
      TextView documentSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentSumTextView == null) {
        break missingId;
      }

      id = R.id.documentsBackground;
      LinearLayout documentsBackground = ViewBindings.findChildViewById(rootView, id);
      if (documentsBackground == null) {
        break missingId;
      }

      id = R.id.documentsRecyclerView;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.successCheckView;
      ImageView successCheckView = ViewBindings.findChildViewById(rootView, id);
      if (successCheckView == null) {
        break missingId;
      }

      id = R.id.topBlock;
      LinearLayout topBlock = ViewBindings.findChildViewById(rootView, id);
      if (topBlock == null) {
        break missingId;
      }

      id = R.id.updScannerFab;
      FloatingActionButton updScannerFab = ViewBindings.findChildViewById(rootView, id);
      if (updScannerFab == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which is what allows every field to carry
      // @NonNull.
      return new FragmentUpdDocumentBinding((ConstraintLayout) rootView, acceptButton,
          acceptedErrorTextView, acceptedSuccessTextView, blockImageView, buttonsBlock,
          companyTextView, correctButton, declineButton, documentContentView,
          documentErrorTitleTextView, documentErrorView, documentErrorlInfoTextView, documentFileView,
          documentNotSelectedView, documentSumTextView, documentsBackground, documentsRecyclerView,
          downloadButton, fileNameTextView, progressBar, successCheckView, topBlock, updScannerFab);
    }
    // Runs only after a break, with id holding the id whose lookup failed. getResourceName turns
    // it into package:type/entry form, so the message names the view rather than giving a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to recover must
    // catch that type. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
