// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served
// here), under the obfuscated name the project's files use; it holds only what they read and call.
package com.google.android.gms.internal.ads;

public class lx {
    public boolean c;
    public long d;
    public Tracker l = new Tracker();
    public Tracker o = new Tracker();
    public Result e = new Result();

    public void d(String adapter, int latency, String description, boolean ready) {
    }

    public static class Tracker {
        public void a(String adapter, String state) {
        }

        public void h(String adapter, String state) {
        }
    }

    public static class Result {
        public void b(Exception e) {
        }
    }
}
