/*
 * Shows a dialog that moves an order from its current board to another board, with the boards
 * grouped under room tabs. The creation arguments carry the source board, room and order IDs as
 * strings. initArgs parses them and passes them to the presenter, which calls back through the
 * ReplacementView methods to fill the tabs, the board grid and the header texts. The adapter is
 * built on the presenter's board-selection and button-enabled subjects. The right button asks for
 * confirmation and calls replaceOrder, and successfulReplacement or failedReplacement then shows a
 * toast and closes the dialog.
 */
package ru.altevel.order.presentation.replacement.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.tabs.TabLayout

import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.views.GridRecyclerView
import ru.altevel.order.R
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.presentation.replacement.contract.ReplacementView
import ru.altevel.order.presentation.replacement.presenter.ReplacementPresenter
import ru.altevel.order.presentation.replacement.ui.adapter.ReplacementAdapter
import ru.altevel.tables.domain.model.BoardReplacementVm
import ru.altevel.tables.presentation.model.RoomVm

/** @property replacementPresenter переводит заказ с одного стола на другой*/
class ReplacementDialogFragment : BaseFragmentDialogWithButtons(), ReplacementView, TabLayout.OnTabSelectedListener {

    /**
     * Bundle keys whose values are UUIDs stored as strings; initArgs parses them back with
     * UUID.fromString.
     */
    companion object {
        private const val BUNDLE_ROOM_ID = "ROOM_ID"
        private const val BUNDLE_BOARD_FROM_ID = "BOARD_FROM_ID"
        private const val BUNDLE_ORDER_ID = "ORDER_ID"

        @JvmStatic
        fun newInstance(boardId: UUID, roomId: UUID, orderId: UUID) = ReplacementDialogFragment().apply {
            arguments = bundleOf(
                    BUNDLE_ROOM_ID to roomId.toString(),
                    BUNDLE_BOARD_FROM_ID to boardId.toString(),
                    BUNDLE_ORDER_ID to orderId.toString()
            )
        }
    }

    /**
     * Filled by injection inside providePresenter and also assigned through the presenter binder's
     * bind, so it must stay a public lateinit var.
     */
    @Inject
    @InjectPresenter
    lateinit var replacementPresenter: ReplacementPresenter

    /**
     * These stay null until initArgs finds all three arguments non-blank, and all three are set
     * together.
     */
    private var boardFromId: UUID? = null
    private var roomId: UUID? = null
    private var orderId: UUID? = null

    /**
     * Header views found in initViews. The left pair shows the source board and room; the right
     * pair shows the chosen target or the choose-board prompt.
     */
    private var qaslHeaderBigTextLeft_BoardNumber: TextView? = null
    private var qaslHeaderBigTextRight_BoardNumber: TextView? = null
    private var qaslHeaderSmallTextLeft_RoomName: TextView? = null
    private var qaslHeaderSmallTextRight_RoomName: TextView? = null
    private var gridRecyclerView: GridRecyclerView? = null
    private var replacementAdapter: ReplacementAdapter? = null
    private var tabLayout: TabLayout? = null


    override val contentLayout = R.layout.dialog_fragment_order_replacement

    @ProvidePresenter
    fun providePresenter(): ReplacementPresenter {
        val applicationContext = requireActivity().applicationContext
        val dependencyProvider = (applicationContext as IDependencyProvider)
                .dependencyProvider as OrderDependencyProvider
        dependencyProvider.orderComponent.inject(this)
        return replacementPresenter
    }

