// Stand-in for the download library: a small fixed pool of daemon threads for downloads.
package b.c.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 implements c {
    public final ExecutorService a = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "download");
        thread.setDaemon(true);
        return thread;
    });
}
