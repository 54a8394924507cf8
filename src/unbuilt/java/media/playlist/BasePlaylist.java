/*
 * Base for playlists, holding a base URI, a tag list and a closed flag, all set once.
 */
package media.playlist;

import java.util.Collections;
import java.util.List;

public abstract class BasePlaylist implements filtering.Filterable {
    public final List tags;
    public final String baseUri;
    public final boolean isClosed;

    public BasePlaylist(String baseUri, List tags, boolean isClosed) {
        this.baseUri = baseUri;
        // unmodifiableList wraps the list rather than copying it, so later changes to the caller's
        // list still show through tags.
        this.tags = Collections.unmodifiableList(tags);
        this.isClosed = isClosed;
    }
}
