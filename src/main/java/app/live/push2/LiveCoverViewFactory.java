/*
 * Connects LiveCoverFragment to the popup system: button1 in state "2" sets an instance as a
 * popup's view factory, createView builds the fragment's rotation dialog view, and release hands
 * the factory to PopupHelper.release.
 */
package app.live.push2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class LiveCoverViewFactory implements PopupFactory {
    private final LiveCoverFragment fragment;

    public LiveCoverViewFactory(LiveCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View createView(Popup popup, LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return fragment.createRotationDialogView(popup, inflater, root, savedInstanceState);
    }

    @Override
    public void release() {
        PopupHelper.release(this);
    }
}
