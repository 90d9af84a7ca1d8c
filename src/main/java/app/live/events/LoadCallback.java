/*
 * Load request that reports completion through the nested Loaded callback with an IntValue height.
 */
package app.live.events;

import app.list.paging.IntValue;

public interface LoadCallback {

    void requestLoad(Loaded callback);

    interface Loaded {
        void onLoaded(IntValue height);
    }
}
