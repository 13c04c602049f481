/*
 * Draws the app-update UI around the app's content and holds several standalone helpers.
 * UpdateHost builds an UpdateManager, tells it of each resume and maps its state to UpdateInfo:
 * nothing for idle, a full-screen UpdateSurface in place of the content for a mandatory update, or
 * an UpdateCard above the content otherwise. Both forms use UpdateStatusText and the per-state
 * button of UpdateStatusContent, whose clicks call the manager with onAction, which starts intents
 * from the composition's context. The helpers below await a pointer event, format byte sizes, copy
 * float arrays, parse SVG-style path data into PathNode arrays and test for media URIs.
 */
package app.update

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import components.PrimaryButton
import components.StatusBanner
import icons.AppIcons
import theme.Severity
import updates.UpdateAvailable
import updates.UpdateDownloaded
import updates.UpdateDownloading
import updates.UpdateFailed
import updates.UpdateIdle
import app.updates.UpdateInfo
import app.updates.UpdateManager
import updates.UpdateNeedsPermission
import app.updates.UpdateState
import updates.Updater
import N.E1_2
import N.M1_2
import N.R1_2
import N.Y_2
import N.f1_2
import N.k1_2
import u0.E_2
import u0.u_2

/**
 * Volatile so a write on one thread is seen by readers on other threads.
 */
@JvmField
@Volatile
var enabled = true

/**
 * Shows the state's status text, then at most one button whose click calls the matching
 * UpdateManager method with onAction; the downloading button does nothing on click and shows
 * loading. UpdateCard and UpdateSurface both use this, so a change here shows in both.
 */
@Composable
fun UpdateStatusContent(state: UpdateState, manager: UpdateManager, onAction: (Intent) -> Unit) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        UpdateStatusText(state)
        when (state) {
            is UpdateAvailable ->
                PrimaryButton("Update now", { manager.install(onAction) }, icon = AppIcons.download())

            is UpdateDownloading ->
                PrimaryButton("Downloading…", {}, loading = true)

            is UpdateFailed ->
                PrimaryButton("Try again", { manager.checkForUpdate(onAction) })

            is UpdateNeedsPermission ->
                PrimaryButton("Allow installs from JalveFen", { manager.openInstallPermissionSettings(onAction) })

            is UpdateDownloaded ->
                PrimaryButton("Install", { manager.launchPendingInstall(onAction) })

            // Idle state shows no action button.
            UpdateIdle -> Unit
        }
    }
}

/** Packs [value] into the upper 32 bits of a long, leaving the lower half zero. */
fun packUpper(value: Int): Long = (value.toLong() shl 32) or (0L and 0xffffffffL)

/**
 * A fixed heading over the release notes, 4 dp apart across the full width; UpdateCard shows it
 * only while the update is available, UpdateSurface whenever the notes are not blank, and
 * UpdateContent.ReleaseNotes exposes it as well.
 */
@Composable
fun WhatsNewSection(text: String) {
    Box(Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            M1_2.b("What's new", style = R1_2.a.current.i)
            M1_2.b(
                text,
                style = R1_2.a.current.k,
                color = Y_2.a.current.s,
            )
        }
    }
}

/**
 * The non-mandatory form, drawn above the app content by UpdateHost. An outside tap and the Later
 * button both call manager.discard, but neither works while downloading: onDismissRequest does
 * nothing then and Later is not composed, so a download under way cannot be dismissed from the
 * card. The confirm slot holds the status text and the action button.
 */
