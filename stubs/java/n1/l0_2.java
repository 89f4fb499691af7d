// Stand-in for the ads SDK's close button config, in dp: a left, b right, c bottom padding, d icon size.
package n1;

public final class l0_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public l0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
