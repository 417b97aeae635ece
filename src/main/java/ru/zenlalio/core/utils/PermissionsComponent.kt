/*
 * Dagger-style component contract that lets an Updater receive its dependencies by injection.
 */
package ru.zenlalio.core.utils

import ru.altevel.base.domain.usecase.Updater

interface PermissionsComponent {
    fun inject(updater: Updater)
}
