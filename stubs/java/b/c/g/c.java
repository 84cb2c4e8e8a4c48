// Stand-in for the download library: supplies the executor downloads run on.
package b.c.g;

public interface c {
}
