// Stand-in for vivo's ad SDK: it keeps what the game hands it, loads no ads and answers only
// when a test or a run calls the kept callback.
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public Context context;
    public String mediaId;
    public VInitCallback callback;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String mediaId, VInitCallback callback) {
        this.context = context;
        this.mediaId = mediaId;
        this.callback = callback;
    }
}
