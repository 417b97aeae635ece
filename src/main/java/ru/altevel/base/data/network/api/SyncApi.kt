/*
 * Declares an interface that has no members.
 */
package ru.altevel.base.data.network.api

interface SyncApi {
}
