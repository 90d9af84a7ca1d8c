/*
 * Reports the soft keyboard appearing and disappearing by watching the height of the window's
 * visible frame on each global layout of the decor view. A change larger than a quarter of the
 * decor height counts as a keyboard event. The map ties each KeyboardListener to its layout
 * listener so that removal can find it; add and remove must be given the same window.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.WeakHashMap;

public final class KeyboardWatcher {
    public static final WeakHashMap<KeyboardListener, ViewTreeObserver.OnGlobalLayoutListener> listenersByWindow = new WeakHashMap<>();

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }

    public static void addKeyboardListener(Window window, KeyboardListener listener) {
        // A listener that is already registered is ignored, so it never gets two layout listeners.
        if (listenersByWindow.get(listener) != null) return;
        View decorView = window.getDecorView();

        ViewTreeObserver.OnGlobalLayoutListener realListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            public int previousHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();

                // The first layout only records the baseline height, and no callback fires.
                if (previousHeight == 0) {
                    previousHeight = height;
                    return;
                }

                if (previousHeight != height) {
                    int decorHeight = decorView.getHeight();
                    int diff = decorHeight / 4;
                    // Example: a 2000 px decor gives a 500 px threshold, so a frame shrinking from
                    // 1900 to 1100 reports shown(800). Smaller changes leave the baseline as it
                    // was.
                    if (previousHeight - height > diff) {
                        listener.onKeyboardShown(previousHeight - height);
                        previousHeight = height;
                    } else if (height - previousHeight > diff) {
                        listener.onKeyboardHidden(height - previousHeight);
                        previousHeight = height;
                    }
                }
            }
        };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(realListener);
        listenersByWindow.put(listener, realListener);
    }

    /**
     * The map entry is dropped, so the same listener can be added again.
     */
    public static void removeKeyboardListener(Window window, KeyboardListener listener) {
        View decorView = window.getDecorView();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(listenersByWindow.remove(listener));
    }
}
