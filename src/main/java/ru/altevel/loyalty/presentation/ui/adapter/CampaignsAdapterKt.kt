/*
 * View-type codes that CampaignsAdapter returns and checks when dispatching rows.
 */
@file:JvmName("CampaignsAdapterKt")

package ru.altevel.loyalty.presentation.ui.adapter

const val CAMPAIGN = 1
const val TITLE = 0
