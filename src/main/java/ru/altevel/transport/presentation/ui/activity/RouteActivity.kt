/*
 * Shows one of two route screens inside the drawer activity. The intent action "close" picks
 * EndRouteFragment and tints the back button white; any other action, or none, picks
 * OpenRouteFragment with the theme's base_00 colour. The back button toggles the drawer, while the
 * system back key pops the fragment back stack and finishes the activity only once the stack is
 * empty.
 */
package ru.altevel.transport.presentation.ui.activity

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.altevel.account.presentation.ui.activity.BaseDrawerActivity
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.views.ImageTextView
import ru.altevel.transport.R
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment
import ru.altevel.transport.presentation.ui.fragment.OpenRouteFragment

class RouteActivity : BaseDrawerActivity() {

    override val layoutContent: Int = R.layout.activity_route

    override fun getCustomToolbarId(): Int = -1

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    override fun initDependencies() {}

    override fun bindChildViews(rootView: FrameLayout) {
        val imageTextView = findViewById<ImageTextView>(R.id.backButton)
        imageTextView.setOnClickListener {
            toggleDrawer()
        }

        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment

        // A null action compares unequal to "close", so an intent without an action opens
        // OpenRouteFragment.
        if (intent.action == "close") {
            imageTextView.setColor(ContextCompat.getColor(this, R.color.white))
            fragment = EndRouteFragment.newInstance()
        } else {
            imageTextView.setColor(getAttrColorId(R.attr.base_00))
            fragment = OpenRouteFragment.newInstance()
        }

        // The fragment's simple class name is the tag, so a later lookup by tag must use that same
        // name.
        transaction.replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
            .commit()
        transaction.show(fragment)
    }

    override fun onBaseCreateFinish() {}
}
