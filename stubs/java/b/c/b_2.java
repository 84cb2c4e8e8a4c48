// Stand-in for the download library: the completed / error listener.
package b.c;

public interface b_2 {
    void a();

    void b(a error);
}
