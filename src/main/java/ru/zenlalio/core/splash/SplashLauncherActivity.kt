/*
 * Enables SplashActivity as a component, starts it in a new task with FROM_MIGRATION set, then
 * finishes, so SplashActivity opens the migration fragment.
 */
package ru.zenlalio.core.splash

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SplashLauncherActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DONT_KILL_APP keeps the running process alive while the component state changes.
        packageManager.setComponentEnabledSetting(
                ComponentName(packageName, SplashActivity::class.java.name),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)

        val migrateIntent = Intent(this, SplashActivity::class.java)
        migrateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        migrateIntent.putExtra("FROM_MIGRATION", true)
        startActivity(migrateIntent)

        finish()
    }
}
