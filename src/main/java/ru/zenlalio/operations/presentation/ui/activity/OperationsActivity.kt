/*
 * Hosts the operations screens in one container. onCreate places the menu fragment, showFragment
 * stacks further fragments over it with back-stack entries, and onBackPressed pops those entries
 * before it finishes the activity. onDestroy releases the operations component held by the
 * application's dependency provider.
 */
package ru.zenlalio.operations.presentation.ui.activity

import android.os.Bundle
import ru.zenlalio.operations.R
import ru.zenlalio.operations.di.OperationsDependencyProvider
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.fragments.BaseFragment

class OperationsActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operation)
        // On recreation the fragment manager restores the existing fragments, so the menu is
        // placed only on a first start.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.operationsContainer, OperationsMenuFragment.newInstance())
                .commit()
        }
    }

    fun showFragment(fragment: BaseFragment) {
        // add keeps the fragment below alive under the new one, and the back-stack entry lets a
        // back press remove it.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.operationsContainer, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.canonicalName)
            .commit()

    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    /**
     * The application context must implement IDependencyProvider and its provider must be an
     * OperationsDependencyProvider, or these casts throw.
     */
    override fun onDestroy() {
        (applicationContext as IDependencyProvider).dependencyProvider.let {
            (it as OperationsDependencyProvider).releaseOperationsComponent()
        }

        super.onDestroy()
    }
}
