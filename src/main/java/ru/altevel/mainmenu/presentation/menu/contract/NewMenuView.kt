/*
 * Declares every menu-screen call a presenter can make, from paging, picker and adapter setup to
 * splash, shimmer, placeholder, hint and stories, on top of the calls inherited from
 * IBaseMenuView.
 */
package ru.altevel.mainmenu.presentation.menu.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.mainmenu.domain.model.CategoryInfo
import ru.altevel.mainmenu.presentation.menu.model.MenuPresentationType
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType
import ru.altevel.mainmenu.presentation.menu.ui.dialog.PickerSelectedValueCallBack
import ru.altevel.marketing.domain.model.StoryModel

/**
 * Interface-wide default: a method without its own annotation is never stored for replay, so a
 * view that attaches later only sees calls made while it was attached.
 */
@StateStrategyType(SkipStrategy::class)
interface NewMenuView : IBaseMenuView {

    fun updateDataSet()

    fun setPageNumber(pageNumber: Long, maxPageCount: Long)

    fun openPickerDialog(currentPageNumber: Long, maxPageCount: Long, pickerSelectedValueCallBack: PickerSelectedValueCallBack)

    fun initAdapter(showRemainders: Boolean, menuPresentationType: MenuPresentationType)

    fun updateAdapterType(menuPresentationType: MenuPresentationType)

    fun showOrderScreen()

    fun showItemsList()

    fun showMainCategorySplash(isTransport: Boolean, type: CurrentFragmentType, canCreateItem: Boolean)

    fun showCreateItemActivity(isProduct: Boolean)

    /**
     * Overrides the default so only the newest progress flag is kept and replayed; calling true
     * and then false leaves just false queued.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgress(progress: Boolean)

    fun showCategory(category: CategoryInfo, transportRoute: String?)

    fun updateMenuItem(index: Int)

    fun showShimmer()

    fun hideShimmer()

    fun changePlaceholderVisibility(visible: Boolean)

    fun showLinearMenuHint()

    fun showStories(stories: List<StoryModel>)

    fun showStory(story: StoryModel)
}
