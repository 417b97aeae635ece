/*
 * Holds typed references to the views of the scanners settings layout, so callers reach each view
 * through a field instead of repeated lookups. The inflate methods build the view tree from
 * R.layout.fragment_settings_scanners and pass its root to bind. bind looks up each required child
 * by id and calls the private constructor only after every lookup has succeeded, so an instance is
 * never partly filled. The root must be a LinearLayout, and it is stored twice: once as the value
 * getRoot returns and once as fragmentSettingsParentLayout. If any child is missing, bind throws a
 * NullPointerException that names the first id it could not find.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SettingsEmptyView;
import ru.altevel.settings.R;

/**
 * Every public field is final and set once in the private constructor, which only bind calls. Any
 * instance therefore holds a non-null view for each field for as long as it exists.
 */
public final class FragmentSettingsScannersBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as
   * fragmentSettingsParentLayout, because bind passes the cast rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout atolScannerProfit;

  @NonNull
  public final ImageView atolScannerProfitImage;

  @NonNull
  public final TextView atolScannerProfitText;

  @NonNull
  public final LinearLayout chargingMode;

  @NonNull
  public final TextView chargingModeText;

  @NonNull
  public final TextView chargingModeTitle;

  @NonNull
  public final LinearLayout checkScanner;

  @NonNull
  public final LinearLayout checkScannerDiff;

  @NonNull
  public final LinearLayout checkScannerDiffInfo;

  @NonNull
  public final ImageView checkScannerIcon;

  @NonNull
  public final ImageView checkScannerImage;

  @NonNull
  public final ImageView checkScannerInfoIcon;

  @NonNull
  public final TextView checkScannerSubtext;

  @NonNull
  public final TextView checkScannerSubtitle;

  @NonNull
  public final TextView checkScannerText;

  @NonNull
  public final TextView checkScannerTitle;

  @NonNull
  public final Button fixButton;

  /**
   * Not found by id: bind assigns the root view itself here. Layout changes made through this
   * field and through getRoot() affect one and the same view.
   */
  @NonNull
  public final LinearLayout fragmentSettingsParentLayout;

  @NonNull
  public final Button hidModeButton;

  /**
   * Bound from R.id.list_items. Field names are camelCase forms of the resource ids, so search the
   * layout for the snake_case id when tracing this view.
   */
  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final Button nextStepButton;

  /**
   * Bound from R.id.no_scanners. It must be a SettingsEmptyView in the layout, or the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SettingsEmptyView noScanners;

  @NonNull
  public final EditText scannerEditText;

  @NonNull
  public final LinearLayout setupScanner;

  @NonNull
  public final TextView setupScannerDiffInfoText;

  @NonNull
  public final TextView setupScannerDiffText1;

  @NonNull
  public final TextView setupScannerDiffText2;

  @NonNull
  public final TextView setupScannerDiffTitle1;

  @NonNull
  public final TextView setupScannerDiffTitle2;

  @NonNull
  public final ImageView setupScannerImage;

  @NonNull
  public final LinearLayout setupScannerInfo;

  @NonNull
  public final ImageView setupScannerInfoIcon;

  @NonNull
  public final TextView setupScannerInfoText;

  @NonNull
  public final TextView setupScannerText;

  @NonNull
  public final TextView setupScannerTitle;

  @NonNull
  public final LinearLayout slowMode;

  @NonNull
  public final TextView slowModeText;

  @NonNull
  public final TextView slowModeTitle;

  @NonNull
  public final Button speedUpButton;

  @NonNull
  public final Button vcomModeButton;

  private FragmentSettingsScannersBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout atolScannerProfit, @NonNull ImageView atolScannerProfitImage,
      @NonNull TextView atolScannerProfitText, @NonNull LinearLayout chargingMode,
      @NonNull TextView chargingModeText, @NonNull TextView chargingModeTitle,
      @NonNull LinearLayout checkScanner, @NonNull LinearLayout checkScannerDiff,
      @NonNull LinearLayout checkScannerDiffInfo, @NonNull ImageView checkScannerIcon,
      @NonNull ImageView checkScannerImage, @NonNull ImageView checkScannerInfoIcon,
      @NonNull TextView checkScannerSubtext, @NonNull TextView checkScannerSubtitle,
      @NonNull TextView checkScannerText, @NonNull TextView checkScannerTitle,
      @NonNull Button fixButton, @NonNull LinearLayout fragmentSettingsParentLayout,
      @NonNull Button hidModeButton, @NonNull RecyclerView listItems,
      @NonNull Button nextStepButton, @NonNull SettingsEmptyView noScanners,
      @NonNull EditText scannerEditText, @NonNull LinearLayout setupScanner,
      @NonNull TextView setupScannerDiffInfoText, @NonNull TextView setupScannerDiffText1,
      @NonNull TextView setupScannerDiffText2, @NonNull TextView setupScannerDiffTitle1,
      @NonNull TextView setupScannerDiffTitle2, @NonNull ImageView setupScannerImage,
      @NonNull LinearLayout setupScannerInfo, @NonNull ImageView setupScannerInfoIcon,
      @NonNull TextView setupScannerInfoText, @NonNull TextView setupScannerText,
      @NonNull TextView setupScannerTitle, @NonNull LinearLayout slowMode,
      @NonNull TextView slowModeText, @NonNull TextView slowModeTitle,
      @NonNull Button speedUpButton, @NonNull Button vcomModeButton) {
    // Many parameters share a type, such as TextView, LinearLayout or Button. If the argument
    // order in bind's call stopped matching this list, the code would still compile but fields
    // would point at the wrong views.
    this.rootView = rootView;
    this.atolScannerProfit = atolScannerProfit;
    this.atolScannerProfitImage = atolScannerProfitImage;
    this.atolScannerProfitText = atolScannerProfitText;
    this.chargingMode = chargingMode;
    this.chargingModeText = chargingModeText;
    this.chargingModeTitle = chargingModeTitle;
    this.checkScanner = checkScanner;
    this.checkScannerDiff = checkScannerDiff;
    this.checkScannerDiffInfo = checkScannerDiffInfo;
    this.checkScannerIcon = checkScannerIcon;
    this.checkScannerImage = checkScannerImage;
    this.checkScannerInfoIcon = checkScannerInfoIcon;
    this.checkScannerSubtext = checkScannerSubtext;
    this.checkScannerSubtitle = checkScannerSubtitle;
    this.checkScannerText = checkScannerText;
    this.checkScannerTitle = checkScannerTitle;
    this.fixButton = fixButton;
    this.fragmentSettingsParentLayout = fragmentSettingsParentLayout;
    this.hidModeButton = hidModeButton;
    this.listItems = listItems;
    this.nextStepButton = nextStepButton;
    this.noScanners = noScanners;
    this.scannerEditText = scannerEditText;
    this.setupScanner = setupScanner;
    this.setupScannerDiffInfoText = setupScannerDiffInfoText;
    this.setupScannerDiffText1 = setupScannerDiffText1;
    this.setupScannerDiffText2 = setupScannerDiffText2;
    this.setupScannerDiffTitle1 = setupScannerDiffTitle1;
    this.setupScannerDiffTitle2 = setupScannerDiffTitle2;
    this.setupScannerImage = setupScannerImage;
    this.setupScannerInfo = setupScannerInfo;
    this.setupScannerInfoIcon = setupScannerInfoIcon;
    this.setupScannerInfoText = setupScannerInfoText;
    this.setupScannerText = setupScannerText;
    this.setupScannerTitle = setupScannerTitle;
    this.slowMode = slowMode;
    this.slowModeText = slowModeText;
    this.slowModeTitle = slowModeTitle;
    this.speedUpButton = speedUpButton;
    this.vcomModeButton = vcomModeButton;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout parameters declared on the XML root.
   * The caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentSettingsScannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentSettingsScannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root that fit that parent.
    // The false flag defers attaching, so the root's type is known here whichever path is taken.
    View root = inflater.inflate(R.layout.fragment_settings_scanners, parent, false);
    // Attaching by hand keeps root as the inflated layout's own root. Attaching inside inflate
    // would have returned parent instead, and bind would then cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the detached subtree, so they give the same result whether or not the root
    // was added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout whose descendants carry every id looked up below. The
   * first missing id, in the order below, is the one reported.
   */
  @NonNull
  public static FragmentSettingsScannersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id whose lookup returned null.
    int id;
    // The block ends in a return, so control reaches the throw after it only through a break on a
    // missing view.
    missingId: {
      id = R.id.atolScannerProfit;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // variable's type, so a view of another class under this id throws a ClassCastException
      // instead of reaching the null check.
      ConstraintLayout atolScannerProfit = ViewBindings.findChildViewById(rootView, id);
      if (atolScannerProfit == null) {
        break missingId;
      }

      id = R.id.atolScannerProfitImage;
      ImageView atolScannerProfitImage = ViewBindings.findChildViewById(rootView, id);
      if (atolScannerProfitImage == null) {
        break missingId;
      }

      id = R.id.atolScannerProfitText;
      TextView atolScannerProfitText = ViewBindings.findChildViewById(rootView, id);
      if (atolScannerProfitText == null) {
        break missingId;
      }

      id = R.id.chargingMode;
      LinearLayout chargingMode = ViewBindings.findChildViewById(rootView, id);
      if (chargingMode == null) {
        break missingId;
      }

      // Some resource ids use snake_case while their fields use camelCase; this is the first such
      // pair.
      id = R.id.charging_mode_text;
      TextView chargingModeText = ViewBindings.findChildViewById(rootView, id);
      if (chargingModeText == null) {
        break missingId;
      }

      id = R.id.charging_mode_title;
      TextView chargingModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingModeTitle == null) {
        break missingId;
      }

      id = R.id.checkScanner;
      LinearLayout checkScanner = ViewBindings.findChildViewById(rootView, id);
      if (checkScanner == null) {
        break missingId;
      }

      id = R.id.checkScannerDiff;
      LinearLayout checkScannerDiff = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerDiff == null) {
        break missingId;
      }

      id = R.id.checkScannerDiffInfo;
      LinearLayout checkScannerDiffInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerDiffInfo == null) {
        break missingId;
      }

      id = R.id.checkScannerIcon;
      ImageView checkScannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerIcon == null) {
        break missingId;
      }

      id = R.id.checkScannerImage;
      ImageView checkScannerImage = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerImage == null) {
        break missingId;
      }

      id = R.id.checkScannerInfoIcon;
      ImageView checkScannerInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerInfoIcon == null) {
        break missingId;
      }

      id = R.id.checkScannerSubtext;
      TextView checkScannerSubtext = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerSubtext == null) {
        break missingId;
      }

      id = R.id.checkScannerSubtitle;
      TextView checkScannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerSubtitle == null) {
        break missingId;
      }

      id = R.id.checkScannerText;
      TextView checkScannerText = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerText == null) {
        break missingId;
      }

      id = R.id.checkScannerTitle;
      TextView checkScannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkScannerTitle == null) {
        break missingId;
      }

      id = R.id.fixButton;
      Button fixButton = ViewBindings.findChildViewById(rootView, id);
      if (fixButton == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. A root that is not a LinearLayout
      // throws a ClassCastException here, after the lookups above have already run.
      LinearLayout fragmentSettingsParentLayout = (LinearLayout) rootView;

      id = R.id.hidModeButton;
      Button hidModeButton = ViewBindings.findChildViewById(rootView, id);
      if (hidModeButton == null) {
        break missingId;
      }

      id = R.id.list_items;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.no_scanners;
      SettingsEmptyView noScanners = ViewBindings.findChildViewById(rootView, id);
      if (noScanners == null) {
        break missingId;
      }

      id = R.id.scannerEditText;
      EditText scannerEditText = ViewBindings.findChildViewById(rootView, id);
      if (scannerEditText == null) {
        break missingId;
      }

      id = R.id.setupScanner;
      LinearLayout setupScanner = ViewBindings.findChildViewById(rootView, id);
      if (setupScanner == null) {
        break missingId;
      }

      id = R.id.setupScannerDiffInfoText;
      TextView setupScannerDiffInfoText = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerDiffInfoText == null) {
        break missingId;
      }

      id = R.id.setupScannerDiffText1;
      TextView setupScannerDiffText1 = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerDiffText1 == null) {
        break missingId;
      }

      id = R.id.setupScannerDiffText2;
      TextView setupScannerDiffText2 = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerDiffText2 == null) {
        break missingId;
      }

      id = R.id.setupScannerDiffTitle1;
      TextView setupScannerDiffTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerDiffTitle1 == null) {
        break missingId;
      }

      id = R.id.setupScannerDiffTitle2;
      TextView setupScannerDiffTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerDiffTitle2 == null) {
        break missingId;
      }

      id = R.id.setupScannerImage;
      ImageView setupScannerImage = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerImage == null) {
        break missingId;
      }

      id = R.id.setupScannerInfo;
      LinearLayout setupScannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerInfo == null) {
        break missingId;
      }

      id = R.id.setupScannerInfoIcon;
      ImageView setupScannerInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerInfoIcon == null) {
        break missingId;
      }

      id = R.id.setupScannerInfoText;
      TextView setupScannerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerInfoText == null) {
        break missingId;
      }

      id = R.id.setupScannerText;
      TextView setupScannerText = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerText == null) {
        break missingId;
      }

      id = R.id.setupScannerTitle;
      TextView setupScannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupScannerTitle == null) {
        break missingId;
      }

      id = R.id.slowMode;
      LinearLayout slowMode = ViewBindings.findChildViewById(rootView, id);
      if (slowMode == null) {
        break missingId;
      }

      id = R.id.slow_mode_text;
      TextView slowModeText = ViewBindings.findChildViewById(rootView, id);
      if (slowModeText == null) {
        break missingId;
      }

      id = R.id.slow_mode_title;
      TextView slowModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slowModeTitle == null) {
        break missingId;
      }

      id = R.id.speedUpButton;
      Button speedUpButton = ViewBindings.findChildViewById(rootView, id);
      if (speedUpButton == null) {
        break missingId;
      }

      id = R.id.vcomModeButton;
      Button vcomModeButton = ViewBindings.findChildViewById(rootView, id);
      if (vcomModeButton == null) {
        break missingId;
      }

      // The same cast root goes in as both rootView and fragmentSettingsParentLayout.
      return new FragmentSettingsScannersBinding((LinearLayout) rootView, atolScannerProfit,
          atolScannerProfitImage, atolScannerProfitText, chargingMode, chargingModeText,
          chargingModeTitle, checkScanner, checkScannerDiff, checkScannerDiffInfo,
          checkScannerIcon, checkScannerImage, checkScannerInfoIcon, checkScannerSubtext,
          checkScannerSubtitle, checkScannerText, checkScannerTitle, fixButton,
          fragmentSettingsParentLayout, hidModeButton, listItems, nextStepButton, noScanners,
          scannerEditText, setupScanner, setupScannerDiffInfoText, setupScannerDiffText1,
          setupScannerDiffText2, setupScannerDiffTitle1, setupScannerDiffTitle2, setupScannerImage,
          setupScannerInfo, setupScannerInfoIcon, setupScannerInfoText, setupScannerText,
          setupScannerTitle, slowMode, slowModeText, slowModeTitle, speedUpButton, vcomModeButton);
    }
    // getResourceName returns the full package:type/entry name. For example, if the fixButton view
    // is absent, id still equals R.id.fixButton and the message ends with id/fixButton.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure this method reports for a missing view. It carries
    // just the first missing id, so fixing that one may reveal the next on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
