package app.parse.holder;

/**
 * 持有一个 {@link DiscoverService} 实例。
 */
public final class DiscoverRepository {
    /**
     * Final, so the held service cannot be swapped after construction.
     */
    public final DiscoverService service;

    public DiscoverRepository(DiscoverService service) {
        this.service = service;
    }
}
