/*
 * Shows a room's orders in a RecyclerView and passes the Moxy presenter's view calls on to a
 * RoomOrdersAdapter. The presenter comes from Dagger: providePresenter injects this fragment
 * through the tables component and hands the injected field to Moxy. setOrders creates the adapter
 * on its first call and wires it to the presenter's subjects and callbacks. Later calls only
 * replace its data. Single-order updates, deletions and replacement checks do nothing while no
 * adapter exists. Divide and replace dialogs are added through the activity's fragment manager.
 */
package ru.altevel.tables.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.tables.R
import ru.altevel.tables.databinding.FragmentRoomOrdersBinding
import ru.altevel.tables.di.TablesDependencyProvider
import ru.altevel.tables.presentation.contract.IRoomOrdersFragmentView
import ru.altevel.tables.presentation.model.OrderReplacementViewModel
import ru.altevel.tables.presentation.model.RoomOrderVM
import ru.altevel.tables.presentation.presenter.RoomOrdersFragmentPresenter
import ru.altevel.tables.presentation.ui.adapter.RoomOrdersAdapter
import ru.altevel.tables.presentation.utils.OnChangeView

class RoomOrdersFragment :
    BaseFragment(),
    IRoomOrdersFragmentView {

    companion object {
        @JvmStatic
        fun newInstance(
            listener: OnChangeView
        ) = RoomOrdersFragment()
            .apply {
                // The listener lives only in this field, not in the arguments, so a fragment
                // recreated without newInstance has a null listener and the button click does
                // nothing.
                this.listener = listener
            }
    }

    /**
     * Dagger fills this field during providePresenter, and Moxy's binder assigns the same instance
     * back afterwards.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RoomOrdersFragmentPresenter

    @ProvidePresenter
    fun providePresenter(): RoomOrdersFragmentPresenter {
        // These casts assume the application implements IDependencyProvider and supplies a
        // TablesDependencyProvider; any other setup throws ClassCastException here.
        val applicationContext = requireActivity().applicationContext as IDependencyProvider
        val provider = applicationContext.dependencyProvider as TablesDependencyProvider
        // Injection must happen before the return, or reading the lateinit presenter throws
        // UninitializedPropertyAccessException.
        provider.tablesComponent.inject(this)
        return presenter
    }

    private var adapter: RoomOrdersAdapter? = null

    private var listener: OnChangeView? = null
    private lateinit var binding: FragmentRoomOrdersBinding

    override fun getStyle(): Style = Style.EMPTY

    override val contentLayout: Int = R.layout.fragment_room_orders

    override fun inflateView(view: View): View {
        // The binding is attached to the inflated root here, so it is ready before onViewCreated
        // reads it.
        return super.inflateView(view).apply { binding = FragmentRoomOrdersBinding.bind(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In vertical orientation the button switches to the boards view through the listener;
        // otherwise it only shows a title and gets no click handler.
        if (verticalOrientation) {
            with(binding) {
                buttonToBoards.text = resources.getString(R.string.from_orders_to_boards)
                buttonToBoards.setOnClickListener {
                    listener?.changeView()
                }
            }
        } else {
            binding.buttonToBoards.text = resources.getString(R.string.current_orders)
        }
    }

    override fun onDestroyView() {
        // Clearing both references lets the next view start fresh, because setOrders rebuilds the
        // adapter whenever it is null.
        binding.roomOrdersRecyclerView.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun setOrders(boards: List<RoomOrderVM>) {
        // For example, the first call with three orders builds the adapter and layout manager, and
        // a second call with two orders just swaps the data set; each list is passed as a mutable
        // copy.
        adapter.let {
            if (it == null) {
                adapter = RoomOrdersAdapter(
                    orders = boards.toMutableList(),
                    popupClickSubject = presenter.onReplaceDropDownMenuClickSubject,
                    onClickOrder = presenter::selectBoard,
                    onDivideDropDownMenuClickSubject = presenter.onDivideDropDownMenuClickSubject,
                    isSplitEnabled = presenter.isPaymentSplitEnabled()
                )
                binding.roomOrdersRecyclerView.layoutManager = LinearLayoutManager(activity)
                binding.roomOrdersRecyclerView.adapter = adapter
            } else {
                it.updateDataSet(boards.toMutableList())
            }
        }
    }

    override fun updateOrders(order: RoomOrderVM) {
        adapter?.updateOrders(order)
    }

    override fun deleteOrderInRoomByOrderId(orderId: UUID) {
        adapter?.deleteOrderWithRoom(orderId)
    }

    override fun checkThisIsOrderReplacement(orderId: UUID) {
        adapter?.checkThisIsReplacementOrderToAnotherBoard(orderId)
    }

    override fun showDivideWindow() {
        with(requireActivity().supportFragmentManager.beginTransaction()) {
            val fragment = uiProvider.getDivideOrderFragment()
            // A non-cancelable dialog cannot be dismissed by the back button or an outside touch.
            fragment.apply { isCancelable = false }
            add(fragment, fragment.javaClass.simpleName).commit()
            show(fragment)
        }
    }

    override fun showReplacementDialog(orderReplacementViewModel: OrderReplacementViewModel) {
        // The dialog is built from the board, room and order ids carried by the replacement model.
        val dialog = uiProvider.getReplacementOrderFragment(
            boardId = orderReplacementViewModel.boardId,
            roomId = orderReplacementViewModel.roomId,
            orderId = orderReplacementViewModel.orderId
        )

        with(requireActivity().supportFragmentManager.beginTransaction()) {
            add(dialog, dialog.javaClass.simpleName).commit()
            show(dialog)
        }
    }

    override fun setupLeftButton() {
        // This screen shows neither a back button nor an action button.
        hideBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }
}
