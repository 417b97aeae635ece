/*
 * Holds one story and its pages; every field is nullable except wasShown, the only mutable one,
 * starting false.
 */
package ru.altevel.marketing.domain.model

data class StoryModel (
    val uniqueId: String?,
    val title: String?,
    val visible: Boolean?,
    val dueDate: String?,
    val type: StoryType?,
    val previewImageUrl: String?,
    val campaign: String?,
    val pages: List<StoriesPageModel>?,
    var wasShown: Boolean = false,
)
