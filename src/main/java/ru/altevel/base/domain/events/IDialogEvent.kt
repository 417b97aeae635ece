/*
 * Marker interface with no members, used as the element type of AppNotificationEvents' subject.
 */
package ru.altevel.base.domain.events

interface IDialogEvent
