package I5;

/** The minified kotlin.text.StringsKt: p = contains (case-sensitive); hands on to it. */
public final class l_2 {
    private l_2() {
    }

    public static boolean p(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
