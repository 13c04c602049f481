// androidx.activity's ActivityResultLauncher under the cleaned-up name.
package launchers

typealias ResultLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
