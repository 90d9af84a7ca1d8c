/*
 * Callback contract receiving a request code, a result code and a result Intent.
 */
package app.live.events;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
