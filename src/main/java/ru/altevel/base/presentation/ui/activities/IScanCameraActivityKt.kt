/*
 * The request code that onRequestCameraPermissionResult uses to recognise the camera permission
 * result.
 */
@file:JvmName("IScanCameraActivityKt")

package ru.altevel.base.presentation.ui.activities

const val CAMERA_REQUEST_CODE = 1001
