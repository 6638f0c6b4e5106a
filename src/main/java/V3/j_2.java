package V3;

import java.util.Collections;

/** R8's name for Guava's RegularImmutableSet; E is the empty set (ImmutableSet.of()). */
public final class j_2<E> extends f_2<E> {
    @SuppressWarnings("rawtypes")
    public static final j_2 E = new j_2<>();

    private j_2() {
        super(Collections.emptyList());
    }
}
