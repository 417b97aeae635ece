/*
 * Hosts the assistance menu fragment and releases the support dependency component when the
 * activity is destroyed.
 */
package ru.altevel.support.presentation.ui.activity

import android.os.Bundle
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.support.R
import ru.altevel.support.di.SupportDependencyProvider
import ru.altevel.support.presentation.ui.fragment.AssistanceMenuFragment

class AssistanceActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_assistance)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                    AssistanceMenuFragment.newInstance(),
                    AssistanceMenuFragment::class.java.canonicalName
            ).commit()
        }
    }

    override fun onDestroy() {
        // The application must implement IDependencyProvider, and its provider must be a
        // SupportDependencyProvider, or these casts throw ClassCastException. This also runs on
        // configuration changes, so the component is released then too.
        val supportDependencyProvider = applicationContext as IDependencyProvider
        val dependencyProvider = SupportDependencyProvider::class.java.cast(supportDependencyProvider.dependencyProvider)
        dependencyProvider.releaseSupportComponent()

        super.onDestroy()
    }
}
