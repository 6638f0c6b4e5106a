// Stand-in for com.google.android.gms.ads.RequestConfiguration (play-services-ads is not served
// here), under the obfuscated name the code uses.
package l2;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

public class m_2 extends RequestConfiguration {
    public m_2(List<String> testDeviceIds) {
        super(testDeviceIds);
    }
}
