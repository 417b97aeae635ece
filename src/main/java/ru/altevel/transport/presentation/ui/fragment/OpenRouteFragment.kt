/*
 * Lets the user pick a transport type, a route and a vehicle number, then asks the presenter to
 * open the route and, when that succeeds, restarts the app at its start activity. Three tabs, one
 * per TransportType, recolor the start button and the tab label and pass the type to the
 * presenter. The routes spinner, the number chips and the number text field each report the user's
 * choice to the presenter, which pushes data back through the IOpenRouteView methods. The binding
 * must be set in inflateView before onViewCreated wires the listeners. The progress dialog field
 * is shared by the progress, close and FR dialog methods.
 */
package ru.altevel.transport.presentation.ui.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.chips.ChipListener
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.transport.R
import ru.altevel.transport.data.db.model.TransportNumber
import ru.altevel.transport.data.db.model.TransportType
import ru.altevel.transport.databinding.FragmentOpenRouteBinding
import ru.altevel.transport.databinding.ViewTransportTabBinding
import ru.altevel.transport.di.TransportDependencyProvider
import ru.altevel.transport.presentation.contract.IOpenRouteView
import ru.altevel.transport.presentation.presenter.OpenRoutePresenter

class OpenRouteFragment : BaseFragment(), IOpenRouteView {

    /**
     * Filled by Dagger inside providePresenter; Moxy then binds the same instance through the
     * generated-style binder.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OpenRoutePresenter

    override val contentLayout = R.layout.fragment_open_route
    override fun getStyle() = Style.TOOLBAR

    private lateinit var binding: FragmentOpenRouteBinding

    private var progressDialog: BaseQaslDialog? = null

    override fun setupLeftButton() {
    }

    override fun setupRightButton() {
    }

    /**
     * Moxy calls this through the binder to create the presenter: it runs the transport
     * component's injection, which sets presenter, and returns that instance. The casts throw
     * unless the application object implements IDependencyProvider and its provider is a
     * TransportDependencyProvider.
     */
    @ProvidePresenter
    fun providePresenter(): OpenRoutePresenter {
        val dialogContext = requireActivity().applicationContext
        val dependencyProvider =
            (dialogContext as IDependencyProvider).dependencyProvider as TransportDependencyProvider
        dependencyProvider.transportComponent.inject(this)
        return presenter
    }

