/*
 * Marker interface with no members; any class may implement it to share one type.
 */
package ru.altevel.base.domain.model

interface ListItem