@Composable
fun UpdateCard(info: UpdateInfo, state: UpdateState, manager: UpdateManager, onAction: (Intent) -> Unit) {
    k1_2.a(
        onDismissRequest = { if (state !is UpdateDownloading) manager.discard() },
        confirmButton = { UpdateStatusContent(state, manager, onAction) },
        dismissButton = {
            if (state !is UpdateDownloading) {
                TextButton(onClick = { manager.discard() }) {
                    M1_2.b("Later")
                }
            }
        },
        icon = { Icon(AppIcons.download(), contentDescription = null) },
        title = { M1_2.b("Update available") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // A size of 5_242_880 bytes reads "… · 5.0 MB" and a size of 0 reads "… · size
                // unknown", following formatSize below.
                M1_2.b("Version ${info.version} · ${formatSize(info.size)}")
                val notes = info.notes
                // Notes appear in the card only before the download starts, unlike the full-screen
                // surface.
                if (state is UpdateAvailable && !notes.isNullOrBlank()) {
                    WhatsNewSection(notes)
                }
            }
        },
    )
}

/**
 * The mandatory form, filling the screen in place of the app content; it has no Later button and
 * no dismiss path, so the buttons of UpdateStatusContent are the only actions offered.
 */
@Composable
fun UpdateSurface(info: UpdateInfo, state: UpdateState, manager: UpdateManager, onAction: (Intent) -> Unit) {
    E1_2.a(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            M1_2.b(
                "Version ${info.version} · ${formatSize(info.size)}",
                style = R1_2.a.current.g,
            )
            val notes = info.notes
            if (!notes.isNullOrBlank()) {
                WhatsNewSection(notes)
            }
            UpdateStatusContent(state, manager, onAction)
        }
    }
}

@Composable
fun UpdateStatusText(state: UpdateState) {
    // Only the downloading, failed, permission and downloaded states draw something; UpdateIdle
    // and UpdateAvailable fall to else and draw nothing here.
    when (state) {
        is UpdateDownloading -> {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                if (state.progress != null) {
                    // Progress is passed as a lambda so it is read when drawn; 0.42 shows 42%, and
                    // toInt truncates, so 0.999 shows 99%.
                    f1_2.b({ state.progress }, Modifier.fillMaxWidth())
                    M1_2.b(
                        "Downloading… ${(state.progress * 100).toInt()}%",
                        style = R1_2.a.current.l,
                    )
                } else {
                    // Progress not known yet: indeterminate bar.
                    f1_2.c(Modifier.fillMaxWidth())
                    M1_2.b("Starting the download…", style = R1_2.a.current.l)
                }
            }
        }

        is UpdateFailed -> StatusBanner(state.message, severity = Severity.Danger)
        is UpdateNeedsPermission -> StatusBanner(
            "Android asks once: turn on \"Allow from this source\" for JalveFen, then come back here to install.",
            severity = Severity.Info,
        )

        is UpdateDownloaded -> StatusBanner(
            "Downloaded. Tap Install, then Update on the next screen.",
            severity = Severity.Success,
        )
        else -> Unit
    }
}

/**
 * Wraps the whole app content. The manager lasts as long as this composable keeps the same
 * updater, its coroutine scope is tied to this composition, and every button action goes through
 * onAction.
 */
@Composable
fun UpdateHost(updater: Updater, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on updater so the manager survives recomposition; the application context keeps it
    // from holding the activity.
    val manager = remember(updater) { UpdateManager(updater, scope, context.applicationContext) }
    // Every manager call below gets this same handler, so all intents start from the composition's
    // context rather than the application context given to the manager.
    val onAction: (Intent) -> Unit = { intent -> context.startActivity(intent) }
    // Runs on every resume so the manager can react after the user returns from an intent launched
    // through onAction.
    n4.b_2.c(Lifecycle.Event.ON_RESUME, onEvent = { manager.onResume(onAction) })
    // One read of the state drives both the choice of surface and what is shown in it, so the two
    // agree within a composition.
    val state = manager.state
    // Exhaustive over the states; a new state needs its own branch here.
    val info = when (state) {
        UpdateIdle -> null
        is UpdateAvailable -> state.info
        is UpdateDownloading -> state.info
        is UpdateNeedsPermission -> state.info
        is UpdateDownloaded -> state.info
        is UpdateFailed -> state.info
    }
    // A mandatory update replaces the app content entirely.
    if (info != null && info.mandatory) {
        UpdateSurface(info, state, manager, onAction)
        // Returning early means content() is never composed while a mandatory update is shown.
        return
    }
    // With no update info, only this runs and the app content is drawn unchanged.
    content()
    if (info != null) {
        // Drawn after content so the card appears above the app.
        UpdateCard(info, state, manager, onAction)
    }
}

