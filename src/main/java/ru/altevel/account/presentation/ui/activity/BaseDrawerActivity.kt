/*
 * Base activity that inflates a drawer layout and places each subclass's content layout inside its
 * content container. During onCreate it calls the subclass hooks in a fixed order:
 * initDependencies, bindChildViews, then the menu setup, then onBaseCreateFinish. It hides the
 * soft keyboard whenever the drawer opens or closes. It also opens and closes the start drawer on
 * request.
 */
package ru.altevel.account.presentation.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.view.GravityCompat
import ru.altevel.account.R
import ru.altevel.account.databinding.ActivityWithDrawerBinding
import ru.altevel.account.presentation.model.DrawerMenuType
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment
import ru.altevel.base.presentation.utils.DrawerListenerHelper
import ru.altevel.base.utils.hideSoftKeyBoard

abstract class BaseDrawerActivity : BaseActivity(), IDrawerActivity {

    /**
     * By default every menu type may be opened; subclasses override this to block items.
     */
    override open fun canItemBeOpened(type: DrawerMenuType): Boolean {
        return true
    }

    /**
     * Layout resource id that is inflated into activity_layout_container.
     */
    protected abstract val layoutContent: Int


    private lateinit var binding: ActivityWithDrawerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithDrawerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Because a parent is passed, inflate attaches the content and returns that parent
        // container, not the content root, so the container must be a FrameLayout for the cast
        // below to succeed.
        val root = layoutInflater.inflate(layoutContent, findViewById(R.id.activity_layout_container))
        // Dependencies are set up before bindChildViews so that binding can use them.
        initDependencies()
        bindChildViews(root as FrameLayout)
        prepareMenu()
        onBaseCreateFinish()
        with(binding) {
            val drawerLayout = drawerLayout
            val listener = DrawerListenerHelper()
            listener.onDrawerOpened {
                hideSoftKeyBoard(root)
            }

            listener.onDrawerClosed {
                hideSoftKeyBoard(root)
            }
            drawerLayout.addDrawerListener(listener)
        }
    }

    @IdRes
    protected abstract fun getCustomToolbarId(): Int

    override fun toggleDrawer() {
        with(binding) {
            // An open drawer closes only after a 200 ms delay, while opening happens at once.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.postDelayed(
                    {
                        drawerLayout.closeDrawer(GravityCompat.START)
                    },
                    200
                )
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    private fun prepareMenu() {
        // A DrawerMenuFragment already present in navigationContainer, for example one restored
        // after recreation, is reused instead of creating a second one.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.navigationContainer) as DrawerMenuFragment?
                ?: DrawerMenuFragment.newInstance()
        // commitAllowingStateLoss avoids an IllegalStateException when the state has already been
        // saved, but the transaction can then be lost.
        supportFragmentManager.beginTransaction()
            .replace(R.id.navigationContainer, fragment)
            .commitAllowingStateLoss()
    }

    protected abstract fun initDependencies()

    protected abstract fun bindChildViews(root: FrameLayout)

    /**
     * Вызывается в конце onCreate, после подготовки меню.
     */
    protected abstract fun onBaseCreateFinish()

}
