// Joins the cleaned-up name to Compose foundation's Indication.
package indication;

public interface Indication extends androidx.compose.foundation.Indication {
}
