/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * PrinterLayout lays the receipt lines out as views one under another at the print width and
 * draws them into one bitmap for the printer.
 */
package com.pos.sdk.printer.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class PrinterLayout extends LinearLayout {

    /** Print width of the 58 mm head in pixels. */
    private static final int PRINT_WIDTH = 384;

    public interface ViewToBitmapListener {
        void success(Bitmap bitmap);

        void failure();
    }

    private Typeface typeface = Typeface.MONOSPACE;
    private int lineSpace;
    private int bottomSpace;

    public PrinterLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setFontPath(String fontPath) {
        if (fontPath != null && new File(fontPath).exists()) {
            typeface = Typeface.createFromFile(fontPath);
        }
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    public void addText(TextPrintLine line) {
        TextView view = new TextView(getContext());
        view.setText(line.getContent());
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, line.getSize());
        view.setTypeface(typeface, line.isBold() ? Typeface.BOLD : Typeface.NORMAL);
        view.setGravity(line.getGravity());
        view.setLineSpacing(lineSpace, 1f);
        addLine(view);
    }

    public void addText(List<TextPrintLine> lines) {
        for (TextPrintLine line : lines) {
            addText(line);
        }
    }

    public void addBitmap(BitmapPrintLine line) {
        ImageView view = new ImageView(getContext());
        view.setImageBitmap(line.getBitmap());
        view.setAdjustViewBounds(true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = line.getGravity();
        view.setLayoutParams(params);
        addView(view);
    }

    private void addLine(View view) {
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    /** Measures the lines at the print width and draws them into a bitmap. */
    public void viewToBitmap(ViewToBitmapListener listener) {
        try {
            measure(MeasureSpec.makeMeasureSpec(PRINT_WIDTH, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = getMeasuredHeight() + bottomSpace;
            if (height <= 0) {
                listener.failure();
                return;
            }
            layout(0, 0, PRINT_WIDTH, getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(PRINT_WIDTH, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            draw(canvas);
            listener.success(bitmap);
        } catch (RuntimeException e) {
            listener.failure();
        }
    }
}
