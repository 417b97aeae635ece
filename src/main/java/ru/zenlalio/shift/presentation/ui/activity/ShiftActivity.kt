/*
 * Hosts either the open-shift or the close-shift screen inside the drawer activity's content area.
 * bindChildViews binds the toolbar from the inflated layout. onBaseCreateFinish then reads the
 * intent action, adds the matching fragment to the shift container and sets the toolbar title to
 * match. setToolbarTitle uses the lateinit binding, so calling it before bindChildViews throws. On
 * destroy, the activity releases the shift component from the application's dependency provider.
 */
package ru.zenlalio.shift.presentation.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import moxy.MvpAppCompatDialogFragment

import ru.zenlalio.shift.R
import ru.zenlalio.shift.databinding.ActivityBaseShiftBinding
import ru.zenlalio.shift.di.ShiftDependencyProvider
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment
import ru.altevel.account.presentation.model.DrawerMenuType
import ru.altevel.account.presentation.ui.activity.BaseDrawerActivity
import ru.altevel.base.di.IDependencyProvider

class ShiftActivity : BaseDrawerActivity() {

    override val layoutContent: Int = R.layout.activity_base_shift

    private val customToolbarId: Int = -1

    private lateinit var binding: ActivityBaseShiftBinding

    override fun getCustomToolbarId(): Int {
        return customToolbarId
    }

    override fun bindChildViews(frameLayout: FrameLayout) {
        // Binds the frame's child at index 0, so the shift layout must be the first child of the
        // frame.
        binding = ActivityBaseShiftBinding.bind(frameLayout.getChildAt(0))

        binding.shiftToolbarTitle.setLeftButtonClickListener {
            toggleDrawer()
        }
        binding.shiftToolbarTitle.setToolbarTitle(R.string.app_name)

        // setShiftContentView always returns -1, so this inflation is skipped.
        if (setShiftContentView() != -1) {
            View.inflate(
                applicationContext,
                setShiftContentView(),
                findViewById<View>(R.id.shift_activities_container) as ViewGroup
            )
        }
    }

    private fun setShiftContentView(): Int {
        return -1
    }

    fun setToolbarTitle(title: String) {
        binding.shiftToolbarTitle.setToolbarTitle(title)
    }

    override fun onBaseCreateFinish() {
        setShiftAfterContentWasCreated()
    }

    override fun initDependencies() {
    }

    protected fun getContainer(): Int {
        return R.id.shift_activities_container
    }

    fun setShiftAfterContentWasCreated() {
        // Begin the transaction
        val ft = supportFragmentManager.beginTransaction()

        // Any action other than CLOSE_SHIFT, including a null action, falls back to the open-shift
        // fragment.
        val fragment: MvpAppCompatDialogFragment = when (intent.action) {
            OPEN_SHIFT -> OpenShiftFragment().also {
                setToolbarTitle(getString(R.string.shift_open_title))
            }
            CLOSE_SHIFT -> CloseShiftFragment.getInstance().also {
                setToolbarTitle(getString(R.string.shift_close_shift))
            }
            else -> OpenShiftFragment().also {
                setToolbarTitle(getString(R.string.shift_open_title))
            }
        }

        ft.add(
            getContainer(),
            fragment,
            fragment.javaClass.simpleName
        )
        ft.commit()
        ft.show(fragment)
    }

    override fun canItemBeOpened(type: DrawerMenuType): Boolean {
        return when (type) {
            DrawerMenuType.RECEIPTS_OPERATIONS -> {
                // Receipts can be opened only when the action is set and is not OPEN_SHIFT. For
                // example, "close" allows them, while "open" or a null action does not.
                intent.action != OPEN_SHIFT && intent.action != null
            }
            else -> {
                super.canItemBeOpened(type)
            }
        }
    }

    override fun onDestroy() {
        // Class.cast throws ClassCastException if the application's provider is not a
        // ShiftDependencyProvider.
        ShiftDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).dependencyProvider)
            .releaseShiftComponent()
        supportFragmentManager.fragments.clear()
        super.onDestroy()
    }

    companion object {
        const val OPEN_SHIFT = "open"
        const val CLOSE_SHIFT = "close"
    }
}
