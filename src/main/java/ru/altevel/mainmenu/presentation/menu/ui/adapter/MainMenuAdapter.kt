/*
 * Renders a paged menu as a RecyclerView list of three kinds of rows: products, categories and a
 * page-counter row, using items and click callbacks held by BaseMenuAdapter. onCreateViewHolder
 * picks the row layout from the view type and the current style, with a linear variant for LIST.
 * onBindViewHolder casts each item to the model its holder expects. showAddedAnimation finds the
 * product row by its UUID and re-binds it with an AnimationPayload, so only a checkmark flash runs
 * instead of a full re-bind. Page navigation and the page picker are reported through the three
 * lambdas passed in.
 */
package ru.altevel.mainmenu.presentation.menu.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.text.DecimalFormat
import java.util.UUID

import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.model.IClickableItem
import ru.altevel.mainmenu.domain.model.IMainMenuItem
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.MenuCategoryModel
import ru.altevel.mainmenu.domain.model.MenuExpertiseModel
import ru.altevel.mainmenu.domain.model.PageCountMenuItem
import ru.altevel.mainmenu.domain.model.ParentMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.mainmenu.presentation.menu.model.MenuPresentationType

import timber.log.Timber

/**
 * Changing style or showRemainders only affects rows created or bound afterwards.
 */
