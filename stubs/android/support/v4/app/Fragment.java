// Stand-in: the old support-library Fragment type, only so that arouter-compiler (written before AndroidX) finds the
// class it looks up. Nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}
