package app.parse.holder;

/**
 * 持有一个 {@link MultiAnimatorListener} 实例。
 */
public final class ReaderHolder {
    /**
     * Final, so the held reader cannot be swapped after construction.
     */
    public final MultiAnimatorListener reader;

    public ReaderHolder(MultiAnimatorListener reader) {
        this.reader = reader;
    }
}
