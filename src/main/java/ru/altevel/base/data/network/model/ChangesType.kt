/*
 * The three kinds of change that a ChangesModel can describe.
 */
package ru.altevel.base.data.network.model

enum class ChangesType {Creation, Modification, Delete}
