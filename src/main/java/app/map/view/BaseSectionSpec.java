package app.map.view;

/**
 * Adds no behaviour, so concrete subclasses must still implement getPluralValues.
 */
public abstract class BaseSectionSpec implements SectionSpec {
}
