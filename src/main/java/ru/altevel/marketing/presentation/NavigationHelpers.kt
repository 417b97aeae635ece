@file:JvmName("NavigationHelpersKt")

package ru.altevel.marketing.presentation

import android.app.Activity

import ru.altevel.marketing.domain.model.ButtonGroupModel

/**
 * [Activity.navigate] with the activity passed first, the form the story dialog calls.
 */
fun navigate(activity: Activity, buttonGroupModel: ButtonGroupModel?) = activity.navigate(buttonGroupModel)
