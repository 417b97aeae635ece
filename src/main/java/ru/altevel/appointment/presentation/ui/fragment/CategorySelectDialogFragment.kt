/*
 * Shows a dialog-styled, searchable list of Expertise categories, built on BaseSearchFragment,
 * with CategorySearchPresenter doing the work. Typed text goes into the presenter's search
 * subject, and the view contract's showCategories refills the list. A tapped category is passed to
 * the presenter, and showSearchServiceView opens the service search for it. Moxy gets the
 * presenter through providePresenter, which needs the fragment to be attached because it reaches
 * the activity.
 */
package ru.altevel.appointment.presentation.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.view.View

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.appointment.R
import ru.altevel.appointment.databinding.ItemServiceCategoryBinding
import ru.altevel.appointment.di.AppointmentsDependencyProvider
import ru.altevel.appointment.presentation.contract.ICategoryServiceSearchView
import ru.altevel.appointment.presentation.presenter.CategorySearchPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.BaseSearchFragment
import ru.altevel.mainmenu.data.db.model.Expertise

/**
 * Пикер для выбора категории
 */
class CategorySelectDialogFragment :
    BaseSearchFragment<Expertise>(), ICategoryServiceSearchView {

    /**
     * Set twice: Dagger injects it inside providePresenter, then Moxy binds the returned instance
     * back into the same field.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CategorySearchPresenter

    @ProvidePresenter
    fun providePresenter(): CategorySearchPresenter {
        // Throws ClassCastException unless the application implements IDependencyProvider and its
        // provider is an AppointmentsDependencyProvider; requireActivity throws while the fragment
        // is detached.
        val app = requireActivity().applicationContext as IDependencyProvider
        with(app.dependencyProvider as AppointmentsDependencyProvider) {
            appointmentsComponent.inject(this@CategorySelectDialogFragment)
        }

        return presenter
    }

    override fun getStyle() = BaseFragment.Style.DIALOG

    override fun setupLeftButton() {
        // do noting
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        // The left action button closes the picker without choosing a category.
        dismiss()
    }

    override fun getItemLayout() = R.layout.item_service_category

    override fun getEmptyLayout(): Int? = null

    override fun getNeedToShowFab() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.label_select_category)
    }

    override fun bindItem(
        itemView: View,
        item: Expertise,
        isSelected: Boolean,
        spanFunction: (text: String) -> Spannable?
    ) {
        val itemBinding = ItemServiceCategoryBinding.bind(itemView)
        setBaseContent(
            itemViewBinding = itemBinding,
            item = item,
            spanFunction = spanFunction
        )
    }

    /**
     * Установка значений на view из [item] категории услуги
     */
    private fun setBaseContent(
        itemViewBinding: ItemServiceCategoryBinding,
        item: Expertise,
        spanFunction: (text: String) -> Spannable?
    ) {
        with(itemViewBinding) {
            // When spanFunction returns null, the plain name is shown instead; a null name reaches
            // spanFunction as an empty string.
            categoryName.text = spanFunction(item.name.orEmpty()) ?: item.name
        }
    }

    override fun onItemClicked(item: Expertise) {
        presenter.onCategorySelected(item)
    }

    override fun searchAction(text: String?) {
        // A null query is sent as an empty string, so the subject never receives null.
        presenter.searchQueryPublishSubject.onNext(text.orEmpty())
    }

    override fun showCategories(items: List<Expertise>) {
        updateItems(items = items)
    }

    override fun updateItem(item: Expertise, state: SearchListAdapter.UpdateState) {
        //no op
    }

    override fun showSearchServiceView(category: Expertise) {
        // Opens the service search for the chosen category on the activity's fragment manager;
        // this picker is not dismissed and stays underneath.
        ServiceSearchDialogFragment.newInstance(category).show(
            requireActivity().supportFragmentManager,
            "ServiceSearchDialogFragment"
        )
    }

    companion object {
        fun newInstance() = CategorySelectDialogFragment()
    }
}
