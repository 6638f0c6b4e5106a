package V3;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * R8's name for Guava's ImmutableSet (Guava is no dependency of the app): an unmodifiable set in
 * insertion order. s = construct(n, elements), r = chooseTableSize(setSize).
 */
public class f_2<E> extends AbstractSet<E> {
    private final List<E> elements;

    f_2(List<E> elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    public static <E> f_2<E> s(int n, Object... elements) {
        LinkedHashSet<E> distinct = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
            distinct.add((E) java.util.Objects.requireNonNull(elements[i]));
        }
        return new f_2<>(Collections.unmodifiableList(new ArrayList<>(distinct)));
    }

    /** The hash table size for setSize elements: a power of two kept at most 70% full. */
    public static int r(int setSize) {
        setSize = Math.max(setSize, 2);
        int tableSize = Integer.highestOneBit(setSize - 1) << 1;
        while (tableSize * 0.7 < setSize) {
            tableSize <<= 1;
        }
        return tableSize;
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
