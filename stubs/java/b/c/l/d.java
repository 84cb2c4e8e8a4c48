// Stand-in for the download library: the request builder (url, directory, file name).
package b.c.l;

public class d {
    public final String a_4;
    public final String b_4;
    public final String c;

    public d(String url, String dirPath, String fileName) {
        a_4 = url;
        b_4 = dirPath;
        c = fileName;
    }
}
