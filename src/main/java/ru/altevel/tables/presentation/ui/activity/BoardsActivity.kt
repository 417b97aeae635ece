/*
 * Hosts the boards screen, a drawer activity holding a boards fragment, a room orders fragment and
 * a tab strip of rooms. Moxy gets the presenter through providePresenter, which fills it by Dagger
 * injection. The presenter then drives the view through setupTabs, selectBoard and
 * showMigrationLoadingDialog, and choosing a tab sends that room's id back to it. On a layout with
 * one container the two fragments are stacked and changeView swaps which one is visible.
 */
package ru.altevel.tables.presentation.ui.activity

import android.widget.FrameLayout

import com.google.android.material.tabs.TabLayout

import java.util.UUID

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.account.presentation.ui.activity.BaseDrawerActivity
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.views.SigmaToolbar
import ru.altevel.tables.R
import ru.altevel.tables.di.TablesDependencyProvider
import ru.altevel.tables.presentation.contract.IBoardsActivityView
import ru.altevel.tables.presentation.model.RoomVm
import ru.altevel.tables.presentation.presenter.BoardsActivityPresenter
import ru.altevel.tables.presentation.ui.fragment.BoardsFragment
import ru.altevel.tables.presentation.ui.fragment.RoomOrdersFragment
import ru.altevel.tables.presentation.utils.OnChangeView

class BoardsActivity : BaseDrawerActivity(), IBoardsActivityView, OnChangeView {
    /**
     * Both fragments are made anew in each onBaseCreateFinish, and changeView reads them, so it
     * must not run before that.
     */
    private lateinit var ordersFragment: RoomOrdersFragment
    private lateinit var boardsFragment: BoardsFragment
    /**
     * Found in bindChildViews and null if the layout lacks the view, which the safe calls below
     * allow for.
     */
    private var roomsTabLayout: TabLayout? = null
    private var toolbarOverlay: SigmaToolbar? = null
    private var ordersContainer: FrameLayout? = null
    /**
     * Made lazily by showMigrationLoadingDialog(true) and set back to null when hidden, so being
     * non-null means a dialog is up.
     */
    private var migrationLoadingDialog: QaslProgressDialog? = null

    @InjectPresenter
    @Inject
    lateinit var presenter: BoardsActivityPresenter

    @ProvidePresenter
    fun providePresenter(): BoardsActivityPresenter {
        // Injecting through the tables component fills the presenter field, so the instance Moxy
        // gets is the one Dagger built.
        TablesDependencyProvider::class.java.cast((applicationContext as IDependencyProvider).dependencyProvider)
            .tablesComponent.inject(this)
        return presenter
    }

    override fun onBaseCreateFinish() {
        setUpToolbar()

        boardsFragment = BoardsFragment.newInstance(this)
        ordersFragment = RoomOrdersFragment.newInstance(this)

        // Fragments restored with a recreated activity are removed: the new ones take their place
        // in this layout's containers
        supportFragmentManager.fragments
            .filter { it is BoardsFragment || it is RoomOrdersFragment }
            .forEach { supportFragmentManager.beginTransaction().remove(it).commit() }

        ordersContainer = findViewById(R.id.orders_container)
        // Without a separate orders container both fragments share one container and the orders list starts hidden
        if (ordersContainer == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.boards_container, ordersFragment)
                .add(R.id.boards_container, boardsFragment)
                .hide(ordersFragment)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.orders_container, ordersFragment)
                .add(R.id.boards_container, boardsFragment)
                .commit()
        }

        // Each tab's tag is the room id set in setupTabs, and a tab with no tag sends null to the
        // presenter.
        roomsTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.selectRoom(tab.tag as UUID?)
            }
        })
    }

    override fun bindChildViews(frameLayout: FrameLayout) {
        toolbarOverlay = findViewById(R.id.toolbarOverlay)
        roomsTabLayout = findViewById(R.id.rooms_tab_layout)
    }

    override val layoutContent: Int
        get() = R.layout.activity_boards

    override fun initDependencies() {
        TablesDependencyProvider::class.java.cast((applicationContext as IDependencyProvider).dependencyProvider)
            .tablesComponent.inject(this)
    }

    private fun setUpToolbar() {
        toolbarOverlay?.setLeftButtonClickListener { this.toggleDrawer() }
    }

    /**
     * Rebuilds the tabs from scratch, one per room in list order, so tabs from an earlier call
     * never stay.
     */
    override fun setupTabs(rooms: List<RoomVm>) {
        roomsTabLayout?.removeAllTabs()
        rooms.forEach { roomVm ->
            roomsTabLayout?.addTab(roomsTabLayout?.newTab()?.setText(roomVm.roomName)?.setTag(roomVm.roomId)!!)
        }
    }

    override fun selectBoard() {
        startActivity(uiProvider.getMainMenuActivity())
    }

    /**
     * Both isHidden checks are read before the commit. If boards is shown and orders hidden,
     * boards is hidden and orders shown. If orders is shown and boards hidden, orders is hidden
     * and boards shown.
     */
    override fun changeView() {
        supportFragmentManager.beginTransaction()
            .hide(if (ordersFragment.isHidden) boardsFragment else ordersFragment)
            .show(if (boardsFragment.isHidden) boardsFragment else ordersFragment)
            .commit()
    }

    override fun getCustomToolbarId(): Int {
        return R.id.toolbarOverlay
    }

    override fun showMigrationLoadingDialog(show: Boolean) {
        if (show) {
            if (migrationLoadingDialog == null) {
                migrationLoadingDialog = QaslProgressDialog(this, R.string.migration_dialog_title, R.string.migration_dialog_text)
            }
            // The dialog cannot be cancelled, so only a call with false closes it.
            migrationLoadingDialog?.setCancelable(false)
            // Repeated show calls while the dialog is up do not show it a second time.
            if (!(migrationLoadingDialog?.isShowing ?: false)) migrationLoadingDialog?.show()
        } else {
            // Rooms and orders are reloaded only when a dialog was actually up, so hide calls with
            // no dialog do nothing.
            if (migrationLoadingDialog != null) {
                presenter.updateRoomsAndOrders()
            }
            migrationLoadingDialog?.dismiss()
            // Clearing the field makes the next show build a fresh dialog.
            migrationLoadingDialog = null
        }
    }
}
