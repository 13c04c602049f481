package enums;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.enums.EnumEntries;

/**
 * Stands for the Kotlin standard library's internal EnumEntriesList, which enum classes compiled
 * by Kotlin use for their entries: an immutable list over the constants, in declaration order.
 */
public final class EnumEntriesList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E>, RandomAccess, Serializable {
    private final E[] entries;

    public EnumEntriesList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
