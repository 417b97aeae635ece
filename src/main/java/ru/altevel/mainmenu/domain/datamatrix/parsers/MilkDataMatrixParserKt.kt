/*
 * Group names for the point-position digit and the weight digits of MilkDataMatrixParser's 310
 * block.
 */
@file:JvmName("MilkDataMatrixParserKt")

package ru.altevel.mainmenu.domain.datamatrix.parsers

const val POINT_POSITION = "pointPosition"
const val WEIGHT = "weight"
