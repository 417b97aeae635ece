/*
 * Shows documents in two tabs and draws whatever the presenter pushes back through
 * IUpdDocumentsListView. The first tab holds ordinary UPD documents and the second holds beer-tap
 * documents. Tab changes, status-filter chips, the date button and the add button are all
 * forwarded to the presenter. The binding and one shared adapter are set up in inflateView and
 * onViewCreated, and every view callback relies on them. Each resume reloads the list.
 */
package ru.altevel.upd.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.FromToPickerDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.R
import ru.altevel.upd.databinding.FragmentUpdDocumentsListBinding
import ru.altevel.upd.di.UpdDependencyProvider
import ru.altevel.upd.presentation.contract.IUpdDocumentsListView
import ru.altevel.upd.presentation.model.BeerUpdDocument
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.presenter.StatusFilters
import ru.altevel.upd.presentation.presenter.UpdDocumentsListPresenter
import ru.altevel.upd.presentation.ui.activity.UpdActivity
import ru.altevel.upd.presentation.ui.adapter.UpdDocumentListAdapter

/**
 * Страница со списком документов, подключаемая в [ru.altevel.upd.presentation.ui.activity.UpdActivity]
 */
@Suppress("TooManyFunctions")
class UpdDocumentsListFragment : BaseFragmentDialog(), IUpdDocumentsListView {

    /**
     * Assigned in inflateView; any view callback that arrives before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUpdDocumentsListBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: UpdDocumentsListPresenter

    @ProvidePresenter
    fun providePresenter(): UpdDocumentsListPresenter {
        // Injecting the whole fragment fills the @Inject presenter field, which is then returned
        // for Moxy to keep. Class.cast throws if the application's dependencyProvider is not an
        // UpdDependencyProvider.
        UpdDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .updComponent.inject(this)
        return presenter
    }

    /**
     * Holds only the latest progress dialog; each showLoadingIndicator call replaces it.
     */
    private var loadingDialog: BaseQaslDialog? = null

    /**
     * One adapter serves both tabs, so each list update must check the mode before replacing its
     * items.
     */
    private lateinit var adapter: UpdDocumentListAdapter

    override val contentLayout: Int = R.layout.fragment_upd_documents_list

