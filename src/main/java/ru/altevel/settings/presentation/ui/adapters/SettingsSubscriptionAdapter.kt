/*
 * Shows the subscription screen as one list of three row kinds: section titles, enabled tariffs or
 * modules, and payable tariff options, picked by each model's viewType. update(list) swaps in a
 * whole new list, and update(index, item) replaces one row. Option selection lives in the shared
 * mutable selected flag of the PaymentItem objects, which getSelectedItem reads back. Taps on
 * buttons and on active options go out through the four constructor callbacks; the option callback
 * gets the row position that update(index, item) takes.
 */
package ru.altevel.settings.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.settings.R
import ru.altevel.settings.databinding.ListItemSubscriptionTariffItemBinding
import ru.altevel.settings.databinding.ListItemSubscriptionTariffPaymentItemBinding
import ru.altevel.settings.databinding.ListItemSubscriptionTariffTitleBinding
import ru.altevel.settings.presentation.model.SettingsSubscriptionModel
import ru.altevel.settings.presentation.model.SettingsSubscriptionModel.EnabledItem
import ru.altevel.settings.presentation.model.SettingsSubscriptionModel.PaymentItem
import ru.altevel.settings.presentation.model.SettingsSubscriptionModel.Title

class SettingsSubscriptionAdapter(
    private val onTariffOptionSelected: (position: Int, item: PaymentItem) -> Unit,
    private val onProlongTariff: (item: EnabledItem) -> Unit,
    private val onProlongModule: (item: EnabledItem) -> Unit,
    private val onConnectModule: (item: EnabledItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a copy of the list given to update, but the model objects are the caller's own, so
     * selected flags changed here are seen through the caller's references too.
     */
    private var items: MutableList<SettingsSubscriptionModel> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 0 - title, 2 - enabled tariff or module, anything else - payment option
        return when (viewType) {
            0 -> {
                val itemBinding = ListItemSubscriptionTariffTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TitleItemHolder(itemBinding)
            }
            2 -> {
                val itemBinding = ListItemSubscriptionTariffItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EnabledItemHolder(itemBinding)
            }
            else -> {
                val itemBinding = ListItemSubscriptionTariffPaymentItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PaymentItemHolder(itemBinding)
            }
        }
    }

    /**
     * Each cast relies on the model's viewType leading to the holder made for that model's class;
     * a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleItemHolder -> {
                holder.bindTo(items[position] as Title)
            }
            is EnabledItemHolder -> {
                holder.bindTo(items[position] as EnabledItem)
            }
            is PaymentItemHolder -> {
                holder.bindTo(items[position] as PaymentItem)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * Rebinds every row, since the whole list may differ.
     */
    @Suppress("NotifyDataSetChanged")
    fun update(list: List<SettingsSubscriptionModel>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Clears every option's selected flag before storing the new item, so when that item is itself
     * selected it becomes the only selected option. For example, with options at 2 and 3 and 2
     * selected, update(3, selectedCopy) unselects 2 and selects 3, and the full rebind drops the
     * old row's border. An index outside the list throws.
     */
    @Suppress("NotifyDataSetChanged")
    fun update(index: Int, item: SettingsSubscriptionModel) {
        items.filterIsInstance<PaymentItem>()
            .forEach {
                it.selected = false
            }
        items[index] = item
        notifyDataSetChanged()
    }

    /**
     * Gives the first selected option, or null when none is selected or the list has no options.
     */
    fun getSelectedItem(): PaymentItem? {
        return items.filterIsInstance<PaymentItem>()
            .firstOrNull { it.selected }
    }

    inner class TitleItemHolder(
        private val binding: ListItemSubscriptionTariffTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bindTo(item: Title) {
            with(binding) {
                tariffTitleTextView.text = context.resources.getString(item.textRes)
            }
        }
    }

    inner class EnabledItemHolder(
        private val binding: ListItemSubscriptionTariffItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * Click listeners are set again on each bind, so a recycled row reports its current item.
         */
        fun bindTo(item: EnabledItem) {
            with(binding) {
                tariffNameTextView.text = context.resources.getString(item.title)
                tariffStatusTextView.text = context.resources.run {
                    // Expired items say they are not added; others show the expiry date in the
                    // till text.
                    if (item.isExpired) {
                        getString(R.string.settings_tariff_enabled_not_added)
                    } else {
                        getString(R.string.settings_tariff_enabled_till, item.expDate)
                    }
                }

                buttonProlongTariff.setOnClickListener {
                    onProlongTariff(item)
                }
                buttonProlongModule.setOnClickListener {
                    onProlongModule(item)
                }
                buttonConnectModule.setOnClickListener {
                    onConnectModule(item)
                }
                when {
                    !item.isModule && !item.isExpired -> {
                        buttonProlongTariff.viewVisible()
                        buttonProlongModule.viewGone()
                        buttonConnectModule.viewGone()
                    }

                    item.isModule && !item.isExpired && item.canModuleBePaid() -> {
                        buttonProlongTariff.viewGone()
                        buttonProlongModule.viewVisible()
                        buttonConnectModule.viewGone()
                    }

                    item.isModule && item.isExpired && item.canModuleBePaid() -> {
                        buttonProlongTariff.viewGone()
                        buttonProlongModule.viewGone()
                        buttonConnectModule.viewVisible()
                    }

                    else -> {
                        buttonProlongTariff.viewGone()
                        buttonProlongModule.viewGone()
                        buttonConnectModule.viewGone()
                    }
                }
            }
        }
    }

    inner class PaymentItemHolder(
        private val binding: ListItemSubscriptionTariffPaymentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bindTo(item: PaymentItem) {
            with(binding) {
                val isActive = item.enabled

                tariffNameTextView.text = item.option.name

                // Active options show the yearly price, built by Money.createOrZero from the
                // option price; inactive ones show their own disabled text instead.
                tariffPriceTextView.text = if (isActive) {
                    context.resources.getString(
                        R.string.settings_tariff_price_per_year,
                        Money.createOrZero(item.option.price).format(true)
                    )
                } else {
                    context.resources.getString(item.disabledTextRes)
                }

                checkedRadioButton.setVisible(isActive)
                // The radio state and the highlight border both follow the item's selected flag.
                checkedRadioButton.isChecked = item.selected
                bordersImageView.setVisible(item.selected)

                // Taps on inactive options are ignored; layoutPosition is read at tap time, so it
                // matches the row's current place.
                tariffPanelView.setOnClickListener {
                    if (isActive) {
                        onTariffOptionSelected(layoutPosition, item)
                    }
                }

                // The extra title is hidden for inactive options and for start options, and
                // inactive text is drawn at half opacity.
                tariffOptionsTitleTextView.setVisible(isActive && !item.option.isStart)
                tariffOptionsTitleTextView.alpha = if (isActive) 1.0f else 0.5f
                tariffNameTextView.alpha = if (isActive) 1.0f else 0.5f
                tariffOptionsDescTextView.alpha = if (isActive) 1.0f else 0.5f

                // Business is checked before growth, so an option marked as both gets the business
                // texts; any other option gets an empty title and the start description.
                tariffOptionsTitleTextView.text = when {
                    item.option.isBusiness -> {
                        context.resources.getString(R.string.settings_tariff_business_title)
                    }

                    item.option.isGrowth -> {
                        context.resources.getString(R.string.settings_tariff_growth_title)
                    }

                    else -> ""
                }

                tariffOptionsDescTextView.text = when {
                    item.option.isBusiness -> {
                        context.resources.getString(R.string.settings_tariff_business_desc)
                    }

                    item.option.isGrowth -> {
                        context.resources.getString(R.string.settings_tariff_growth_desc)
                    }

                    else -> context.resources.getString(R.string.settings_tariff_start_desc)
                }
            }
        }
    }
}
