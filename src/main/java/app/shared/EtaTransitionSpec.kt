/*
 * Builds the ContentTransform an AnimatedContent uses when its value changes; entering and leaving
 * content slide in the same upward direction, so the text appears to roll up.
 */
package app.shared

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

/**
 * Shared transition spec of AnimatedContent ([id] 28, the ETA text): the new value slides in from
 * below and fades in while the old one slides out upwards and fades out, both on a spring of
 * stiffness 400.
 */
class EtaTransitionSpec(val id: Int) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // A visibility threshold of one pixel on each axis lets the spring settle once the offset
        // is within 1 px.
        val slide = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))
        // it is the content's full height: the new text starts one height below its place, and the
        // old text ends one height above.
        return (slideInVertically(slide) { it } + fadeIn()) togetherWith (slideOutVertically(slide) { -it } + fadeOut())
    }
}
