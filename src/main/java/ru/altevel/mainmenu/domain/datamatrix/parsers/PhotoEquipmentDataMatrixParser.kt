/*
 * Parses a photo-equipment DataMatrix string into PhotoEquipmentDataMatrixInfo with the GTIN and
 * serial block only. parse runs regex, reads groups by number via indexes and returns an empty
 * info when nothing matches.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex
import ru.altevel.mainmenu.domain.datamatrix.model.PhotoEquipmentDataMatrixInfo

class PhotoEquipmentDataMatrixParser @Inject constructor() : IDataMatrixParser {
    override val regex: Regex get() {
        // The serial block here is 20 characters, so a match needs at least 2+14+2+20 = 38
        // characters.
        return Regex("^01(?<gtin>\\d{14})21(?<serialblock>.{20})(?<cryptopack>.*)")
    }

    override fun parse(code: String): PhotoEquipmentDataMatrixInfo {
        val groups = regex.find(code)?.groups as? MatchNamedGroupCollection
        return if (groups == null) {
            PhotoEquipmentDataMatrixInfo()
        } else {
            PhotoEquipmentDataMatrixInfo(
                groups[indexes.getValue("gtin")]?.value,
                groups[indexes.getValue("serialblock")]?.value
            )
        }
    }

    /**
     * Group numbers 1 to 3 follow the order of the capturing groups in regex.
     */
    override val indexes: HashMap<String, Int> get() {
        val hashMap = hashMapOf<String, Int>()
        hashMap["gtin"] = 1
        hashMap["serialblock"] = 2
        hashMap["cryptopack"] = 3
        return hashMap
    }
}