    /**
     * Order matters: initViews finds the views that initRecycler and the setup code use, and
     * initArgs sets roomId before the presenter is asked to build the tabs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.replacement_order_to_another_board)
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.accent2))
        setTitleTextColor(requireContext().getAttrColorRes(R.attr.white))
        initViews()
        initRecycler()
        initArgs()
        replacementPresenter.setupTabWidget()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the recycler no longer holds it once the view is destroyed.
        gridRecyclerView?.adapter = null
    }

    override fun setupLeftButton() {
        leftButton.setText(R.string.close)
        leftButton.setImageRes(R.drawable.ic_close_56dp)
    }

    override fun setupRightButton() {
        // Starts disabled until setRightButtonEnabled turns it on.
        rightButton.isEnabled = false
        rightButton.setText(R.string.action_btn_done)
        rightButton.setImageRes(R.drawable.ic_check_56dp)
    }

    override fun onLeftActionBtnClick() {
        // A selected target means the user has made a choice, so closing asks first; only the OK
        // button dismisses the fragment.
        if (replacementAdapter?.selectBoard != null) {
            context?.let {
                QaslInfoDialog.Builder(it)
                    .title("")
                    .text(R.string.order_movement_interrupt_confirmation)
                    .cancellable(false)
                    .cancelButtonText(R.string.confirm_no)
                    .okButtonText(R.string.confirm_yes)
                    .okButtonClick {
                        dismiss()
                    }
                    .build()
                    .show()
            }
        } else {
            dismiss()
        }
    }

    override fun onRightActionBtnClick() {
        // Does nothing when no target board is selected.
        replacementAdapter?.selectBoard?.let { selectedBoard ->
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle("")
                    .setMessage(
                        getString(
                            R.string.order_movement_confirmation,
                            selectedBoard.boardNumber.toString(),
                            selectedBoard.roomName
                        )
                    )
                    .setCancelable(false)
                    .setNegativeButton(R.string.confirm_no) { dialog, _ ->
                        dialog.dismiss()
                        // Resets the button's loading state when the user declines.
                        rightButton.hideLoadingState()
                    }
                    .setPositiveButton(R.string.confirm_yes) { dialog, _ ->
                        if (orderId != null && boardFromId != null) {
                            // Only orderId and boardFromId are checked, but initArgs sets roomId
                            // in the same step, so it is non-null whenever these two are.
                            replacementPresenter.replaceOrder(selectedBoard, orderId!!, roomId!!)
                        }
                        // Only the confirmation closes here; the fragment closes later in
                        // successfulReplacement or failedReplacement.
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    override fun setupTabWidget(rooms: List<RoomVm>) {
        // The listener is added before any tab, so the automatic selection TabLayout makes for the
        // first added tab also reaches onTabSelected.
        tabLayout?.addOnTabSelectedListener(this)
        rooms.forEach { room ->
            val tab = tabLayout?.newTab()!!
                    .setText(room.roomName)
                    .setTag(room.roomId)
            tabLayout?.addTab(tab)
            // UUID equality picks the tab of the source room.
            if (tab.tag == roomId) {
                // Posting defers the scroll and selection until after the loop, so all tabs exist
                // and the tab's position is final.
                tabLayout?.post {
                    tabLayout?.isSmoothScrollingEnabled = true
                    tabLayout?.setScrollPosition(tab.position, 0f, true)
                    tab.select()
                }
                qaslHeaderSmallTextLeft_RoomName?.text = getFilteredRoomName(room.roomName)
            }
        }
        // With a single room there is nothing to switch, so the tabs are hidden.
        if (rooms.size == 1) {
            tabLayout?.visibility = View.GONE
        }
    }

    override fun setupBoardRecycle(boardVms: List<BoardReplacementVm>) {
        replacementAdapter?.refreshDataSet(boardVms)
    }

    override fun setHeaderBoardFrom(boardNumber: Int?) {
        boardNumber?.let { qaslHeaderBigTextLeft_BoardNumber?.text = getFilteredBoardNumber(it.toString()) }
    }

    override fun selectTableForReplacement(boardId: UUID) {
        // selectTable yields the selected board or null. Null resets the right header, otherwise
        // the board number and room name are shown through posted updates.
        replacementAdapter?.selectTable(boardId)?.also { select ->
                qaslHeaderBigTextRight_BoardNumber?.post {
                    qaslHeaderBigTextRight_BoardNumber?.text = getFilteredBoardNumber(select.boardNumber.toString())
                    qaslHeaderSmallTextRight_RoomName?.text = getFilteredRoomName(select.roomName)
                }
        } ?: clearPreviousChoose()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab gives a null room ID. The right header is reset because the previous choice
        // belonged to another room.
        replacementPresenter.setRoomId(tab?.tag as UUID?, boardFromId)
        clearPreviousChoose()
    }

    override fun successfulReplacement() {
        // Reads the selection before dismiss; a missing selection is formatted as the text "null".
        DynamicToast.makeSuccess(
            requireContext(),
            getString(R.string.order_successfully_moved,
                replacementAdapter?.selectBoard?.boardNumber.toString(),
                replacementAdapter?.selectBoard?.roomName.toString()
            ),
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    override fun failedReplacement() {
        DynamicToast.makeError(
            requireContext(),
            getString(R.string.error_order_replacement,
                replacementAdapter?.selectBoard?.boardNumber.toString(),
                replacementAdapter?.selectBoard?.roomName
            ),
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun setRightButtonEnabled(isEnabled: Boolean) {
        // Disabling also resets the right header to the choose-board prompt.
        rightButton?.isEnabled = isEnabled
        if (!isEnabled) clearPreviousChoose()
    }

    /**
     * clear, unlike dispose, leaves the container reusable after each pause.
     */
    private var compositeSubscription = CompositeDisposable()

