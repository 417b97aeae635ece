/*
 * Binds the fragment_assistance_menu layout: a ConstraintLayout root holding a ScrollView and five
 * AssistanceMenuView entries, exposed as public final fields. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and either builds the binding from every view it
 * found or throws at the first one absent. A returned binding therefore never has a null child
 * field.
 */
package ru.altevel.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.support.R;
import ru.altevel.support.presentation.ui.view.AssistanceMenuView;

public final class FragmentAssistanceMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AssistanceMenuView knowledgeBaseView;

  public final ScrollView mainScrollView;

  public final AssistanceMenuView remoteAccessView;

  public final AssistanceMenuView supportBuyView;

  public final AssistanceMenuView supportPartnerView;

  public final AssistanceMenuView supportRequestView;

  private FragmentAssistanceMenuBinding(ConstraintLayout rootView,
      AssistanceMenuView knowledgeBaseView, ScrollView mainScrollView,
      AssistanceMenuView remoteAccessView, AssistanceMenuView supportBuyView,
      AssistanceMenuView supportPartnerView,
      AssistanceMenuView supportRequestView) {
    this.rootView = rootView;
    this.knowledgeBaseView = knowledgeBaseView;
    this.mainScrollView = mainScrollView;
    this.remoteAccessView = remoteAccessView;
    this.supportBuyView = supportBuyView;
    this.supportPartnerView = supportPartnerView;
    this.supportRequestView = supportRequestView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAssistanceMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAssistanceMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can size the root for it; attachment happens separately,
    // so one bind path serves both the attached and the detached case.
    View root = inflater.inflate(R.layout.fragment_assistance_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAssistanceMenuBinding bind(View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // The lookup order decides which id is reported: if knowledgeBaseView is present and
    // mainScrollView is absent, id holds R.id.mainScrollView when the break happens, and the later
    // views are never searched.
    missingId: {
      id = R.id.knowledgeBaseView;
      AssistanceMenuView knowledgeBaseView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeBaseView == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.remoteAccessView;
      AssistanceMenuView remoteAccessView = ViewBindings.findChildViewById(rootView, id);
      if (remoteAccessView == null) {
        break missingId;
      }

      id = R.id.supportBuyView;
      AssistanceMenuView supportBuyView = ViewBindings.findChildViewById(rootView, id);
      if (supportBuyView == null) {
        break missingId;
      }

      id = R.id.supportPartnerView;
      AssistanceMenuView supportPartnerView = ViewBindings.findChildViewById(rootView, id);
      if (supportPartnerView == null) {
        break missingId;
      }

      id = R.id.supportRequestView;
      AssistanceMenuView supportRequestView = ViewBindings.findChildViewById(rootView, id);
      if (supportRequestView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAssistanceMenuBinding((ConstraintLayout) rootView, knowledgeBaseView,
          mainScrollView, remoteAccessView, supportBuyView, supportPartnerView,
          supportRequestView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
