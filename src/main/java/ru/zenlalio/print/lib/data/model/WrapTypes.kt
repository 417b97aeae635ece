package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

/**
 * Правила переноса строк
 * none - не переносить (строка не влезает на текущую, идет на следующую)
 * chars - буквы (строка не влезает целиком, то может быть разрезана на кол-до символов, проверяя что не попало в константы)
 * words - слова (перевод на следующую строку только по пробелу - не переносит слова на несколько строк)
 */
enum class WrapTypes {
    /**
     * Gson reads and writes these lowercase strings, so renaming a constant leaves its JSON value
     * unchanged.
     */
    @SerializedName("none")
    NONE,
    @SerializedName("chars")
    CHARS,
    @SerializedName("words")
    WORDS
}
