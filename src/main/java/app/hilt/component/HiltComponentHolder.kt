/*
 * Lets a component owner answer Hilt's generatedComponent() by delegating to getComponent().
 */
package app.hilt.component

import dagger.hilt.internal.GeneratedComponentManager

/**
 * Something that owns a component: the application (the singleton container) and each activity's
 * provider. Hilt's EntryPoints reach the component through generatedComponent().
 */
interface HiltComponentHolder : GeneratedComponentManager<Any> {
    /**
     * Returns the owned component, typed Any, so callers cast it.
     */
    fun getComponent(): Any

    override fun generatedComponent(): Any = getComponent()
}
