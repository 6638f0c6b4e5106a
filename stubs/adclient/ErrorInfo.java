// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the name the project's files use; it holds only what they read and call.
// (An ad request error.)
package adclient;

public class ErrorInfo {
    public final int code;

    public ErrorInfo(int code) {
        this.code = code;
    }
}
