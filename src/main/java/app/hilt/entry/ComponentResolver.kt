/*
 * Looks up a holder's component as a given Hilt entry point through EntryPoints.get.
 */
package app.hilt.entry

import dagger.hilt.EntryPoints

object ComponentResolver {
    /** The holder's component seen as the given entry point. */
    fun resolveComponent(holder: Any, entryPoint: Class<*>): Any = EntryPoints.get(holder, entryPoint)
}
