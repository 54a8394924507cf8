/*
 * Holds a media Uri together with its androidx.media3 Lil_2 format value and a label, all fixed at
 * construction.
 */
package media.playlist;

import android.net.Uri;

public final class MediaUriInfo {
    public final Uri uri;
    public final androidx.media3.common.Lil_2 format;
    public final String label;

    public MediaUriInfo(Uri uri, androidx.media3.common.Lil_2 format, String label) {
        this.uri = uri;
        this.format = format;
        this.label = label;
    }
}
