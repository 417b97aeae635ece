/*
 * A marker interface with no members, which any type may implement.
 */
package ru.altevel.egais.data.network.model

interface IAlcoFauPosition {
}
