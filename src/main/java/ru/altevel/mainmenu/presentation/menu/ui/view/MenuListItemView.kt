/*
 * Renders one row of the main menu search results. The constructor inflates a layout and caches
 * its views, and setMenuItemVM then fills in the name, the barcode and vendor code line, and the
 * price. Product items also get a remainders line and a blocked icon. Every case-insensitive
 * occurrence of the item's search string is highlighted with a background colour in the name and
 * in the code line.
 */
package ru.altevel.mainmenu.presentation.menu.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import java.text.DecimalFormat
import java.util.Locale

import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.ProductMenuSearchItemModel
import ru.altevel.mainmenu.presentation.menu.model.IMenuItemView

class MenuListItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IMenuItemView {

    private lateinit var nameTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var barcodeAndVendorcode: TextView
    private lateinit var remainderQuantity: TextView
    // Kept nullable and only used through safe calls, unlike the lateinit views above.
    private var itemBlocked: AppCompatImageView? = null

    // Prints at most three fraction digits and drops trailing zeros: 3.0 gives "3", 2.50 gives
    // "2.5", 1.23456 gives "1.235".
    private val decimalFormat = DecimalFormat("#.###")

    init {
        init()
    }

    private fun init() {
        // Inflating into this attaches the layout's children to the row, so the findViewById calls
        // below search that content.
        LinearLayout.inflate(context, R.layout.list_item_menu_search, this)
        val padding = context.resources.getDimensionPixelSize(R.dimen.common_gap_16)
        setPadding(0, padding, 0, padding)
        // Makes the row fill the parent's width and wrap its content height even when it is added
        // without its own params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        nameTv = findViewById(R.id.product_name)
        priceTv = findViewById(R.id.product_price)
        barcodeAndVendorcode = findViewById(R.id.barcodeAndVendorcode)
        remainderQuantity = findViewById(R.id.remainderQuantity)
        itemBlocked = findViewById(R.id.itemBlocked)
    }

    override fun setMenuItemVM(menuItemVM: IMenuSearchItemModel, showRemains: Boolean) {
        nameTv.text = highlightString(menuItemVM.name, menuItemVM.searchString)
        barcodeAndVendorcode.text = highlightString(menuItemVM.getBarcodeFromItem(), menuItemVM.searchString)
        // Hidden first, so only a product item of type UNKNOWN shows the icon again.
        itemBlocked?.viewGone()

        if (menuItemVM is ProductMenuSearchItemModel) {
            remainderQuantity.text = menuItemVM.formatRemainderItem()
            // The text is filled in even when remains are hidden, so only visibility depends on
            // showRemains.
            remainderQuantity.visibility = if (showRemains) VISIBLE else GONE
            itemBlocked?.setVisible(menuItemVM.mainMenuItemModel.productType == ProductType.UNKNOWN)
        } else {
            // Non-product items get empty text, but the visibility set by an earlier binding is
            // left as it was.
            remainderQuantity.text = null
        }

        priceTv.visibility = VISIBLE
        priceTv.text = Money.createOrZero(menuItemVM.price).format(true, true)

    }

    private fun ProductMenuSearchItemModel.formatRemainderItem(): String {
        // For example, remainders 2.5 with unitsName "kg" give "2.5 kg".
        return String.format("%s %s", decimalFormat.format(mainMenuItemModel.remainders), mainMenuItemModel.unitsName)
    }

    // barCode must be non-null here, or the !! throws NullPointerException; an empty barcode or
    // vendor code contributes no text.
    private fun IMenuSearchItemModel.getBarcodeFromItem(): String {
        // Баркод
        var barCode = if (this.barCode!!.isEmpty()) "" else context.getString(R.string.search_barcode_only, this.barCode)

        // Артикул
        val vendorCode = if (this is ProductMenuSearchItemModel) {
            if (this.vendorCode.isEmpty()) "" else context.getString(R.string.search_vendorcode_only, this.vendorCode)
        } else {
            ""
        }

        // Объединяем баркод и артикул, в случае отсутсвия одной из частей, убираем запятую
        barCode = if (barCode.isNotEmpty() && vendorCode.isNotEmpty()) {
            context.getString(R.string.search_barcode_and_vendorcode, barCode, vendorCode)
        } else {
            barCode + vendorCode
        }

        return barCode
    }

    private fun highlightString(source: String, substring: String?): CharSequence {
        // A null or empty search string returns the source unchanged, with no spans.
        if (TextUtils.isEmpty(substring)) {
            return source
        }
        val spannable = SpannableString(source)

        var indexOf = source.lowercase(Locale.getDefault()).indexOf(substring!!.lowercase(Locale.getDefault()))

        while (indexOf >= 0) {
            // A new span object is created for each match, because one span instance can be
            // attached at only one range.
            val foregroundSpan = BackgroundColorSpan(context.getAttrColorId(R.attr.base_38))

            spannable.setSpan(foregroundSpan, indexOf, indexOf + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The search resumes at the end of the previous match, so matches never overlap: "aa"
            // in "aaaa" highlights 0–2 and 2–4.
            indexOf = source.lowercase(Locale.getDefault()).indexOf(substring.lowercase(Locale.getDefault()), indexOf + substring.length)
        }
        return spannable
    }
}
