/*
 * Receives keyboard height changes; show is true when the keyboard appears.
 */
package app.ui.inputpanel;

import com.kuaishou.android.inputpanel.InputPanel;

public interface PanelHeightListener {
  void onHeightChanged(InputPanel panel, int height, boolean show);
}
