/*
 * Field-less BaseEntity subclass; each instance carries the same constant type tag.
 */
package ru.zenlalio.print.lib.data.model

class GetShiftTotals: BaseEntity(type = "getShiftTotals")
