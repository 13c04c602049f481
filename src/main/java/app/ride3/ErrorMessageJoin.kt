package app.ride3

import ui.util.UiHelpers

/** The message a failed request shows, under the name the trip's jobs call it: [UiHelpers.getUserMessage]. */
internal fun UiHelpers.Companion.errorMessage(throwable: Throwable): String = UiHelpers.getUserMessage(throwable)
