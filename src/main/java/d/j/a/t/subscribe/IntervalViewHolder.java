/*
 * Renders a separator row: binding stores the model, then shows the IntervalModel's text. Any
 * other model fails at the cast, which is why SubscribeAdapter only gives this holder to the
 * interval layout, and it picks that layout only for IntervalModel items.
 */
package d.j.a.t.subscribe;

import android.view.View;

import com.kuaishou.android.base.view.BaseTextView;

import app.list.paging.BaseViewHolder;
import app.live.model.UserProfile;
import app.ui.res.ViewIds;
import d.j.a.t.model.IntervalModel;

public class IntervalViewHolder extends BaseViewHolder {
    public BaseTextView intervalText;

    public IntervalViewHolder(View itemView) {
        super(itemView);
        intervalText = (BaseTextView) findView(ViewIds.interval);
    }

    @Override
    public void bindModel(Object o) {
        UserProfile model = (UserProfile) o;
        this.model = model;
        intervalText.setText(((IntervalModel)model).text);
    }
}
