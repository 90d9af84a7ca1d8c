/*
 * Three no-argument callbacks for a panel being shown, hidden or cancelled.
 */
package app.ui.inputpanel;

public interface PanelCallback {
  void onShow();

  void onHide();
  void onCancel();
}
