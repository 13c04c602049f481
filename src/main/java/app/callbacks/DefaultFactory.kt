/*
 * Singleton zero-argument factory; each invoke() forwards to a lambda that calls DefaultInstance()
 * anew.
 */
package app.callbacks

object DefaultFactory : Function0<Any> by { DefaultInstance() }
