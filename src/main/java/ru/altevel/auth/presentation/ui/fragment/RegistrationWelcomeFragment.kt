/*
 * Shows the authorization welcome screen, with a greeting and image for the business type, a
 * country flag and label, and buttons that pass their clicks to the presenter. Moxy gets the
 * presenter through providePresenter, which runs Dagger injection on this fragment. The presenter
 * then drives the screen through the RegistrationWelcomeView callbacks, which swap the
 * registration container's fragment, show the migration dialog or start another app. The binding
 * is set in inflateView, and onViewCreated and the callbacks that touch widgets read it
 * afterwards.
 */
package ru.altevel.auth.presentation.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.auth.R
import ru.altevel.auth.databinding.FragmentWelcomeScreenBinding
import ru.altevel.auth.di.registration.RegistrationDependencyProvider
import ru.altevel.auth.presentation.contract.RegistrationWelcomeView
import ru.altevel.auth.presentation.presenter.RegistrationWelcomePresenter
import ru.altevel.auth.presentation.ui.dialog.ServerSwitcherDialog
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.providers.IBuildInfoProvider

/**
 * Отображает welcome-экран авторизации.
 * */
class RegistrationWelcomeFragment : BaseFragment(), RegistrationWelcomeView {

    override fun getStyle(): Style = Style.EMPTY

    override val contentLayout: Int = R.layout.fragment_welcome_screen

    private lateinit var binding: FragmentWelcomeScreenBinding

    /**
     * Set twice: Dagger's inject fills it inside providePresenter, then the Moxy binder assigns
     * the presenter Moxy returns, which may be one it kept from earlier.
     */
    @Inject @InjectPresenter lateinit var presenter: RegistrationWelcomePresenter

    /**
     * Only used when the logo is tapped, after setApiSwitcher has attached that listener.
     */
    @Inject lateinit var netConfigRepository: INetConfigRepository

    @Inject lateinit var buildInfoProvider: IBuildInfoProvider

    @ProvidePresenter
    fun providePresenter(): RegistrationWelcomePresenter {
        RegistrationDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).also {
            it.getRegistrationComponent().inject(this)
        }
        return presenter
    }

    /**
     * The binding has to exist before onViewCreated, because initListener and the country and
     * visibility setup read it there.
     */
    override fun inflateView(view: View): View {
        val rootView = super.inflateView(view)
        binding = FragmentWelcomeScreenBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }

        initListener()

        // The button is made visible only when realBusinessType equals the name of
        // BusinessType.SIGMA, for example the string "SIGMA".
        binding.part.changeBusinessTypeButton.setVisible(
            buildInfoProvider.realBusinessType == BusinessType.SIGMA.name
        )

        with(binding) {
            // isKirgizia picks both the flag and the label, so they always match: true gives ic_kg
            // with country_kg, and false gives ic_russia with country_ru.
            countryImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (buildInfoProvider.isKirgizia) R.drawable.ic_kg
                    else R.drawable.ic_russia
                )
            )
            countryTextView.text = if (buildInfoProvider.isKirgizia) {
                resources.getString(R.string.country_kg)
            } else {
                resources.getString(R.string.country_ru)
            }
        }
    }

    /**
     * Until this call the logo has no click listener and the API label is not made visible;
     * afterwards the label shows the given text.
     */
    override fun setApiSwitcher(text: String) = with(binding.part) {
        apiLabel.viewVisible()
        apiLabel.text = text

        logo.setOnClickListener {
            ServerSwitcherDialog(requireActivity(), netConfigRepository).show()
        }
    }

    /**
     * The dialog can't be cancelled, so the only way out is the OK button, which reports to the
     * presenter.
     */
    override fun showMigrationDialog() {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.migration_ok)
            .text(R.string.migration_ok_text)
            .imgSource(R.drawable.img_splash_dialog)
            .cancellable(false)
            .cancelButtonText("")
            .okButtonText(R.string.action_btn_continue)
            .okButtonClick { presenter.onClickOkOnMigrationSuccessDialog() }
            .build()
            .show()
    }

    /**
     * Opens SplashLauncherActivity of the ru.altevel.app package in a new task with FROM_MIGRATION
     * set to true, then finishes this activity and removes its task. Throws
     * ActivityNotFoundException if that package is not installed.
     */
    override fun startSingleApp() {
        val intent = Intent().apply {
            component = ComponentName(
                "ru.altevel.app",
                "ru.zenlalio.core.splash.SplashLauncherActivity"
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("FROM_MIGRATION", true)
        }
        startActivity(intent)
        requireActivity().finishAndRemoveTask()
    }

    /**
     * replace swaps out whatever is in registration_fragment_container, this fragment included,
     * and commit schedules the change instead of running it at once.
     */
    override fun startAuthByDeviceCodeScreen() {
        val fragment = AuthByDeviceCodeFragment.newInstance()
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.registration_fragment_container, fragment)
            .commit()
    }

    override fun startRegistrationScreen() {
        val fragment = RegistrationFormFragment.newInstance("")
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.registration_fragment_container, fragment)
            .commit()
    }

    /**
     * Unlike the two screens above, this uses commitAllowingStateLoss, so it does not throw once
     * state has been saved, but the change may be missing after a state restore.
     */
    override fun startRegistrationNewKassaScreen() {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.registration_fragment_container, RegistrationNewKassaFragment.newInstance())
            .commitAllowingStateLoss()
    }

    /**
     * typeId is a string resource id that fills the greeting's format argument and also picks the
     * image: business_name_cafe gives welcome_image_restaurant, business_name_service gives
     * welcome_image_service, and retail or any other id gives welcome_image_retail.
     */
    override fun setBusinessType(typeId: Int) = with(binding.part.greeting) {
        text = String.format(getString(R.string.welcome_screen_greeting), getString(typeId))
        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                when (typeId) {
                    R.string.business_name_cafe -> R.drawable.welcome_image_restaurant
                    R.string.business_name_retail -> R.drawable.welcome_image_retail
                    R.string.business_name_service -> R.drawable.welcome_image_service
                    else -> R.drawable.welcome_image_retail
                }
            )
        )
    }

    /**
     * Both overrides do nothing, so this screen sets up no right or left button.
     */
    override fun setupRightButton() = Unit

    override fun setupLeftButton() = Unit

    /**
     * Each button only forwards its click to the presenter, and navigation comes back through the
     * view callbacks above.
     */
    private fun initListener() = with(binding.part) {
        registrationButton.setOnClickListener { presenter.onRegistrationClick() }
        deviceCode.setOnClickListener { presenter.onAuthByDeviceCodeClick() }
        changeBusinessTypeButton.setOnClickListener { presenter.onChangeBusinessTypeClick() }
    }

    companion object {

        @JvmStatic
        fun newInstance() = RegistrationWelcomeFragment()

    }
}
