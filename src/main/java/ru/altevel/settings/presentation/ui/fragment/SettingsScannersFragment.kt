/*
 * Settings screen for barcode scanners that guides the user through setup and checking. The
 * presenter reports found scanners, VCOM or HID setup instructions, a check prompt, its result and
 * configuration errors, and each view method switches the matching group of views. Key events
 * arriving at scannerEditText go through CommonHidKeyEventProcessor to the presenter's onScan and
 * onChar. When a check fails, the diff list from the presenter is split around GS characters and
 * drawn as two aligned monospace HTML lines. Buttons and the per-scanner popup menu call back into
 * the presenter.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.qasl_reader_lib.description.ScannerDescription
import ru.zenlalio.qasl_reader_lib.description.ScannerType
import ru.zenlalio.qasl_reader_lib.hardware.CommonHidKeyEventProcessor
import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.setNoUnderlineLinkSpan
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.base.utils.diff_match_patch
import ru.altevel.base.utils.diff_match_patch.Diff
import ru.altevel.base.utils.diff_match_patch.Operation
import ru.altevel.base.utils.extensions.timber
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsScannersBinding
import ru.altevel.settings.databinding.ListItemSettingsScannerBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsScannersView
import ru.altevel.settings.presentation.model.ScannerSettingsError
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter
import ru.altevel.settings.presentation.ui.adapters.SettingsScannerDeviceViewHolder

/**
 * The ASCII group separator (GS) control character, which extractGS and diffPrettyHtml also use in
 * literal form.
 */
const val GS_SYMBOL = "\u001D"

/**
 * Delay in milliseconds between clearing scannerEditText and requesting focus for it in
 * showCheckScanner.
 */
private const val INITIAL_HIDE_DELAY_MS = 50L

class SettingsScannersFragment : BaseSettingsFragment(), ISettingsScannersView {

    /**
     * Set both by settingsComponent.inject in providePresenter and by Moxy's binding of the
     * presenter it keeps.
     */
    @InjectPresenter
    @Inject
    lateinit var settingsScannersPresenter: SettingsScannersPresenter

    @ProvidePresenter
    fun providePresenter(): SettingsScannersPresenter {
        val dependencyProvider =
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        // Class.cast throws ClassCastException if the application's provider is not a
        // SettingsDependencyProvider.
        SettingsDependencyProvider::class.java.cast(dependencyProvider)
            .settingsComponent
            .inject(this)
        return settingsScannersPresenter
    }

    private lateinit var binding: FragmentSettingsScannersBinding

    /**
     * A no-argument Handler uses the looper of the thread that creates the fragment, so the
     * delayed focus request runs on that thread.
     */
    private val keyboardHandler = Handler()

    override val contentLayout = R.layout.fragment_settings_scanners

    private lateinit var scannersListAdapter: ScannersListAdapter

    override fun inflateView(view: View): View {
        val inflated = super.inflateView(view)
        binding = FragmentSettingsScannersBinding.bind(inflated)
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        // Its first callback is presenter.onScan and its onChar callback is presenter.onChar. It
        // depends on the presenter already being injected, which Moxy does before onViewCreated.
        val keyEventHandler = CommonHidKeyEventProcessor(
            settingsScannersPresenter::onScan,
            onChar = settingsScannersPresenter::onChar
        )
        with(binding.listItems) {
            setLayoutManager(layoutManager)
            scannersListAdapter = ScannersListAdapter()
            adapter = scannersListAdapter
        }

        // The processor's result becomes the listener's result, which decides whether the
        // EditText's own handling of the key still runs.
        binding.scannerEditText.setOnKeyListener { _, _, keyEvent ->
            keyEventHandler.onKeyEvent(keyEvent)
        }

        binding.speedUpButton.setOnClickListener {
            settingsScannersPresenter.speedUp()
        }
        binding.vcomModeButton.setOnClickListener {
            settingsScannersPresenter.onUsbVcomMode()
        }
        binding.hidModeButton.setOnClickListener {
            settingsScannersPresenter.onUsbHidMode()
        }
        binding.nextStepButton.setOnClickListener {
            settingsScannersPresenter.onNextStep()
        }
        binding.fixButton.setOnClickListener {
            settingsScannersPresenter.onFix()
        }
    }