    override fun inflateView(view: View): View = super.inflateView(view).also {
        binding = FragmentUpdDocumentsListBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before setupRecyclerView, which attaches it to the list.
        adapter = UpdDocumentListAdapter(verticalOrientation, presenter::onDocumentClick)
        setupRecyclerView()
        // Registered before the tabs exist. Adding the first tab to an empty TabLayout selects it,
        // so changeDocsTab(true) already fires during addTab.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the ordinary-documents tab; any other position means beer-tap
                // mode.
                val isSimpleDocsMode = binding.tabLayout.selectedTabPosition == 0
                presenter.changeDocsTab(isSimpleDocsMode)
            }
        })
        // Read before the tabs are added, because adding the first tab already calls
        // changeDocsTab(true) through the listener.
        val isSimpleDocsMode = presenter.isSimpleDocsMode
        val firstTab = binding.tabLayout.newTab().setText(R.string.upd_docs_tab_1)
        val secondTab = binding.tabLayout.newTab().setText(R.string.upd_docs_tab_2)
        binding.tabLayout.addTab(firstTab)
        binding.tabLayout.addTab(secondTab)
        // In simple mode the first tab is already selected, so this only re-selects it. Otherwise
        // selecting the second tab calls changeDocsTab(false).
        if (isSimpleDocsMode) {
            binding.tabLayout.selectTab(firstTab)
        } else {
            binding.tabLayout.selectTab(secondTab)
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding.documentsHeaderView.setOnClickListener {
            // Closes the whole host activity, not just this page.
            requireActivity().finish()
        }
        binding.selectDateButton.setOnClickListener {
            presenter.onSelectDateClicked()
        }
        // Each chip sends only its own StatusFilters value. The presenter decides the selection
        // and answers through setFilterState.
        binding.filtersScrollView.run {

            newStatusFilter.setOnClickListener {
                presenter.onSelectFilter(StatusFilters.NEW)
            }

            handledStatusFilter.setOnClickListener {
                presenter.onSelectFilter(StatusFilters.HANDLED)
            }

            errorStatusFilter.setOnClickListener {
                presenter.onSelectFilter(StatusFilters.ERROR)
            }

            freeStatusFilter.setOnClickListener {
                presenter.onSelectFilter(StatusFilters.FREE)
            }

            occupiedStatusFilter.setOnClickListener {
                presenter.onSelectFilter(StatusFilters.OCCUPIED)
            }

            sketchStatusFilter.setOnClickListener {
                presenter.onSelectFilter(StatusFilters.SKETCH)
            }
        }
        binding.addDocFab.setOnClickListener {
            presenter.onAddBeerDocument()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is refreshed after returning from the tap dialog or
        // another screen.
        updateDocumentList()
    }

    /**
     * Заново загружает список документов через презентер
     */
    fun updateDocumentList() {
        timber().d("updateDocumentList")
        presenter.loadDocuments()
    }

    /**
     * Clears the adapter's highlighted row; the fragment itself also does this before opening the
     * edit dialog.
     */
    fun deselectItem() {
        adapter.removeSelection()
    }

    override fun updateCommonDocsList(list: List<UpdDocument>, isSimpleDocsMode: Boolean) {
        hideInnerProgressBar()
        // A result for the ordinary list is dropped while the beer-tap tab is shown, so it cannot
        // overwrite the shared adapter. An empty list shows the nothing-found text.
        if (isSimpleDocsMode) {
            adapter.setItems(list)
            binding.nothingFoundTextView.setVisible(list.isEmpty())
            binding.tapsEmptyState.viewGone()
        }
    }

    override fun updateBeerTapsDocsList(list: List<BeerUpdDocument>, isSimpleDocsMode: Boolean) {
        // Applied only in beer-tap mode. Both empty-state views are hidden here whatever the list
        // size.
        if (!isSimpleDocsMode) {
            adapter.setItems(list)
            binding.tapsEmptyState.setVisible(false)
            binding.nothingFoundTextView.viewGone()
        }
    }

    private fun setupRecyclerView() {
        // Runs only when the view exists, which holds when called from onViewCreated.
        view?.also { view ->
            val layoutManager = LinearLayoutManager(view.context)
            binding.documentsRecyclerView.layoutManager = layoutManager
            binding.documentsRecyclerView.adapter = adapter
            binding.documentsRecyclerView.viewVisible()
        }
    }

    override fun hideInnerProgressBar() {
        // Both empty-state views are hidden along with the spinner, so none of the three stays on
        // screen.
        binding.progressBar.viewGone()
        binding.nothingFoundTextView.viewGone()
        binding.tapsEmptyState.viewGone()
    }

    override fun showInnerProgressBar() {
        // The empty-state views are hidden while the spinner shows, so they never appear together.
        binding.progressBar.viewVisible()
        binding.nothingFoundTextView.viewGone()
        binding.tapsEmptyState.viewGone()
    }

    override fun showDocument(updDocument: UpdDocument) {
        // The as? cast makes this a no-op if the host is some other activity.
        val activity = requireActivity()
        (activity as? UpdActivity)?.showDocument(updDocument)
    }

    override fun showBeerTapDocument(updDocument: BeerUpdDocument) {
        val activity = requireActivity()
        (activity as? UpdActivity)?.showBeerTapDocument(updDocument)
    }

    override fun showEditBeerTapDocumentFragment(id: UUID) {
        // Clears the highlighted row and resets the host's detail pane before opening the tap
        // dialog for the document with this id.
        adapter.removeSelection()
        (requireActivity() as? UpdActivity)?.navigateToEmptyDocument()
        UpdSetOnTapFragment
            .newInstance(id)
            .show(parentFragmentManager, UpdSetOnTapFragment::class.simpleName)
    }

    override fun showAddBeerDocument() {
        // Opens the same dialog as the edit case, but without an id, for a new beer-tap document.
        UpdSetOnTapFragment
            .newInstance()
            .show(parentFragmentManager, UpdSetOnTapFragment::class.simpleName)
    }

    override fun showLoadingIndicator(@StringRes message: Int) {
        // The previous dialog is hidden before its reference is replaced, so at most one is kept.
        loadingDialog?.hide()
        loadingDialog = QaslProgressDialog.Builder(requireContext())
            .title(R.string.please_wait_title)
            .text(message)
            .build()
        loadingDialog?.show()
    }

    override fun hideLoadingIndicator() {
        // Only hides the dialog; it is dismissed for good in onDestroy.
        loadingDialog?.hide()
    }

    override fun showErrorMessage(@StringRes message: Int) {
        QaslErrorDialog.Builder(requireContext())
            .title(R.string.error)
            .text(message)
            .build()
            .show()
    }

    override fun showSelectDateDialog(from: Date, to: Date) {
        FromToPickerDialog(requireContext(), from, to).apply {
            // The presenter receives the chosen date range directly as the dialog's listener.
            dateListener = presenter
        }.show()
    }

    override fun onDestroy() {
        // Dismissed and cleared before super.onDestroy, so the dialog is not left attached to a
        // dead context.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun updateTabsState(isSimpleDocsMode: Boolean) {
        // The add button shows only in beer-tap mode. The handled chip shows only in ordinary
        // mode, and the free, occupied, sketch and error chips only in beer-tap mode. The new chip
        // is never touched here.
        binding.addDocFab.setVisible(!isSimpleDocsMode)
        binding.filtersScrollView.handledStatusFilter.setVisible(isSimpleDocsMode)
        binding.filtersScrollView.freeStatusFilter.setVisible(!isSimpleDocsMode)
        binding.filtersScrollView.occupiedStatusFilter.setVisible(!isSimpleDocsMode)
        binding.filtersScrollView.sketchStatusFilter.setVisible(!isSimpleDocsMode)
        binding.filtersScrollView.errorStatusFilter.setVisible(!isSimpleDocsMode)
    }

    override fun setFilterState(filter: StatusFilters, selected: Boolean, isSimpleDocsMode: Boolean) {
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            if (selected) R.drawable.bg_upd_filter_selected else R.drawable.bg_upd_filter_unselected
        )
        // Only the chip's background changes. isSimpleDocsMode is not used, and any unlisted value
        // leaves all chips unchanged.
        when (filter) {
            StatusFilters.NEW -> binding.filtersScrollView.newStatusFilter.background = drawable
            StatusFilters.HANDLED -> binding.filtersScrollView.handledStatusFilter.background = drawable
            StatusFilters.ERROR -> binding.filtersScrollView.errorStatusFilter.background = drawable
            StatusFilters.FREE -> binding.filtersScrollView.freeStatusFilter.background = drawable
            StatusFilters.OCCUPIED -> binding.filtersScrollView.occupiedStatusFilter.background = drawable
            StatusFilters.SKETCH -> binding.filtersScrollView.sketchStatusFilter.background = drawable
            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): UpdDocumentsListFragment {
            // Takes no arguments, so no Bundle is needed.
            return UpdDocumentsListFragment()
        }
    }
}
