/*
 * Collects a name and a color for a new Expertise and passes it to the SelectExpertiseFragment
 * that opened the dialog. render sets the title and buttons, hides the parent spinner and builds a
 * color popup. Picking a swatch tints the preview image and writes the color into the shared
 * newCategory object. Save checks the name field, copies the name into the same object, calls
 * fragment.createNewCategory and closes. binding is set in onCreate and read throughout render, so
 * render relies on running after onCreate.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.utils.ColorUtil
import ru.altevel.base.utils.PixelUtil
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.databinding.FragmentDialogCreateProductNewCategoryBinding
import ru.altevel.mainmenu.databinding.NewCategoryRecyclerPopupItemBinding
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment

class NewExpertiseDialog(
    val fragment: SelectExpertiseFragment, val categories: List<Expertise>
) : BaseQaslDialog(fragment.requireContext()) {

    override val contentLayout: Int = R.layout.fragment_dialog_create_product_new_category

    private lateinit var binding: FragmentDialogCreateProductNewCategoryBinding

    /**
     * Both the color popup and the save path write into this one instance, and it starts with the
     * first entry of AVAILABLE_COLORS, so saving without opening the popup keeps "#ff6600".
     */
    internal val newCategory = Expertise("", "#ff6600", null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDialogCreateProductNewCategoryBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.new_category)
        // The dialog stays open after OK so a failed verifyData can show its error, and the OK
        // handler dismisses only on success.
        setDismissOnOkButton(false)
        initCategoriesSpinner(binding)
        initPopup(binding)

        setOkButton(R.string.action_btn_save) {
            if (verifyData(binding)) {
                // verifyData has to run first because it is what copies the typed name into
                // newCategory.
                fragment.createNewCategory(newCategory)
                dismiss()
            }
        }
        setCancelButton(R.string.action_btn_cancel) {
            dismiss()
        }
    }

    private fun initCategoriesSpinner(binding: FragmentDialogCreateProductNewCategoryBinding) {
        // The layout's parent-category spinner is hidden, so the dialog asks only for a name and a
        // color.
        binding.newCategoryParentCategorySpinner.viewGone()
    }

    private fun initPopup(binding: FragmentDialogCreateProductNewCategoryBinding) {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val localView: View = inflater.inflate(R.layout.new_category_recycler_popup_layout, null, false)
        // The popup is built once per render and reused for every tap on the preview image.
        val popupWindow = PopupWindow(localView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow.elevation = 10.0f

        popupWindow.isOutsideTouchable = true
        // Being outside-touchable and focusable lets a tap outside the popup close it.
        popupWindow.isFocusable = true
        val recycler = localView.findViewById<RecyclerView>(R.id.popupRecyclerView)
        // Four columns lay the 16 colors out as four rows.
        val layoutManager = GridLayoutManager(recycler.context, 4)
        recycler.layoutManager = layoutManager
        // A pick tints the preview, stores the same string in newCategory.color and closes the
        // popup, so after any pick the stored color matches the one shown.
        recycler.adapter = PopupRecyclerViewAdapter(AVAILABLE_COLORS) { color ->
            binding.newCategoryColorImageView.setColorFilter(ColorUtil.parseColor(color, -14665889))
            newCategory.color = color

            popupWindow.dismiss()
        }
        binding.newCategoryColorImageView.setOnClickListener {
            // Without this guard, a second tap would show a popup that is already visible.
            if (!popupWindow.isShowing) {
                // Offsets are in dp converted to pixels, so the popup sits 80dp left and 232dp
                // higher than a plain drop-down, at the same physical distance on any screen
                // density.
                popupWindow.showAsDropDown(
                    binding.newCategoryColorImageView,
                    PixelUtil.pxFromDp(context, -80f).toInt(),
                    PixelUtil.pxFromDp(context, -232f).toInt()
                )
            }
        }
    }

    private fun verifyData(binding: FragmentDialogCreateProductNewCategoryBinding): Boolean {
        // isBlank also rejects whitespace-only input such as "   ", while accepted text is stored
        // as typed, without trimming.
        if (binding.newCategoryDialogName.text.isBlank()) {
            binding.newCategoryDialogName.setError(getContext().getString(R.string.create_product_error_empty_field))
            binding.newCategoryDialogName.requestFocus()
            return false
        } else {
            newCategory.name = binding.newCategoryDialogName.text

            return true
        }
    }

    private inner class PopupRecyclerViewAdapter(
        private val colors: Array<String>,
        private val colorClick: (String) -> Unit
    ) : RecyclerView.Adapter<PopupRecyclerViewAdapter.PopupViewHolder>() {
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
                with(binding) {
                    popupColorImage.setColorFilter(ColorUtil.parseColor(color, -14665889))

                    // The listener is set again on each bind, so a recycled holder reports the
                    // color it currently shows.
                    popupColorImage.setOnClickListener {
                        colorClick.invoke(color)
                    }
                }
            }
        }
    }

    companion object {
        private val AVAILABLE_COLORS = arrayOf(
            "#ff6600",
            "#fa0f71",
            "#e42827",
            "#88144f",
            "#018fe6",
            "#0a45c3",
            "#6e37cc",
            "#41029a",
            "#1fd15f",
            "#16c44a",
            "#00a362",
            "#028b99",
            "#005f63",
            "#757575",
            "#424242",
            "#3e2722"
        )
    }

}
