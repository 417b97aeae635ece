/*
 * Lets Html.fromHtml place network images into a TextView. getDrawable hands back a DrawableHolder
 * at once and starts a Picasso load into a Target kept in targets. When the bitmap arrives, the
 * Target fills the holder, sets its size and reassigns the text so the span is measured again.
 */
package ru.altevel.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Html.ImageGetter that loads each <img> through Picasso. An empty placeholder is returned at
 * once; when the image arrives it is scaled to the text width at most and the text is laid out
 * again.
 */
class PicassoImageGetter(private val textView: TextView) : Html.ImageGetter {

    // Targets are held here: Picasso keeps only weak references to them.
    private val targets = mutableListOf<Target>()

    override fun getDrawable(source: String?): Drawable {
        // A blank source returns a holder with no drawable and zero bounds, so it takes no space.
        val holder = DrawableHolder()
        if (source.isNullOrBlank()) return holder
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                val drawable = BitmapDrawable(textView.resources, bitmap)
                // Measured when the image arrives; before the view is laid out this is 0 or less,
                // and no scaling happens.
                val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                var width = bitmap.width
                var height = bitmap.height
                // Only shrinks: a 600 x 400 bitmap in 300 px of text width becomes 300 x 200,
                // while a bitmap narrower than the text keeps its size.
                if (maxWidth in 1 until width) {
                    height = height * maxWidth / width
                    width = maxWidth
                }
                drawable.setBounds(0, 0, width, height)
                holder.drawable = drawable
                // The holder's bounds decide how much space the image takes in the text, so they
                // must match the loaded drawable.
                holder.setBounds(0, 0, width, height)
                // Setting the same text again makes the TextView lay it out again with the new
                // bounds.
                textView.text = textView.text
                // Dropped once used, so targets holds only loads that are still pending.
                targets.remove(this)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                // On failure the holder stays empty and takes no space.
                targets.remove(this)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
        }
        targets.add(target)
        Picasso.with(textView.context).load(source).into(target)
        return holder
    }

    private class DrawableHolder : BitmapDrawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }
}