/** Waits for a main-pass pointer event of a matching type whose changes are all pressed and unconsumed. */
suspend fun awaitStableSnapshot(scope: E_2): u_2 {
    // The loop has no exit but the return below, so the call keeps suspending until a matching
    // event arrives or the awaited call throws.
    while (true) {
        // Each pass suspends for the next event of the Main pass; events already seen and rejected
        // are never looked at again.
        val event = scope.a(PointerEventPass.Main)
        // Events whose type field shares no bit with 0x42 are skipped and the loop waits for the
        // next one.
        if ((event.c and 0x42) != 0) {
            val changes = event.a
            var allReady = true
            // The scan stops at the first change that fails the check, and one failing change
            // rejects the whole event.
            for (index in 0 until changes.size) {
                val change = changes[index]
                if (change.b() || change.h || !change.d) {
                    allReady = false
                    break
                }
            }
            if (allReady) {
                // Returns the first change only after every change in the event has passed the
                // check.
                return changes[0]
            }
        }
    }
}

/**
 * 1_048_576 bytes per MB, so 5_242_880 gives "5.0 MB"; zero or negative sizes give "size unknown".
 * The decimal separator follows the default locale.
 */
fun formatSize(l: Long): String =
    if (l <= 0) "size unknown" else "%.1f MB".format(l / 1_048_576.0)

/** Returns a copy of [source] truncated or zero-padded to [newLength]. */
fun copyFloats(source: FloatArray, newLength: Int): FloatArray {
    // A negative length is rejected before any array is made.
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    val length = source.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    // The shorter length is copied; any extra slots in the result stay 0.0f.
    val copyLength = Math.min(newLength, length)
    val result = FloatArray(newLength)
    // With a source of size 5: newLength 3 copies indices 0 to 2; newLength 7 copies all 5 and
    // leaves indices 5 and 6 at 0.0f; newLength 0 gives an empty array.
    System.arraycopy(source, 0, result, 0, copyLength)
    return result
}

