// Stand-in for the ads SDK's flag reader: q_2.d.c.a(flag) gives the flag's value.
package v2;

import com.google.android.gms.internal.ads.df;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final FlagReader c = new FlagReader();

    public static final class FlagReader {
        public final Object a(df flag) {
            return flag.value;
        }
    }
}
