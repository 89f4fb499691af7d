// Stand-in for the ads SDK's logger.
package x2;

import android.util.Log;

public final class i0_2 {
    public static void e(String message) {
        Log.e("Ads", message);
    }
}
