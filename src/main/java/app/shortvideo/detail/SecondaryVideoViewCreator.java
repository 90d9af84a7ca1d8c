/*
 * Popup factory that hands view creation to the given fragment's createCommentPopupView, passing
 * the popup, inflater, container and saved state through unchanged; attach registers this factory
 * with PopupHelper.
 */
package app.shortvideo.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public final class SecondaryVideoViewCreator implements PopupFactory {

    private final ShortVideoFragment fragment;

    public SecondaryVideoViewCreator(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View createView(Popup popup, LayoutInflater inflater, ViewGroup container,
                 Bundle savedInstanceState) {
        return fragment.createCommentPopupView(popup, inflater, container, savedInstanceState);
    }

    @Override
    public void attach() {
        PopupHelper.attach(this);
    }
}
