/*
 * Hosts the UPD flow: onCreate injects dependencies from the application's dependency provider and
 * shows an initial fragment in the full container. The navigation methods then swap fragments
 * among the full, left and right containers, with a different placement when verticalOrientation
 * is set. In vertical mode the document list and each opened document share the right container,
 * and documents go on the back stack. In the other layout the list and a document sit side by
 * side. Key events from devices with a positive id go to the scanners manager, and the injected
 * component is released on every destroy.
 */
package ru.altevel.upd.presentation.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.upd.R
import ru.altevel.upd.di.UpdDependencyProvider
import ru.altevel.upd.presentation.contract.IUpdView
import ru.altevel.upd.presentation.model.BeerUpdDocument
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.presenter.UpdPresenter
import ru.altevel.upd.presentation.ui.fragment.UpdBeerTapDocumentFragment
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentFragment
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentsListFragment
import ru.altevel.upd.presentation.ui.fragment.UpdInitialFragment
import ru.altevel.upd.presentation.ui.fragment.UpdLandingFragment

class UpdActivity : CoreActivity(), IUpdView {

    /**
     * Two mechanisms fill this field: Dagger in onCreate, and Moxy's binder, which assigns
     * whichever presenter Moxy ends up holding.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UpdPresenter

    @Inject
    lateinit var scannersManager: IScannersManager

    @ProvidePresenter
    fun providePresenter(): UpdPresenter {
        // The field was injected in onCreate, before Moxy asks for the presenter.
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected here rather than in providePresenter, which a retained presenter skips: the
        // same call fills the presenter field and scannersManager.
        UpdDependencyProvider::class.java.cast(
            (applicationContext as IDependencyProvider).dependencyProvider
        ).updComponent.inject(this)
        // The inject call must stay above this line so presenter is set before anything reads it.
        // Reading an unset lateinit throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upd)

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container_full,
                UpdInitialFragment.newInstance(),
                UpdInitialFragment::class.java.name
            )
            .commit()
    }

    override fun onBackPressed() {
        // Pops one entry synchronously. In vertical mode that drops an opened document and brings
        // back the list. With an empty back stack the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStackImmediate()
        else finish()
    }

    /**
     * Puts the document in the right container. Only the vertical branch adds the transaction to
     * the back stack, so Back there restores the list that navigateToDocuments placed in the same
     * container.
     */
    fun showDocument(updDocument: UpdDocument) {
        val transaction = supportFragmentManager
            .beginTransaction()
        // Both branches yield the FragmentTransaction, because replace and addToBackStack return
        // it, so the single commit() after the when covers either case.
        when {
            verticalOrientation -> {
                transaction.replace(
                    R.id.fragment_container_right,
                    UpdDocumentFragment.newInstance(updDocument),
                    UpdDocumentFragment::class.java.name
                )
                    .addToBackStack(UpdDocumentFragment::class.java.name)
            }
            else -> {
                transaction.replace(
                    R.id.fragment_container_right,
                    UpdDocumentFragment.newInstance(updDocument),
                    UpdDocumentFragment::class.java.name
                )
            }
        }.commit()
    }

    /**
     * Same placement and back-stack rule as showDocument, using the beer-tap fragment and its own
     * tag.
     */
    fun showBeerTapDocument(updDocument: BeerUpdDocument) {
        val transaction = supportFragmentManager
            .beginTransaction()

        when {
            verticalOrientation -> {
                transaction.replace(
                    R.id.fragment_container_right,
                    UpdBeerTapDocumentFragment.newInstance(updDocument),
                    UpdBeerTapDocumentFragment::class.java.name
                )
                    .addToBackStack(UpdBeerTapDocumentFragment::class.java.name)
            }
            else -> {
                transaction.replace(
                    R.id.fragment_container_right,
                    UpdBeerTapDocumentFragment.newInstance(updDocument),
                    UpdBeerTapDocumentFragment::class.java.name
                )
            }
        }.commit()
    }

    fun navigateToEmptyDocument() {
        // Only the side-by-side layout is reset, to a document fragment built from null. In
        // vertical mode the right container holds the list, so nothing happens.
        if (!verticalOrientation) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container_right,
                    UpdDocumentFragment.newInstance(null),
                    UpdDocumentFragment::class.java.name
                )
                .commit()
        }
    }

    /**
     * Replaces whatever fills the full container, with no back-stack entry, so Back does not
     * return to the previous full-screen fragment.
     */
    fun navigateToLanding() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container_full,
                UpdLandingFragment.newInstance(),
                UpdLandingFragment::class.java.name
            )
            .commit()
    }

    fun navigateToDocuments() {
        // Hides the full container through viewGone. Its fragment is not removed by the
        // transaction that follows.
        findViewById<View>(R.id.fragment_container_full).viewGone()
        val transaction = supportFragmentManager
            .beginTransaction()

        // Vertical: the list alone goes to the right container. Otherwise the list goes left and
        // an empty document goes right. Both cases use one commit and no back-stack entry.
        when {
            verticalOrientation -> {
                transaction.replace(
                    R.id.fragment_container_right,
                    UpdDocumentsListFragment.newInstance(),
                    UpdDocumentsListFragment::class.java.name
                )
            }
            else -> {
                transaction.replace(
                    R.id.fragment_container_left,
                    UpdDocumentsListFragment.newInstance(),
                    UpdDocumentsListFragment::class.java.name
                )
                transaction.replace(
                    R.id.fragment_container_right,
                    UpdDocumentFragment.newInstance(null),
                    UpdDocumentFragment::class.java.name
                )
            }
        }.commit()
    }

    // Key events from external devices (scanners) go to the scanners manager
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Ids of 0 or below mark non-physical sources (the virtual keyboard is -1) and take the
        // normal path. Any positive id goes to scannersManager, whose result decides whether the
        // event counts as consumed.
        return if (event.deviceId <= 0) super.dispatchKeyEvent(event)
        else scannersManager.onKeyEvent(event)
    }

    override fun onDestroy() {
        val dependencyProvider =
            UpdDependencyProvider::class.java.cast((applicationContext as IDependencyProvider).dependencyProvider)
        // Runs on every destroy, configuration changes included, so a recreated activity injects
        // again in onCreate.
        dependencyProvider.releaseUpdComponent()
        super.onDestroy()
    }
}
