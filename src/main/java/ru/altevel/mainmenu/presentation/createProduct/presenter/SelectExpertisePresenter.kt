/*
 * Loads all expertises from CreateServiceUseCase once the first view attaches, fetching on an IO
 * thread and delivering on the main thread, then stores the list in categories and shows it.
 * Clicks are passed straight through to the view state, and loading errors are only logged, so on
 * failure the view gets no call.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase
import ru.altevel.mainmenu.presentation.createProduct.contract.ISelectExpertiseView
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class SelectExpertisePresenter @Inject constructor(
    private val createProductUseCase: CreateServiceUseCase,
    private val resourceProvider: IResourceProvider
) : BasePresenter<ISelectExpertiseView>() {

    /**
     * Holds the loaded expertises exactly as received; it stays empty until the load succeeds.
     */
    var categories: List<Expertise> = ArrayList()
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initSubscriptions()
    }

    private fun initSubscriptions() {
        createProductUseCase.getAllExpertises()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                categories = it
                viewState.showCategories(it)
            }, {
                Timber.e(it)
            })
            .untilDestroy()
    }

    fun onCategoryClick(category: Expertise) {
        viewState.selectCategory(category)
    }

    fun onAddNewCategoryClick() {
        viewState.showNewCategory()
    }

}
