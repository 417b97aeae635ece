/*
 * Stand-in for com.drivemode:TypefaceHelper (not served by any registry here). Only the members the
 * app calls: initialize(Application), getInstance() and setTypeface(TextView|ViewGroup, String). The
 * named font is loaded from the application's assets (once, then cached) and set on the text view, or
 * on every text view inside the view group.
 */
package com.drivemode.android.typeface;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceHelper {

    private static TypefaceHelper instance;

    private final Application application;
    private final Map<String, Typeface> cache = new HashMap<>();

    private TypefaceHelper(Application application) {
        this.application = application;
    }

    public static synchronized void initialize(Application application) {
        if (instance == null) {
            instance = new TypefaceHelper(application);
        }
    }

    public static synchronized TypefaceHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TypefaceHelper.initialize(Application) has not been called");
        }
        return instance;
    }

    public void setTypeface(TextView view, String typefaceName) {
        view.setTypeface(getTypeface(typefaceName));
    }

    public void setTypeface(ViewGroup viewGroup, String typefaceName) {
        Typeface typeface = getTypeface(typefaceName);
        applyTo(viewGroup, typeface);
    }

    private void applyTo(ViewGroup viewGroup, Typeface typeface) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyTo((ViewGroup) child, typeface);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

    private synchronized Typeface getTypeface(String typefaceName) {
        Typeface typeface = cache.get(typefaceName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(application.getAssets(), typefaceName);
            cache.put(typefaceName, typeface);
        }
        return typeface;
    }
}