    /**
     * Every later method reads binding, so it is bound to the content view returned by the base
     * class here, before onViewCreated runs.
     */
    override fun inflateView(view: View): View {
        val contentView = super.inflateView(view)
        binding = FragmentOpenRouteBinding.bind(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.srartRouteButton.setOnClickListener {
            presenter.openRoute()
        }

        // Chips hold TransportNumber items, so the selected item is cast back to that type.
        binding.numbersCloud.chipListener = (object : ChipListener {
            override fun chipSelected(item: Any) {
                presenter.onNumberSelected(item as TransportNumber)
            }
        })

        with(binding.tabLayout) {
            removeAllTabs()

            // Each tab's tag holds its TransportType, which selectTab reads to pick the color and
            // tell the presenter the type.
            addTab(
                newTab().setTag(TransportType.BUS)
                    .setCustomView(
                        createTab(
                            R.drawable.ic_bus_front,
                            R.string.transport_bus,
                            R.color.green
                        )
                    )
            )
            addTab(
                newTab().setTag(TransportType.TROLLEY)
                    .setCustomView(
                        createTab(
                            R.drawable.ic_trolleybus_front,
                            R.string.transport_trolley,
                            R.color.accent2
                        )
                    )
            )
            addTab(
                newTab().setTag(TransportType.TRAM)
                    .setCustomView(
                        createTab(
                            R.drawable.ic_tram_front,
                            R.string.transport_tram,
                            R.color.tuna
                        )
                    )
            )

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    deselectTab(tab)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    selectTab(tab)
                }

            })
            // TabLayout already selects the first tab it is given, so select() here only triggers
            // onTabReselected, which does nothing. selectTab is therefore called directly to color
            // the first tab and send BUS to the presenter.
            getTabAt(0)?.let {
                it.select()
                selectTab(it)
            }
        }

        binding.transportNumberEditText.addTextChangedListener(textWatcher)
    }

    /**
     * On each edit it clears the field's error and sends the full text to the presenter.
     * updateTransportNumber detaches it while setting text, so the presenter's own updates are not
     * echoed back.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            binding.transportNumberEditText.setError("")
            presenter.onEditTransportNumberText(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // no impl
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // no impl
        }
    }

    /**
     * Hides the icon and resets the label to the theme's base_00 color. The icon is the only mark
     * of the selected tab.
     */
    private fun deselectTab(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<ImageView>(R.id.transportIcon)?.viewInvisible()

        (tab?.customView?.findViewById(R.id.transportName) as TextView?)?.setTextColor(
            requireContext().getAttrColorId(R.attr.base_00)
        )
    }

    /**
     * Maps the tag to a color: BUS gives green, TROLLEY gives accent2, and any other tag,
     * including a null one, gives tuna. These match the colors passed to createTab, so the start
     * button, the label and the icon background share one color.
     */
    private fun selectTab(tab: TabLayout.Tab?) {
        val iconBgColor = when {
            tab?.tag == TransportType.BUS -> R.color.green
            tab?.tag == TransportType.TROLLEY -> R.color.accent2
            else -> R.color.tuna
        }

        binding.srartRouteButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), iconBgColor))

        tab?.customView?.findViewById<ImageView>(R.id.transportIcon)?.viewVisible()
        (tab?.customView?.findViewById(R.id.transportName) as TextView?)?.setTextColor(
            ContextCompat.getColor(requireContext(), iconBgColor)
        )

        // Requires a non-null tab whose tag is a TransportType. Both the listener and the initial
        // call pass tabs built in onViewCreated.
        presenter.setTransportType(tab!!.tag as TransportType)
    }

    /**
     * Inflated with no parent because setCustomView attaches the view to the tab. The icon starts
     * invisible and is shown only while its tab is selected.
     */
    private fun createTab(iconRes: Int, textRes: Int, iconBgColorRes: Int): View {
        val binding = ViewTransportTabBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        ).apply {
            transportName.setText(resources.getString(textRes))

            transportIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    iconRes
                )
            )
            transportIcon.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), iconBgColorRes)
            )

            transportIcon.viewInvisible()
        }
        return binding.root
    }

    override fun setTransportRoutes(routes: List<SellPoint>) {
        // Routes with a null name are shown as empty text.
        val items = routes.map { it.name.orEmpty() }
        binding.routesSpinner.setValues(items)
        // The listener captures this routes list, so the spinner position indexes straight into
        // it. Each call replaces the listener together with the values.
        binding.routesSpinner.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.onRouteSelected(routes[position])
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
    }

    override fun setTransportNumbers(numbers: List<TransportNumber>) {
        binding.numbersCloud.setChips(numbers)
    }

    override fun updateTransportNumber(number: String) {
        // The watcher is removed around setText so this programmatic update does not call
        // onEditTransportNumberText.
        binding.transportNumberEditText.removeTextChangedListener(textWatcher)
        binding.transportNumberEditText.setText(number)
        binding.transportNumberEditText.addTextChangedListener(textWatcher)
    }

    override fun showProgressDialog() {
        progressDialog = QaslProgressDialog.Builder(requireContext())
            .title(R.string.transport_open_progres_dialog_title)
            .text(R.string.transport_open_progress_dialog_body)
            .build()

        progressDialog?.show()
    }

    override fun closeProgressDialog(errorString: String) {
        // A blank errorString means the route opened. The start activity is launched in a new
        // task, and finishAffinity closes the activities of this affinity. Otherwise the dialog is
        // closed and the error is shown as an error toast.
        progressDialog?.dismiss()
        if (errorString.isBlank()) {
            val intent = Intent(activity, uiProvider.getStartActivityClass())
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            activity?.finishAffinity()
        } else {
            super.showToast(errorString, ToastType.ERROR)
        }
    }

    /**
     * route is a spinner position, an index into the list last passed to setTransportRoutes.
     */
    override fun selectRoute(route: Int) {
        binding.routesSpinner.setSelection(route)
    }

    /**
     * OK runs the presenter's callback. Cancel only dismisses the progress dialog, which may still
     * be showing from showProgressDialog.
     */
    override fun showNeedCloseFrDialog(onClickListener: () -> Unit) {
        val dialog = QaslErrorDialog.Builder(requireContext())
            .text(R.string.shift_not_closed_on_fr)
            .cancellable(true)
            .okButtonText(R.string.ok)
            .cancelButtonText(R.string.action_btn_cancel)
            .okButtonClick {
                onClickListener()
            }
            .cancelButtonClick {
                progressDialog?.dismiss()
            }
            .build()
        dialog.show()
    }

    /**
     * The error stays until the next edit, when textWatcher clears it.
     */
    override fun showNumberError() {
        binding.transportNumberEditText.setError(resources.getString(R.string.field_cannot_be_empty))
    }

    companion object {
        @JvmStatic
        fun newInstance() = OpenRouteFragment()
    }
}
