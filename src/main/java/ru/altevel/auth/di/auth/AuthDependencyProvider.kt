/*
 * Caches one AuthComponent: getAuthComponent builds it on the first call and reuses it, and after
 * releaseAuthComponent the next call builds a new one.
 */
package ru.altevel.auth.di.auth

import ru.altevel.base.di.BaseDependencyProvider

interface AuthDependencyProvider: BaseDependencyProvider {

  var authComponentField: AuthComponent?

  /**
   * Get AuthComponent
   *
   * @return [AuthComponent]
   */
  fun getAuthComponent(): AuthComponent {
    if (authComponentField == null) {
      authComponentField = getCastedAppComponent().addAuthComponent(AuthModule())
    }
    return authComponentField!!
  }

  fun releaseAuthComponent() {
    authComponentField = null
  }

  private fun getCastedAppComponent() : AuthAppComponent {
    // Throws ClassCastException if appComponent does not implement AuthAppComponent.
    return appComponent as AuthAppComponent
  }
}
