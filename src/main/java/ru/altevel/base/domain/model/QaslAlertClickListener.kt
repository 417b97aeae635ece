/*
 * Abstract base implementing both View and DialogInterface click listeners, so one object can
 * serve either.
 */
package ru.altevel.base.domain.model

import android.content.DialogInterface
import android.view.View

abstract class QaslAlertClickListener : View.OnClickListener, DialogInterface.OnClickListener
