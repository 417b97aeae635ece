/*
 * Wraps the item_upd_document_content layout: an arrow image and its LinearLayout holder, a
 * ListContainer, a status icon and the summary, sum, detailed-sum and title texts. inflate builds
 * the tree and passes the root to bind. bind finds all eight children in field order, fails fast
 * on the first one absent, and otherwise fills the public final fields through the private
 * constructor. Code using the binding reads those fields to show document content and reaches the
 * ConstraintLayout root through getRoot.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ListContainer;
import ru.altevel.upd.R;

/**
 * Контент документа УПД
 */
public final class ItemUpdDocumentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView documentArrow;

  @NonNull
  public final LinearLayout documentArrowView;

  @NonNull
  public final ListContainer documentDataMatrixContainer;

  @NonNull
  public final TextView documentDetailedSumTextView;

  @NonNull
  public final ImageView documentStatusIcon;

  @NonNull
  public final TextView documentSumTextView;

  @NonNull
  public final TextView documentSummaryTextView;

  @NonNull
  public final TextView documentTitleTextView;

  private ItemUpdDocumentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView documentArrow, @NonNull LinearLayout documentArrowView,
      @NonNull ListContainer documentDataMatrixContainer,
      @NonNull TextView documentDetailedSumTextView, @NonNull ImageView documentStatusIcon,
      @NonNull TextView documentSumTextView, @NonNull TextView documentSummaryTextView,
      @NonNull TextView documentTitleTextView) {
    this.rootView = rootView;
    this.documentArrow = documentArrow;
    this.documentArrowView = documentArrowView;
    this.documentDataMatrixContainer = documentDataMatrixContainer;
    this.documentDetailedSumTextView = documentDetailedSumTextView;
    this.documentStatusIcon = documentStatusIcon;
    this.documentSumTextView = documentSumTextView;
    this.documentSummaryTextView = documentSummaryTextView;
    this.documentTitleTextView = documentTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdDocumentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdDocumentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the method always
    // binds the layout root, never the parent, whichever attach mode is chosen; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_upd_document_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdDocumentContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block acts as a single exit for every missing child; reaching its end without a
    // break means all eight lookups returned views.
    missingId: {
      id = R.id.documentArrow;
      ImageView documentArrow = ViewBindings.findChildViewById(rootView, id);
      if (documentArrow == null) {
        break missingId;
      }

      id = R.id.documentArrowView;
      LinearLayout documentArrowView = ViewBindings.findChildViewById(rootView, id);
      if (documentArrowView == null) {
        break missingId;
      }

      id = R.id.documentDataMatrixContainer;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // that is not a ListContainer throws ClassCastException here, not the missing-view exception
      // at the end of the method.
      ListContainer documentDataMatrixContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentDataMatrixContainer == null) {
        break missingId;
      }

      id = R.id.documentDetailedSumTextView;
      TextView documentDetailedSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentDetailedSumTextView == null) {
        break missingId;
      }

      id = R.id.documentStatusIcon;
      ImageView documentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentStatusIcon == null) {
        break missingId;
      }

      id = R.id.documentSumTextView;
      TextView documentSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentSumTextView == null) {
        break missingId;
      }

      id = R.id.documentSummaryTextView;
      TextView documentSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentSummaryTextView == null) {
        break missingId;
      }

      id = R.id.documentTitleTextView;
      TextView documentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleTextView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout, matching the type
      // getRoot returns.
      return new ItemUpdDocumentContentBinding((ConstraintLayout) rootView, documentArrow,
          documentArrowView, documentDataMatrixContainer, documentDetailedSumTextView,
          documentStatusIcon, documentSumTextView, documentSummaryTextView, documentTitleTextView);
    }
    // Runs only after a break; id then holds the id of the child that was not found, and its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
