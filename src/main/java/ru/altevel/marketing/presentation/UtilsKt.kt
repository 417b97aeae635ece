/*
 * Turns a button model's action into an Intent and starts it. Settings actions ask the
 * CoreActivity's uiProvider for an intent, and OpenUrl builds an ACTION_VIEW intent from
 * actionUrl.
 */
@file:JvmName("UtilsKt")

package ru.altevel.marketing.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.marketing.domain.model.ButtonGroupAction
import ru.altevel.marketing.domain.model.ButtonGroupModel

fun Activity.navigate(buttonGroupModel: ButtonGroupModel?) {

  // The cast yields null for activities that are not a CoreActivity, so both settings actions then
  // produce no intent.
  val coreActivity = this as? CoreActivity

  val intent = when (buttonGroupModel?.action) {
    null -> null
    ButtonGroupAction.OpenSettingsSubscription -> coreActivity?.uiProvider?.getSettingsActivity("SUBSCRIPTION")
    ButtonGroupAction.BuyMarkingModule -> coreActivity?.uiProvider?.getSettingsActivity("SUBSCRIPTION", "BuyMarkingModule")
    ButtonGroupAction.OpenUrl -> Intent(Intent.ACTION_VIEW, Uri.parse(buttonGroupModel.actionUrl))
  }

  // A null intent is skipped without error. This covers a missing model, a missing action or no
  // provider.
  intent?.let { startActivity(it) }

}
