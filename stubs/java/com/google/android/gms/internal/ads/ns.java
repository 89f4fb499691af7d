// Stand-in for the ads SDK's pixel helper: k converts dp to pixels for the context's display.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class ns {
    public static int k(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
