package pickup

import app.map.view.ScreenContentLambda

/** The pickup card's fixed content. */
object PickupSingletons {
    /** the change button's label, the ride planning screen's "Change" */
    @JvmField
    val changeButtonContent = Y.a_2(-1383326710, ScreenContentLambda.changeLabel, false)
}
