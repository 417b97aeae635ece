/*
 * Pairs a name with a URL, and reading either field before it is assigned throws.
 */
package ru.altevel.mainmenu.data.network.model

class UriResponse {

    lateinit var name: String
    lateinit var url: String

}
