/*
 * Campaign value kind; toString gives its unit suffix: a percent sign, the ruble symbol, or empty
 * for BONUS.
 */
package ru.altevel.loyalty.data.db.model

import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL

enum class LoyaltyCampaignApplyingType {
  PERCENT {
    override fun toString() = "%"
  },
  MONEY {
    override fun toString() = RUBLE_SYMBOL
  },
  BONUS {
    override fun toString() = ""
  };

}
