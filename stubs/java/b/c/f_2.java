// Stand-in for the download library: the status of a download.
package b.c;

public enum f_2 {
    QUEUED, RUNNING, COMPLETED, FAILED
}
