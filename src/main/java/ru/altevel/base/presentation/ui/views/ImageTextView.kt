/*
 * Builds a compound view of an icon with optional text, border lines and a count badge, inflated
 * from a view binding and configured once from XML attributes in init. The init block reads the
 * mode, gravity, image and tint, shows only the text view that the mode selects, and then places
 * the icon with padding and a ConstraintSet horizontal bias. Later calls recolour the icon and
 * text, swap the icon or retitle the text views in place. setOnClickListener routes the caller's
 * listener through one shared SingleClickListener, attaching it to the icon clicker in TOOLBAR
 * mode and to the whole view otherwise.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewImageTextViewBinding
import ru.altevel.base.presentation.ui.extensions.getColorRes
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.SingleClickListener

class ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding: ViewImageTextViewBinding =
        ViewImageTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Current icon, held as a mutated copy so that tinting it does not change the shared state of
     * the same resource elsewhere; it stays null until an image attribute or setIcon supplies one.
     */
    private var drawable: Drawable? = null
    /**
     * Read in init and checked again in setOnClickListener, so it also decides where clicks go
     * after construction.
     */
    private var mode: Mode = Mode.ONLY_ICON
    /**
     * One instance serves every setOnClickListener call, which hands it the caller's listener and
     * attaches it as the click target.
     */
    private val listener = SingleClickListener(500L)
    init {
        // The attributes are read with no default style, and the finally block recycles the array
        // even when a lookup throws.
        val attrsList = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ImageTextView, 0, 0
        )
        try {
            var text = attrsList.getString(R.styleable.ImageTextView_itvText) ?: ""
            val textColor = attrsList.getColor(
                R.styleable.ImageTextView_itvTextColor, context.getColorRes(R.color.TextDark)
            )
            val needLeftBorder = attrsList.getBoolean(R.styleable.ImageTextView_itvLeft, false)
            val needRightBorder = attrsList.getBoolean(R.styleable.ImageTextView_itvRight, false)
            val needTopBorder = attrsList.getBoolean(R.styleable.ImageTextView_itvTop, false)
            val needBottomBorder = attrsList.getBoolean(R.styleable.ImageTextView_itvBottom, false)
            // A missing attribute gives 0, which maps to ONLY_ICON here and to CENTER for gravity
            // below.
            mode = Mode.fromInt(attrsList.getInt(R.styleable.ImageTextView_itvMode, 0))
            var gravity = Gravity.fromInt(attrsList.getInt(R.styleable.ImageTextView_itvGravity, 0))

            // The resource id is read again inside the block; without an image attribute the icon
            // view keeps whatever the layout defines.
            if (attrsList.getResourceId(R.styleable.ImageTextView_itvImage, 0) != 0) {
                drawable = AppCompatResources.getDrawable(
                    context, attrsList.getResourceId(R.styleable.ImageTextView_itvImage, 0)
                )
                // Wrapping and mutating gives this view its own drawable state before the colour
                // filter is applied.
                drawable = drawable?.let { DrawableCompat.wrap(it).mutate() }
                // A missing tint attribute yields colour 0, which is still applied as an SRC_ATOP
                // filter.
                val imageColor = attrsList.getColor(R.styleable.ImageTextView_itvImageColor, 0)
                drawable?.let {
                    it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        imageColor, BlendModeCompat.SRC_ATOP
                    )
                    binding.iconImageView.setImageDrawable(drawable)
                }
            }

            if (needTopBorder) {
                binding.topBorder.visibility = View.VISIBLE
            }
            if (needLeftBorder) {
                binding.leftBorder.visibility = View.VISIBLE
            }
            if (needRightBorder) {
                binding.rightBorder.visibility = View.VISIBLE
            }
            if (needBottomBorder) {
                binding.bottomBorder.visibility = View.VISIBLE
            }
            // Each branch hides the text views its mode does not use; ONLY_ICON leaves
            // leftTextView as the layout defines it, and only LEFT_TEXT hides iconClicker
            // explicitly.
            when (mode) {
                Mode.ONLY_ICON -> {
                    binding.rightTextView.visibility = View.GONE
                    binding.bottomTextView.visibility = View.GONE
                }
                Mode.RIGHT_TEXT -> {
                    binding.leftTextView.viewGone()
                    binding.bottomTextView.visibility = View.GONE
                    binding.rightTextView.visibility = View.VISIBLE
                    binding.rightTextView.text = text
                    binding.rightTextView.setTextColor(textColor)
                }
                Mode.BOTTOM_TEXT -> {
                    binding.leftTextView.viewGone()
                    binding.rightTextView.visibility = View.GONE
                    binding.bottomTextView.visibility = View.VISIBLE
                    binding.bottomTextView.text = text
                    binding.bottomTextView.setTextColor(textColor)
                }
                Mode.TOOLBAR -> {
                    binding.leftTextView.viewGone()
                    binding.bottomTextView.visibility = View.GONE
                    binding.rightTextView.visibility = View.VISIBLE
                    binding.rightTextView.text = text
                    binding.rightTextView.setTextColor(textColor)
                    // TOOLBAR forces LEFT gravity whatever itvGravity says, which also turns the
                    // gap below into a left margin on the icon instead of root padding.
                    gravity = Gravity.LEFT
                    binding.iconClicker.visibility = View.VISIBLE

                    val roboMediumTypeface = Typeface.create(
                        resources.getString(R.string.roboto_medium),
                        Typeface.NORMAL
                    )
                    binding.rightTextView.typeface = roboMediumTypeface
                }
                Mode.LEFT_TEXT -> {
                    binding.iconClicker.viewGone()
                    binding.bottomTextView.viewGone()
                    binding.rightTextView.viewGone()
                    binding.leftTextView.viewVisible()
                    binding.leftTextView.text = text
                    binding.leftTextView.setTextColor(textColor)
                }
            }

            // itvPadding is read in pixels, with common_gap_32 as the fallback; for example, 96 px
            // becomes a left padding of 96 for LEFT or a right padding of 96 for RIGHT.
            val defaultGap = attrsList.getDimension(
                R.styleable.ImageTextView_itvPadding,
                resources.getDimensionPixelSize(R.dimen.common_gap_32).toFloat()
            )

            when (gravity) {
                Gravity.CENTER -> {
                    // CENTER clears any root padding, so the 0.5 bias below centres the icon
                    // across the full width.
                    binding.rootConstraint.setPadding(0, 0, 0, 0)
                }
                Gravity.LEFT -> {
                    // In TOOLBAR mode the gap goes on the icon's left margin and the root stays
                    // unpadded.
                    if (mode == Mode.TOOLBAR) {
                        (binding.iconImageView.layoutParams as LayoutParams).setMargins(
                            defaultGap.toInt(), 0, 0, 0
                        )
                    } else {
                        binding.rootConstraint.setPadding(defaultGap.toInt(), 0, 0, 0)
                    }
                }
                Gravity.RIGHT -> {
                    binding.rootConstraint.setPadding(0, 0, defaultGap.toInt(), 0)
                }
            }
            // The bias is set on a cloned ConstraintSet so the layout's other constraints stay as
            // they are; a bias of 0 pins the icon to its start constraint and 1 pins it to its
            // end.
            ConstraintSet().apply {
                clone(binding.rootConstraint)
                setHorizontalBias(
                    binding.iconImageView.id,
                    when (gravity) {
                        Gravity.CENTER -> 0.5f
                        Gravity.LEFT -> 0f
                        Gravity.RIGHT -> 1f
                    }
                )
                applyTo(binding.rootConstraint)
            }
        } finally {
            attrsList.recycle()
        }
    }

    /**
     * Recolours the right and bottom text views and the icon, but not leftTextView. The icon is
     * rebuilt from its constant state and mutated, so the new filter lands on a fresh copy. If the
     * drawable has no constant state, the field becomes null and the icon view keeps the image it
     * already shows.
     */
    fun setColor(color: Int) {
        with(binding) {
            rightTextView.setTextColor(color)
            bottomTextView.setTextColor(color)
            drawable = drawable?.constantState?.newDrawable()?.mutate()
            drawable?.let {
                it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    color, BlendModeCompat.SRC_ATOP
                )
                binding.iconImageView.setImageDrawable(drawable)
            }
            invalidate()
        }
    }
    /**
     * On Resources.NotFoundException the previous drawable is kept, and it is then wrapped,
     * mutated again and shown.
     */
    fun setIcon(drawableResId: Int) {
        try {
            drawable = AppCompatResources.getDrawable(context, drawableResId)!!
        } catch (e: Resources.NotFoundException) {
            // keep the previous drawable
        }
        drawable = DrawableCompat.wrap(drawable!!).mutate()
        binding.iconImageView.setImageDrawable(drawable)
        invalidate()
    }
    /**
     * Writes both the right and bottom text views, whichever one the mode shows; leftTextView is
     * not updated.
     */
    fun setTitle(text: Int) {
        with(binding) {
            rightTextView.setText(text)
            bottomTextView.setText(text)
            invalidate()
        }
    }
    /**
     * Same as the resource overload, but takes a literal string.
     */
    fun setTitle(text: String) {
        with(binding) {
            rightTextView.text = text
            bottomTextView.text = text
            invalidate()
        }
    }
    /**
     * Shows the count badge with the given text; removeCircleText hides it again.
     */
    fun addCircleText(text: String) {
        with(binding) {
            countBadge.visibility = View.VISIBLE
            countBadge.text = text
            invalidate()
        }
    }

    fun removeCircleText() {
        with(binding) {
            binding.countBadge.viewGone()
            invalidate()
        }
    }
    /**
     * Only hides the icon; nothing in this class makes it visible again.
     */
    fun hideIcon() {
        binding.iconImageView.viewGone()
    }
    /**
     * In TOOLBAR mode only iconClicker receives the wrapper and the view itself gets none. Passing
     * null still attaches the wrapper, with null handed to it.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        this.listener.setOnSingleClick(clickListener)
        if (mode == Mode.TOOLBAR) {
            binding.iconClicker.setOnClickListener(this.listener)
        } else {
            super.setOnClickListener(this.listener)
        }
    }

    /**
     * A disabled view is drawn at half opacity, and alpha is set before the framework's own
     * enabled handling runs.
     */
    override fun setEnabled(enabled: Boolean) {
        alpha = if (enabled) 1.0f else 0.5f
        super.setEnabled(enabled)
    }

    /**
     * value mirrors the integer stored in itvMode; fromInt uses first, so it throws
     * NoSuchElementException when no entry matches.
     */
    enum class Mode(
        val value: Int
    ) {
        ONLY_ICON(0),
        RIGHT_TEXT(1),
        BOTTOM_TEXT(2),
        TOOLBAR(3),
        LEFT_TEXT(4);

        companion object {
            fun fromInt(value: Int): Mode {
                return values().first { it.value == value }
            }
        }
    }
    /**
     * Integer codes for itvGravity, which init maps to padding and a horizontal bias; fromInt
     * throws on unknown codes in the same way.
     */
    enum class Gravity(
        val value: Int
    ) {
        CENTER(0),
        LEFT(1),
        RIGHT(2);

        companion object {
            fun fromInt(value: Int): Gravity {
                return values().first { it.value == value }
            }
        }
    }
}
