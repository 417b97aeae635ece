/*
 * Screen that installs an app, by default the UPDATER entry. The install button hands appInfo to
 * the presenter, which drives the screen through InstallerView calls. Dagger injects the presenter
 * when Moxy asks for it. startInstallActivity opens the system package installer on a FileProvider
 * content URI. Every activity result is reported back to the presenter.
 */
package ru.zenlalio.core.installer.presentation.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.R
import ru.zenlalio.core.databinding.ActivityAppInstallerBinding
import ru.zenlalio.core.installer.domain.model.AppInstallInfo
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter
import ru.altevel.account.presentation.ui.activity.BaseActivity
import ru.altevel.base.utils.extensions.timber

class InstallerActivity : BaseActivity(), InstallerView {

    companion object {
        const val REQUEST_INSTALL = 1
        /**
         * Evaluates to 1 + 100 = 101.
         */
        const val INSTALLER_ACTIVITY: Int = REQUEST_INSTALL + 100
    }

    var appInfo = AppInstallInfo.UPDATER


    @Inject
    @InjectPresenter
    lateinit var presenter: InstallerPresenter;

    /**
     * Moxy calls this through the presenter binder. Injection fills the presenter field as a side
     * effect, so the returned instance is the scoped one from InstallerModule. The binder then
     * assigns it to the field again.
     */
    @ProvidePresenter
    fun providePresenter(): InstallerPresenter {
        CashRegisterApplication.getInstance().apply {
            dependencyProvider.installerComponent.inject(this@InstallerActivity)
        }
        return presenter
    }

    private lateinit var binding: ActivityAppInstallerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppInstallerBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )

        binding.installButton.setOnClickListener {
            presenter.onInstall(appInfo)
        }
    }

    override fun showError(messageId: Int) {
        showError(getString(messageId))
    }

    override fun showError(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setTitle(getString(R.string.installer_error))
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .show()
    }

    override fun startInstallActivity(file: File) {
        val uri = getUri(file)
        val i = Intent(Intent.ACTION_INSTALL_PACKAGE)
        i.data = uri
        // Marks the package as not from an unknown source. The read grant lets the installer open
        // the content URI.
        i.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
        i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivityForResult(i, REQUEST_INSTALL)
    }

    override fun finishSuccessfully() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        timber().i("onActivityResult $requestCode $resultCode")
        // Any request code and result code, cancellation included, is passed on the same way.
        presenter.onInstallCompleted()
    }

    override fun showInstallButton(enabled: Boolean) {
        binding.installButton.isEnabled = enabled
    }
    private fun getUri(file: File): Uri {
        // generate a content://URI for the file
        return FileProvider.getUriForFile(this, getAuthority(), file)
    }

    private fun getAuthority(): String {
        // getUriForFile fails unless a FileProvider with exactly this authority is declared and
        // the file lies within its configured paths.
        return buildInfoProvider.packageName + ".provider"
    }
}
