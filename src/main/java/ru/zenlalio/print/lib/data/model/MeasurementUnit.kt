/*
 * Maps measurement units between numeric codes and short Russian labels in both directions. Each
 * constant carries a fixed code, grouped by tens per kind of quantity, and the companion converts
 * a label to a constant and back. Every constant except otherUnits has a label that fromName maps
 * back to the same constant, so the pair round-trips. otherUnits is the catch-all in both
 * directions.
 */
package ru.zenlalio.print.lib.data.model

public enum class MeasurementUnit(public val code: Int) {
    piece(0),
    gram(10),
    kilogram(11),
    ton(12),
    centimeter(20),
    decimeter(21),
    meter(22),
    squareCentimeter(30),
    squareDecimeter(31),
    squareMeter(32),
    milliliter(40),
    liter(41),
    cubicMeter(42),
    kilowattHour(50),
    gkal(51),
    day(70),
    hour(71),
    minute(72),
    second(73),
    kilobyte(80),
    megabyte(81),
    gigabyte(82),
    terabyte(83),
    otherUnits(255);

    public companion object {

        /**
         * Matches the label exactly and case-sensitively. Null or any unlisted label, such as "кг
         * " with a trailing space, yields otherUnits rather than failing.
         */
        public fun fromName(name: String?): MeasurementUnit {
            return when (name) {
                "кг" -> kilogram
                "шт" -> piece
                "м2" -> squareMeter
                "м" -> meter
                "см2" -> squareCentimeter
                "г" -> gram
                "см" -> centimeter
                "л" -> liter
                "м3" -> cubicMeter
                "т" -> ton
                "кВт/ч" -> kilowattHour
                "Гкал" -> gkal
                "сутки" -> day
                "час" -> hour
                "мин" -> minute
                "сек" -> second
                "Кбайт" -> kilobyte
                "Мбайт" -> megabyte
                "Гбайт" -> gigabyte
                "Тбайт" -> terabyte
                "дм" -> decimeter
                "дм2" -> squareDecimeter
                "мл" -> milliliter
                else -> otherUnits
            }

        }

        /**
         * Declared as an extension inside the companion, so callers need the companion in scope or
         * imported. The else branch is reached only by otherUnits.
         */
        public fun MeasurementUnit.toName(): String {
            return when (this) {
                piece -> "шт"
                gram -> "г"
                kilogram -> "кг"
                ton -> "т"
                centimeter -> "см"
                decimeter -> "дм"
                meter -> "м"
                squareCentimeter -> "см2"
                squareDecimeter -> "дм2"
                squareMeter -> "м2"
                milliliter -> "мл"
                liter -> "л"
                cubicMeter -> "м3"
                kilowattHour -> "кВт/ч"
                gkal -> "Гкал"
                day -> "сутки"
                hour -> "час"
                minute -> "мин"
                second -> "сек"
                kilobyte -> "Кбайт"
                megabyte -> "Мбайт"
                gigabyte -> "Гбайт"
                terabyte -> "Тбайт"
                else -> "иные единицы"
            }
        }

    }
}