    override fun getMode() = SettingsEmptyView.Mode.SCANNER

    override val title: Int = R.string.settings_title_scanners

    override fun showScannerList(list: List<ScannerDescription>) {
        viewVisible(binding.listItems)
        scannersListAdapter.updateItems(list)
    }

    override fun hideScannerList() {
        viewGone(binding.listItems)
    }

    /**
     * noScanners is configured in full on every call, even when show is false and the view is then
     * hidden.
     */
    override fun showEmptyView(show: Boolean) {
        binding.noScanners.setMode(
            mode = getMode(),
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_barcode_36_dp),
            hintText = resources.getString(R.string.scanners_not_found_text),
            buttonText = resources.getString(R.string.scanners_not_found_button),
            url = resources.getString(R.string.scanners_not_found_help),
            faqAction = this::showFaq,
            showLeaveRequest = true,
            leaveRequestAction = settingsScannersPresenter::tryLeaveConnectionRequest,
        )
        setVisible(binding.noScanners, show)
    }

    override fun showSlowMode(show: Boolean) {
        setVisible(binding.slowMode, show)
    }

    override fun showAtolScannerProfit(show: Boolean) {
        setVisible(binding.atolScannerProfit, show)
    }

    /**
     * Chooses a VCOM setup picture for each known scanner type. Any other type gets -1 and falls
     * back to the generic unknown-scanner texts with the picture hidden. For example, ATOL_2108
     * gives scanner_atol_2108_vcom together with the setup_scanner_vcom text.
     */
    override fun showVComSettings(scannerType: ScannerType) {
        viewVisible(binding.setupScanner)
        val id =
            when (scannerType) {
                ScannerType.ATOL_IMPULSE -> R.drawable.scanner_atol_impulse_vcom
                ScannerType.ATOL_2108_PLUS -> R.drawable.scanner_atol_2108_plus_vcom
                ScannerType.ATOL_IMPULSE_BT -> R.drawable.scanner_impulse_bt_vcom
                ScannerType.ATOL_2108 -> R.drawable.scanner_atol_2108_vcom
                else -> -1
            }
        if (id != -1) {
            binding.setupScannerTitle.setText(R.string.setup_scanner_title)
            binding.setupScannerText.setText(R.string.setup_scanner_vcom)
            binding.setupScannerImage.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), id)
            )
            viewVisible(binding.setupScannerImage)
        } else {
            binding.setupScannerTitle.setText(R.string.setup_unknown_scanner_title)
            binding.setupScannerText.setText(R.string.setup_unknown_scanner_vcom)
            viewGone(binding.setupScannerImage)
        }
        binding.setupScannerInfoText.setText(R.string.setup_scanner_vcom_info)
    }

    /**
     * Makes the same choice as showVComSettings, but with the keyboard-mode pictures and HID
     * texts, and it also makes setupScannerInfo visible.
     */
    override fun showHidSettings(scannerType: ScannerType) {
        viewVisible(binding.setupScanner)
        val id =
            when (scannerType) {
                ScannerType.ATOL_IMPULSE -> R.drawable.scanner_atol_impulse_keyb
                ScannerType.ATOL_2108_PLUS -> R.drawable.scanner_atol_2108_plus_keyb
                ScannerType.ATOL_IMPULSE_BT -> R.drawable.scanner_impulse_bt_keyb
                ScannerType.ATOL_2108 -> R.drawable.scanner_atol_2108_keyb
                else -> -1
            }
        if (id != -1) {
            binding.setupScannerTitle.setText(R.string.setup_scanner_title)
            binding.setupScannerText.setText(R.string.setup_scanner_hid)
            binding.setupScannerImage.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), id)
            )
            viewVisible(binding.setupScannerImage)
        } else {
            binding.setupScannerTitle.setText(R.string.setup_unknown_scanner_title)
            binding.setupScannerText.setText(R.string.setup_unknown_scanner_hid)
            viewGone(binding.setupScannerImage)
        }
        viewVisible(binding.setupScannerInfo)
        binding.setupScannerInfoText.setText(R.string.setup_scanner_hid_info)
    }

    /**
     * Resets the check panel to its prompt state. It hides setup, shows the title, the text and
     * the QR picture, hides the icon, the diff views and the fix button, and then clears
     * scannerEditText so the next scan starts empty.
     */
    override fun showCheckScanner() {
        viewGone(binding.setupScanner)
        viewVisible(binding.checkScanner)
        viewGone(binding.checkScannerSubtitle)
        viewGone(binding.checkScannerSubtext)
        binding.checkScannerTitle.setText(R.string.check_scanner_title)
        binding.checkScannerText.setText(R.string.check_scanner_text)
        viewVisible(binding.checkScannerText)
        viewGone(binding.checkScannerIcon)
        binding.checkScannerImage.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.check_scanner_qr_code
            )
        )
        viewVisible(binding.checkScannerImage)
        viewGone(binding.setupScannerDiffInfoText)
        viewGone(binding.checkScannerDiffInfo)
        viewGone(binding.fixButton)
        val scannerEditText = binding.scannerEditText
        scannerEditText.text.clear()

        // The focus request is posted with INITIAL_HIDE_DELAY_MS instead of running at once.
        val r = { hideKeyBoard(scannerEditText) }
        keyboardHandler.postDelayed(r, INITIAL_HIDE_DELAY_MS)
    }

    /**
     * Only requests focus for the field, and ignores null. Focus lets scanner key events reach the
     * key listener set in onViewCreated.
     */
    private fun hideKeyBoard(editText: EditText?) {
        if (editText != null) {
            editText.requestFocus()
        }
    }

    override fun hideScannerSettings() {
        viewGone(binding.setupScanner)
    }

    override fun hideCheckScanner() {
        viewGone(binding.checkScanner)
    }

    override fun showChargingMode(show: Boolean) {
        setVisible(binding.chargingMode, show)
    }

    /**
     * Success state: the subtitle and subtext replace the prompt text, the success icon replaces
     * the QR picture, and the diff views and fix button are hidden.
     */
    override fun showCodeOk() {
        viewGone(binding.setupScanner)
        viewVisible(binding.checkScanner)
        binding.checkScannerTitle.setText(R.string.check_scanner_title)
        viewGone(binding.checkScannerText)
        viewVisible(binding.checkScannerSubtitle)
        binding.checkScannerSubtitle.setText(R.string.check_scanner_ok)
        viewVisible(binding.checkScannerSubtext)
        binding.checkScannerSubtext.setText(R.string.check_scanner_fine)
        binding.checkScannerIcon.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_success)
        )
        viewVisible(binding.checkScannerIcon)
        viewGone(binding.checkScannerImage)
        viewGone(binding.setupScannerDiffInfoText)
        viewGone(binding.checkScannerDiffInfo)
        viewGone(binding.fixButton)
    }

    /**
     * bg and fg are inserted into the style unchanged, and text must already be HTML-escaped.
     */
    private fun coloredSpan(text: String, bg: String, fg: String): String {
        return "<span style=\"color: $fg; background-color: $bg;\">$text</span>"
    }

    /**
     * Returns one non-breaking space per character of text, used as filler in the opposite diff
     * line. Ordinary spaces would be collapsed by HTML rendering.
     */
    private fun spaces(text: String): String {
        return "\u00A0".repeat(text.length)
    }

    // Splits each diff around its first GS character so the GS gets its own diff
    private fun extractGS(diffs: List<diff_match_patch.Diff>): List<diff_match_patch.Diff> {
        val result = LinkedList<diff_match_patch.Diff>()
        for (aDiff in diffs) {
            // A GS at index 0 gives no leading piece, and the remainder after the GS is always
            // added, even when it is empty. Example: EQUAL "01<GS>21" becomes EQUAL "01", EQUAL
            // <GS>, EQUAL "21". A second GS inside the remainder stays part of it.
            val ix = aDiff.text.indexOf('\u001D')
            if (ix >= 0) {
                if (ix != 0) {
                    result.add(
                        Diff(
                            aDiff.operation, aDiff.text.substring(0, ix)
                        )
                    )
                }
                result.add(Diff(aDiff.operation, "\u001D"))
                result.add(
                    Diff(
                        aDiff.operation, aDiff.text.substring(ix + 1)
                    )
                )
            } else {
                result.add(aDiff)
            }
        }
        return result
    }

    /**
     * Builds two HTML strings, deletions and insertions, in one pass over the diffs. Each changed
     * piece appears in its own line and as same-length filler in the other line, and equal pieces
     * appear in both, so the columns line up in a monospace view. Example: [EQUAL "ab", DELETE
     * "c", INSERT "d"] gives "ab"+"c"+filler and "ab"+filler+"d".
     */
    private fun diffPrettyHtml(diffs: List<diff_match_patch.Diff>): Pair<String, String> {
        val deletionsHtml = StringBuilder()
        val insertionsHtml = StringBuilder()

        val spacesBg = "#ffb300"
        for (aDiff in diffs) {
            // Checked on the raw text before escaping, so only a diff made of the GS alone, as
            // split out by extractGS, gets GS colouring. Its equal and changed colours are the
            // same.
            val isGs = aDiff.text == "\u001D"
            var diffBg = "#050505"
            var equalBg = "#ffffff"
            val diffFg: String
            val equalFg: String
            if (isGs) {
                diffFg = "#ffffff"
                equalFg = "#ffffff"
                equalBg = "#050505"
            } else {
                equalFg = "#818c99"
                diffFg = "#8f220e2e"
                diffBg = "#ffb300"
            }
            // Escaping & first keeps the entities added afterwards from being escaped again. GS is
            // shown as the two letters GS, and a newline as a pilcrow entity plus a line break.
            val text = aDiff.text
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\n", "&para;<br>")
                .replace("\u001D", "GS")
            when (aDiff.operation) {
                Operation.DELETE -> {
                    deletionsHtml.append(coloredSpan(text, diffBg, diffFg))
                    insertionsHtml.append(coloredSpan(spaces(text), spacesBg, diffFg))
                }
                Operation.INSERT -> {
                    insertionsHtml.append(coloredSpan(text, diffBg, diffFg))
                    deletionsHtml.append(coloredSpan(spaces(text), spacesBg, diffFg))
                }
                Operation.EQUAL -> {
                    deletionsHtml.append(coloredSpan(text, equalBg, equalFg))
                    insertionsHtml.append(coloredSpan(text, equalBg, equalFg))
                }
                else -> timber(this).e("aDiff $aDiff:")
            }
        }

        return Pair(deletionsHtml.toString(), insertionsHtml.toString())
    }

    /**
     * Fail state: the split diff is rendered into setupScannerDiffText1 as the deletions line and
     * setupScannerDiffText2 as the insertions line. Both use a monospace typeface so the filler
     * spaces keep the columns aligned.
     */
    override fun showCodeFail(diff: List<diff_match_patch.Diff>, showFixButton: Boolean) {
        val htmls = diffPrettyHtml(extractGS(diff))
        viewGone(binding.setupScanner)
        viewVisible(binding.checkScanner)
        binding.checkScannerTitle.setText(R.string.check_scanner_title)
        viewGone(binding.checkScannerText)
        viewVisible(binding.checkScannerSubtitle)
        binding.checkScannerSubtitle.setText(R.string.check_scanner_fail)
        viewGone(binding.checkScannerSubtext)
        viewVisible(binding.checkScannerDiffInfo)
        binding.checkScannerIcon.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fail)
        )
        viewGone(binding.checkScannerIcon)
        viewGone(binding.checkScannerImage)
        viewVisible(binding.setupScannerDiffInfoText)
        binding.setupScannerDiffText1.typeface = Typeface.MONOSPACE
        binding.setupScannerDiffText2.typeface = Typeface.MONOSPACE
        binding.setupScannerDiffText1.setText(
            Html.fromHtml(htmls.first, Html.FROM_HTML_MODE_LEGACY),
            TextView.BufferType.SPANNABLE
        )
        binding.setupScannerDiffText2.setText(Html.fromHtml(htmls.second, Html.FROM_HTML_MODE_LEGACY),
            TextView.BufferType.SPANNABLE)
        // Exactly one of fixButton and setupScannerDiffInfoText ends up visible, chosen by
        // showFixButton.
        setVisible(binding.fixButton, showFixButton)
        setVisible(binding.setupScannerDiffInfoText, !showFixButton)
    }

    /**
     * Reuses the setup panel for the no-subscription message. The info text is parsed HTML given
     * the accent2 theme colour through setNoUnderlineLinkSpan.
     */
    override fun showNoSubscription() {
        viewVisible(binding.setupScanner)
        binding.setupScannerTitle.setText(R.string.scanner_no_vcom_subscribtion_title)
        viewVisible(binding.setupScannerTitle)
        binding.setupScannerText.setText(R.string.scanner_no_vcom_subscribtion_text)
        viewVisible(binding.setupScannerText)
        viewGone(binding.setupScannerImage)
        viewVisible(binding.setupScannerInfo)
        binding.setupScannerInfoText.setNoUnderlineLinkSpan(
            HtmlCompat
                .fromHtml(getString(R.string.scanners_no_subscribtion_info), 0),
            requireContext().getAttrColorId(R.attr.accent2)
        )
    }

    /**
     * Maps each known error to a message and a picture. Both start as the end-of-line pair, so
     * NO_EOL and any unlisted error look the same. For example, LOW_SPEED gives
     * setup_scanner_speed with the speed-up picture. The check panel is then replaced by the setup
     * panel, and nextStepButton is shown.
     */
    override fun showError(scannerSettingsError: ScannerSettingsError) {
        timber(this).d("!!! $scannerSettingsError")
        var errorMsgId = R.string.setup_scanner_eol
        var drawableRId = R.drawable.scanner_impulse_bt_enter
        when (scannerSettingsError) {
            ScannerSettingsError.RS_SPEED -> {
                errorMsgId = R.string.setup_scanner_rs
                drawableRId = R.drawable.scanner_impulse_bt_rs
            }

            ScannerSettingsError.LOW_SPEED -> {
                errorMsgId = R.string.setup_scanner_speed
                drawableRId = R.drawable.scanner_impulse_bt_speedup
            }

            ScannerSettingsError.NO_GS1 -> {
                errorMsgId = R.string.setup_scanner_gs1
                drawableRId = R.drawable.scanner_impulse_bt_gs1
            }

            ScannerSettingsError.NO_GS2 -> {
                errorMsgId = R.string.setup_scanner_gs2
                drawableRId = R.drawable.scanner_impulse_bt_gs2
            }

            ScannerSettingsError.PREFIX_D2 -> {
                errorMsgId = R.string.setup_scanner_fnc1
                drawableRId = R.drawable.scanner_impulse_bt_fnc1
            }

            ScannerSettingsError.NO_EOL -> {
                errorMsgId = R.string.setup_scanner_eol
                drawableRId = R.drawable.scanner_impulse_bt_enter
            }

            else -> {
            }
        }
        viewGone(binding.checkScanner)
        viewVisible(binding.setupScanner)
        binding.setupScannerTitle.setText(R.string.setup_scanner_title)
        binding.setupScannerText.setText(errorMsgId)
        binding.setupScannerImage.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), drawableRId)
        )
        viewVisible(binding.setupScannerImage)
        viewGone(binding.setupScannerInfo)
        viewVisible(binding.nextStepButton)
    }

    override fun showCheckVersion() {
    }

    /**
     * Item visibility depends on the scanner. HID mode shows only for a USB_VCOM scanner that is
     * not hidModeOnly. VCOM mode shows only for a non-VCOM scanner that is not hidModeOnly, and
     * only when VCOM is enabled. Check shows for non-VCOM scanners or when VCOM is enabled. For
     * example, a USB_VCOM scanner with VCOM disabled shows only the HID item.
     */
    private fun onScannerMenuClick(scanner: ScannerDescription, view: View, isVComEnabled: Boolean) {
        val onMenuItemClickListener =
            PopupMenu.OnMenuItemClickListener { item ->
                val id = item.itemId
                if (id == R.id.settings_scanner_popup_menu_item_check_scanner) {
                    settingsScannersPresenter.checkScanner()
                } else if (id == R.id.settings_scanner_popup_menu_item_hid_mode) {
                    settingsScannersPresenter.hidMode(scanner)
                } else if (id == R.id.settings_scanner_popup_menu_item_vcom_mode) {
                    settingsScannersPresenter.vcomMode()
                }
                // Returning false reports to PopupMenu that this listener did not consume the
                // click.
                false
            }

        val popupMenu = PopupMenu(requireActivity(), view).apply {
            inflate(R.menu.settings_scanner_popup_menu)
            setOnMenuItemClickListener(onMenuItemClickListener)
            with(menu.findItem(R.id.settings_scanner_popup_menu_item_hid_mode)) {
                isVisible = scanner.mode == ScannerMode.USB_VCOM && !scanner.hidModeOnly
            }
            with(menu.findItem(R.id.settings_scanner_popup_menu_item_vcom_mode)) {
                isVisible = scanner.mode != ScannerMode.USB_VCOM && !scanner.hidModeOnly && isVComEnabled
            }
            with(menu.findItem(R.id.settings_scanner_popup_menu_item_check_scanner)) {
                isVisible = scanner.mode != ScannerMode.USB_VCOM || isVComEnabled
            }
        }
        popupMenu.show()
    }

    private fun onPrinterClick(printer: ScannerDescription) {
        settingsScannersPresenter.onScannerClick(printer)
    }

    /**
     * Stable ids come from each scanner's uniqueDeviceId, so RecyclerView can match rows across
     * the full refreshes done by updateItems.
     */
    private inner class ScannersListAdapter : RecyclerView.Adapter<SettingsScannerDeviceViewHolder>() {

        private val scannerList = mutableListOf<ScannerDescription>()

        init {
            setHasStableIds(true)
        }

        override fun getItemCount(): Int = scannerList.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SettingsScannerDeviceViewHolder {
            return SettingsScannerDeviceViewHolder(
                ListItemSettingsScannerBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: SettingsScannerDeviceViewHolder, position: Int) {
            val item = scannerList[position]
            holder.bind(
                item,
                { onPrinterClick(item) },
                { onScannerMenuClick(item, it, settingsScannersPresenter.isVComEnabled()) }
            )
        }

        override fun getItemId(position: Int): Long {
            // A position outside the list falls back to the base adapter's id instead of throwing.
            return if (position < scannerList.size) {
                scannerList[position].uniqueDeviceId.toLong()
            } else {
                super.getItemId(position)
            }
        }

        /**
         * Replaces the whole list and redraws every row.
         */
        fun updateItems(list: List<ScannerDescription>) {
            scannerList.clear()
            scannerList.addAll(list)
            notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsScannersFragment {
            return SettingsScannersFragment()
        }
    }
}
