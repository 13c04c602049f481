package header

import app.ui.ScreenContentLambda

/**
 * A title bar's content: the shared content lambda of that index (2: the map picker's close button
 * and title), with its two captured values.
 */
fun TitleBarContent(index: Int, receiver: Any?, argument: Any?): ScreenContentLambda =
    ScreenContentLambda(index, receiver, argument)
