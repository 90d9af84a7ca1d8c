/*
 * Runs once after a layout pass: it unregisters itself from the root view's observer, then shifts
 * the content view down by its own measured height.
 */
package app.ui.inputpanel;

import android.view.ViewTreeObserver;

import com.kuaishou.android.inputpanel.InputPanel;

public class PanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final InputPanel panel;

  public PanelLayoutListener(InputPanel panel) {
    this.panel = panel;
  }

  @Override public void onGlobalLayout() {
    InputPanel.getRootView(panel).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    panel.contentView.setTranslationY(panel.contentView.getHeight());
  }
}
