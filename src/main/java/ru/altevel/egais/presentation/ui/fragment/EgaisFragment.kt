/*
 * Shows and edits the settings for requisites (INN, KPP, description, address) and for the UTM and
 * FAU connections. Edits go to EgaisPresenter, and the presenter's replies come back through the
 * EgaisView methods as field states, error text, status views and enabling. Text fields report to
 * the presenter when they lose focus, and the connection fields also report on every keystroke.
 * The radio group chooses between the atolHub and frontolUnit variants, and saving collects every
 * field into an EgaisPresentationModel. Every view method reads binding, which is only set in
 * inflateView.
 */
package ru.altevel.egais.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.hideSoftKeyBoard
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.InputTextWatcher
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText.FocusDirection.FocusDown
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText.State
import ru.altevel.base.utils.extensions.applyIgnoreLeadWhiteSpaceFilter
import ru.altevel.base.utils.extensions.applyIgnoreWhiteSpaceFilter
import ru.altevel.egais.R
import ru.altevel.egais.data.network.model.AuthenticateResponse
import ru.altevel.egais.databinding.FragmentEgaisBinding
import ru.altevel.egais.di.EgaisDependencyProvider
import ru.altevel.egais.presentation.contract.EgaisView
import ru.altevel.egais.presentation.model.EgaisPresentationModel
import ru.altevel.egais.presentation.presenter.EgaisPresenter

class EgaisFragment : BaseFragment(), EgaisView {

    /**
     * Both annotations apply here: Dagger fills this field through egaisComponent.inject, and Moxy
     * assigns it again through the binder's bind using the instance that providePresenter returns.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: EgaisPresenter

    /**
     * Assigned in inflateView. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEgaisBinding

    companion object {
        @JvmStatic
        fun newInstance(): EgaisFragment {
            return EgaisFragment()
        }
    }

    override val contentLayout = R.layout.fragment_egais

    /**
     * Moxy calls this when it needs a presenter. Injecting the fragment fills the presenter field,
     * and that same instance is returned. The cast throws ClassCastException if the application
     * context is not an IDependencyProvider, or if its dependencyProvider is not an
     * EgaisDependencyProvider.
     */
    @ProvidePresenter
    fun providePresenter(): EgaisPresenter {
        EgaisDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .egaisComponent
            .inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val inflate = super.inflateView(view)
        // Binds to the view that the base class inflated, so binding exists before onViewCreated
        // sets up the listeners.
        binding = FragmentEgaisBinding.bind(inflate)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListener()

        // This fires for user taps and also for programmatic changes from enableToggle, so each
        // real change of the switch state reaches setEgaisState.
        binding.egaisSwitch.setOnCheckedChangeListener { _, isEgaisState ->
            presenter.setEgaisState(isEgaisState)
        }
    }

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.TOOLBAR

    fun getTitle(): Int = R.string.settings_title_egais

    override fun onDestroyView() {
        // Runs before super, while view is still non-null, so the keyboard opened by any of the
        // fields gets closed.
        view?.hideSoftKeyBoard()
        super.onDestroyView()
    }

