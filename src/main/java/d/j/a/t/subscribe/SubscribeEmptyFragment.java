/*
 * Empty-state fragment that SubscribeFragment supplies; it contributes only its layout.
 */
package d.j.a.t.subscribe;

import app.live.BaseFragment;
import app.ui.res.LayoutIds;

public class SubscribeEmptyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return LayoutIds.user_subscribe_empty_layout;
    }
}
