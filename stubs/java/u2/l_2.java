// Stand-in for the ads SDK's global state: l_2.A.g.a() gives the Resources the host handed in.
package u2;

import android.content.res.Resources;

public final class l_2 {
    public static final l_2 A = new l_2();
    public final ResourcesHolder g = new ResourcesHolder();

    public static final class ResourcesHolder {
        // Set by the host; null when it handed none.
        public Resources resources;

        public final Resources a() {
            return this.resources;
        }
    }
}
