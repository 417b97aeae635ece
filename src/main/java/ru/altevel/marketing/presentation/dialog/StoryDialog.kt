/*
 * Shows one story as a full-screen dialog whose pages advance under a StoriesProgressView, and
 * reports reading progress back through the three constructor callbacks. onCreate sizes the
 * container and gives the progress view the page list and a duration chosen by type. It then
 * inflates exactly one of three page layouts into the view stub by story type, renders page zero
 * and starts playback. The progress view calls back onNext, onPrev and onComplete; the first two
 * move the shared counter and re-render through update, which dispatches to the renderer for the
 * inflated layout. The reverse and skip areas share one touch listener that pauses playback while
 * held and turns a long hold into a pause instead of a page change.
 */
package ru.altevel.marketing.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.altevel.base.presentation.ui.extensions.clearDialogFlags
import ru.altevel.base.presentation.ui.extensions.enableImmersiveMode
import ru.altevel.base.presentation.ui.extensions.isTablet
import ru.altevel.base.utils.PicassoImageGetter
import ru.altevel.marketing.R
import ru.altevel.marketing.databinding.FragmentDialogStoryBinding
import ru.altevel.marketing.databinding.LayoutStoryNotificationsBinding
import ru.altevel.marketing.databinding.LayoutStorySimpleBinding
import ru.altevel.marketing.databinding.LayoutStoryWhatsNewBinding
import ru.altevel.marketing.domain.model.StoriesPageModel
import ru.altevel.marketing.domain.model.StoryModel
import ru.altevel.marketing.domain.model.StoryPageContentAlign
import ru.altevel.marketing.domain.model.StoryType
import ru.altevel.marketing.presentation.navigate
import ru.altevel.marketing.presentation.banners.getColorFromString
import ru.altevel.marketing.presentation.banners.updateButtonView
import ru.altevel.marketing.presentation.banners.updateImageView
import ru.altevel.marketing.presentation.banners.updateTextView
import ru.altevel.marketing.presentation.stories.StoriesProgressView

/**
 * Passes cancelable = true and a null cancel listener; the cast selects the Dialog constructor
 * overload that takes an OnCancelListener.
 */
