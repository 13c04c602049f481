/*
 * Supplies two small pieces of Compose content through companion instances: a back-arrow icon and
 * an offline banner row. Kind 0 draws the icon. Any other kind draws the banner, a padded row
 * carrying remembered semantics and a test tag, with an offline icon beside a message. Both paths
 * skip their body when the flags allow it and the composer is skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.jalvefen.rider

import accessibility.HeadingOrLiveRegion
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2
import offlineicons.OfflineIcons

class ScreenPartLambda(
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

  /**
   * Both branches skip only when changedFlags masked with 3 equals 2 and the composer is skipping.
   * For example, 2 can skip, while 3 or 0 always run.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    when (kind) {
      0 -> {
        if ((changedFlags and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // The auto-mirrored back arrow is described as "Back" and flips for right-to-left layouts.
        Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back", null, 0L, composer, 48, 12)
      }
      else -> {
        if ((changedFlags and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // One 10 dp value serves as both the vertical padding and the gap between icon and text;
        // the horizontal padding is 16 dp.
        val spacing = 10.dp
        val paddedModifier = Modifier.padding(16.dp, spacing)
        composer.startReplaceGroup(-545749595)
        var bannerSemantics = composer.rememberedValue()
        // The semantics block is built with argument 26 only while the slot is empty, then reused
        // on every later recomposition.
        if (bannerSemantics == Composer.Empty) {
          bannerSemantics = HeadingOrLiveRegion(26)
          composer.updateRememberedValue(bannerSemantics)
        }
        val semanticsBlock = bannerSemantics as Function1<SemanticsPropertyReceiver, Unit>
        composer.endReplaceGroup()
        // Padding, semantics and the "offlineBanner" test tag are chained into one modifier, which
        // is materialized below for the row node.
        val bannerModifier = paddedModifier.semantics(false, semanticsBlock).testTag("offlineBanner")
        val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.CenterVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val materializedRow = materializeModifier(composer, bannerModifier)
        // Emits the banner row layout node
        composer.startReusableNode()
        // A node is created while inserting and reused otherwise. The key hash is applied only
        // when it is new or has changed.
        if (composer.inserting) {
          composer.createNode(ComposeUiNode.Constructor)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
          composer.updateRememberedValue(rowHash)
          composer.apply(rowHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)
        // A 20 dp offline icon with no content description is followed by the message in
        // bodyMedium.
        Icon(OfflineIcons.offlineIcon(), null, Modifier.size(20.dp), 0L, composer, 432, 8)
        Text("No internet connection. RideLink will update when you're back online.", null, 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).bodyMedium, composer, 6, 0,
            65534)
        composer.endNode()
      }
    }
  }

  /**
   * BACK_ICON uses kind 0. OFFLINE_BANNER uses kind 1, which reaches the banner branch.
   */
  companion object {
    @JvmField val BACK_ICON = ScreenPartLambda(0)

    @JvmField val OFFLINE_BANNER = ScreenPartLambda(1)
  }
}
