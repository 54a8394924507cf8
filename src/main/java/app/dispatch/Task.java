package app.dispatch;

/**
 * Runnable task with its submission time and a blocking flag.
 */
public abstract class Task implements Runnable {
    public long submissionTime;
    public boolean blocking;

    /**
     * Both fields are stored as given, with no check on either value.
     */
    public Task(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
