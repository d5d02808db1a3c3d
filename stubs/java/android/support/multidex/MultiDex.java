// Stand-in for MultiDex of com.android.support:multidex: the real install fails under Robolectric,
// where all classes are on the class path already, so it does nothing.
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {
    }
}
