/*
 * Status of an access token: Active or Blocked.
 */
package ru.altevel.account.domain.model

enum class AccessTokenStatus {

    Active, Blocked

}
