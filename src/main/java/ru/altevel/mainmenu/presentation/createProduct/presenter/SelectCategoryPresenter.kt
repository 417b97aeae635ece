/*
 * Loads all categories once the first view attaches, turns each into a SimplifiedCategoryVM on an
 * IO thread, puts a no-category entry at the front and hands the list to the view on the main
 * thread. The result is kept in categories for callers to read, and clicks go straight through to
 * the view state. The subscription is passed to untilDestroy.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import ru.altevel.base.R
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.mainmenu.domain.model.SimplifiedCategoryVM
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase
import ru.altevel.mainmenu.presentation.createProduct.contract.ISelectCategoryView
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class SelectCategoryPresenter @Inject constructor(
    private val createProductUseCase: CreateProductUseCase,
    private val resourceProvider: IResourceProvider
) : BasePresenter<ISelectCategoryView>() {

    /**
     * Last list shown, with the no-category entry included; it is empty until the first load
     * succeeds and is left unchanged on error.
     */
    var categories: List<SimplifiedCategoryVM> = ArrayList()
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initSubscriptions()
    }

    private fun initSubscriptions() {
        createProductUseCase.getAllCategories()
            .subscribeOn(Schedulers.io())
            .flatMap {
                Single.fromCallable {
                    // Only the second component of each element is kept, so three categories give
                    // four items, with the no-category entry at index 0.
                    it.map { category ->
                        SimplifiedCategoryVM(category.second)
                    }.toMutableList().apply {
                        // "No category" entry always comes first
                        this.add(0, SimplifiedCategoryVM(
                            null,
                            resourceProvider.getString(R.string.create_product_no_category),
                            null,
                            null
                        ))
                    }.toList()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                categories = it
                viewState.showCategories(it)
            }, {
                Timber.e(it)
            })
            .untilDestroy()
    }

    fun onCategoryClick(category: SimplifiedCategoryVM) {
        viewState.selectCategory(category)
    }

    fun onAddNewCategoryClick() {
        viewState.showNewCategory()
    }

}
