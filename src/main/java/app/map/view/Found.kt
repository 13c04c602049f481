/*
 * Locating state after a fix, keeping the reported accuracy.
 */
package app.map.view

data class Found(
    val accuracyM: Float?,
) : LocationState
