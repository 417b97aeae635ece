/*
 * Vertical grid RecyclerView whose column count follows its width: the constructor installs a
 * 3-span GridLayoutManager, and every onMeasure divides the content width by itemWidth, dropping
 * one column when items plus spacing overflow. Subclasses can override initItemSize, called first
 * in the constructor, to change the column width.
 */
package ru.altevel.base.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.altevel.base.R;

/**
 * GridRecyclerView с автоматической расстановке количеств столбцов на основе ширины
 */
public class GridRecyclerView extends RecyclerView {
    protected int itemWidth;

    /**
     * Per-column spacing used only in the overflow check; field initializers run after the
     * superclass constructor, so getContext already works here.
     */
    protected int value = dp(16);
    private final GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    protected void initItemSize() {
        itemWidth = getResources().getDimensionPixelSize(R.dimen.common_size_96);
    }

    public GridRecyclerView(final Context context) {
        this(context, null);
    }

    public GridRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridRecyclerView(final Context context,
                            final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initItemSize();

        final int columnCount = 3;
        gridLayoutManager = new GridLayoutManager(context, columnCount , GridLayoutManager.VERTICAL, false);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // itemWidth must be positive because it divides the width. Example: width 500 px,
        // itemWidth 96 px gives 5; with value 16 px, 112 * 5 = 560 > 500, so 4 spans.
        int spanCount = Math.max(1, width / itemWidth);
        if ((itemWidth + value) * spanCount > width) {
            spanCount = Math.max(1, --spanCount);
        }
        if (gridLayoutManager.getSpanCount() != spanCount) {
            gridLayoutManager.setSpanCount(spanCount);
        }
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    /**
     * Converts density-independent pixels to whole pixels, truncating the fraction; zero returns 0
     * without a conversion.
     */
    public int dp(final float value) {
        if (value == 0) {
            return 0;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value,
                getContext().getResources().getDisplayMetrics());
    }
}
