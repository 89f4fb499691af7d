// Stand-in for the dialog builder's parameters under their obfuscated names.
package g;

import android.content.DialogInterface;

public final class k_2 {
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
}
