// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the name the project's files use; it holds only what they read and call.
// (An overlay's state.)
package u2;

import java.util.Map;

public class u_2 {
    public String a;
    public Object b;
    public boolean e;

    public void a(String event, Map<String, String> params) {
    }
}
