package ru.altevel.marketing.presentation.stories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.marketing.databinding.ViewStoriesPreviewBinding
import ru.altevel.marketing.databinding.ViewStoryPreviewBinding
import ru.altevel.marketing.domain.model.StoryModel
import ru.altevel.marketing.presentation.banners.updateImageView

/**
 * The horizontal strip of story previews above the menu. A story that was not shown yet gets a
 * highlighted border; a tap on a preview hands its story to the listener.
 */
class StoriesPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStoriesPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = StoriesAdapter()

    init {
        binding.storiesContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.storiesContainer.adapter = adapter
    }

    fun updateWithStories(
        storiesList: List<StoryModel>,
        onStoryViewedListener: (StoryModel) -> Unit
    ) {
        adapter.onStoryClick = onStoryViewedListener
        adapter.setItems(storiesList)
    }

    private class StoriesAdapter : RecyclerView.Adapter<StoryHolder>() {
        private val items = mutableListOf<StoryModel>()
        var onStoryClick: (StoryModel) -> Unit = {}

        fun setItems(stories: List<StoryModel>) {
            items.clear()
            items.addAll(stories)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder =
            StoryHolder(ViewStoryPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: StoryHolder, position: Int) {
            holder.bindTo(items[position]) { story ->
                // The story counts as shown from the tap on; the border goes at once.
                story.wasShown = true
                notifyItemChanged(holder.bindingAdapterPosition)
                onStoryClick(story)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private class StoryHolder(private val binding: ViewStoryPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(story: StoryModel, onClick: (StoryModel) -> Unit) {
            binding.titleTextView.text = story.title.orEmpty()
            if (story.wasShown) binding.borderImageView.viewInvisible() else binding.borderImageView.viewVisible()
            binding.root.context.updateImageView(story.previewImageUrl, binding.previewImage)
            binding.root.setOnClickListener { onClick(story) }
        }
    }
}
