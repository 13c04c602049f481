package app.map.view;

/**
 * Adds no behaviour, so concrete subclasses must still implement getSpec.
 */
public abstract class BaseSectionSpec implements SectionSpec {
}
