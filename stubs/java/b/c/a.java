// Stand-in for the download library: a download error.
package b.c;

public class a {
    public final String a;

    public a(String message) {
        a = message;
    }
}
