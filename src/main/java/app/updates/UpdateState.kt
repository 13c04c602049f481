/*
 * Makes these names aliases, not new types, so a value made under one name matches a when over the
 * other.
 */
package app.updates

// The update states live in package updates (a sealed type keeps its cases in its own package);
// these names join the callers that import them from here, and the states of the other
// generation of the update UI, to the same classes.
typealias UpdateState = updates.UpdateState
typealias ReadyState = updates.UpdateAvailable
typealias DownloadingState = updates.UpdateDownloading
typealias InstallPermissionState = updates.UpdateNeedsPermission
/**
 * InstalledState names the downloaded state, before the installer has run.
 */
typealias InstalledState = updates.UpdateDownloaded
typealias ErrorState = updates.UpdateFailed
