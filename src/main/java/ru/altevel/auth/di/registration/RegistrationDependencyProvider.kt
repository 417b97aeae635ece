/*
 * Holds one RegistrationComponent: getRegistrationComponent creates it on the first call or after
 * releaseRegistrationComponent has cleared it, and otherwise returns the cached instance.
 */
package ru.altevel.auth.di.registration

import ru.altevel.base.di.BaseDependencyProvider

interface RegistrationDependencyProvider : BaseDependencyProvider {

  var regComponentField: RegistrationComponent?

  /**
   * Get RegistrationComponent
   *
   * @return [RegistrationComponent]
   */
  fun getRegistrationComponent(): RegistrationComponent {
    if (regComponentField == null) {
      regComponentField = getCastedAppComponent().addRegistrationComponent(RegistrationModule())
    }
    return regComponentField!!
  }

  fun releaseRegistrationComponent() {
    regComponentField = null
  }

  private fun getCastedAppComponent(): RegistrationAppComponent {
    // Throws ClassCastException if appComponent does not implement RegistrationAppComponent.
    return appComponent as RegistrationAppComponent
  }
}
