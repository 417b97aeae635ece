/*
 * Builds one order line as a LinearLayout. The constructor inflates the position layout into
 * itself. initView then takes an OrderItemVM, fills one row per sub-item into the modifiers
 * container, hides the discount block for non-COMMON types and finally writes the item's name and
 * cost. initView must run before the view is shown, since the name and cost views are looked up
 * there and stay null until then. Every cost label goes through getCostOfElement, which picks a
 * single-unit or quantity format string from resources.
 */
package ru.altevel.order.presentation.divide.ui.model

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.squareup.picasso.Picasso

import java.math.BigDecimal

import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL
import ru.altevel.base.utils.fromPotentialInvalidateString
import ru.altevel.order.R
import ru.altevel.order.domain.model.OrderItemVM

/**
 * parentView is used only for its context; this view is not added to it here.
 */
class OrderItemViewModel constructor(
    parentView: ViewGroup,
    private val picasso: Picasso,
    private val orderItemViewModelType: OrderItemViewModelType = OrderItemViewModelType.COMMON
) : LinearLayout(parentView.context, null, 0) {

    val root: LinearLayout
    /**
     * Set by initView and read back by setupValues; null until initView runs.
     */
    var orderItem: OrderItemVM? = null

    private var positionMainVariationName: TextView? = null
    private var positionMainVariationCost: TextView? = null
    /**
     * Assigned only when an item with sub-items is shown.
     */
    private var modifiersContainer: LinearLayout? = null

    init {
        val rootView = inflate(context, R.layout.order_position, this)

        // inflate with this as root attaches the layout and returns this, so these params apply to
        // the view itself: full width, wrapped height, centred.
        rootView.layoutParams = LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        gravity = Gravity.CENTER

        root = rootView.findViewById(R.id.position_root)

        // For DIVIDE the inner root gets full width and wrapped height, replacing the params it
        // was inflated with.
        if (orderItemViewModelType == OrderItemViewModelType.DIVIDE) {
            root.layoutParams = LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    fun initView(orderItemVM: OrderItemVM) {
        this.orderItem = orderItemVM
        positionMainVariationName = root.findViewById(R.id.position_main_variation_name)
        positionMainVariationCost = root.findViewById(R.id.position_main_variation_cost)

        orderItem?.also { order ->
            if (order.subItems.isNotEmpty()) {
                // The container is looked up and shown only when there are sub-items. Its rows are
                // cleared first so a repeat call on the same view does not stack rows.
                modifiersContainer = root.findViewById(R.id.position_modifiers)
                modifiersContainer?.viewVisible()
                modifiersContainer?.also { container ->
                    container.removeAllViews()
                    // Each sub-item is a pair of name and cost, added at its list index so the
                    // rows keep the list order.
                    order.subItems.forEachIndexed { index, modifier ->
                        val modifierName = modifier.first
                        val modifierCost = modifier.second

                        val modifierView: View =
                            inflate(container.context, R.layout.order_position_modifier, null)
                        modifierView.findViewById<TextView>(R.id.position_modifier_name).text = modifierName
                        modifierView
                            .findViewById<TextView>(R.id.position_modifier_cost)
                            .text = getCostOfElement(modifierCost, order.quantityString ?: "")
                        container.addView(modifierView, index)
                    }
                }


            } else {
                // The field is set only in the branch above, so this hides a container found by an
                // earlier call on the same view; on a first call it is still null and nothing
                // changes.
                modifiersContainer?.viewGone()
            }

            val discountContainer = root.findViewById<LinearLayout>(R.id.position_discount)
            // COMMON keeps the discount block as the layout defines it; DIVIDE hides it.
            when (orderItemViewModelType) {
                OrderItemViewModelType.COMMON -> {
                    // do nothing
                }
                else -> {
                    discountContainer.viewGone()
                }
            }
        }
        setupValues()
    }

    private fun setupValues() {
        positionMainVariationName?.text = orderItem?.name
        // A null price gives an empty unit cost, so the label shows only the ruble symbol in the
        // chosen format.
        positionMainVariationCost?.text = getCostOfElement(
            orderItem?.price?.toString() ?: "",
            orderItem?.quantityString ?: ""
        )

    }

    /**
     * Returns a resource-formatted cost label; a blank quantity counts as one.
     */
    private fun getCostOfElement(unaryCost: String, quantityString: String): String {
        val quantity = if (quantityString.isBlank()) {
            BigDecimal(1)
        } else {
            // Non-blank text is turned into a number by fromPotentialInvalidateString, called on
            // BigDecimal(1).
            BigDecimal(1).fromPotentialInvalidateString(quantityString)
        }
        // compareTo ignores scale, so "1" and "1.0" both take the single-unit format with only the
        // cost. "2" with cost "150" takes the other format with "2" and "150" plus the symbol. The
        // raw quantityString is passed there, not the parsed number.
        return if (quantity.compareTo(BigDecimal(1)) == 0) {
            String.format(
                resources.getString(R.string.cost_when_quantity_one),
                "$unaryCost $RUBLE_SYMBOL"
            )
        } else {
            String.format(
                resources.getString(R.string.cost_when_quantity_more_than_one),
                quantityString,
                "$unaryCost $RUBLE_SYMBOL"
            )
        }
    }

    /**
     * DIVIDE changes the root's layout params and hides the discount block; COMMON leaves both as
     * inflated.
     */
    enum class OrderItemViewModelType {
        DIVIDE,
        COMMON
    }
}
