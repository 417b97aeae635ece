/*
 * Exception passing an OrderItemVM with its modifier groups and variations to the catcher. The
 * stored ArrayList references are the ones passed in, not copies.
 */
package ru.altevel.order.domain.exception

import java.util.ArrayList
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.order.domain.model.OrderItemVM

class ShowProductDetailsException(val orderItemVM: OrderItemVM,
                                  val modifierGroups: ArrayList<ModifierGroupInfo>,
                                  val variations: ArrayList<VariationModel>) : Exception()
