// Stand-in for the download library: the progress listener.
package b.c;

public interface c {
    void a(e progress);
}
