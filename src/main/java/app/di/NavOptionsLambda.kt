/*
 * Configures navigation options by index: 0, 1 and 2 set launchSingleTop only, while 3 also pops
 * the back stack up to home.
 */
package app.di

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1

class NavOptionsLambda(
    val index: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any other index expects p1 to be a Byte and returns it as two lowercase hex digits. For
        // example, 10 gives "0a" and -1 gives "ff".
        return when (index) {
            0, 1, 2 -> {
                (p1 as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            3 -> {
                val options = p1 as NavOptionsBuilder
                options.popUpTo("home")
                options.launchSingleTop = true
                Unit
            }
            else -> "%02x".format(p1 as Byte)
        }
    }
}
