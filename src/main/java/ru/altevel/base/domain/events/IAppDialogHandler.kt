/*
 * AppDialogHandler calls subscribeEvent with an activity, then later clear.
 */
package ru.altevel.base.domain.events

import androidx.fragment.app.FragmentActivity

interface IAppDialogHandler {
    fun subscribeEvent(activity: FragmentActivity)
    fun clear()
}
