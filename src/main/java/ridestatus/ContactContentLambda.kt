package ridestatus

/**
 * The contents app.ride3.SupportLambda draws, under the name the contact rows use: mode 1 is a
 * contact's delete icon, described as "Remove <name>".
 */
typealias ContactContentLambda = app.ride3.SupportLambda
