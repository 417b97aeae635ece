/*
 * Keeps the entered characters in one StringBuilder and mirrors them in a row of child dot views.
 * buildDots() recreates the children whenever passwordCount is set, and updateDots() repaints them
 * after every change to the input, so the number of filled dots always equals the input length.
 * Input grows only through appendInputText, which also decides when the listener hears of a full
 * code. The listener may be null, and then nothing is reported.
 */
package ru.altevel.base.presentation.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.altevel.base.R;

/**
 * Row of dots for a PIN or code: one dot fills per entered character. When the input reaches
 * passwordCount characters the listener gets onCompleteInput; incorrectAnimation shakes the row and
 * then reports onEndJudgeAnimation.
 */
public class PasswordView extends LinearLayout {

    private static final int DEFAULT_PASSWORD_COUNT = 4;
    /**
     * Sizes are in dp and are converted to pixels with the current display metrics.
     */
    private static final int DOT_SIZE_DP = 16;
    private static final int DOT_GAP_DP = 8;

    private int passwordCount = DEFAULT_PASSWORD_COUNT;
    /**
     * Never longer than passwordCount: appends stop at the limit, and setPasswordCount cuts the
     * input down.
     */
    private final StringBuilder input = new StringBuilder();
    @Nullable
    private ActionListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        if (attrs != null) {
            android.content.res.TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordView);
            passwordCount = ta.getInt(R.styleable.PasswordView_pvPasswordCount, DEFAULT_PASSWORD_COUNT);
            // The typed array must be recycled once the value has been read.
            ta.recycle();
        }
        // Built after the attribute is read, so the dot count matches passwordCount.
        buildDots();
    }

    public int getPasswordCount() {
        return passwordCount;
    }

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
        // Example: input 123456 with the count set to 4 becomes 1234; this path does not call
        // onCompleteInput, even when the cut input is full.
        if (input.length() > passwordCount) {
            input.setLength(passwordCount);
        }
        buildDots();
    }

    /**
     * The characters entered so far.
     */
    @NonNull
    public String getInput() {
        return input.toString();
    }

    /**
     * Characters beyond passwordCount are dropped.
     */
    public void appendInputText(@NonNull String text) {
        // Example: with count 4 and input 12, appending 3456 adds 3 and 4 and drops 56.
        for (int i = 0; i < text.length() && input.length() < passwordCount; i++) {
            input.append(text.charAt(i));
        }
        updateDots();
        // Checked after every append, so an append to input that is already full, even of an empty
        // string, reports onCompleteInput again with the same code.
        if (input.length() == passwordCount && listener != null) {
            listener.onCompleteInput(input.toString());
        }
    }

    public void setInputText(@NonNull String text) {
        // Clears first, so the new text goes through the same completion check as an append.
        input.setLength(0);
        appendInputText(text);
    }

    public void removeInputText() {
        // Removing from empty input does nothing and repaints nothing.
        if (input.length() > 0) {
            input.setLength(input.length() - 1);
            updateDots();
        }
    }

    public void reset() {
        // The listener is not told about a reset.
        input.setLength(0);
        updateDots();
    }

    public void setListener(@Nullable ActionListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }

    /**
     * Shakes the row to show a wrong code.
     */
    public void incorrectAnimation() {
        float shift = dp(DOT_GAP_DP);
        // Six values give five equal steps, so each 8 dp swing takes 80 ms of the 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X,
                0f, -shift, shift, -shift, shift, 0f);
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the row is put back at rest and the
                // listener still hears the end.
                setTranslationX(0f);
                if (listener != null) {
                    listener.onEndJudgeAnimation();
                }
            }
        });
        animator.start();
    }

    private void buildDots() {
        // Every child is removed, not only the dots, because the row is rebuilt from scratch.
        removeAllViews();
        int size = (int) dp(DOT_SIZE_DP);
        int gap = (int) dp(DOT_GAP_DP);
        for (int i = 0; i < passwordCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half the gap goes on each side: neighbouring dots are 8 dp apart, and the row has 4
            // dp at each end.
            params.setMargins(gap / 2, 0, gap / 2, 0);
            addView(dot, params);
        }
        updateDots();
    }

    private void updateDots() {
        int filledColor = themeColor(R.attr.accent);
        int emptyColor = themeColor(R.attr.base_38);
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Example: count 4 and input 12 fill dots 0 and 1 and leave dots 2 and 3 as outlines.
            if (i < input.length()) {
                circle.setColor(filledColor);
            } else {
                // Empty dots have a transparent fill and a 2 dp ring in the base_38 colour.
                circle.setColor(0);
                circle.setStroke((int) dp(2), emptyColor);
            }
            getChildAt(i).setBackground(circle);
        }
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        // The boolean result is not checked, and value.data is used as the colour as it stands.
        getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
