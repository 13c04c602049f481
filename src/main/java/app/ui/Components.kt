package app.ui

import a.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.jalvefen.rider.StatusLevel

/**
 * The post-trip cards' names for the app's buttons and banners, in compiled form (…, composer,
 * $changed, $default): the buttons and banners of a.a_2, and the error line and busy button of
 * [CommonComponents].
 */
object Components {

    /** (text, onClick, modifier = Modifier, icon = null, enabled = true, loading = false) */
    @JvmStatic
    fun PrimaryButton(
        text: String, onClick: Function0<Unit>, modifier: Modifier?, icon: ImageVector?, enabled: Boolean,
        loading: Boolean, composer: Composer, changed: Int, default: Int,
    ) = a_2.h(text, onClick, modifier, icon, enabled, loading, composer, changed, default)

    /** (text, onClick, modifier = Modifier, icon = null, enabled = true) */
    @JvmStatic
    fun SecondaryButton(
        text: String, onClick: Function0<Unit>, modifier: Modifier?, icon: ImageVector?, enabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = a_2.t(text, onClick, modifier, icon, enabled, composer, changed, default)

    /** (text, modifier = Modifier, level, icon = the level's icon, title = null) */
    @JvmStatic
    fun StatusBanner(
        text: String, modifier: Modifier?, level: StatusLevel, icon: ImageVector?, title: String?,
        composer: Composer, changed: Int, default: Int,
    ) = a_2.m(text, modifier, level, icon, title, composer, changed, default)

    /** (message): nothing while the message is null */
    @JvmStatic
    fun ErrorText(message: String?, composer: Composer, changed: Int) =
        CommonComponents.ErrorMessage(message, composer, changed)

    /** (text, onClick, modifier = Modifier, loading = false, enabled = true, icon = null, last) */
    @JvmStatic
    fun LoadingButton(
        text: String, onClick: Function0<Unit>, modifier: Modifier?, loading: Boolean, enabled: Boolean,
        icon: ImageVector?, last: Any?, composer: Composer, changed: Int, default: Int,
    ) = CommonComponents.PrimaryButton(text, onClick, modifier, loading, enabled, icon, last, composer, changed, default)
}
