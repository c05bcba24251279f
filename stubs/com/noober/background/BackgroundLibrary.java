// Stand-in for BackgroundLibrary (com.noober.background, not served on Maven Central): it would install a
// layout inflater factory for bl_* attributes; the app's layouts use none, so inject does nothing.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {
    public static void inject(Context context) {
    }
}
