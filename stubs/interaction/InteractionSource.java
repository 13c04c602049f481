// Joins the cleaned-up name to Compose foundation's MutableInteractionSource (what clickable,
// focusable and indication take).
package interaction;

public interface InteractionSource extends androidx.compose.foundation.interaction.MutableInteractionSource {
}