    override fun setupLeftButton() {
        setTitle(getTitle())
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.action_btn_save)
    }

    override fun onRightActionBtnClick() {
        // Sends a snapshot of what is currently typed, not values the presenter already stored
        // from focus changes.
        presenter.onRightActionBtnClick(getEgaisPresentationModel())
    }

    override fun hideRightButtonLoadingState() {
        rightButton?.hideLoadingState()
    }

    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    override fun showInfo(authenticateResponse: AuthenticateResponse) {
        // Joins id and role with " | ". For example, id 7 and role cashier show as "7 | cashier".
        showToast("${authenticateResponse.id} | ${authenticateResponse.role}", ToastType.ERROR)
    }

    /**
     * Enables or disables every descendant of egaisContainer except the switch, plus the right
     * button. It then notifies the presenter, which may answer with further view calls.
     */
    override fun enableViews(enable: Boolean) {
        toggleViewControls(enable, binding.egaisContainer)
        rightButton?.isEnabled = enable
        presenter.onChangeStateEgaisToggle()
    }

    override fun enableToggle(enable: Boolean) {
        // Changing isChecked here triggers the switch listener when the value actually changes,
        // which calls back into presenter.setEgaisState.
        binding.egaisSwitch.isChecked = enable
    }

    override fun changeStateIpAddressUtm(state: State) {
        binding.ipAddressUtmQaslFloatingEditText.changeState(state)
    }

    override fun changeStatePortUtm(state: State) {
        binding.portUtmQaslFloatingEditText.changeState(state)
    }

    override fun changeStateIpAddressFau(state: State) {
        binding.ipAddressFauQaslFloatingEditText.changeState(state)
    }

    override fun changeStatePortFau(state: State) {
        binding.portFauQaslFloatingEditText.changeState(state)
    }

    override fun changeStateLoginFau(state: State) {
        binding.loginFauQaslFloatingEditText.changeState(state)
    }

    override fun changeStatePasswordFau(state: State) {
        binding.passwordFauQaslFloatingEditText.changeState(state)
    }

    /**
     * message is a string resource id, not literal text.
     */
    override fun showFauError(message: Int) {
        binding.fauErrorTextView.viewVisible()
        binding.fauErrorTextView.setText(message)
    }

    override fun hideFauError() {
        binding.fauErrorTextView.viewGone()
    }

    override fun showBlockView(subscriptionsState: SubscriptionsState) {
        binding.blockView.viewVisible()
        // SubscriptionHandler derives the block message from the EGAIS_SALE subscription and the
        // given state. The action button is then hidden so the save action is no longer offered.
        binding.blockView.setupMessageBlockSubscription(SubscriptionHandler.handle(Subscription.EGAIS_SALE, subscriptionsState))
        hideActionButton()
    }

    /**
     * Fills the fields from the model. Setting the radio buttons lets the radio group listener run
     * checkVariantModule, which applies the matching layout and reports both module flags back to
     * the presenter.
     */
    override fun restoreViewsState(egaisPresentationModel: EgaisPresentationModel) {
        binding.innQaslFloatingEditText.setText(egaisPresentationModel.inn)
        binding.kppQaslFloatingEditText.setText(egaisPresentationModel.kpp)
        binding.descriptionQaslFloatingEditText.setText(egaisPresentationModel.description)
        binding.addressQaslFloatingEditText.setText(egaisPresentationModel.sellPointAddress)

        binding.ipAddressUtmQaslFloatingEditText.setText(egaisPresentationModel.utmIpAddress)
        binding.portUtmQaslFloatingEditText.setText(egaisPresentationModel.utmPort)

        binding.ipAddressFauQaslFloatingEditText.setText(egaisPresentationModel.fauIpAddress)
        binding.portFauQaslFloatingEditText.setText(egaisPresentationModel.fauPort)
        binding.loginFauQaslFloatingEditText.setText(egaisPresentationModel.fauLogin)
        binding.passwordFauQaslFloatingEditText.setText(egaisPresentationModel.fauPassword)

        binding.atolHubRadioButton.isChecked = egaisPresentationModel.utmModuleState
        binding.frontolUnitRadioButton.isChecked = egaisPresentationModel.fauModuleState
    }

    /**
     * Mirrors restoreViewsState field for field. Text is taken as typed, so description and
     * address are not trimmed here, unlike the values sent on focus loss.
     */
    fun getEgaisPresentationModel(): EgaisPresentationModel {
        return EgaisPresentationModel(
            inn = binding.innQaslFloatingEditText.text,
            kpp = binding.kppQaslFloatingEditText.text,
            description = binding.descriptionQaslFloatingEditText.text,
            sellPointAddress = binding.addressQaslFloatingEditText.text,

            utmIpAddress = binding.ipAddressUtmQaslFloatingEditText.text,
            utmPort = binding.portUtmQaslFloatingEditText.text,

            fauIpAddress = binding.ipAddressFauQaslFloatingEditText.text,
            fauPort = binding.portFauQaslFloatingEditText.text,
            fauLogin = binding.loginFauQaslFloatingEditText.text,
            fauPassword = binding.passwordFauQaslFloatingEditText.text,

            utmModuleState = binding.atolHubRadioButton.isChecked,
            fauModuleState = binding.frontolUnitRadioButton.isChecked
        )
    }

    override fun setupFauIdleStatus(resIdStatus: Int, resIdIcon: Int) {
        binding.fauStatusView.setupIdleStatus(resIdStatus, resIdIcon)
    }

    override fun setupFauLoadingStatus(resIdStatus: Int) {
        binding.fauStatusView.setupLoadingStatus(resIdStatus)
    }

    override fun setupUtmIdleStatus(resIdStatus: Int, resIdIcon: Int) {
        binding.utmStatusView.setupIdleStatus(resIdStatus, resIdIcon)
    }

    override fun setupUtmLoadingStatus(resIdStatus: Int) {
        binding.utmStatusView.setupLoadingStatus(resIdStatus)
    }

    /**
     * Walks the tree depth first. Nested groups are disabled themselves and then descended into.
     * The egaisSwitch is skipped, so it stays usable and can switch the module back on while
     * everything else is off.
     */
    private fun toggleViewControls(enable: Boolean, root: ViewGroup) {
        for (i in 0 until root.childCount) {
            val childView = root.getChildAt(i)

            if (childView.id != R.id.egaisSwitch)
                childView.isEnabled = enable

            if (childView is ViewGroup) {
                toggleViewControls(enable, childView)
            }
        }
    }

    private fun setupListener() {
        setupRequisites()
        setupUtm()
        setupFau()
    }

    private fun setupRequisites() {
        // Any change in the group, whether from the user or from restoreViewsState, re-applies the
        // variant layout.
        binding.chooseVariantModuleRadioGroup.setOnCheckedChangeListener { _, _ ->
            checkVariantModule()
        }

        with(binding.innQaslFloatingEditText) {
            setOnFocusChangeAction {
                // it is the new focus state, so the value is reported only when the field loses
                // focus.
                if (!it) presenter.onInnChanged(text)
            }
        }

        with(binding.kppQaslFloatingEditText) {
            setOnFocusChangeAction {
                if (!it) presenter.onKppChanged(text)
            }
        }

        with(binding.descriptionQaslFloatingEditText) {
            setOnFocusChangeAction {
                // The input filter blocks leading whitespace while typing, and trim removes
                // trailing spaces before the value is reported.
                if (!it) presenter.onDescriptionChanged(text.trim().toString())
            }
            editText?.applyIgnoreLeadWhiteSpaceFilter()
        }

        with(binding.addressQaslFloatingEditText) {
            setOnFocusChangeAction {
                if (!it) presenter.onAddressChanged(text.trim().toString())
            }
            editText?.applyIgnoreLeadWhiteSpaceFilter()
        }
    }

    private fun setupUtm() {
        with(binding.ipAddressUtmQaslFloatingEditText) {
            setOnFocusChangeAction {
                if (!it) presenter.onIpAddressUtmChanged(text)
            }
            // A keystroke notification that is separate from the focus-loss report, so the
            // presenter can react while the user is still typing.
            addTextChangedListener(
                InputTextWatcher {
                    presenter.onNotifyIpAddressUtmChanged(text)
                }
            )
            // Blocks whitespace anywhere in the IP address.
            editText?.applyIgnoreWhiteSpaceFilter()
        }

        with(binding.portUtmQaslFloatingEditText) {
            // With Done, the keyboard is hidden and focus is cleared. Losing focus fires the focus
            // action below, so onPortUtmChanged runs. Returning true consumes the action, and
            // other actions fall through to default handling.
            addOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.hideSoftKeyBoard()
                    v.clearFocus()
                    true
                } else {
                    false
                }
            }
            setOnFocusChangeAction {
                if (!it) presenter.onPortUtmChanged(text)
            }
            addTextChangedListener(
                InputTextWatcher {
                    presenter.onNotifyPortUtmChanged(text)
                }
            )
        }
    }

    private fun setupFau() {
        with(binding.ipAddressFauQaslFloatingEditText) {
            setOnFocusChangeAction {
                if (!it) presenter.onIpAddressFauChanged(text)
            }
            addTextChangedListener(
                InputTextWatcher {
                    presenter.onNotifyIpAddressFauChanged(text)
                }
            )
            editText?.applyIgnoreWhiteSpaceFilter()
        }

        with(binding.portFauQaslFloatingEditText) {
            setOnFocusChangeAction {
                if (!it) presenter.onPortFauChanged(text)
            }
            addTextChangedListener(
                InputTextWatcher {
                    presenter.onNotifyPortFauChanged(text)
                }
            )
        }

        with(binding.loginFauQaslFloatingEditText) {
            setOnFocusChangeAction {
                if (!it) presenter.onLoginFauChanged(text)
            }
            addTextChangedListener(
                InputTextWatcher {
                    presenter.onNotifyLoginFauChanged(text)
                }
            )
            editText?.applyIgnoreWhiteSpaceFilter()
        }

        with(binding.passwordFauQaslFloatingEditText) {
            // Same Done handling as the UTM port. Clearing focus makes the password reach
            // onPasswordFauChanged.
            addOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.hideSoftKeyBoard()
                    v.clearFocus()
                    true
                } else {
                    false
                }
            }
            setOnFocusChangeAction {
                if (!it) presenter.onPasswordFauChanged(text)
            }
            addTextChangedListener(
                InputTextWatcher {
                    presenter.onNotifyPasswordFauChanged(text)
                }
            )
            // Blocks whitespace anywhere in the password.
            editText?.applyIgnoreWhiteSpaceFilter()
        }
    }

    /**
     * Only the first checked branch runs. If neither button is checked, nothing changes and the
     * presenter is not told. Each branch reports both flags. For example, when atolHub is checked
     * the presenter gets onUtmModuleChecked(true) and then onFauModuleChecked(false).
     */
    private fun checkVariantModule() = with(binding) {
        when {
            atolHubRadioButton.isChecked -> {
                fauContainer.viewGone()
                // With FAU hidden, the UTM port is the last field, so the keyboard shows Done,
                // which closes it and commits the port.
                portUtmQaslFloatingEditText.setupImeOption(EditorInfo.IME_ACTION_DONE)
                presenter.onUtmModuleChecked(atolHubRadioButton.isChecked)
                presenter.onFauModuleChecked(frontolUnitRadioButton.isChecked)
            }
            frontolUnitRadioButton.isChecked -> {
                fauContainer.viewVisible()
                // Next moves focus down to the FAU IP field, which is now visible.
                portUtmQaslFloatingEditText.setupImeOption(EditorInfo.IME_ACTION_NEXT)
                portUtmQaslFloatingEditText.setupFocusDirection(
                    FocusDown(ipAddressFauQaslFloatingEditText.id)
                )

                presenter.onUtmModuleChecked(atolHubRadioButton.isChecked)
                presenter.onFauModuleChecked(frontolUnitRadioButton.isChecked)
            }
        }
    }
}
