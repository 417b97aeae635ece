/*
 * Shows the expertise categories as a dialog-style list whose first row is an "add new category"
 * button. Row clicks go to the presenter, which calls back into selectCategory or showNewCategory.
 * A selection, whether picked from the list or newly created, is passed to the parent handler
 * given to newInstance, and the dialog then closes. Moxy gets the presenter from providePresenter,
 * which runs Dagger injection first so the presenter field is filled.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.utils.ColorUtil
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.databinding.FragmentSelectCategoryBinding
import ru.altevel.mainmenu.databinding.ItemCreateProductCategoryBinding
import ru.altevel.mainmenu.databinding.ItemCreateProductNewCategoryBinding
import ru.altevel.mainmenu.di.createProduct.CreateProductDependencyProvider
import ru.altevel.mainmenu.presentation.createProduct.contract.IExpertiseSelectorHandler
import ru.altevel.mainmenu.presentation.createProduct.contract.ISelectExpertiseView
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectExpertisePresenter
import ru.altevel.mainmenu.presentation.createProduct.ui.dialog.NewExpertiseDialog

class SelectExpertiseFragment : BaseFragment(), ISelectExpertiseView {

    /**
     * Dagger fills this field inside providePresenter, and the Moxy binder later assigns the
     * presenter instance it keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SelectExpertisePresenter

    private var adapter: Adapter? = null
    /**
     * Set only by newInstance and kept only in memory; while it is null, a selection just closes
     * the dialog.
     */
    private var parent: IExpertiseSelectorHandler? = null

    private lateinit var binding: FragmentSelectCategoryBinding


    @LayoutRes
    override val contentLayout = R.layout.fragment_select_category

    override fun getStyle() = Style.DIALOG

    override fun inflateView(view: View): View {
        val inflated = super.inflateView(view)
        // Binding here means the binding already exists when onViewCreated reaches the
        // RecyclerView.
        binding = FragmentSelectCategoryBinding.bind(inflated)
        return inflated
    }

    @ProvidePresenter
    fun providePresenter(): SelectExpertisePresenter {
        // Class.cast throws ClassCastException if the application's provider is not a
        // CreateProductDependencyProvider.
        CreateProductDependencyProvider::class.java.cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .getCreateProductComponent().inject(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.categories_dialog_header)
        // A new adapter is made for each view, so categories pushed before this point are skipped
        // by adapter?. in showCategories.
        adapter = Adapter(presenter::onCategoryClick, presenter::onAddNewCategoryClick)
        binding.createProductCategoriesRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView drop its view holders along with the
        // destroyed view.
        binding.createProductCategoriesRecyclerView?.adapter = null
    }

    override fun selectCategory(category: Expertise) {
        // Forwarding comes before dismiss, because dismiss clears parent.
        parent?.selectCategory(category)
        dismiss()
    }

    override fun dismiss() {
        // Clearing the handler first means any later selectCategory call forwards nothing.
        parent = null
        super.dismiss()
    }

    override fun showNewCategory() {
        // The dialog receives this fragment and the presenter's current category list.
        NewExpertiseDialog(this, presenter.categories).show()
    }

    fun createNewCategory(category: Expertise) {
        // A newly created category takes the same path as a picked one: it goes to the parent and
        // the dialog closes.
        selectCategory(category)
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun showCategories(categories: List<Expertise>) {
        // Replaces the whole list and redraws every row; an empty list still shows the add row.
        adapter?.apply {
            updateCategories(categories)
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val SELECTED_CATEGORY = 1001

        @JvmStatic
        fun newInstance(parent: IExpertiseSelectorHandler): SelectExpertiseFragment {
            return SelectExpertiseFragment().apply {
                this.parent = parent
            }
        }
    }

    /**
     * Position 0 is the add row and every later position is a category, so the adapter index is
     * always one greater than the list index.
     */
    private class Adapter(
        private val categoryClick: (expertise: Expertise) -> Unit,
        private val newCategoryClick: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val DEFAULT = 1
        private var ADD_NEW_CATEGORY = 0
        private var categories = listOf<Expertise>()

        fun updateCategories(categories: List<Expertise>) {
            this.categories = categories
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
            return if (viewType == ADD_NEW_CATEGORY) {
                val view = ItemCreateProductNewCategoryBinding.inflate(inflater, parent, false)
                // Both holder types get both callbacks, but each one uses only one of them.
                NewExpertiseVH(view, categoryClick, newCategoryClick)
            } else {
                val view = ItemCreateProductCategoryBinding.inflate(inflater, parent, false)
                CategoryExpertiseVH(view, categoryClick, newCategoryClick)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Row 0 is the add button, so row N shows categories[N - 1].
            if (holder is NewExpertiseVH) {
                holder.bindTo()
            } else if (holder is CategoryExpertiseVH) {
                holder.bindTo(categories[position - 1])
            }
        }

        /**
         * The add row adds one: three categories give four rows, and positions 1 to 3 show list
         * indices 0 to 2.
         */
        override fun getItemCount() = categories.size + 1

        // The first row is the "add new category" button
        override fun getItemViewType(position: Int): Int {
            // Because ADD_NEW_CATEGORY is 0 and DEFAULT is 1, onCreateViewHolder picks the layout
            // from this value.
            return if (position == 0) ADD_NEW_CATEGORY else DEFAULT
        }

        private class CategoryExpertiseVH(
            private val binding: ItemCreateProductCategoryBinding,
            val categoryClick: (Expertise) -> Unit,
            val newCategoryClick: () -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bindTo(category: Expertise) {
                binding.createProductCategoryName.text = category.name
                // -14665889 is the default category color (0xFF20375F)
                if (binding.createProductCategoryItemImage == null) {
                    binding.createProductCategoryItemImage.setColorFilter(-14665889)
                } else {
                    // The same default color is passed to parseColor as the second argument.
                    binding.createProductCategoryItemImage.setColorFilter(ColorUtil.parseColor(category.color, -14665889))
                }
                // The listener is set again on every bind, so a recycled row reports the category
                // it shows now.
                binding.root.setOnClickListener {
                    categoryClick(category)
                }
            }
        }

        private class NewExpertiseVH(
            private val binding: ItemCreateProductNewCategoryBinding,
            val categoryClick: (Expertise) -> Unit,
            val newCategoryClick: () -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bindTo() {
                binding.createCategoryButton.setOnClickListener {
                    // This row never touches the category list; it only asks the presenter to
                    // start creating a new category.
                    newCategoryClick.invoke()
                }
            }
        }
    }
}