    override fun onPause() {
        // The selection is dropped on every pause.
        replacementAdapter?.clearSelection()
        compositeSubscription.clear()
        super.onPause()
    }

    private fun initRecycler() {
        replacementAdapter = ReplacementAdapter(
                replacementPresenter.selectBoardWhileReplacementSubject,
                replacementPresenter.buttonEnabledSubject
        )
        gridRecyclerView?.adapter = replacementAdapter
        // Three columns in portrait, five otherwise.
        val spanCount = if (verticalOrientation) 3 else 5
        gridRecyclerView?.layoutManager = GridLayoutManager(context, spanCount)
    }

    private fun initArgs() {
        val roomIdString = arguments?.getString(BUNDLE_ROOM_ID)
        val boardIdString = arguments?.getString(BUNDLE_BOARD_FROM_ID)
        val orderIdString = arguments?.getString(BUNDLE_ORDER_ID)
        // All three arguments must exist, or the !! throws NullPointerException; if any is blank,
        // the IDs stay null and the presenter is not set up.
        if (!boardIdString?.isBlank()!!
                && !roomIdString?.isBlank()!!
                && !orderIdString?.isBlank()!!) {

            // UUID.fromString throws IllegalArgumentException on a malformed string.
            boardFromId = UUID.fromString(boardIdString)
            roomId = UUID.fromString(roomIdString)
            orderId = UUID.fromString(orderIdString)

            // Both calls get the same source board and room: one sets the source board, the other
            // loads the boards of the starting room.
            replacementPresenter.setBoardId(boardFromId, roomId)
            replacementPresenter.setRoomId(roomId, boardFromId)
        }
    }

    private fun initViews() {
        qaslHeaderBigTextLeft_BoardNumber = view?.findViewById(R.id.fragment_dialog_with_header_header_big_text_view_left)
        qaslHeaderSmallTextLeft_RoomName = view?.findViewById(R.id.fragment_dialog_with_header_header_small_text_view_left)
        qaslHeaderBigTextRight_BoardNumber = view?.findViewById(R.id.fragment_dialog_with_header_header_big_text_view_right)
        qaslHeaderSmallTextRight_RoomName = view?.findViewById(R.id.fragment_dialog_with_header_header_small_text_view_right)
        tabLayout = view?.findViewById(R.id.room_tab_lo)
        gridRecyclerView = view?.findViewById(R.id.small_boards_grid_rv)
    }

    /**
     * Fills the replacement_order_room_name template; a null name is formatted as "null".
     */
    private fun getFilteredRoomName(roomName: String?): String {
        val roomNameLabel = getString(R.string.replacement_order_room_name)
        return String.format(roomNameLabel, roomName)
    }

    private fun getFilteredBoardNumber(number: String?): String {
        // Same pattern with the replacement_board_number template; the number arrives already
        // converted to a string.
        return String.format(resources.getText(R.string.replacement_board_number).toString(), number)
    }

    private fun clearPreviousChoose() {
        // Posted like the updates in selectTableForReplacement, so a reset and a selection apply
        // in the order they were issued.
        qaslHeaderBigTextRight_BoardNumber?.post {
            qaslHeaderBigTextRight_BoardNumber?.text = resources.getText(R.string.replacement_choose_board)
            qaslHeaderSmallTextRight_RoomName?.text = ""
        }
    }
}
