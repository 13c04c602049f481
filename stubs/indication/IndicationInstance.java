// Joins the cleaned-up name to Compose foundation's IndicationNodeFactory (the node-based
// indication that clickable and indication take directly).
package indication;

public interface IndicationInstance extends Indication, androidx.compose.foundation.IndicationNodeFactory {
}