/** Splits SVG-style path data into command nodes with their numeric arguments. */
fun parsePathNodes(pathData: String): Array<PathNode> {
    // "M1,2L3-4z" gives M [1, 2], L [3, -4] and z []; an empty string gives an empty array, and a
    // lone "M" gives one M node with no values.
    val list = ArrayList<PathNode>()
    var start = 0
    // Starting at 1 keeps the leading command letter from ending the first segment at once.
    var end = 1
    // Each pass handles one segment, from a command letter up to but not including the next one.
    while (end < pathData.length) {
        // Advance to the next command letter; 'e'/'E' belong to exponents.
        while (end < pathData.length) {
            val c = pathData[end]
            // A character ends the segment when it lies in 'A'..'Z' or 'a'..'z', since each
            // product is zero or negative only inside its range; 'e' and 'E' are excluded because
            // they appear in exponents such as "1e-3".
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // trim drops every character at or below ' ', so tabs and newlines around a segment go
        // too; commas stay and are handled by the number scan.
        val segment = pathData.substring(start, end).trim { it <= ' ' }
        if (segment.isNotEmpty()) {
            val values: FloatArray
            // z and Z take no numbers, so their segment is not scanned.
            if (segment[0] != 'z' && segment[0] != 'Z') {
                try {
                    // Each number needs at least one character, so the segment length is an upper
                    // bound on the count.
                    val floats = FloatArray(segment.length)
                    val length = segment.length
                    var count = 0
                    // Index 0 holds the command letter, so number scanning starts at 1.
                    var startPosition = 1
                    while (startPosition < length) {
                        var prevIsExponent = false
                        var seenDot = false
                        var foundSeparator = false
                        var endsAtSign = false
                        var position = startPosition
                        // Scans one token from startPosition; it ends at a space, a comma, a '-'
                        // that is not a sign, or a second '.'.
                        while (position < segment.length) {
                            val c = segment[position]
                            if (c != ' ') {
                                if (c != 'E' && c != 'e') {
                                    when (c) {
                                        ',' -> {
                                            prevIsExponent = false
                                            foundSeparator = true
                                        }
                                        '-' -> {
                                            // A '-' at the start of a token or right after an
                                            // exponent is a sign; anywhere else it ends the
                                            // current number, so "1-2" yields 1 and -2.
                                            if (position != startPosition && !prevIsExponent) {
                                                prevIsExponent = false
                                                foundSeparator = true
                                                endsAtSign = true
                                            } else {
                                                prevIsExponent = false
                                            }
                                        }
                                        '.' -> {
                                            // A second '.' starts a new number, so "0.5.5" yields
                                            // 0.5 and .5.
                                            if (!seenDot) {
                                                prevIsExponent = false
                                                seenDot = true
                                            } else {
                                                prevIsExponent = false
                                                foundSeparator = true
                                                endsAtSign = true
                                            }
                                        }
                                        else -> prevIsExponent = false
                                    }
                                } else {
                                    // Setting prevIsExponent lets the next '-' stay in the number
                                    // as the exponent's sign; every other character clears it.
                                    prevIsExponent = true
                                }
                            } else {
                                prevIsExponent = false
                                foundSeparator = true
                            }
                            // The separator itself sits at position, which decides below whether
                            // it is skipped or starts the next token.
                            if (foundSeparator) {
                                break
                            }
                            position++
                        }
                        // An empty token between consecutive separators, as in "1,,2", adds no
                        // value.
                        if (startPosition < position) {
                            // toFloat throws NumberFormatException on text it cannot read, such as
                            // "1e", which the catch below turns into a RuntimeException naming the
                            // segment.
                            floats[count] = segment.substring(startPosition, position).toFloat()
                            count++
                        }
                        // A '-' or second '.' starts the next number, so it is not skipped.
                        startPosition = if (endsAtSign) position else position + 1
                    }
                    // Shrinks the array to the values actually read: "L1,,2" fills 2 slots of an
                    // array of length 5, so the node gets [1, 2].
                    values = copyFloats(floats, count)
                } catch (e: NumberFormatException) {
                    // Keeps the failing segment text in the message while preserving the original
                    // cause.
                    throw RuntimeException("error in parsing \"$segment\"", e)
                }
            } else {
                values = FloatArray(0)
            }
            list.add(PathNode(segment[0], values))
        }
        // After a final multi-character segment end has reached the string's length, so start
        // becomes that length, 8 for "M1 1L2 3", and the tail check below adds nothing; a trailing
        // one-letter command leaves start at its index instead.
        start = end
        // The new start is a command letter, so the search for the next one begins after it.
        end++
    }
    // A one-letter command at the very end, such as the 'z' in "M1 1z", never enters the outer
    // loop, so it is added here.
    if (end - start == 1 && start < pathData.length) {
        list.add(PathNode(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

/**
 * Builds a new array of the same length, each slot a PathNode constructed from the source node at
 * that index; an empty source gives an empty array.
 */
fun deepCopyNodes(source: Array<PathNode>): Array<PathNode> {
    // The array starts out nullable because a typed Kotlin array needs an initial value in every
    // slot.
    val copy = arrayOfNulls<PathNode>(source.size)
    for (index in source.indices) {
        copy[index] = PathNode(source[index])
    }
    // Every slot is filled by the loop, so no nulls remain.
    @Suppress("UNCHECKED_CAST")
    return copy as Array<PathNode>
}

fun isMediaUri(uri: Uri?): Boolean =
    uri != null && "content" == uri.scheme && "media" == uri.authority
