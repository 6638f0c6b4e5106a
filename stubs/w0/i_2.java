// Stand-in for an obfuscated AndroidX Navigation internal (l = its map of destination ids), under
// the name MultiActionLambda uses.
package w0;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final Map<Integer, Object> l = new HashMap<>();
}
