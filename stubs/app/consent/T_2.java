// Stand-in for an internal class of the User Messaging Platform (UMP, not served here), under the
// obfuscated name the project's files use: an immutable set (distinct, non-null elements, in the
// order given).
package app.consent;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class T_2<E> extends AbstractSet<E> {
    private final List<E> elements;

    public T_2(Collection<? extends E> elements) {
        List<E> list = new ArrayList<>(new LinkedHashSet<E>(elements));
        if (list.contains(null)) {
            throw new NullPointerException("null element");
        }
        this.elements = Collections.unmodifiableList(list);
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
