/*
 * Binds view_calculator_layout, a layout inflated straight into a caller's parent. The keypad
 * views and guidelines become typed fields, and the parent itself serves as the root. There is no
 * detached form: inflate always attaches to the given parent and then binds the parent. bind looks
 * up twenty-one children in a fixed order and throws a NullPointerException naming the first one
 * absent.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewCalculatorLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate, not a view from this layout; it is typed as a plain View so that
   * any container can host the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A FrameLayout, while the digit and comma keys are Buttons; buttonBack1 is a separate ImageView
   * with its own id.
   */
  @NonNull
  public final FrameLayout buttonBack;

  @NonNull
  public final ImageView buttonBack1;

  @NonNull
  public final Button buttonComma;

  @NonNull
  public final Button buttonEight;

  @NonNull
  public final Button buttonFive;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final Button buttonNine;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonSeven;

  @NonNull
  public final Button buttonSix;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonZero;

  /**
   * Guidelines are looked up like any other child, so each one must be present or bind fails.
   */
  @NonNull
  public final Guideline guidelineCalculatorH1;

  @NonNull
  public final Guideline guidelineCalculatorH2;

  @NonNull
  public final Guideline guidelineCalculatorH3;

  @NonNull
  public final Guideline guidelineDisplay;

  @NonNull
  public final Guideline guidelineV0;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no binding exists with a
   * missing view.
   */
  private ViewCalculatorLayoutBinding(@NonNull View rootView, @NonNull FrameLayout buttonBack, @NonNull ImageView buttonBack1, @NonNull Button buttonComma, @NonNull Button buttonEight, @NonNull Button buttonFive, @NonNull Button buttonFour, @NonNull Button buttonNine, @NonNull Button buttonOne, @NonNull Button buttonSeven, @NonNull Button buttonSix, @NonNull Button buttonThree, @NonNull Button buttonTwo, @NonNull Button buttonZero, @NonNull Guideline guidelineCalculatorH1, @NonNull Guideline guidelineCalculatorH2, @NonNull Guideline guidelineCalculatorH3, @NonNull Guideline guidelineDisplay, @NonNull Guideline guidelineV0, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonBack1 = buttonBack1;
    this.buttonComma = buttonComma;
    this.buttonEight = buttonEight;
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonNine = buttonNine;
    this.buttonOne = buttonOne;
    this.buttonSeven = buttonSeven;
    this.buttonSix = buttonSix;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.buttonZero = buttonZero;
    this.guidelineCalculatorH1 = guidelineCalculatorH1;
    this.guidelineCalculatorH2 = guidelineCalculatorH2;
    this.guidelineCalculatorH3 = guidelineCalculatorH3;
    this.guidelineDisplay = guidelineDisplay;
    this.guidelineV0 = guidelineV0;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the caller's parent, which may also hold views that do not come from this layout.
    return rootView;
  }

  @NonNull
  public static ViewCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a Java caller that passes null gets this explicit
    // error before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this form of inflate attaches the views to parent at once, so
    // calling it twice on one parent adds a second set.
    inflater.inflate(R.layout.view_calculator_layout, parent);
    // Binding parent instead of an inflated root means the lookups search all of parent's
    // children. Where ids repeat, the first child holding the id wins, so after a second inflate
    // the binding still points at the first set.
    return bind(parent);
  }

  @NonNull
  public static ViewCalculatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, the buttons first and then the guidelines;
      // the first id not found is the one reported.
      id = R.id.buttonBack;
      FrameLayout buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonBack1;
      // Typed ImageView; a view of another type under this id throws ClassCastException instead of
      // the missing-view error.
      ImageView buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonComma;
      Button buttonComma = ViewBindings.findChildViewById(rootView, id);
      if (buttonComma == null) {
        break missingId;
      }

      id = R.id.buttonEight;
      Button buttonEight = ViewBindings.findChildViewById(rootView, id);
      if (buttonEight == null) {
        break missingId;
      }

      id = R.id.buttonFive;
      Button buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.buttonFour;
      Button buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.buttonNine;
      Button buttonNine = ViewBindings.findChildViewById(rootView, id);
      if (buttonNine == null) {
        break missingId;
      }

      id = R.id.buttonOne;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonSeven;
      Button buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = R.id.buttonSix;
      Button buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      Button buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.buttonZero;
      Button buttonZero = ViewBindings.findChildViewById(rootView, id);
      if (buttonZero == null) {
        break missingId;
      }

      id = R.id.guidelineCalculatorH1;
      // Guideline comes from ConstraintLayout, but the lookup itself does not depend on the
      // parent's type.
      Guideline guidelineCalculatorH1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCalculatorH1 == null) {
        break missingId;
      }

      id = R.id.guidelineCalculatorH2;
      Guideline guidelineCalculatorH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCalculatorH2 == null) {
        break missingId;
      }

      id = R.id.guidelineCalculatorH3;
      Guideline guidelineCalculatorH3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCalculatorH3 == null) {
        break missingId;
      }

      id = R.id.guidelineDisplay;
      Guideline guidelineDisplay = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDisplay == null) {
        break missingId;
      }

      id = R.id.guidelineV0;
      Guideline guidelineV0 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV0 == null) {
        break missingId;
      }

      id = R.id.guidelineV1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guidelineV2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guidelineV3;
      Guideline guidelineV3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV3 == null) {
        break missingId;
      }

      // rootView is passed without a cast because it is typed View, so any parent type works;
      // every field is non-null at this point.
      return new ViewCalculatorLayoutBinding(rootView, buttonBack, buttonBack1, buttonComma, buttonEight, buttonFive, buttonFour, buttonNine, buttonOne, buttonSeven, buttonSix, buttonThree, buttonTwo, buttonZero, guidelineCalculatorH1, guidelineCalculatorH2, guidelineCalculatorH3, guidelineDisplay, guidelineV0, guidelineV1, guidelineV2, guidelineV3);
    }
    // Gives the full package:id/name form, so the message shows which button or guideline was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
