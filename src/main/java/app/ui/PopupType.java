package app.ui;

/**
 * SAME_TYPE waits while a popup of the same popupType shows; NOT_AGAINST shows over anything.
 */
public enum PopupType {
    SAME_TYPE, NOT_AGAINST
}
