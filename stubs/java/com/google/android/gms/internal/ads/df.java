// Stand-in for the ads SDK's flag table: each flag holds a value that the host may change.
package com.google.android.gms.internal.ads;

public final class df {
    // Close button style: "white", "black", anything else the platform icon.
    public static final df Q0 = new df("default");
    // Fade-in time of the close button in ms; 0 shows it at once.
    public static final df R0 = new df(0L);
    // Whether the fade-in gets an animation listener.
    public static final df S0 = new df(false);

    public Object value;

    public df(Object value) {
        this.value = value;
    }
}
