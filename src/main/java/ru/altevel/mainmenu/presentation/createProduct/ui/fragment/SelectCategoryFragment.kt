/*
 * Dialog-style category picker for the create-product screen. The presenter pushes categories to
 * showCategories, which feeds the adapter. Row taps go back to the presenter, which answers with
 * selectCategory or showNewCategory. A chosen category is handed to the parent
 * ICategorySelectorHandler set by newInstance, after which the fragment dismisses itself and drops
 * that reference. The parent is held only in a field, not in the arguments.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.utils.ColorUtil
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.FragmentSelectCategoryBinding
import ru.altevel.mainmenu.databinding.ItemCreateProductCategoryBinding
import ru.altevel.mainmenu.databinding.ItemCreateProductNewCategoryBinding
import ru.altevel.mainmenu.di.createProduct.CreateProductDependencyProvider
import ru.altevel.mainmenu.domain.model.SimplifiedCategoryVM
import ru.altevel.mainmenu.presentation.createProduct.contract.ICategorySelectorHandler
import ru.altevel.mainmenu.presentation.createProduct.contract.ISelectCategoryView
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectCategoryPresenter
import ru.altevel.mainmenu.presentation.createProduct.ui.dialog.NewCategoryDialog

class SelectCategoryFragment : BaseFragment(), ISelectCategoryView {
    companion object {
        private const val SELECTED_CATEGORY = 1001

        @JvmStatic
        fun newInstance(parent: ICategorySelectorHandler) = SelectCategoryFragment()
            .apply { this.parent = parent }
    }

    private lateinit var binding: FragmentSelectCategoryBinding
    private var adapter: Adapter? = null
    /**
     * Null after dismiss, so any later selection is dropped without effect.
     */
    private var parent: ICategorySelectorHandler? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: SelectCategoryPresenter

    override fun getStyle() = Style.DIALOG

    /**
     * Injects from the shared create-product dependency provider, here without scan arguments, and
     * returns the injected presenter to Moxy.
     */
    @ProvidePresenter
    fun providePresenter(): SelectCategoryPresenter {
        CreateProductDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .getCreateProductComponent().inject(this)
        return presenter
    }

    override val contentLayout: Int = R.layout.fragment_select_category

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentSelectCategoryBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.categories_dialog_header)


        // The adapter routes row taps straight to the presenter through method references.
        adapter = Adapter(
            presenter::onCategoryClick,
            presenter::onAddNewCategoryClick
        )

        with(binding!!) {
            createProductCategoriesRecyclerView.adapter = adapter
        }
    }

    /**
     * Detaches the adapter when the view goes away; onViewCreated builds a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.apply {
            createProductCategoriesRecyclerView?.adapter = null
        }
    }

    /**
     * Reports the choice to the parent before dismissing, because dismiss clears parent.
     */
    override fun selectCategory(category: SimplifiedCategoryVM) {
        parent?.selectCategory(category)
        dismiss()
    }

    override fun dismiss() {
        parent = null
        super.dismiss()
    }

    /**
     * The dialog receives this fragment and the presenter's current category list.
     */
    override fun showNewCategory() {
        NewCategoryDialog(
            this,
            presenter.categories
        ).show()
    }

    /**
     * Treats a newly created category exactly like a tapped one: the parent gets it and the picker
     * closes.
     */
    fun createNewCategory(category: SimplifiedCategoryVM) {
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

    /**
     * Replaces the list and redraws every row. Does nothing before onViewCreated has created the
     * adapter.
     */
    override fun showCategories(categories: List<SimplifiedCategoryVM>) {
        adapter?.let {
            it.updateCategories(categories)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Holds the category list and the two click callbacks. Example: 3 categories give getItemCount
     * 4, and row 2 binds categories[1].
     */
    private class Adapter(
        private val categoryClick: ((SimplifiedCategoryVM) -> Unit),
        private val newCategoryClick: (() -> Unit)
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Row 0 is always the add-new item, and categories follow it from row 1. An empty list
         * still shows the add-new row.
         */
        private var categories: List<SimplifiedCategoryVM> = emptyList()

        /**
         * View type ids that getItemViewType returns and onCreateViewHolder checks.
         */
        private var ADD_NEW_CATEGORY: Int = 0
        private val DEFAULT: Int = 1

        /**
         * Only stores the list; the caller must notify the adapter, as showCategories does.
         */
        fun updateCategories(categories: List<SimplifiedCategoryVM>) {
            this.categories = categories
        }

        /**
         * Both holder types receive both callbacks. CategoryVH uses only the category click and
         * NewProductVH only the add-new click.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val holder = if (viewType == ADD_NEW_CATEGORY) {
                val binding = ItemCreateProductNewCategoryBinding.inflate(inflater, parent, false)
                NewProductVH(binding, categoryClick, newCategoryClick)
            } else {
                val binding = ItemCreateProductCategoryBinding.inflate(inflater, parent, false)
                CategoryVH(binding, categoryClick, newCategoryClick)
            }
            return holder
        }

        /**
         * categories[position - 1] is read for every row after row 0.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is NewProductVH) {
                holder.bindTo()
            } else if (holder is CategoryVH) {
                holder.bindTo(categories[position - 1])
            }
        }

        override fun getItemCount(): Int = categories.size + 1

        /**
         * Example: position 0 gives ADD_NEW_CATEGORY, and position 3 gives DEFAULT and binds
         * categories[2].
         */
        override fun getItemViewType(position: Int) =
            if (position == 0) ADD_NEW_CATEGORY else DEFAULT

        /**
         * Binds the name, the colour tint and a click that reports this category.
         */
        private class CategoryVH(
            private val binding: ItemCreateProductCategoryBinding,
            val categoryClick: ((SimplifiedCategoryVM) -> Unit),
            val newCategoryClick: (() -> Unit)
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bindTo(category: SimplifiedCategoryVM) {
                binding.apply {
                    createProductCategoryName.text = category.name

                    if (createProductCategoryItemImage == null) {
                        createProductCategoryItemImage.setColorFilter(-14665889)
                    } else {
                        // Цвет категории или цвет по умолчанию.
                        createProductCategoryItemImage.setColorFilter(
                            ColorUtil.parseColor(
                                category.color,
                                -14665889
                            )
                        )
                    }

                    root.setOnClickListener {
                        categoryClick.invoke(category)
                    }
                }
            }
        }

        /**
         * Binds only the click of the add-new button.
         */
        private class NewProductVH(
            private val binding: ItemCreateProductNewCategoryBinding,
            val categoryClick: ((SimplifiedCategoryVM) -> Unit),
            val newCategoryClick: (() -> Unit)
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bindTo() {
                binding.createCategoryButton.setOnClickListener {
                    newCategoryClick.invoke()
                }
            }
        }
    }
}
