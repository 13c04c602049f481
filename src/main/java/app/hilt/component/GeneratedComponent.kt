package app.hilt.component

/** Marks the app's components, so Hilt's EntryPoints cast them to the entry point asked for. */
interface GeneratedComponent : dagger.hilt.internal.GeneratedComponent
