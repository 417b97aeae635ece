/*
 * ContextWrapper that looks up the audio service through the application context, while every
 * other system service lookup goes to the wrapped context.
 */
package ru.altevel.base.presentation.utils;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Обёртка для контекста проигрывания звуков.
 * Нужна для корректной работы проигрывания звуков во фрагменте
 */
public class AudioServiceContext extends ContextWrapper {

    public AudioServiceContext(Context context) {
        super(context);
    }

    public static ContextWrapper getContext(Context context) {
        return new AudioServiceContext(context);
    }

    @Override
    public Object getSystemService(String name) {
        // Comparing on the constant side means a null name falls through to the wrapped context.
        if (Context.AUDIO_SERVICE.equals(name))
            return getApplicationContext().getSystemService(name);
        return super.getSystemService(name);
    }
}
