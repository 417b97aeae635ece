/*
 * A short-lived activity that RxPermissions starts. It reads the permission array from its intent,
 * asks the system once, passes the answer to the current RxPermissions and finishes.
 */
package ru.altevel.base.domain.permissions.rxpermissions

import android.app.Activity
import android.os.Bundle

/**
 * Transparent activity that asks the system for the permissions RxPermissions passes it, hands
 * the answer back and closes.
 */
class ShadowActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start asks; a recreated activity waits for the answer to the request
        // already in progress.
        if (savedInstanceState == null) {
            val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
            if (permissions.isNullOrEmpty()) {
                finish()
            } else {
                requestPermissions(permissions, REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            RxPermissions.current()?.onRequestPermissionsResult(permissions, grantResults)
        }
        // Finishes whatever the request code, so the transparent activity never stays open.
        finish()
    }

    companion object {
        const val EXTRA_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 42
    }
}
