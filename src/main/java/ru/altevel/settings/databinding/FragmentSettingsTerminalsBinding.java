/*
 * Holds typed references to the views of the fragment_settings_terminals layout: a
 * ConstraintLayout root with an atolPay block, a qrPay block, header views, a
 * SubscriptionBlockView, an empty-state view and a RecyclerView. Callers get an instance from one
 * of the inflate overloads, which inflate the layout and hand the root to bind, or call bind on a
 * view tree inflated elsewhere. bind resolves every id up front, so a finished instance has all
 * fields non-null and never looks them up again. A missing id stops construction with an exception
 * naming that id.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SettingsEmptyView;
import ru.altevel.base.presentation.ui.views.SubscriptionBlockView;
import ru.altevel.settings.R;

/**
 * Every field is final and set only by the private constructor, and bind is the only caller of
 * that constructor, so no instance exists with an unchecked view.
 */
public final class FragmentSettingsTerminalsBinding implements ViewBinding {
  /**
   * This is the same object as fragmentSettingsParentLayout, because bind passes the cast root for
   * both; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button atolPayConnectButton;

  @NonNull
  public final TextView atolPayConnectedHint;

  @NonNull
  public final Button atolPayDisconnectButton;

  /**
   * A ConstraintLayout Group has no children of its own; changing its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group atolPayDisconnectedGroup;

  @NonNull
  public final ImageView atolPayInfoIcon;

  @NonNull
  public final TextView atolPayInfoText;

  @NonNull
  public final TextView atolPayInstructionButton;

  @NonNull
  public final ImageView atolPayLogo;

  @NonNull
  public final ConstraintLayout atolPayView;

  @NonNull
  public final SubscriptionBlockView blockView;

  @NonNull
  public final TextView fragmentSettingsDetailedHeaderTitle;

  /**
   * This field is not found by id: bind fills it with the root view itself, so it is the instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentSettingsParentLayout;

  @NonNull
  public final LinearLayout fragmentSettingsTerminalsHeaderCardView;

  @NonNull
  public final SettingsEmptyView noItems;

  @NonNull
  public final Button qrPayConnectButton;

  @NonNull
  public final LinearLayout qrPayConnectContainer;

  @NonNull
  public final TextView qrPayConnectedHint;

  @NonNull
  public final ImageView qrPayInfoIcon;

  @NonNull
  public final TextView qrPayInfoText;

  @NonNull
  public final TextView qrPayInstructionButton;

  @NonNull
  public final ImageView qrPayLogo;

  @NonNull
  public final ConstraintLayout qrPayView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor does no checks and relies on bind to supply non-null views in this exact
   * order. A new view must be added here, to the new-expression in bind and to the lookup sequence
   * together.
   */
  private FragmentSettingsTerminalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button atolPayConnectButton, @NonNull TextView atolPayConnectedHint,
      @NonNull Button atolPayDisconnectButton, @NonNull Group atolPayDisconnectedGroup,
      @NonNull ImageView atolPayInfoIcon, @NonNull TextView atolPayInfoText,
      @NonNull TextView atolPayInstructionButton, @NonNull ImageView atolPayLogo,
      @NonNull ConstraintLayout atolPayView, @NonNull SubscriptionBlockView blockView,
      @NonNull TextView fragmentSettingsDetailedHeaderTitle,
      @NonNull ConstraintLayout fragmentSettingsParentLayout,
      @NonNull LinearLayout fragmentSettingsTerminalsHeaderCardView,
      @NonNull SettingsEmptyView noItems, @NonNull Button qrPayConnectButton,
      @NonNull LinearLayout qrPayConnectContainer, @NonNull TextView qrPayConnectedHint,
      @NonNull ImageView qrPayInfoIcon, @NonNull TextView qrPayInfoText,
      @NonNull TextView qrPayInstructionButton, @NonNull ImageView qrPayLogo,
      @NonNull ConstraintLayout qrPayView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.atolPayConnectButton = atolPayConnectButton;
    this.atolPayConnectedHint = atolPayConnectedHint;
    this.atolPayDisconnectButton = atolPayDisconnectButton;
    this.atolPayDisconnectedGroup = atolPayDisconnectedGroup;
    this.atolPayInfoIcon = atolPayInfoIcon;
    this.atolPayInfoText = atolPayInfoText;
    this.atolPayInstructionButton = atolPayInstructionButton;
    this.atolPayLogo = atolPayLogo;
    this.atolPayView = atolPayView;
    this.blockView = blockView;
    this.fragmentSettingsDetailedHeaderTitle = fragmentSettingsDetailedHeaderTitle;
    this.fragmentSettingsParentLayout = fragmentSettingsParentLayout;
    this.fragmentSettingsTerminalsHeaderCardView = fragmentSettingsTerminalsHeaderCardView;
    this.noItems = noItems;
    this.qrPayConnectButton = qrPayConnectButton;
    this.qrPayConnectContainer = qrPayConnectContainer;
    this.qrPayConnectedHint = qrPayConnectedHint;
    this.qrPayInfoIcon = qrPayInfoIcon;
    this.qrPayInfoText = qrPayInfoText;
    this.qrPayInstructionButton = qrPayInstructionButton;
    this.qrPayLogo = qrPayLogo;
    this.qrPayView = qrPayView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false): with no parent, the root's layout
   * attributes are not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static FragmentSettingsTerminalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTerminalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's LayoutParams and the returned
    // View is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_settings_terminals, parent, false);
    // Attaching needs a non-null parent; parent is optional only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTerminalsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so at any break id names exactly the view that
    // failed. Leaving the block means some lookup returned null.
    missingId: {
      id = R.id.atolPayConnectButton;
      // findChildViewById searches the root's descendants but skips the root itself. The result
      // type is inferred from the variable, so a view with this id but of another class throws
      // ClassCastException here, not the missing-view exception.
      Button atolPayConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (atolPayConnectButton == null) {
        break missingId;
      }

      id = R.id.atolPayConnectedHint;
      TextView atolPayConnectedHint = ViewBindings.findChildViewById(rootView, id);
      if (atolPayConnectedHint == null) {
        break missingId;
      }

      id = R.id.atolPayDisconnectButton;
      Button atolPayDisconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (atolPayDisconnectButton == null) {
        break missingId;
      }

      id = R.id.atolPayDisconnectedGroup;
      Group atolPayDisconnectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (atolPayDisconnectedGroup == null) {
        break missingId;
      }

      id = R.id.atolPayInfoIcon;
      ImageView atolPayInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (atolPayInfoIcon == null) {
        break missingId;
      }

      id = R.id.atolPayInfoText;
      TextView atolPayInfoText = ViewBindings.findChildViewById(rootView, id);
      if (atolPayInfoText == null) {
        break missingId;
      }

      id = R.id.atolPayInstructionButton;
      TextView atolPayInstructionButton = ViewBindings.findChildViewById(rootView, id);
      if (atolPayInstructionButton == null) {
        break missingId;
      }

      id = R.id.atolPayLogo;
      ImageView atolPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (atolPayLogo == null) {
        break missingId;
      }

      id = R.id.atolPayView;
      ConstraintLayout atolPayView = ViewBindings.findChildViewById(rootView, id);
      if (atolPayView == null) {
        break missingId;
      }

      id = R.id.blockView;
      SubscriptionBlockView blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.fragment_settings_detailed_header_title;
      TextView fragmentSettingsDetailedHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsDetailedHeaderTitle == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById never returns the view it starts from.
      // id is not updated here, and a root that is not a ConstraintLayout throws
      // ClassCastException only after the earlier lookups have passed.
      ConstraintLayout fragmentSettingsParentLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_settings_terminals_header_card_view;
      LinearLayout fragmentSettingsTerminalsHeaderCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTerminalsHeaderCardView == null) {
        break missingId;
      }

      id = R.id.no_items;
      SettingsEmptyView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.qrPayConnectButton;
      Button qrPayConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (qrPayConnectButton == null) {
        break missingId;
      }

      id = R.id.qrPayConnectContainer;
      LinearLayout qrPayConnectContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrPayConnectContainer == null) {
        break missingId;
      }

      id = R.id.qrPayConnectedHint;
      TextView qrPayConnectedHint = ViewBindings.findChildViewById(rootView, id);
      if (qrPayConnectedHint == null) {
        break missingId;
      }

      id = R.id.qrPayInfoIcon;
      ImageView qrPayInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrPayInfoIcon == null) {
        break missingId;
      }

      id = R.id.qrPayInfoText;
      TextView qrPayInfoText = ViewBindings.findChildViewById(rootView, id);
      if (qrPayInfoText == null) {
        break missingId;
      }

      id = R.id.qrPayInstructionButton;
      TextView qrPayInstructionButton = ViewBindings.findChildViewById(rootView, id);
      if (qrPayInstructionButton == null) {
        break missingId;
      }

      id = R.id.qrPayLogo;
      ImageView qrPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrPayLogo == null) {
        break missingId;
      }

      id = R.id.qrPayView;
      ConstraintLayout qrPayView = ViewBindings.findChildViewById(rootView, id);
      if (qrPayView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so getRoot and
      // fragmentSettingsParentLayout yield one object.
      return new FragmentSettingsTerminalsBinding((ConstraintLayout) rootView, atolPayConnectButton,
          atolPayConnectedHint, atolPayDisconnectButton, atolPayDisconnectedGroup, atolPayInfoIcon,
          atolPayInfoText, atolPayInstructionButton, atolPayLogo, atolPayView, blockView,
          fragmentSettingsDetailedHeaderTitle, fragmentSettingsParentLayout,
          fragmentSettingsTerminalsHeaderCardView, noItems, qrPayConnectButton,
          qrPayConnectContainer, qrPayConnectedHint, qrPayInfoIcon, qrPayInfoText,
          qrPayInstructionButton, qrPayLogo, qrPayView, recyclerView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if no_items is the first view missing, the message ends in id/no_items rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
