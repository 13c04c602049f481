package push

/** The account screens name the push service here; it is [app.push.PushService]. */
typealias PushService = app.push.PushService
