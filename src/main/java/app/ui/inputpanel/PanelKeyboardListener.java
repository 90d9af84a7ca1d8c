/*
 * Moves the input panel's content view when the soft keyboard appears or disappears, and records
 * the keyboard height on the panel. Both callbacks end by passing the height to the optional
 * height listener.
 */
package app.ui.inputpanel;

import com.kuaishou.android.inputpanel.InputPanel;

import app.ui.KeyboardWatcher;

public class PanelKeyboardListener implements KeyboardWatcher.KeyboardListener {
  public final InputPanel panel;
  public final InputPanel.Config config;

  public PanelKeyboardListener(InputPanel panel, InputPanel.Config config) {
    this.panel = panel;
    this.config = config;
  }

  @Override public void onKeyboardHidden(int height) {
    // 键盘隐藏时调整面板位移
    if (config.translateWithKeyboard) {
      // When autoFocus is false, it is set back to true and the offset depends on whether the
      // emotion panel is showing.
      if (panel.autoFocus) {
        panel.contentView.setTranslationY(0);
      } else {
        panel.autoFocus = true;
        int translation = 0;
        if (panel.emotionPanelShown) {
          // Example: with a measured height of 600 and a keyboard of 800, the first value passed
          // is -200 and the target is 0.
          InputPanel.animateTranslation(panel, panel.emotionPanelMeasuredHeight - height, translation);
        } else {
          if (panel.emotionPanelMeasuredHeight > 0) {
            translation = 0;
          } else {
            translation = -height;
          }
          panel.contentView.setTranslationY(translation);
        }
      }
    } else if (!panel.emotionPanelShown) {
      panel.contentView.setTranslationY(0);
    }
    PanelHeightListener heightListener = config.heightListener;
    if (heightListener != null) {
      heightListener.onHeightChanged(panel, height, false);
    }
  }

  @Override public void onKeyboardShown(int height) {
    // 键盘弹出时调整面板位移
    if (panel.emotionPanelHeight == 0 && !config.panelLocked && config.customPanelView == null) {
      InputPanel.animateTranslation(panel, panel.contentView.getHeight(), -height);
    } else {
      if (panel.emotionPanelShown) {
        panel.emotionPanelShown = false;
        panel.setEmotionVisible(false);
      }
      if (panel.hideKeyboardPending) {
        panel.hideKeyboardPending = false;
      }
      // Example: with a measured height of 600 and a keyboard of 800, this passes 0 and -200.
      InputPanel.animateTranslation(panel, 0, panel.emotionPanelMeasuredHeight - height);
    }
    panel.emotionPanelHeight = height;
    PanelHeightListener heightListener = config.heightListener;
    if (heightListener != null) {
      heightListener.onHeightChanged(panel, height, true);
    }
  }
}
