package androidx.core;

/**
 * Stand-in for the ad SDK's listener base (shipped under this shrunk name); the ad listeners
 * override its callbacks. Only a(int) is called, by AdLoader.
 */
public class b_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
