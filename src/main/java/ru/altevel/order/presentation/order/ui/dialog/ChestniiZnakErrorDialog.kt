/*
 * Shows a dialog that explains why marking-code checks failed for a set of order items, and offers
 * close, retry and sell-anyway actions. The render pass reads the error types from each item's
 * marking statuses and picks one layout. A till-offline error comes first, then a
 * marking-service-offline error, then the per-code errors. Per-code errors show as a single hint
 * text when there is one error, or as an inner RecyclerView adapter listing every item otherwise.
 * The chosen case also sets which bottom buttons appear, and analytics and optional log lines are
 * written at each step.
 */
package ru.altevel.order.presentation.order.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.cisTimberLog
import ru.altevel.order.R
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.databinding.DialogChestniiZnakErrorBinding
import ru.altevel.order.databinding.DialogChestniiZnakErrorItemBinding

/**
 * showSellAnywayButton is a var because render can switch it on for an expired-milk error. That
 * change stays on the instance, so a later render still shows the button.
 */
class ChestniiZnakErrorDialog(
    context: Context,
    private val items: List<OrderItem>,
    private val fromOrder: Boolean,
    private var showSellAnywayButton: Boolean,
    private val sellAnywayAction: () -> Unit,
    private val retryAction: (Boolean) -> Unit,
    private val needToLogCisActions: Boolean
) : BaseQaslDialog(context) {

    @LayoutRes
    override val contentLayout: Int = R.layout.dialog_chestnii_znak_error

    /**
     * Set only in onCreate, and only when the base dialog has a view. render reads it, so render
     * must run after onCreate with an inflated view, or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogChestniiZnakErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.let {
            binding = DialogChestniiZnakErrorBinding.bind(it)
        }
    }

    /**
     * Works out one display case from the items' errors and then wires the buttons from fromOrder,
     * showSellAnywayButton and the offline flag set here.
     */
    override fun render() {
        // Set only for offline errors, where a retry makes sense
        var hasError = false

        // Start of logging
        if (needToLogCisActions) {
            cisTimberLog().i("---------> showChestniiZnakErrorDialog")
            cisTimberLog().i("productVariationIds: ${items.map { it.productVariationId }.joinToString(", ")}")
            // Each item gives a list of "code : errorType" strings, so the line shows nested lists
            // joined by commas.
            cisTimberLog().i("markingDataErrors: ${items.map { item -> item.markingDataStatuses.map { it.realMarkingDataDM + " : " + it.errorType } }.joinToString(", ")}")
            cisTimberLog().i("<--------- showChestniiZnakErrorDialog")
        }
        // End of logging

        setCancellable(false)
        // The dialog cannot be cancelled, so it is closed only through its buttons; the OK button
        // also dismisses it after its callback runs.
        setDismissOnOkButton(true)
        setText("")

        this.setOkButton(R.string.understand) {
            SigmaAnalytics.kmSellVerificationUserAction("close")

            if (needToLogCisActions) {
                cisTimberLog().i("clicked Понятно")
            }
        }

        // Проскролить в самый верх
        binding.contentScrollView.fullScroll(View.FOCUS_UP)
        binding.contentScrollView.scrollTo(0, 0)

        // Builds the distinct error types across all items in first-seen order; statuses with a
        // null errorType are skipped. For example, [A, B] and [A, C] give [A, B, C].
        val allErrors = items.map { item ->
            item.markingDataStatuses.mapNotNull { it.errorType }
        }.flatten().fold(arrayListOf<DataMatrixStatus.ErrorType>()) { acc, value ->
            if (acc.contains(value)) acc else acc.apply { add(value) }
        }

        val kassaOfflineError = allErrors.firstOrNull {
            it == DataMatrixStatus.ErrorType.KASSA_OFFLINE
        }
        val markingServiceOfflineError = allErrors.firstOrNull {
            it == DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE
        }
        when {
            // Till offline takes priority, even when marking-service-offline or per-code errors
            // are also present; only its hint is shown, with no name, INN or date.
            kassaOfflineError != null -> {
                setTitle(getTitleFromError(kassaOfflineError))
                binding.errorText.setText(getHintFromError(kassaOfflineError, null, null, null))
                binding.errorIcon.setImageDrawable(getIconFromError(kassaOfflineError))

                binding.errorText.viewVisible()
                binding.multiErrorRecyclerView.viewGone()
                // Кассовый offline / отсутствие связи с модулем фискализации Проверьте подключение
                SigmaAnalytics.kmSellVerificationAlert(kassaOfflineError.name)
                // Only the two offline cases set this, and it is what makes a retry button appear
                // below.
                hasError = true
            }
            // With no service-offline error, the dialog lists the individual code errors; the
            // service-offline case is handled by the else branch.
            markingServiceOfflineError == null -> {
                // Counts statuses, not distinct types. Two items with the same error therefore
                // give a size of 2 and use the list layout.
                val allCodeErrors = items.flatMap { it.markingDataStatuses }.filter { it.errorType != null }
                // Exactly one failing status uses the single-text layout. Zero or two or more fall
                // to the list branch, which with zero shows the generic title and rows with empty
                // text.
                if (allCodeErrors.size == 1) {
                    val error = allCodeErrors.first()
                    val codeName = error.ownerName
                    val codeDate = error.dateFormatted

                    setTitle(getTitleFromError(error.errorType!!))
                    // For INCORRECT_STATUS the first format argument is the product status text,
                    // so productStatusResId must be non-null there. Other types pass the owner
                    // name, or the date for MILK_EXPIRED inside getHintFromError.
                    binding.errorText.setText(
                        getHintFromError(
                            error.errorType!!,
                            if (error.errorType == DataMatrixStatus.ErrorType.INCORRECT_STATUS) context.getString(error.productStatusResId!!) else codeName,
                            error.ownerInn,
                            codeDate
                        )
                    )
                    binding.errorIcon.setImageDrawable(getIconFromError(error.errorType!!))

                    binding.errorText.viewVisible()
                    binding.multiErrorRecyclerView.viewGone()
                    // Коды маркировки / Единственная ошибка
                    SigmaAnalytics.kmSellVerificationAlert(error.errorType!!.name)

                    // An expired-milk error turns on the sell-anyway option, but the button only
                    // appears when fromOrder is also true.
                    if (error.errorType == DataMatrixStatus.ErrorType.MILK_EXPIRED) {
                        showSellAnywayButton = true
                    }
                } else {
                    // The list layout uses a generic title and the INCORRECT_STATUS icon, whatever
                    // the actual error types are.
                    setTitle(R.string.error)
                    binding.errorIcon.setImageDrawable(getIconFromError(DataMatrixStatus.ErrorType.INCORRECT_STATUS))

                    binding.errorText.viewGone()
                    binding.multiErrorRecyclerView.viewVisible()

                    binding.multiErrorRecyclerView.adapter =
                        ChestniiZnakErrorDialogAdapter(items.map { item ->
                            val builder = StringBuilder()
                            // Writes one line per failing status of the item, using
                            // getErrorMessageLine. Analytics fires here, once per status, while
                            // the adapter data is built.
                            item.markingDataStatuses.filter { it.errorType != null }.forEach { status ->
                                builder.appendLine(getErrorMessageLine(status))
                                // Коды маркировки / Много ошибок
                                SigmaAnalytics.kmSellVerificationAlert(status.errorType!!.name)
                            }
                            // Pair of item name and its multi-line error text. Items without
                            // errors still get a row, with empty text.
                            item.name to builder.toString()
                        }).apply {
                            // The adapter is new and already holds its list, so this refresh only
                            // repeats what attaching it does.
                            notifyDataSetChanged()
                        }
                }
            }
            else -> {
                // Reached only when there is a service-offline error and no till-offline error;
                // per-code errors are not shown in this case.
                setTitle(getTitleFromError(markingServiceOfflineError))
                binding.errorText.setText(getHintFromError(markingServiceOfflineError, null, null, null))
                binding.errorIcon.setImageDrawable(getIconFromError(markingServiceOfflineError))

                binding.errorText.viewVisible()
                binding.multiErrorRecyclerView.viewGone()
                // Коды маркировки / Сервис офлайн Проверьте подключение
                SigmaAnalytics.kmSellVerificationAlert(markingServiceOfflineError.name)
                hasError = true
            }
        }

        // With sell-anyway allowed, the cancel slot is taken by "sell anyway", so retry moves to
        // the separate retryButton. That button is visible only in the offline cases.
        if (fromOrder && showSellAnywayButton) {
            setCancelButton(R.string.chestnii_znak_sell_anyway_1) {
                sellAnywayAction()

                SigmaAnalytics.kmSellVerificationUserAction("sellAnyway")

                if (needToLogCisActions) {
                    cisTimberLog().i("clicked Все равно продать")
                }

                dismiss()
            }
            binding.retryButton.setVisible(hasError)
            binding.retryButton.setOnClickListener {
                // Passes fromOrder back so the caller knows which flow to retry.
                retryAction(fromOrder)

                SigmaAnalytics.kmSellVerificationUserAction("retry")

                if (needToLogCisActions) {
                    cisTimberLog().i("clicked Повторить")
                }

                dismiss()
            }
        } else {
            // Without sell-anyway, the cancel slot holds retry in the offline cases only.
            if (hasError) {
                setCancelButton(R.string.chestnii_znak_retry_short) {
                    retryAction(fromOrder)

                    SigmaAnalytics.kmSellVerificationUserAction("retry")

                    if (needToLogCisActions) {
                        cisTimberLog().i("clicked Повторить")
                    }

                    dismiss()
                }
            } else {
                setCancelButton("")
            }
        }

        // Проскролить в самый верх
        binding.contentScrollView.fullScroll(View.FOCUS_UP)
        // Posting the scroll runs it after the new content has been laid out. The earlier scrollTo
        // could run before the list or text was measured.
        binding.contentScrollView.post {
            binding.contentScrollView.scrollTo(0, 0)
        }
    }

    /**
     * Builds one list line as "- title. hint". For INCORRECT_STATUS it uses the product status
     * text, which needs productStatusResId non-null, and it assumes errorType is non-null.
     */
    private fun getErrorMessageLine(status: DataMatrixStatus): String {
        val codeName = status.ownerName
        val codeDate = status.dateFormatted
        // Titles may end with a period. Removing it before adding ". " keeps a single dot, so
        // "Title." becomes "- Title. hint".
        val errorTitle = getTitleFromError(status.errorType!!).removeSuffix(".")
        return "- $errorTitle. " + getHintFromError(status.errorType!!, if (status.errorType == DataMatrixStatus.ErrorType.INCORRECT_STATUS) context.getString(status.productStatusResId!!) else codeName, status.ownerInn, codeDate)
    }

    /**
     * The when covers each ErrorType case with no else, so adding an enum constant breaks
     * compilation until this mapping, the hint mapping and the icon mapping are extended.
     */
    private fun getTitleFromError(error: DataMatrixStatus.ErrorType): String {
        return context.getString(
            when (error) {
                DataMatrixStatus.ErrorType.KASSA_OFFLINE -> R.string.chestnii_znak_kassa_offline
                DataMatrixStatus.ErrorType.PRODUCT_NOT_FOUND -> R.string.chestnii_znak_product_not_found
                DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE -> R.string.chestnii_znak_offline
                DataMatrixStatus.ErrorType.INCORRECT_INN -> R.string.chestnii_znak_incorrect_inn
                DataMatrixStatus.ErrorType.INCORRECT_STATUS -> R.string.chestnii_znak_incorrect_status
                DataMatrixStatus.ErrorType.MILK_EXPIRED -> R.string.chestnii_znak_milk_expired

                DataMatrixStatus.ErrorType.CIS_INCORRECT_REQUEST -> R.string.cis_incorrect_request
                DataMatrixStatus.ErrorType.CIS_INCORRECT_MARKING_DATA -> R.string.cis_dm_is_not_valid
                DataMatrixStatus.ErrorType.CIS_CODE_NOT_FOUND -> R.string.cis_dm_is_not_found
                DataMatrixStatus.ErrorType.CIS_CODE_SELL_BLOCKED -> R.string.cis_dm_is_blocked
                DataMatrixStatus.ErrorType.CIS_CODE_ALREADY_SOLD -> R.string.cis_dm_already_sold
                DataMatrixStatus.ErrorType.CIS_CODE_DID_NOT_UTILIZED -> R.string.cis_dm_is_not_utilized
                DataMatrixStatus.ErrorType.CIS_CODE_NOT_IN_USE -> R.string.cis_dm_is_not_realisable
                DataMatrixStatus.ErrorType.CIS_CODE_EXPIRED -> R.string.cis_dm_is_expired
                DataMatrixStatus.ErrorType.CIS_CODE_INCORRECT_INN -> R.string.cis_dm_is_not_owned
            }
        )
    }

    /**
     * Formats the hint resource with two arguments: the date for MILK_EXPIRED and the name for
     * every other type, followed by the INN. Which of them appear depends on the placeholders in
     * each string; unused arguments are ignored by Android string formatting.
     */
    private fun getHintFromError(
        error: DataMatrixStatus.ErrorType,
        name: String?,
        inn: String?,
        date: String?
    ): String {
        return context.getString(
            when (error) {
                DataMatrixStatus.ErrorType.KASSA_OFFLINE -> R.string.chestnii_znak_kassa_offline_hint
                DataMatrixStatus.ErrorType.PRODUCT_NOT_FOUND -> R.string.chestnii_znak_product_not_found_hint
                DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE -> R.string.chestnii_znak_offline_hint
                DataMatrixStatus.ErrorType.INCORRECT_INN -> R.string.chestnii_znak_incorrect_inn_hint
                DataMatrixStatus.ErrorType.INCORRECT_STATUS -> R.string.chestnii_znak_incorrect_status_hint
                DataMatrixStatus.ErrorType.MILK_EXPIRED -> R.string.chestnii_znak_milk_expired_hint

                DataMatrixStatus.ErrorType.CIS_INCORRECT_REQUEST -> R.string.cis_incorrect_request_hint
                DataMatrixStatus.ErrorType.CIS_INCORRECT_MARKING_DATA -> R.string.cis_dm_is_not_valid_hint
                DataMatrixStatus.ErrorType.CIS_CODE_NOT_FOUND -> R.string.cis_dm_is_not_found_hint
                DataMatrixStatus.ErrorType.CIS_CODE_SELL_BLOCKED -> R.string.cis_dm_is_blocked_hint
                DataMatrixStatus.ErrorType.CIS_CODE_ALREADY_SOLD -> R.string.cis_dm_already_sold_hint
                DataMatrixStatus.ErrorType.CIS_CODE_DID_NOT_UTILIZED -> R.string.cis_dm_is_not_utilized_hint
                DataMatrixStatus.ErrorType.CIS_CODE_NOT_IN_USE -> R.string.cis_dm_is_not_realisable_hint
                DataMatrixStatus.ErrorType.CIS_CODE_EXPIRED -> R.string.cis_dm_is_expired_hint
                DataMatrixStatus.ErrorType.CIS_CODE_INCORRECT_INN -> R.string.cis_dm_is_not_owned_hint
            },
            if (error == DataMatrixStatus.ErrorType.MILK_EXPIRED) date else name,
            inn
        )
    }

    /**
     * Returns null if the drawable cannot be loaded, and the ImageView then shows nothing. All CIS
     * code errors share one icon.
     */
    private fun getIconFromError(error: DataMatrixStatus.ErrorType): Drawable? {
        return ContextCompat.getDrawable(
            context,
            when (error) {
                DataMatrixStatus.ErrorType.KASSA_OFFLINE -> R.drawable.ic_cz_no_internet
                DataMatrixStatus.ErrorType.PRODUCT_NOT_FOUND -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE -> R.drawable.ic_cz_no_connection
                DataMatrixStatus.ErrorType.INCORRECT_INN -> R.drawable.ic_cz_no_rights
                DataMatrixStatus.ErrorType.INCORRECT_STATUS -> R.drawable.ic_cz_no_status
                DataMatrixStatus.ErrorType.MILK_EXPIRED -> R.drawable.ic_cz_no_status

                DataMatrixStatus.ErrorType.CIS_INCORRECT_REQUEST -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.CIS_INCORRECT_MARKING_DATA -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.CIS_CODE_NOT_FOUND -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.CIS_CODE_SELL_BLOCKED -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.CIS_CODE_ALREADY_SOLD -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.CIS_CODE_DID_NOT_UTILIZED -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.CIS_CODE_NOT_IN_USE -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.CIS_CODE_EXPIRED -> R.drawable.ic_cz_no_item
                DataMatrixStatus.ErrorType.CIS_CODE_INCORRECT_INN -> R.drawable.ic_cz_no_item
            }
        )
    }

    /**
     * Shows one row per item, with the name as the title and the joined error lines as the hint.
     * It is an inner class so it can use the dialog's layoutInflater.
     */
    inner class ChestniiZnakErrorDialogAdapter(private val listItems: List<Pair<String, String>>) : RecyclerView.Adapter<ChestniiZnakErrorDialogAdapter.ChestniiZnakErrorDialogViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChestniiZnakErrorDialogViewHolder {
            val view = DialogChestniiZnakErrorItemBinding.inflate(layoutInflater, parent, false)
            return ChestniiZnakErrorDialogViewHolder(view)
        }

        override fun onBindViewHolder(holder: ChestniiZnakErrorDialogViewHolder, position: Int) {
            val item = listItems[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int {
            return listItems.size
        }

        /**
         * Binds the two strings from the pair straight into the row's title and hint views.
         */
        inner class ChestniiZnakErrorDialogViewHolder(private val bindingItem: DialogChestniiZnakErrorItemBinding) : RecyclerView.ViewHolder(bindingItem.root) {
            fun bind(item: Pair<String, String>) {
                bindingItem.errorTitleText.setText(item.first)
                bindingItem.errorHintText.setText(item.second)
            }
        }
    }
}
