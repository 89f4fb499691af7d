// Stand-in for the ads SDK's client singleton: o_2.f.a is the pixel helper.
package v2;

import com.google.android.gms.internal.ads.ns;

public final class o_2 {
    public static final o_2 f = new o_2();
    public final ns a = new ns();
}
