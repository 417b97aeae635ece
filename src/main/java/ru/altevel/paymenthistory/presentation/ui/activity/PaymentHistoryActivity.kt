/*
 * Hosts a two-pane payment history screen: the list fragment always goes into the left container,
 * and when verticalOrientation is false an empty detail fragment is also placed in the right
 * container. showItem sends a chosen item to the detail fragment it finds by tag. If there is
 * none, it adds a detail fragment over the list on the back stack in vertical mode, or replaces
 * the right pane otherwise. Every lookup uses the fragment's class name as its tag, so those tags
 * must match the ones given when adding. forceUpdateList refreshes the list, and in vertical mode
 * also any open detail.
 */
package ru.altevel.paymenthistory.presentation.ui.activity

import android.os.Bundle
import ru.altevel.account.presentation.ui.activity.BaseActivity
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment

class PaymentHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_history)
        initList()
        // The right pane starts with no item (newInstance(null)); in vertical mode no detail
        // fragment exists until showItem creates one.
        if (!verticalOrientation) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_right,
                    PaymentHistoryDetailedFragment.newInstance(null),
                    PaymentHistoryDetailedFragment::class.java.name).commit()
        }
    }

    private fun initList() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_left,
            PaymentHistoryListFragment.newInstance(),
            PaymentHistoryListFragment::class.java.name).commit()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // This pops the detail fragment that showItem stacked over the list in vertical mode;
            // the pop runs synchronously rather than being queued.
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    fun showItem(item: PaymentHistoryItemVM) {
        // An existing detail fragment is updated in place and no transaction runs, so repeated
        // picks while a detail is open add no further back stack entries.
        supportFragmentManager.findFragmentByTag(PaymentHistoryDetailedFragment::class.java.name)?.let {
            if (it is PaymentHistoryDetailedFragment) {
                it.updatePaymentHistory(item)
                return
            }
        }

        if (verticalOrientation) {
            // Using add rather than replace keeps the list fragment alive beneath the detail, and
            // addToBackStack lets onBackPressed return to it.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container_left,
                    PaymentHistoryDetailedFragment.newInstance(item),
                    PaymentHistoryDetailedFragment::class.java.name)
                .addToBackStack(null)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_right,
                    PaymentHistoryDetailedFragment.newInstance(item),
                    PaymentHistoryDetailedFragment::class.java.name).commit()
        }
    }

    fun forceUpdateList() {
        (supportFragmentManager.findFragmentByTag(PaymentHistoryListFragment::class.java.name)
                as? PaymentHistoryListFragment)?.forceUpdateList()
        // The detail fragment is refreshed only in vertical mode.
        if (verticalOrientation) {
            (supportFragmentManager.findFragmentByTag(PaymentHistoryDetailedFragment::class.java.name)
                    as? PaymentHistoryDetailedFragment)?.forceUpdate()
        }
    }
}
