/*
 * Describes a marked position: its stamps, the organisation and a price and quantity. The build
 * factories create it while removing newline characters from every stamp.
 */
package ru.altevel.egais.data.network.model

data class AlcoFauMarkedPosition(
    val id: String = "",
    val text: String = "",
    val stamps: List<String>,
    val organisation: AlcoFauOrganization,
    val total_price: Double = 0.0,
    val quantity: Int = 0
) : IAlcoFauPosition {
    companion object {
        /**
         * This overload leaves id and text empty and builds the organisation from inn and kpp.
         */
        @JvmStatic
        fun build(
            inn: String,
            kpp: String,
            stamps: List<String>,
            total_price: Double,
            quantity: Int
        ): AlcoFauMarkedPosition {
            return AlcoFauMarkedPosition(
                stamps = stamps.formatStamps(),
                organisation = AlcoFauOrganization(inn, kpp),
                total_price = total_price,
                quantity = quantity
            )
        }

        @JvmStatic
        fun build(
            id:String,
            text: String,
            stamps: List<String>,
            organisation: AlcoFauOrganization,
            total_price: Double,
            quantity: Int
        ) = AlcoFauMarkedPosition(id, text, stamps.formatStamps(), organisation, total_price, quantity)

        /**
         * "\\n" is a regex that matches a newline character, so line breaks inside each stamp are
         * removed. Other characters, including carriage returns, stay.
         */
        private fun List<String>.formatStamps() = mapTo(arrayListOf()) { it.replace("\\n".toRegex(), "") }

    }
}
