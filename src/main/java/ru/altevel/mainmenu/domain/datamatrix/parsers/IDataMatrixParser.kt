/*
 * Contract for the code parsers: each supplies a regex and a map from the name constants to group
 * numbers, and matching and tail removal build on both.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import ru.altevel.mainmenu.domain.datamatrix.model.IDataMatrixInfo

interface IDataMatrixParser {
    fun matches(code: String): Boolean = regex.matches(code)
    fun parse(code: String): IDataMatrixInfo
    fun getWithoutCryptoTail(code: String) : String {
        return try {
            // If indexes has no CRYPTOPACK entry, the !! throws and the catch returns the code
            // unchanged.
            val result = regex.find(code)?.groups?.get(indexes[CRYPTOPACK]!!)
            var codeWithoutTail = code
            if (result != null) { codeWithoutTail = code.replace(result.value, "") }
            codeWithoutTail
        } catch (ex: Exception) { code }
    }

    val regex: Regex
    val indexes: HashMap<String, Int>
}
