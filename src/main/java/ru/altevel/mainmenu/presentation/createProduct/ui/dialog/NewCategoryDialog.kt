/*
 * Dialog that gathers a name, a parent and a colour for a new category and passes them to
 * SelectCategoryFragment.createNewCategory. One mutable SimplifiedCategoryVM draft is shared by
 * the spinner listener, the colour popup and verifyData, and each of them writes its own field as
 * the user acts. onCreate binds the layout before render wires the spinner, the popup and the
 * buttons. Save closes the dialog only after the name passes the blank check.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.utils.ColorUtil
import ru.altevel.base.utils.PixelUtil
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.FragmentDialogCreateProductNewCategoryBinding
import ru.altevel.mainmenu.databinding.NewCategoryRecyclerPopupItemBinding
import ru.altevel.mainmenu.domain.model.SimplifiedCategoryVM
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment

class NewCategoryDialog(val fragment: SelectCategoryFragment, val categories: List<SimplifiedCategoryVM>) : BaseQaslDialog(fragment.requireContext()) {

    /**
     * This is the shared draft that the listeners below fill in; the first palette colour is given
     * to its constructor.
     */
    private val newCategory = SimplifiedCategoryVM(null, "", AVAILABLE_COLORS[0], null)
    private lateinit var binding: FragmentDialogCreateProductNewCategoryBinding

    override val contentLayout: Int = R.layout.fragment_dialog_create_product_new_category

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the dialog's existing view instead of inflating a new one, so that view must
        // already be non-null here.
        binding = FragmentDialogCreateProductNewCategoryBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.new_category)
        // Keeps the dialog open after Save, so a failed name check can show its error; the Save
        // handler calls dismiss itself on success.
        dismissOnOkButton = false
        initCategoriesSpinner(binding)
        initPopup(binding)
        setOkButton(R.string.action_btn_save) {
            if (verifyData(binding)) {
                fragment.createNewCategory(newCategory)
                dismiss()
            }
        }
        setCancelButton(R.string.action_btn_cancel) {
            dismiss()
        }
    }

    private fun initCategoriesSpinner(binding: FragmentDialogCreateProductNewCategoryBinding) {
        binding.newCategoryParentCategorySpinner.setValues(categories.map { it.name })
        binding.newCategoryParentCategorySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions match indices in categories, because the spinner values were
                // built by mapping that same list in order.
                newCategory.parentCategory = categories[position].id
            }
        })
    }

    private fun initPopup(binding: FragmentDialogCreateProductNewCategoryBinding) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The popup is inflated without a parent, so it gets its size only from the WRAP_CONTENT
        // params below.
        val popupView = inflater.inflate(R.layout.new_category_recycler_popup_layout, null, false)

        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.elevation = 10.0f
        popupWindow.isOutsideTouchable = true
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        popupWindow.isFocusable = true

        val recyclerView = popupView.findViewById<RecyclerView>(R.id.popupRecyclerView)
        // Uses four columns, so the 16 palette colours form a 4×4 grid.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = PopupRecyclerViewAdapter(AVAILABLE_COLORS) {
            // Each tap tints the preview, stores the picked hex string in the draft and closes the
            // popup.
            binding.newCategoryColorImageView.setColorFilter(ColorUtil.parseColor(it, -14665889))
            newCategory.color = it
            popupWindow.dismiss()
        }

        binding.newCategoryColorImageView.setOnClickListener {
            // The guard stops a second tap from showing the popup again while it is open. The
            // negative dp offsets move it left and up from the colour preview.
            if (!popupWindow.isShowing) {
                popupWindow.showAsDropDown(binding.newCategoryColorImageView, PixelUtil.pxFromDp(context, -80f).toInt(), PixelUtil.pxFromDp(context, -232f).toInt())
            }
        }
    }

    private fun verifyData(binding: FragmentDialogCreateProductNewCategoryBinding): Boolean {
        // A blank name is empty or only whitespace. The name is copied into the draft only when it
        // passes.
        return if (binding.newCategoryDialogName.text.isBlank()) {
            binding.newCategoryDialogName.setError(context.getString(R.string.create_product_error_empty_field))
            binding.newCategoryDialogName.requestFocus()
            false
        } else {
            newCategory.name = binding.newCategoryDialogName.text
            true
        }
    }

    /**
     * Lists the colours in array order, and each item hands its own string to colorClick.
     */
    inner class PopupRecyclerViewAdapter(private val colors: Array<String>, private val colorClick: (String) -> Unit) : RecyclerView.Adapter<PopupRecyclerViewAdapter.PopupViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupViewHolder {
            return PopupViewHolder(NewCategoryRecyclerPopupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return colors.size
        }

        override fun onBindViewHolder(holder: PopupViewHolder, position: Int) {
            holder.bindTo(colors[position])
        }

        inner class PopupViewHolder(private val binding: NewCategoryRecyclerPopupItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindTo(color: String) {
                binding.popupColorImage.setColorFilter(ColorUtil.parseColor(color, -14665889))
                binding.popupColorImage.setOnClickListener { colorClick.invoke(color) }
            }
        }
    }

    companion object {
        /**
         * Sixteen hex strings, shown in this order in the grid. Index 0 is also the draft's
         * starting colour.
         */
        private val AVAILABLE_COLORS = arrayOf(
        "#ff6600", "#fa0f71", "#e42827", "#88144f",
        "#018fe6", "#0a45c3", "#6e37cc", "#41029a",
        "#1fd15f", "#16c44a", "#00a362", "#028b99",
        "#005f63", "#757575", "#424242", "#3e2722"
    )
    }
}