class MainMenuAdapter(
    private val picasso: Picasso?,
    var showRemainders: Boolean,
    var style: MenuPresentationType,
    items: List<IMenuItem>,
    clickOnProduct: (IMainMenuItem) -> Unit,
    clickOnCategory: (ParentMenuItemModel) -> Unit,
    private val onClickBackPage: () -> Unit,
    private val onClickForwardPage: () -> Unit,
    private val openPickerDialog: () -> Unit
) : BaseMenuAdapter(items, clickOnProduct, clickOnCategory) {


    /**
     * Matches the first item whose clickable id equals itemUuid; items that are not IClickableItem
     * never match, and an unknown UUID does nothing.
     */
    override fun showAddedAnimation(itemUuid: UUID) {
        // A negative index means no match, so nothing is notified.
        val position = items.indexOfFirst { (it as? IClickableItem)?.clickableMainMenuItemId == itemUuid }
        if (position >= 0) {
            notifyItemChanged(position, AnimationPayload())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 2 - category, 3 - page counter, anything else - product
        return when (viewType) {
            // Category and product rows each have a separate linear layout when style is LIST; all
            // other styles use the grid layouts.
            2 -> MainMenuCategoryHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        if (style == MenuPresentationType.LIST) R.layout.list_item_menu_category_linear
                        else R.layout.list_item_menu_category,
                        parent, false
                    )
            )
            3 -> PageCountItemHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_page_count, parent, false)
            )
            else -> MainMenuItemHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (style == MenuPresentationType.LIST) R.layout.list_item_menu_product_linear
                    else R.layout.list_item_menu_product,
                    parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is MainMenuItemHolder -> holder.bind(item as IMainMenuItem)
            is MainMenuCategoryHolder -> holder.bind(item as ParentMenuItemModel)
            is PageCountItemHolder -> holder.bind(item as PageCountMenuItem)
        }
    }

    /**
     * Partial-bind path: an AnimationPayload on a product row only plays the checkmark animation
     * and leaves the text and image as they are.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = items[position]

        when (holder) {
            is MainMenuItemHolder -> {
                // Only the first payload is checked; an empty payload list falls through to a full
                // bind.
                if (payloads.firstOrNull() is AnimationPayload) {
                    holder.bindAnimation()
                } else {
                    holder.bind(item as IMainMenuItem)
                }
            }
            is MainMenuCategoryHolder -> holder.bind(item as ParentMenuItemModel)
            is PageCountItemHolder -> holder.bind(item as PageCountMenuItem)
        }
    }

    /**
     * Fields are looked up once per holder and reused on every bind.
     */
    inner class MainMenuItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemTitle: TextView = itemView.findViewById(R.id.itemTitle)
        private val itemPrice: TextView = itemView.findViewById(R.id.itemPrice)
        private val itemsLeft: TextView = itemView.findViewById(R.id.itemsLeft)
        private val itemsLeftImg: ImageView = itemView.findViewById(R.id.itemsLeftImg)
        private val itemImage: ImageView = itemView.findViewById(R.id.itemImage)
        private val itemLayout: View = itemView.findViewById(R.id.itemLayout)
        private val check: View = itemView.findViewById(R.id.list_item_menu_checkmark)
        /**
         * Nullable because findViewById returns null when the inflated layout has no view with
         * this id.
         */
        private val itemBlocked: AppCompatImageView? = itemView.findViewById(R.id.itemBlocked)

        fun bind(item: IMainMenuItem) {
            itemTitle.text = item.name
            // The price goes through Money.createOrZero, so the row always shows a formatted
            // amount.
            itemPrice.text = Money.createOrZero(item.price).format(true, true)
            if (item is ProductMainMenuItemModel) {
                itemsLeft.text = formatRemainderItem(item)
                itemsLeft.setVisible(showRemainders)
                // The blocked icon is shown only when the product's type name resolves to
                // ProductType.UNKNOWN.
                itemBlocked?.setVisible(ProductType.getByName(item.productTypeName) == ProductType.UNKNOWN)
            } else {
                itemsLeft.visibility = View.GONE
            }
            // The remainder icon follows the remainder text, so both are shown or hidden together.
            itemsLeftImg.visibility = itemsLeft.visibility

            // The image is shown only in SQUARES style with a usable URL; an empty URL or this
            // exact fixed URL counts as having no image.
            if (item.imageUrl.isNullOrEmpty() || item.imageUrl == "https://fake.host.ru" || style != MenuPresentationType.SQUARES) {
                // Without an image, text uses the theme color from base_00, so it stays readable
                // on the card background.
                itemTitle.setTextColor(ContextCompat.getColor(itemView.context, itemView.context.getAttrColorRes(R.attr.base_00)))
                itemsLeft.setTextColor(ContextCompat.getColor(itemView.context, itemView.context.getAttrColorRes(R.attr.base_00)))
                itemImage.visibility = View.GONE
                itemsLeftImg.setColorFilter(ContextCompat.getColor(itemView.context, itemView.context.getAttrColorRes(R.attr.base_00)))
            } else {
                // Over an image, text and icon are white, and the image gets a base_38_light color
                // filter so the white text stays readable.
                itemTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemsLeft.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemImage.visibility = View.VISIBLE
                itemImage.setColorFilter(ContextCompat.getColor(itemView.context, R.color.base_38_light))
                // If picasso is null, the image view is left visible but not loaded, and an error
                // is logged.
                picasso?.load(item.imageUrl)?.into(itemImage) ?: Timber.tag(itemImage.javaClass.simpleName).e("Picasso instance is null")
                itemsLeftImg.setColorFilter(ContextCompat.getColor(itemView.context, R.color.white))
            }

            // The listener is replaced on every bind, so a recycled row always reports its current
            // item.
            itemLayout.setOnClickListener {
                clickOnProduct(item)
            }
        }

        /**
         * Uses at most three decimal places and drops trailing zeros, e.g. remainders 2.5 with
         * unit "kg" gives "2.5 kg" and 3.0 gives "3 kg".
         */
        private fun formatRemainderItem(item: ProductMainMenuItemModel): String {
            val df = DecimalFormat("#.###")
            val remainders = item.remainders

            // A null unit name returns "0", whatever the remainder value is.
            return if (item.unitsName != null) {
                val unitsName = item.unitsName
                "${df.format(remainders)} $unitsName"
            } else {
                "0"
            }
        }

        /**
         * Fades the checkmark in over 300 ms, then fades it out over another 300 ms, for a 600 ms
         * flash that ends fully transparent.
         */
        fun bindAnimation() {
            check.animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    check.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setInterpolator(AccelerateInterpolator())
                        .start()
                }.start()
        }

    }

    inner class MainMenuCategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val categoryTitle: TextView = itemView.findViewById(R.id.categoryTitle)
        private val categoryChildCount: TextView = itemView.findViewById(R.id.categoryChildCount)
        private val frontCard: CardView = itemView.findViewById(R.id.frontCard)

        fun bind(item: ParentMenuItemModel) {
            categoryTitle.text = item.name
            // A count of zero uses a separate "none" string; otherwise the plural resource picks
            // the word form from childCount and also puts the number into the text.
            categoryChildCount.text = when (item) {
                is MenuCategoryModel -> {
                    if (item.childCount == 0)
                        itemView.context.resources.getString(R.string.no_products)
                    else
                        itemView.context.resources.getQuantityString(
                            R.plurals.products_declensions,
                            item.childCount,
                            item.childCount
                        )
                }
                is MenuExpertiseModel -> {
                    if (item.childCount == 0)
                        itemView.context.resources.getString(R.string.no_services)
                    else
                        itemView.context.resources.getQuantityString(
                            R.plurals.service_declensions,
                            item.childCount,
                            item.childCount
                        )
                }
                else -> ""
            }
            frontCard.setOnClickListener {
                clickOnCategory(item)
            }
            // The card color comes from the item, so each category can have its own color.
            frontCard.setCardBackgroundColor(item.color)
        }
    }

    inner class PageCountItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val pageBackButton: View = itemView.findViewById(R.id.pageBackButton)
        private val pageForwardButton: View = itemView.findViewById(R.id.pageForwardButton)
        private val pageCountTextView: TextView = itemView.findViewById(R.id.pageCountTextView)

        /**
         * currentCount and maxCount are zero-based, so the label adds one to each, e.g.
         * currentCount 0 and maxCount 4 show "1 / 5".
         */
        fun bind(item: PageCountMenuItem) {
            pageCountTextView.text = "${item.currentCount + 1} / ${item.maxCount + 1}"

            pageBackButton.setOnClickListener { onClickBackPage.invoke() }
            pageForwardButton.setOnClickListener { onClickForwardPage.invoke() }
            pageCountTextView.setOnClickListener { openPickerDialog.invoke() }

            // Back is disabled on the first page and forward on the last; with the example above,
            // back is off and forward is on.
            pageBackButton.isEnabled = item.currentCount > 0
            pageForwardButton.isEnabled = item.currentCount < item.maxCount

            // Disabled buttons are drawn at half opacity so they look inactive.
            pageBackButton.alpha = if (pageBackButton.isEnabled) 1f else 0.5f
            pageForwardButton.alpha = if (pageForwardButton.isEnabled) 1f else 0.5f
        }
    }

    /**
     * Marker type with no fields; it is detected with an `is` check, so instances never need to be
     * equal.
     */
    inner class AnimationPayload

}
