/*
 * Defines the action constants, and JvmName exposes them to Java on UnstructuredDocumentDataKt
 * instead of UnstructuredDocumentDataKtKt.
 */
@file:JvmName("UnstructuredDocumentDataKt")

package ru.altevel.upd.data.network.model

const val ACTION_ACCEPT = "ACCEPT"
const val ACTION_DECLINE= "DECLINE"
