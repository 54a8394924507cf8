/*
 * Holds an immutable set of processing switches plus three links to other option sets. The
 * constructor's bitmask picks which arguments are replaced by defaults.
 */
package app.types;

public final class ProcessingOptions {
    /**
     * The inner instance uses mask 1023 (bits 0 to 9), so it ends with cacheEnabled, trace and
     * flag true and every link null. The outer mask 988 sets bits 2, 3, 4, 6, 7, 8 and 9, leaving
     * parent as the inner instance. So DEFAULT has cacheEnabled and trace false, flag true, and
     * parent, fallback and secondary all pointing at that inner instance.
     */
    public static final ProcessingOptions DEFAULT = new ProcessingOptions(false, false, false, false, false, new ProcessingOptions(false, false, false, false, false, null, false, null, null, false, 1023), false, null, null, false, 988);
    public final ProcessingOptions fallback;
    public final boolean trace;
    public final ProcessingOptions parent;
    public final boolean flag;
    public final boolean logging;
    public final ProcessingOptions secondary;
    public final boolean ignoreCase;
    public final boolean strict;
    public final boolean lenient;
    public final boolean cacheEnabled;

    // Each bit set in mask replaces the matching argument with its default value.
    public ProcessingOptions(boolean cacheEnabled, boolean trace, boolean lenient, boolean ignoreCase, boolean logging, ProcessingOptions parent, boolean flag, ProcessingOptions fallback, ProcessingOptions secondary, boolean strict, int mask) {
        boolean cacheEnabled2 = (mask & 1) != 0 ? true : cacheEnabled;
        boolean trace2 = (mask & 2) != 0 ? true : trace;
        boolean lenient2 = (mask & 4) != 0 ? false : lenient;
        boolean ignoreCase2 = (mask & 8) != 0 ? false : ignoreCase;
        boolean logging2 = (mask & 16) != 0 ? false : logging;
        // parent2 has to be resolved first, because bits 128 and 256 default fallback and
        // secondary to it rather than to null.
        ProcessingOptions parent2 = (mask & 32) != 0 ? null : parent;
        this.parent = parent2;
        this.flag = (mask & 64) != 0 ? true : flag;
        this.fallback = (mask & 128) != 0 ? parent2 : fallback;
        this.secondary = (mask & 256) != 0 ? parent2 : secondary;
        this.strict = (mask & 512) != 0 ? false : strict;
        this.cacheEnabled = cacheEnabled2;
        this.trace = trace2;
        this.lenient = lenient2;
        this.ignoreCase = ignoreCase2;
        this.logging = logging2;
    }
}
