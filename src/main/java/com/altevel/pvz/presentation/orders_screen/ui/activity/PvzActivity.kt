/*
 * Hosts the PVZ orders screen. onCreate sets the layout and places a PvzFragment in pvzContainer,
 * tagged with its class name. When the main menu asks to return to the first screen, it finds an
 * order fragment by its class-name tag and removes it, leaving the orders list in place.
 */
package com.altevel.pvz.presentation.orders_screen.ui.activity

import android.os.Bundle

import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment

import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.mainmenu.presentation.menu.ui.ChangeFragmentToFirstMenuListener
import ru.altevel.pvz.R

class PvzActivity : CoreActivity(), ChangeFragmentToFirstMenuListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pvz)
        supportFragmentManager.beginTransaction().replace(
            R.id.pvzContainer,
            PvzFragment.newInstance(),
            PvzFragment::class.java.name
        ).commit()
    }

    override fun changeFragmentToFirst() {
        hideOrder()
    }

    private fun hideOrder() {
        val pvzOrderFragment =
            supportFragmentManager.findFragmentByTag(PvzOrderFragment::class.java.name)
        // With no order fragment under that tag, nothing is removed.
        pvzOrderFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

}
