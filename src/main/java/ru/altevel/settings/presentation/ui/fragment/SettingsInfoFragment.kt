/*
 * Shows the app information screen: app version, sell point and device data, FN version with error
 * colouring, and a catalog address that appears only on request. User actions (reset registration,
 * license info, catalog address edits) go to the presenter, which calls back to open the matching
 * dialog. A long press on the version asks the hosting CoreActivity to show its force-send-logs
 * dialog. As in the other settings fragments, providePresenter injects the fragment, and
 * inflateView sets binding before onViewCreated uses it.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.WebViewFragment
import ru.altevel.base.presentation.ui.utils.InputTextWatcher
import ru.altevel.base.utils.extensions.timber
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsInfoBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsInfoView
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment

/**
 * Bundled asset page opened by showLicenseInfoDialog through WebViewFragment.
 */
private const val LICENSE_URL = "file:///android_asset/license/license.html"

class SettingsInfoFragment : BaseSettingsFragment(), ISettingsInfoView {

    companion object {

        @JvmStatic
        fun newInstance(): SettingsInfoFragment {
            return SettingsInfoFragment()
        }
    }

    private lateinit var binding: FragmentSettingsInfoBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsInfoPresenter

    /**
     * Title shown in the toolbar by BaseSettingsFragment.setupLeftButton.
     */
    override val title: Int get() = R.string.settings_title_info
    override val contentLayout: Int = R.layout.fragment_settings_info

    @ProvidePresenter
    fun providePresenter(): SettingsInfoPresenter {
        // Throws ClassCastException if the application or its dependency provider is not of the
        // expected type.
        val dependencyProvider = SettingsDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
        // Fills the @Inject presenter field that is returned to Moxy.
        dependencyProvider.settingsComponent.inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val root = super.inflateView(view)
        binding = FragmentSettingsInfoBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up this app's own package; a NameNotFoundException is logged and gives null
        // instead of failing the screen.
        val packageInfo = try {
            requireActivity().let { activity ->
                activity.packageManager.getPackageInfo(activity.packageName, 0)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            timber().e(e)
            null
        }

        // The qasl_version string is a format pattern with the version as its argument; a null
        // packageInfo or a null versionName both put "-" there.
        binding.fragmentSettingsInfoAppVersion.text =
            String.format(resources.getString(R.string.qasl_version), packageInfo?.versionName ?: "-")

        binding.resetRegistrationButton.setOnClickListener {
            presenter.onStartResetRegistration()
        }

        binding.licenseInfoButton.setOnClickListener {
            presenter.onLicenseInfo()
        }

        // долгое нажатие на версию открывает диалог принудительной отправки логов
        binding.fragmentSettingsInfoAppVersion.setOnLongClickListener {
            (requireActivity() as? CoreActivity)?.showForceSendLogsDialog()
            // Returning true consumes the long press. If the activity is not a CoreActivity, the
            // as? cast gives null and nothing is shown.
            true
        }

        // Every text change passes the current text to setCatalogUrl. That includes the text set
        // in showKgCatalogAddress, so showing an address also sends it back to the presenter.
        binding.catalogAddressText.addTextChangedListener(
            InputTextWatcher {
                presenter.setCatalogUrl(binding.catalogAddressText.text)
            }
        )
    }

    /**
     * The catalog address views become visible only through this call; otherwise they keep the
     * layout's initial visibility.
     */
    override fun showKgCatalogAddress(address: String) {
        binding.catalogAddressView.viewVisible()
        binding.catalogAddressTitle.viewVisible()
        binding.catalogAddressText.text = address
    }

    override fun setDeviceData(sellPointName: String, sellPointInn: String, deviceName: String) {
        binding.fragmentSettingsInfoCafeTitle.text = sellPointName
        binding.fragmentSettingsInfoInn.text = sellPointInn
        binding.fragmentSettingsInfoCafeSubTitle.text = deviceName
    }

    /**
     * The FN version text colour comes from a theme attribute: error when isError is true,
     * otherwise base_00.
     */
    override fun setFnData(version: String, isError: Boolean) {
        binding.fragmentSettingsFnVersion.text = version
        binding.fragmentSettingsFnVersion.setTextColor(
            requireContext().getAttrColorId(
                if (isError) {
                    R.attr.error
                } else {
                    R.attr.base_00
                }
            )
        )
    }

    /**
     * Added without a container under ResetRegistrationFragment.TAG. The commit is asynchronous,
     * so the dialog does not exist yet when this method returns.
     */
    override fun showResetRegistrationDialog() {
        val fragment = ResetRegistrationFragment.newInstance()
        parentFragmentManager.beginTransaction()
            .add(fragment, ResetRegistrationFragment.TAG)
            .commit()
    }

    /**
     * Opens the bundled license page in a WebViewFragment on the activity's fragment manager,
     * tagged the same way as showFaq.
     */
    override fun showLicenseInfoDialog() {
        WebViewFragment.newInstance(
            resources.getString(R.string.license_info_text_button),
            LICENSE_URL
        ).show(requireActivity().supportFragmentManager, WebViewFragment::class.java.canonicalName)
    }
}
