/*
 * Lists the three kinds of story a StoryModel can name in type.
 */
package ru.altevel.marketing.domain.model

enum class StoryType {
    Simple,
    Notifications,
    TechWhatsNew,
}
