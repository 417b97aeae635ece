/*
 * Shows one beer-on-tap document: the screen reads a BeerUpdDocument from its arguments and hands
 * it to the presenter. The presenter then calls back through the view interface to fill the
 * fields, pick the right button, open the edit sheet or raise the remove-from-tap dialog. Closing
 * depends on orientation. In portrait it goes back through the activity; otherwise it refreshes
 * the documents list and tells UpdActivity to show an empty document. Moxy builds the presenter
 * through providePresenter, which injects the fragment first so the injected instance is returned.
 */
package ru.altevel.upd.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.R
import ru.altevel.upd.databinding.FragmentUpdBeerTapDocumentBinding
import ru.altevel.upd.di.UpdDependencyProvider
import ru.altevel.upd.presentation.contract.IUpdBeerTapDocumentView
import ru.altevel.upd.presentation.model.BeerUpdDocument
import ru.altevel.upd.presentation.presenter.UpdBeerTapDocumentPresenter
import ru.altevel.upd.presentation.ui.activity.UpdActivity

class UpdBeerTapDocumentFragment : BaseFragment(), IUpdBeerTapDocumentView {

    /**
     * Holds the remove-from-tap dialog so close can dismiss it; it stays null until that dialog is
     * first shown.
     */
    private var dialog: BaseQaslDialog? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: UpdBeerTapDocumentPresenter

    /**
     * Injection must run before the return, because the lateinit presenter is set only by inject,
     * using the provider cast from the application context.
     */
    @ProvidePresenter
    fun providePresenter(): UpdBeerTapDocumentPresenter {
        UpdDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .updComponent
            .inject(this)
        return presenter
    }

    private lateinit var binding: FragmentUpdBeerTapDocumentBinding
    /**
     * Day.month.year pattern in the device locale, used for both the expiration and set-on-tap
     * dates.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun getStyle() = Style.TOOLBAR
    override val contentLayout = R.layout.fragment_upd_beer_tap_document

    /**
     * Binding is assigned here, so binding is usable only after inflateView has run.
     */
    override fun inflateView(view: View) = super.inflateView(view).apply {
        binding = FragmentUpdBeerTapDocumentBinding.bind(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.upd_doc_beer_tap_title)
        arguments?.let { args ->
            val document = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("document", BeerUpdDocument::class.java)
            } else {
                args.getParcelable<Parcelable>("document") as? BeerUpdDocument
            }
            presenter.setDocument(document)
        }
    }

    override fun onRightActionBtnClick() {
        presenter.onActionButtonClicked()
    }

    override fun setupLeftButton() {
        // The back button shows only when verticalOrientation is true.
        if (verticalOrientation) {
            showBackButton()
        } else {
            hideBackButton()
        }
    }

    override fun setupRightButton() {
        // The action button starts hidden; showRemoveFromTapButton or showEditButton reveal it
        // with the matching label.
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        close()
    }

    override fun close() {
        // Dismissing first keeps an open remove dialog from staying on screen after leaving.
        dialog?.dismiss()
        if (verticalOrientation) {
            requireActivity().onBackPressed()
        } else {
            closeAndUpdateDocuments()
        }
    }

    private fun closeAndUpdateDocuments() {
        // Takes the first UpdDocumentsListFragment in the same manager; if there is none, the list
        // steps are skipped but navigation still runs.
        val documentsFragment = parentFragmentManager.fragments
            .firstNotNullOfOrNull { it as? UpdDocumentsListFragment }
        timber().d("documentsFragment: $documentsFragment")
        documentsFragment?.deselectItem()
        documentsFragment?.updateDocumentList()
        (requireActivity() as? UpdActivity)?.navigateToEmptyDocument()
    }

    override fun updateWithDocument(updDocument: BeerUpdDocument) = with(binding) {
        beerTapNameTextView.text = updDocument.tap?.name
        beerTapDmTextView.text = updDocument.dataMatrix
        beerTapVariationNameTextView.text = updDocument.productVariation?.name
        // expirationDate is asserted non-null, so a document without it throws here.
        beerTapValidDateTextView.text = dateFormat.format(updDocument.expirationDate!!)
        // The setup date row and its title appear only when setOnTapDate is set.
        updDocument.setOnTapDate?.let {
            beerTapSetupDateTextView.viewVisible()
            beerTapSetupDateTitle.viewVisible()
            beerTapSetupDateTextView.text = dateFormat.format(it)
        } ?: run {
            beerTapSetupDateTextView.viewGone()
            beerTapSetupDateTitle.viewGone()
        }
        // Volume is rounded to two places, e.g. 1.005 becomes 1.01 and 2 becomes 2.00; a null
        // quantity shows the text "null".
        beerTapVolumeTextView.text = updDocument.quantity?.setScale(2, RoundingMode.HALF_UP)
            .toString()
        setupErrorsIfNeeded(updDocument)
    }

    override fun showRemoveFromTapButton() {
        showActionButton()
        rightButton?.setText(R.string.upd_doc_beer_tap_takeoff)
    }

    override fun showEditButton() {
        showActionButton()
        rightButton?.setText(R.string.upd_doc_beer_tap_edit)
    }

    override fun hideRightButtonLoadingState() {
        rightButton?.hideLoadingState()
    }

    private fun setupErrorsIfNeeded(updDocument: BeerUpdDocument) {
        // A null or empty list hides the block; otherwise the errors are joined one per line under
        // a fixed header.
        if (updDocument.errors.isNullOrEmpty()) {
            binding.errorView.viewGone()
        } else {
            binding.errorView.viewVisible()
            binding.errorTextHeader.text = getString(R.string.upd_doc_beer_tap_error_header)
            binding.errorTextViewDescription.text = updDocument.errors?.joinToString("\n")
        }
    }

    override fun openEditBeerTapDocumentFragment(id: UUID) {
        // The sheet is attached to the parent fragment manager, then this screen closes.
        UpdSetOnTapFragment
            .newInstance(id)
            .show(parentFragmentManager, UpdSetOnTapFragment::class.java.name)

        close()
    }

    override fun showRemoveBeerFromTabDialog() {
        requireContext().run {
            dialog = QaslInfoDialog.Builder(this)
                .title(R.string.upd_doc_beer_tap_takeoff_title)
                .text(R.string.upd_doc_beer_tap_takeoff_text)
                .imgSource(R.drawable.ic_upd_remove_beer_from_tap)
                .imgSize(R.dimen.dialogIconSize)
                .okButtonText(R.string.upd_doc_beer_tap_takeoff)
                .cancelButtonText(R.string.cancel)
                .cancelButtonClick {
                    // Cancelling only clears the right button's loading state, while confirming
                    // hands the removal to the presenter.
                    rightButton?.hideLoadingState()
                }
                .okButtonClick { presenter.removeBeerFromTap() }
                .build()

            dialog?.show()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(document: BeerUpdDocument?) = UpdBeerTapDocumentFragment().apply {
            arguments = Bundle().apply {
                // A null document leaves the bundle empty, so onViewCreated passes null to
                // setDocument.
                document?.let { putParcelable("document", it) }
            }
        }
    }
}
