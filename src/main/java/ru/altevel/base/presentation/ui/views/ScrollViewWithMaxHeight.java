/*
 * NestedScrollView with an optional height cap, taken from the max_height styled attribute or from
 * setMaxHeight. Each measure pass clamps the incoming height to the cap and measures with AT_MOST;
 * the value -1 turns the cap off.
 */
package ru.altevel.base.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import ru.altevel.base.R;

public class ScrollViewWithMaxHeight extends NestedScrollView {
    public static int WITHOUT_MAX_HEIGHT_VALUE = -1;

    private int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;

    public ScrollViewWithMaxHeight(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ScrollViewWithMaxHeight, defStyleAttr, defStyleRes);

        // When the attribute is absent, the default -1 leaves the cap off.
        maxHeight = a.getDimensionPixelSize(
                R.styleable.ScrollViewWithMaxHeight_max_height, maxHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Example: a 900 px spec with a 300 px cap becomes AT_MOST 300; a 200 px spec stays
            // 200, since the cap only lowers the size.
            if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE && height > maxHeight) {
                height = maxHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            // getLayoutParams must be non-null here; if this throws, the finally block still
            // measures before the exception propagates.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
        } finally {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * A new cap takes effect on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