class StoryDialog(
    private val activity: Activity,
    private val storyModel: StoryModel,
    private val onReadPage: (StoryModel, StoriesPageModel) -> Unit,
    private val onReadStory: (StoryModel) -> Unit,
    private val onPrimaryButtonClick: (StoryModel) -> Unit
) : Dialog(activity, true, null as android.content.DialogInterface.OnCancelListener?), StoriesProgressView.StoriesListener {

    /**
     * Assigned in onCreate, so it must not be read before the dialog has been created.
     */
    private lateinit var binding: FragmentDialogStoryBinding
    /**
     * Index into storyModel.pages of the page on screen; starts at 0, onNext raises it and onPrev
     * lowers it.
     */
    private var counter = 0

    /**
     * Only the binding matching storyModel.type is assigned in onCreate; the other two stay null,
     * so the renderers for the other types do nothing.
     */
    private var whatsNewBinding: LayoutStoryWhatsNewBinding? = null
    private var notificationsStoryBinding: LayoutStoryNotificationsBinding? = null
    private var simpleStoryBinding: LayoutStorySimpleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent only until configDialog replaces it with the tinted color once the dialog is
        // shown.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must come before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = FragmentDialogStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tablets get a fixed-size card taken from dimension resources; phones fill the dialog.
        binding.storyContainer.layoutParams = if (activity.isTablet()) {
            RelativeLayout.LayoutParams(
                context.resources.getDimensionPixelSize(ru.altevel.base.R.dimen.tabletStoryWidth),
                context.resources.getDimensionPixelSize(ru.altevel.base.R.dimen.tabletStoryHeight)
            )
        } else {
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        (binding.storyContainer.layoutParams as RelativeLayout.LayoutParams).let {
            // Added after either branch, so the tablet card sits in the middle of the screen; on
            // phones the container already fills its parent.
            it.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }

        binding.storiesFullView.setStoriesList(storyModel.pages ?: emptyList())
        // TechWhatsNew gets 15000, Notifications 20000 and every other type, including null, 8000;
        // the value is set once for the whole story.
        binding.storiesFullView.setStoryDuration(
            when (storyModel.type) {
                StoryType.TechWhatsNew -> 15000L
                StoryType.Notifications -> 20000L
                else -> 8000L
            }
        )
        binding.storiesFullView.setStoriesListener(this)
        binding.backButton.setOnClickListener { dismiss() }

        binding.reverse.setOnClickListener {
            binding.storiesFullView.reverse()
        }
        // The touch listener runs before the click listener; when it returns true on ACTION_UP,
        // the click, and so the page change, is suppressed.
        binding.reverse.setOnTouchListener(touchListener)

        //bind skip
        binding.skip.setOnClickListener {
            binding.storiesFullView.skip()
        }
        binding.skip.setOnTouchListener(touchListener)

        // A ViewStub can be inflated only once, so the layout is fixed for the dialog's lifetime
        // and page changes only refill its views.
        when (storyModel.type) {
            StoryType.TechWhatsNew -> {
                binding.viewStub.layoutResource = R.layout.layout_story_whats_new
                whatsNewBinding = LayoutStoryWhatsNewBinding.bind(binding.viewStub.inflate())
            }

            StoryType.Notifications -> {
                binding.viewStub.layoutResource = R.layout.layout_story_notifications
                notificationsStoryBinding =
                    LayoutStoryNotificationsBinding.bind(binding.viewStub.inflate())
            }

            else -> {
                binding.viewStub.layoutResource = R.layout.layout_story_simple
                simpleStoryBinding = LayoutStorySimpleBinding.bind(binding.viewStub.inflate())
            }
        }
        // Renders the first page before startStories so its content is in place when its progress
        // bar begins.
        update()

        binding.storiesFullView.startStories()
    }

    /**
     * Dialog.show() runs onCreate on the first call, so configDialog afterwards overrides the size
     * and the transparent background set there; immersive mode is enabled before the window is
     * shown.
     */
    override fun show() {
        enableImmersiveMode()
        super.show()
        configDialog()

        // FLAG_NOT_FOCUSABLE is cleared only after the window has been shown, so from then on the
        // dialog can take focus and key events.
        clearDialogFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    // Stretches the dialog window and gives it a translucent background
    private fun configDialog() {
        window?.let { dialogWindow ->
            dialogWindow.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialogWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        activity,
                        R.color.base_38_light
                    )
                )
            )
        }
    }

    // Shows the current page in the layout matching the story type
    private fun update() {
        // counter must be a valid index into pages; when pages is null nothing is rendered.
        storyModel.pages?.get(counter)?.let { storiesPageModel ->
            when (storyModel.type) {
                StoryType.TechWhatsNew -> showTechWhatsNewStories(storiesPageModel)

                StoryType.Notifications -> showNotificationsStories(storiesPageModel)

                else -> showSimpleStories(storiesPageModel)
            }
        }
    }

    /**
     * Fills the what's-new layout: title and subtitle from whatsNewModel, then one rounded, padded
     * TextView per update item, each rendered from HTML with images loaded through
     * PicassoImageGetter.
     */
    private fun showTechWhatsNewStories(storiesPageModel: StoriesPageModel) {
        whatsNewBinding?.let { techWhatsNengBinding ->

            val context = context
            // title
            updateTextView(
                context,
                storiesPageModel.whatsNewModel?.title,
                techWhatsNengBinding.notificationTitleTextView,
                R.style.Large1
            )
            // footer
            updateTextView(
                context,
                storiesPageModel.whatsNewModel?.subtitle,
                techWhatsNengBinding.notificationFooterTextView,
                R.style.Body2
            )

            // Cleared first because the same layout is reused for every page; without it, moving
            // between pages would stack the previous page's update items under the new ones.
            techWhatsNengBinding.updatesLayout.removeAllViews()
            storiesPageModel.whatsNewModel?.updates?.forEach {
                val textView = TextView(context)
                val imageGetter = PicassoImageGetter(textView)

                updateTextView(
                    context,
                    it,
                    textView,
                    R.style.Body2
                )

                // Assigned after updateTextView, so this HTML rendering is the text that remains
                // on the view; images referenced in the HTML are fetched through imageGetter.
                textView.text =
                    Html.fromHtml(it.text, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
                textView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin =
                        context.resources.getDimensionPixelSize(R.dimen.common_gap_16)
                }
                textView.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_stories_full_rounded
                )
                // The same gap dimension serves as the bottom margin between items and as the
                // padding on all four sides.
                val padding = context.resources.getDimensionPixelSize(R.dimen.common_gap_16)
                textView.setPadding(padding, padding, padding, padding)

                techWhatsNengBinding.updatesLayout.addView(textView)
            }
        }
    }

    /**
     * Fills the notification layout. The title falls back to an empty string, while the header and
     * footer are hidden when their values are null; an empty but non-null message or description
     * still leaves its view visible.
     */
    private fun showNotificationsStories(storiesPageModel: StoriesPageModel) {
        notificationsStoryBinding?.let {
            it.notificationTitleTextView.text = storiesPageModel.notification?.title ?: ""

            val imageGetter = PicassoImageGetter(it.notificationHeaderTextView)
            val message = storiesPageModel.notification?.message
            it.notificationHeaderTextView.text =
                Html.fromHtml(message ?: "", Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
            it.notificationHeaderTextView.visibility =
                if (message == null) View.GONE else View.VISIBLE

            val description = storiesPageModel.notification?.description
            it.notificationFooterTextView.text = description
            it.notificationFooterTextView.visibility =
                if (description == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * Fills the simple layout: background color, with BackgroundLight when none is given, then the
     * foreground and background images, the primary button from the root binding, title and
     * subtitle, and finally the position of the content block.
     */
    private fun showSimpleStories(storiesPageModel: StoriesPageModel) {
        simpleStoryBinding?.let { simpleStoryBinding ->
            val context = context
            // background
            simpleStoryBinding.backgroundView.setBackgroundColor(
                getColorFromString(
                    context,
                    storiesPageModel.background?.color,
                    ru.altevel.base.R.color.BackgroundLight
                )
            )

            // page image
            updateImageView(
                context,
                storiesPageModel.image?.url,
                simpleStoryBinding.smallImageView
            )

            // page background image
            updateImageView(
                context,
                storiesPageModel.background?.image,
                simpleStoryBinding.mainImageView
            )

            // button
            updateButtonView(
                context,
                activity,
                storiesPageModel.primaryButton,
                binding.primaryButtonView
            ) {
                // On tap the button navigates, reports the click for this story and closes the
                // dialog, in that order.
                navigate(activity, storiesPageModel.primaryButton)
                onPrimaryButtonClick(storyModel)
                dismiss()
            }

            // title
            updateTextView(
                context,
                storiesPageModel.title,
                simpleStoryBinding.notificationTitleTextView,
                R.style.Title
            )

            // footer
            updateTextView(
                context,
                storiesPageModel.subtitle,
                simpleStoryBinding.notificationFooterTextView,
                R.style.Body2
            )

            (simpleStoryBinding.contentLayout.layoutParams as RelativeLayout.LayoutParams)
                .apply {
                    // The layout params persist across pages, so every vertical rule is removed
                    // first; otherwise going from a BottomEnd page to a TopStart page would leave
                    // both ALIGN_PARENT_BOTTOM and ALIGN_PARENT_TOP set.
                    removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    removeRule(RelativeLayout.CENTER_VERTICAL)

                    // Each alignment sets one vertical rule and one horizontal gravity; a null or
                    // unlisted alignment falls back to TopStart. TopCenter uses CENTER_HORIZONTAL
                    // while the other centered cases use CENTER, and updateGravity maps both to
                    // centered text.
                    when (storiesPageModel.contentAlign) {
                        StoryPageContentAlign.TopStart -> {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.START)
                        }

                        StoryPageContentAlign.TopCenter -> {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.CENTER_HORIZONTAL)
                        }

                        StoryPageContentAlign.TopEnd -> {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.END)
                        }

                        StoryPageContentAlign.BottomStart -> {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.START)
                        }

                        StoryPageContentAlign.BottomCenter -> {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.CENTER)
                        }

                        StoryPageContentAlign.BottomEnd -> {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.END)
                        }

                        StoryPageContentAlign.CenterStart -> {
                            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.START)
                        }

                        StoryPageContentAlign.CenterCenter -> {
                            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.CENTER)
                        }

                        StoryPageContentAlign.CenterEnd -> {
                            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.END)
                        }

                        else -> {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                            applyGravity(simpleStoryBinding, Gravity.START)
                        }
                    }
                }
                .also {
                    // Reassigning the params makes the view request a new layout, so the changed
                    // rules take effect.
                    simpleStoryBinding.contentLayout.layoutParams = it
                }
        }
    }

    /**
     * Applies the same horizontal gravity to the image, title and subtitle so they line up inside
     * the content block.
     */
    private fun applyGravity(
        simpleStoryBinding: LayoutStorySimpleBinding,
        gravity: Int
    ) {
        updateGravity(simpleStoryBinding.smallImageView, gravity)
        updateGravity(simpleStoryBinding.notificationTitleTextView, gravity)
        updateGravity(simpleStoryBinding.notificationFooterTextView, gravity)
    }

    /**
     * Layout gravity is set only when the view's params are LinearLayout params. TextViews also
     * get matching text alignment: START maps to text start, END to text end, and any other value,
     * such as CENTER or CENTER_HORIZONTAL, to centered.
     */
    private fun updateGravity(view: View, gravity: Int) {
        (view.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.gravity = gravity
        }
        if (view is TextView) {
            view.textAlignment = when (gravity) {
                Gravity.START -> View.TEXT_ALIGNMENT_TEXT_START
                Gravity.END -> View.TEXT_ALIGNMENT_TEXT_END
                else -> View.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    /**
     * Reports the page being left as read before advancing. For example, leaving page 0 reports
     * page 0, then counter becomes 1 and page 1 is rendered; getOrNull skips the report when
     * counter is out of range.
     */
    override fun onNext() {
        storyModel.pages?.getOrNull(counter)?.let {
            onReadPage(storyModel, it)
        }
        counter++
        update()
    }

    /**
     * Goes back one page without reporting anything.
     */
    override fun onPrev() {
        counter--
        update()
    }

    /**
     * Reports the whole story as read. The dialog closes by itself only when no page has a primary
     * button, so a story with a button stays open for the user to tap it; a null or empty page
     * list counts as having none and closes.
     */
    override fun onComplete() {
        onReadStory(storyModel)

        if ((storyModel.pages ?: emptyList()).all { it.primaryButton == null }) {
            dismiss()
        }
    }

    /**
     * Shared by the reverse and skip areas. ACTION_DOWN pauses playback and returns false so the
     * click can still follow; ACTION_UP resumes and consumes the event when the hold exceeded
     * limit. For example, a 700 ms hold makes 500 < 700 true, so no page change occurs, while a
     * 300 ms tap lets the click reverse or skip.
     */
    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressTime = System.currentTimeMillis()
                    binding.storiesFullView.pause()
                    return false
                }

                MotionEvent.ACTION_UP -> {
                    val now = System.currentTimeMillis()
                    binding.storiesFullView.resume()
                    return limit < now - pressTime
                }
            }
            return false
        }
    }

    /**
     * Time of the last ACTION_DOWN in milliseconds from System.currentTimeMillis, read again on
     * ACTION_UP.
     */
    private var pressTime = 0L
    /**
     * Hold length in milliseconds beyond which a touch counts as a pause rather than a page
     * change.
     */
    private val limit = 500L
}
