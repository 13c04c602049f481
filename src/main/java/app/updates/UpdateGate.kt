/*
 * Turns the root's compiled-form call into composition: with the caller's composer, Bridge.run
 * draws UpdateHost for the updater, wrapping the app content.
 */
package app.updates

import androidx.compose.runtime.Composer
import app.update.UpdateHost
import updates.Updater

/**
 * The root's update gate in the compiled form the root calls it in (ContentLambda index 2):
 * [UpdateHost] around the app's [content] (a composable lambda from Y.f_2.b).
 */
fun UpdateGate(updater: Updater, content: Any, composer: Composer, changed: Int) {
    Q.Bridge.run(composer) { UpdateHost(updater) { Q.Bridge.content2(content) } }
}
