/*
 * Describes an additional attribute value and whether it should be printed.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because print defaults to true, omitting it still asks for printing.
 */
class AdditionalAttribute(

    @SerializedName("value")
    val value: String,

    @SerializedName("print")
    val print: Boolean = true

) : BaseEntity("additionalAttribute")
