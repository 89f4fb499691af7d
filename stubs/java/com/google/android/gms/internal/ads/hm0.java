// Stand-in for the dialog builder under its obfuscated name: h() hands y's fields to AlertDialog.Builder.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import g.k_2;

public final class hm0 {
    public final Context context;
    public final int theme;
    public final k_2 y = new k_2();

    public hm0(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public final AlertDialog h() {
        return new AlertDialog.Builder(this.context, this.theme)
                .setTitle(this.y.d)
                .setMessage(this.y.f)
                .setNegativeButton(this.y.g, this.y.h)
                .setPositiveButton(this.y.i, this.y.j)
                .setCancelable(this.y.k)
                .create();
    }
}
