/*
 * Serializable wrapper that gives a list of applied loyalty campaign infos a single class.
 */
package ru.altevel.order.data.db.model

import java.io.Serializable
import java.util.ArrayList

data class AppliedLoyaltyCampaignInfos(val items: ArrayList<AppliedLoyaltyCampaignInfo>) : Serializable
