package ru.altevel.marketing.presentation.stories

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ru.altevel.marketing.R
import ru.altevel.marketing.domain.model.StoriesPageModel

/**
 * A row of progress segments, one per story page. The current segment fills over the story
 * duration; then the next one starts and the listener hears onNext, and after the last one
 * onComplete. skip and reverse move between pages by hand; pause and resume hold the current
 * segment.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val progressBars = mutableListOf<PausableProgressBar>()
    private var storiesListener: StoriesListener? = null
    private var storyDuration = PausableProgressBar.DEFAULT_DURATION
    private var current = -1
    private var isComplete = false

    init {
        orientation = HORIZONTAL
    }

    /** One segment for each page of the list. */
    fun setStoriesList(pages: List<StoriesPageModel>) {
        setStoriesCount(pages.size)
    }

    fun setStoriesCount(count: Int) {
        progressBars.forEach { it.clear() }
        progressBars.clear()
        removeAllViews()
        current = -1
        isComplete = false
        val gap = resources.getDimensionPixelSize(R.dimen.mainmenu_stories_progress_gap)
        repeat(count) { index ->
            val bar = PausableProgressBar(context)
            bar.duration = storyDuration
            bar.callback = object : PausableProgressBar.Callback {
                override fun onFinishProgress() {
                    if (index == current) next()
                }
            }
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                if (index > 0) marginStart = gap
            })
            progressBars.add(bar)
        }
    }

    fun setStoryDuration(duration: Long) {
        storyDuration = duration
        progressBars.forEach { it.duration = duration }
    }

    fun setStoriesListener(listener: StoriesListener?) {
        storiesListener = listener
    }

    /** Starts the first page. Does nothing without pages. */
    fun startStories() {
        if (progressBars.isEmpty()) return
        progressBars.forEach { it.setMin() }
        isComplete = false
        current = 0
        progressBars[0].start()
    }

    /** Ends the current page at once and goes to the next one (or completes). */
    fun skip() {
        if (isComplete || current !in progressBars.indices) return
        next()
    }

    /** Goes back one page; on the first page it starts that page again. */
    fun reverse() {
        if (current !in progressBars.indices) return
        isComplete = false
        progressBars[current].setMin()
        if (current > 0) {
            current--
            progressBars[current].start()
            storiesListener?.onPrev()
        } else {
            progressBars[current].start()
        }
    }

    fun pause() {
        progressBars.getOrNull(current)?.pause()
    }

    fun resume() {
        progressBars.getOrNull(current)?.resume()
    }

    private fun next() {
        progressBars[current].setMax()
        if (current < progressBars.lastIndex) {
            current++
            progressBars[current].start()
            storiesListener?.onNext()
        } else {
            isComplete = true
            storiesListener?.onComplete()
        }
    }

    override fun onDetachedFromWindow() {
        progressBars.forEach { it.clear() }
        super.onDetachedFromWindow()
    }
}
