// Stand-in for the ads SDK's animator listener, chosen by id for its target; it does nothing.
package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;

public final class d_2 extends AnimatorListenerAdapter {
    public final int id;
    public final Object target;

    public d_2(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
