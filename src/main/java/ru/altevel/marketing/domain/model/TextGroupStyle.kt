/*
 * Lists the eight text styles a TextGroupModel can name.
 */
package ru.altevel.marketing.domain.model

enum class TextGroupStyle {
    Body2,
    Body1,
    Body3,
    Large1,
    Large2,
    Large3,
    Title,
    SubTitle,
}
