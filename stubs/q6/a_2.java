// R8 name of kotlin stdlib's EnumEntriesList: the enum's constants as an immutable list.
package q6;

import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.enums.EnumEntries;

public final class a_2<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E>, RandomAccess {
    private final E[] entries;

    public a_2(E[] entries) {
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
