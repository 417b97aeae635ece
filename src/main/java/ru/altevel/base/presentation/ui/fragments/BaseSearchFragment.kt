/*
 * Runs a searchable list: SearchView text, or a scanned barcode fed back through setSearchText
 * with submit, goes to the subclass's searchAction, and results come back through updateItems or
 * updateItemsWithSearchString into a SearchListAdapter. Subclasses supply the item layout, item
 * binding, click handling, an optional empty layout and whether the scanner button may show. The
 * scanner dialog is held in a nullable field so a camera permission result arriving later can
 * either resume it or dismiss it and show an error toast. binding is assigned in inflateView and
 * adapter in onViewCreated, so the update methods must not run before those.
 */
package ru.altevel.base.presentation.ui.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.appcompat.widget.SearchView

import ru.altevel.base.R
import ru.altevel.base.databinding.FragmentBaseSearchBinding
import ru.altevel.base.presentation.contract.IBaseSearchView
import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.dialogs.ScanBarcodeDialog
import ru.altevel.base.presentation.ui.extensions.isSigma5
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.views.CameraScanView
import ru.altevel.base.utils.extensions.timber

abstract class BaseSearchFragment<T> : BaseFragment(), IBaseSearchView<T> {

    /**
     * Created in onViewCreated; every update method below dereferences it, so a call arriving
     * earlier throws.
     */
    protected lateinit var adapter: SearchListAdapter<T>

    private lateinit var binding: FragmentBaseSearchBinding

    /**
     * Set only when getEmptyLayout returns a layout; it is attached to the view with id
     * emptyFrameLayout looked up in the activity, not through this fragment's binding.
     */
    private var emptyView: View? = null

    /**
     * Non-null only between showScannerDialog and hideScannerDialog; the permission callback uses
     * it to resume scanning.
     */
    var scanBarcodeDialog: ScanBarcodeDialog? = null

    override val contentLayout: Int = R.layout.fragment_base_search

    override fun inflateView(view: View): View {
        val view = super.inflateView(view)
        binding = FragmentBaseSearchBinding.bind(view)
        return view
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SearchListAdapter(
            isVerticalOrientation = verticalOrientation,
            itemLayoutId = getItemLayout(),
            bindFunction = ::bindItem,
            clickFunction = ::onItemClicked
        )
        binding.searchRecyclerView.adapter = adapter

        getEmptyLayout()?.let { layout ->
            emptyView = View.inflate(
                requireContext(),
                layout,
                requireActivity().findViewById(R.id.emptyFrameLayout)
            )
        }

        // Submit and every text change both call searchAction, so submitting typed text searches
        // it again; returning false leaves the SearchView's default handling in place.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchAction(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchAction(newText)
                return false
            }
        })
        // Both conditions must hold: the subclass asks for the button and the isSigma5 device
        // check passes.
        binding.searchScannerFab.setVisible(
            getNeedToShowFab() && requireContext().isSigma5()
        )

        binding.searchScannerFab.setOnClickListener {
            // Dismissing first means a tap while a dialog is open replaces it instead of stacking
            // a second one.
            hideScannerDialog()
            showScannerDialog()
        }
    }

    protected abstract fun bindItem(itemView: View, item: T, isSelected: Boolean, spanFunction: (text: String) -> Spannable?)

    protected abstract fun onItemClicked(item: T)

    protected abstract fun searchAction(text: String?)

    protected abstract fun getItemLayout(): Int

    protected abstract fun getEmptyLayout(): Int?

    protected abstract fun getNeedToShowFab(): Boolean

    override fun updateItemsWithSearchString(items: List<T>, searchString: String) {
        // toMutableList gives the adapter its own copy rather than the caller's list; unlike
        // updateItems, the empty frame is left as it was.
        adapter.setItemsWithSearchString(items.toMutableList(), searchString)
        hideLoadingIndicator()
    }

    override fun updateItems(items: List<T>) {
        adapter.setItems(items.toMutableList())
        hideLoadingIndicator()

        // Visibility follows the list size: 0 items shows the empty frame, 3 items hides it.
        binding.emptyFrameLayout?.setVisible(items.isEmpty())
    }

    override fun hideLoadingIndicator() {
        binding.searchProgressBar.viewGone()
        binding.searchRecyclerView.viewVisible()
    }

    override fun showLoadingIndicator() {
        binding.searchRecyclerView.viewGone()
        // The empty frame is hidden while loading so it never sits beside the progress bar;
        // updateItems brings it back if needed.
        binding.emptyFrameLayout?.viewGone()
        binding.searchProgressBar.viewVisible()
    }

    /**
     * The titled variants do nothing, so callers using them get no progress bar.
     */
    override fun showLoadingIndicator(title: Int, text: Int) {}

    override fun showLoadingIndicator(title: String, text: String) {}

    override fun updateItem(item: T, state: SearchListAdapter.UpdateState) {
        adapter.updateItem(item, state)
    }

    override fun setSearchText(text: String, submit: Boolean) {
        binding.searchView.setQuery(text, submit)
    }

    fun getSearchText(): String = binding.searchView.query.toString()

    protected fun showScannerDialog() {
        scanBarcodeDialog = ScanBarcodeDialog(requireActivity(), { result ->
            setSearchText(result, true)
        })
        scanBarcodeDialog?.show()
    }

    protected fun hideScannerDialog() {
        scanBarcodeDialog?.dismiss()
        scanBarcodeDialog = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is routed here; only the camera request code is acted on.
        onRequestCameraPermissionResult(requireContext(), requestCode, grantResults)
    }

    fun onCameraPermissionGranted() {
        // Does nothing when no scanner dialog is open.
        scanBarcodeDialog?.onCameraPermissionGranted()
    }

    private fun onRequestCameraPermissionResult(
        context: Context,
        requestCode: Int,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // camera permission request code used by the scanner dialog
            CameraScanView.CAMERA_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults array, as for a cancelled request, is treated as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    timber().i("Camera permission granted")
                    onCameraPermissionGranted()
                } else {
                    timber().i("Camera permission denied")
                    // The dialog is dismissed and cleared before the toast, so no scanner stays
                    // open without camera access.
                    hideScannerDialog()
                    DynamicToast.makeError(
                        context,
                        context.resources.getString(R.string.camera_scan_no_permission),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
        }
    }
}
