/*
 * Shows boards in a grid RecyclerView whose adapter passes board clicks to the Moxy presenter. The
 * presenter in turn pushes full board lists, single-board updates and order removals back through
 * the view methods. The presenter instance comes from providePresenter, which runs field injection
 * through the tables component before returning the injected field. A long touch opens a popup
 * listing a board's orders. Its adapter reports picks through the presenter's
 * onDropDownItemClickSubject, and the fragment also subscribes to that subject to close the popup.
 * The adapter and the popup subscription live from onViewCreated to onDestroyView, while the
 * listener lives until onDestroy.
 */
package ru.altevel.tables.presentation.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

import java.util.UUID

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.tables.R
import ru.altevel.tables.databinding.FragmentBoardsBinding
import ru.altevel.tables.di.TablesDependencyProvider
import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.presentation.contract.IBoardsFragmentView
import ru.altevel.tables.presentation.model.BoardClickModel
import ru.altevel.tables.presentation.model.BoardViewModel
import ru.altevel.tables.presentation.model.OrderAndCreatorAsUser
import ru.altevel.tables.presentation.presenter.BoardsFragmentPresenter
import ru.altevel.tables.presentation.ui.adapter.BoardsAdapter
import ru.altevel.tables.presentation.ui.adapter.LongBoardClickAdapter
import ru.altevel.tables.presentation.ui.menu.BaseDropDownMenu
import ru.altevel.tables.presentation.utils.OnChangeView

class BoardsFragment : BaseFragment(), IBoardsFragmentView {

    @Inject
    @InjectPresenter
    lateinit var presenter: BoardsFragmentPresenter

    @ProvidePresenter
    fun providePresenter(): BoardsFragmentPresenter {
        // The application context must implement IDependencyProvider and its dependencyProvider
        // must be a TablesDependencyProvider, or a ClassCastException is thrown. inject(this) is
        // what fills presenter, so it has to run before the field is read.
        TablesDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .tablesComponent.inject(this)
        return presenter
    }

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.EMPTY

    override val contentLayout: Int
        get() = R.layout.fragment_boards

    private lateinit var binding: FragmentBoardsBinding
    private var adapter: BoardsAdapter? = null
    /**
     * Set only in newInstance and not kept in the fragment's arguments, so an instance created any
     * other way keeps null here.
     */
    private var listener: OnChangeView? = null
    /**
     * Subscription that closes the currently shown popup. It is kept so it can be disposed when a
     * new popup opens or the view is destroyed.
     */
    private var popupClicks: Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: OnChangeView): BoardsFragment {
            val boardsFragment = BoardsFragment()
            boardsFragment.listener = listener
            return boardsFragment
        }
    }

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            // binding is lateinit and assigned only here, so every use of it must come after
            // inflateView.
            binding = FragmentBoardsBinding.bind(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BoardsAdapter(
            requireContext(),
            { clickModel: BoardClickModel -> presenter.onBoardClick(clickModel) }
        )
        // With no item animator, dataset and single-board updates are applied without change
        // animations.
        binding.boardsRecyclerView.itemAnimator = null
        // The column count is the resource value plus one; for example, a spanCount of 3 gives 4
        // columns.
        binding.boardsRecyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            requireContext().resources.getInteger(R.integer.spanCount) + 1
        )
        binding.boardsRecyclerView.adapter = adapter
        if (verticalOrientation) {
            binding.buttonToOrders.isVisible = true
            binding.buttonToOrders.text = resources.getString(R.string.from_boards_to_orders)
            binding.buttonToOrders.setOnClickListener {
                // With no listener (never set, or cleared in onDestroy) the click does
                // nothing.
                listener?.changeView()
            }
        } else {
            binding.buttonToOrders.isVisible = false
        }
    }

    override fun onDestroyView() {
        // The RecyclerView drops the adapter before the field is cleared, and the subscription is
        // disposed so a later pick can't touch a popup from a destroyed view.
        binding.boardsRecyclerView.adapter = null
        adapter = null
        popupClicks?.dispose()
        popupClicks = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun setBoards(boardsViewModel: List<BoardViewModel>) {
        // The adapter is null before onViewCreated and after onDestroyView, so board data arriving
        // then is dropped.
        adapter?.updateDataSet(boardsViewModel)
    }

    override fun updateBoards(orderAndCreatorAsUser: OrderAndCreatorAsUser) {
        adapter?.updateBoard(orderAndCreatorAsUser)
    }

    override fun showOnLongBoardTouchPopup(
        roomOrdersByBoard: List<BoardOrderModel>,
        boardViewHolder: View,
        boardNumber: Int
    ) {
        // An empty order list opens no popup at all.
        if (roomOrdersByBoard.isNotEmpty()) {
            val popupView = this@BoardsFragment.requireActivity().layoutInflater.inflate(
                R.layout.popup_on_board_long_touch,
                null
            )
            val popupAdapter = LongBoardClickAdapter(
                presenter.onDropDownItemClickSubject,
                boardNumber
            )
            // Inside apply, adapter and layoutManager refer to the popup's RecyclerView, not to
            // the fragment's own adapter field.
            popupView.findViewById<RecyclerView>(R.id.rv_popup_long_touch).apply {
                adapter = popupAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }

            popupAdapter.addBoardOrders(roomOrdersByBoard)
            val popup = BaseDropDownMenu().createPopupFromMenuFromView(popupView)
            // Close the popup as soon as an item in it has been picked
            popupClicks?.dispose()
            // Disposing the previous subscription first leaves only the newest popup listening.
            // Each pick then dismisses it, and an error is logged and ends the subscription.
            popupClicks = presenter.onDropDownItemClickSubject.subscribeIOAndObserveMain()
                .subscribe(
                    {
                        popup.popupWindow!!.dismiss()
                    },
                    {
                        timber().e(it)
                    }
                )

            // The popup is positioned centred on the long-pressed board's view.
            popup.showAtCenterOfParent(boardViewHolder)
        }
    }

    override fun checkThisIsNotReplacementOrder(orderId: UUID) {
        adapter?.checkThisIsReplacementOrderToAnotherBoard(orderId)
    }

    override fun removeOrderFromAdapter(order: BoardOrderModel) {
        // Only the order's id is passed on to the adapter.
        adapter?.removeOrderFromAdapter(order.id)
    }

    /**
     * This screen shows no back button.
     */
    override fun setupLeftButton() {
        hideBackButton()
    }

    /**
     * This screen shows no action button.
     */
    override fun setupRightButton() {
        hideActionButton()
    }
}
