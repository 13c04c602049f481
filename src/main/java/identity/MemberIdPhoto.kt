/*
 * Loads a bitmap from a URL off the main thread and draws it full-width with its height capped at
 * 220 dp. Any failure while opening or decoding leaves nothing on screen.
 */
package identity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** The rider's member ID photo, loaded from [url]; nothing is shown until (or unless) it loads. */
@Composable
fun MemberIdPhoto(url: String) {
    // Starts as null. The url key restarts the load whenever the url changes.
    val photo by produceState<Bitmap?>(null, url) {
        value = withContext(Dispatchers.IO) {
            // runCatching turns a bad URL or a network error into null, and decodeStream itself
            // returns null for data it can't decode.
            runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
    }
    photo?.let {
        Image(it.asImageBitmap(), contentDescription = "Member ID photo", modifier = Modifier.fillMaxWidth().heightIn(max = 220.dp))
    }
}
