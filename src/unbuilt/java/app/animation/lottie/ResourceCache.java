package app.animation.lottie;

import androidx.recyclerview.widget.LLu4e28_2;

public final class ResourceCache {
    public final LLu4e28_2 cache;
    /**
     * Shared instance; each cache is built with the argument 20.
     */
    public static final ResourceCache INSTANCE = new ResourceCache();

    public ResourceCache() {
        this.cache = new LLu4e28_2(20);
    }
}
