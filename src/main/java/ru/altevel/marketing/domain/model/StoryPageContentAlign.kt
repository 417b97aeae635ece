/*
 * Lists nine content placements, each pairing a vertical position with a horizontal one.
 */
package ru.altevel.marketing.domain.model

enum class StoryPageContentAlign {
    TopStart,
    TopCenter,
    TopEnd,
    BottomStart,
    BottomCenter,
    BottomEnd,
    CenterStart,
    CenterCenter,
    CenterEnd
}
