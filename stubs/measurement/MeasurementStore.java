// Stand-in for an internal class of Google Analytics for Firebase / measurement (not served here),
// under the name the project's files use; it holds only what they read and call.
// (Its local store holds nothing here.)
package measurement;

import java.util.Collections;
import java.util.List;

public class MeasurementStore {
    public List<Object> queryByApp(String appId) {
        return Collections.emptyList();
    }

    public List<Object> queryByKeys(String appId, String origin, String name) {
        return Collections.emptyList();
    }
}
