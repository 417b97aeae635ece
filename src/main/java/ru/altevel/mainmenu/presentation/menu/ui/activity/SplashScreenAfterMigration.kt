/*
 * Shows a single splash screen after migration; pressing the next button records in preferences
 * that the single-app splash was shown, then closes the activity.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.mainmenu.databinding.SplashScreenMigrBinding
import ru.altevel.mainmenu.di.MainMenuDependencyProvider

class SplashScreenAfterMigration: AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SplashScreenMigrBinding

    @Inject
    lateinit var preferencesManager: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the click listener can fire, since preferencesManager is
        // lateinit; both casts throw ClassCastException if the application or its provider has the
        // wrong type.
        MainMenuDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).dependencyProvider)
            .getMainMenuComponent().inject(this)
        binding = SplashScreenMigrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nextButton.setOnClickListener {
            preferencesManager.setSingleAppSplashShowed(true)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Полноэкранный режим со скрытой панелью навигации
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
