/*
 * Builds the feedback form: a description field with a live character counter, a contact field,
 * and a submit button that is enabled only while both fields hold text. Both text watchers call
 * updateSubmitState through the static onTextChanged bridge. The button state is also set once
 * after the views are bound. Submitting sends both texts to the feedback API, tied to the fragment
 * lifecycle, and closes the activity on success.
 */
package app.setting.feedback;

import android.os.Bundle;
import android.view.View;

import app.live.BaseFragment;
import app.setting.LayoutRes;
import app.setting.ResourceIds;
import app.setting.SettingApi;
import app.setting.StringRes;
import app.common.ApiCall;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.BaseTopBar;

import io.reactivex.internal.functions.Functions;

public class FeedbackFragment extends BaseFragment {

    public BaseEditText descriptionInput;
    public BaseEditText contactInput;
    public View submitButton;

    @Override
    public int getLayoutId() {
        return LayoutRes.feedback_layout;
    }

    /**
     * This static bridge is used by both watchers, and it relies on onViewCreated having already
     * bound all three views.
     */
    public static void onTextChanged(FeedbackFragment fragment) {
        fragment.updateSubmitState();
    }

    // Submitting needs both a description and a contact.
    public final void updateSubmitState() {
        if (descriptionInput.length() > 0 && contactInput.length() > 0) {
            submitButton.setEnabled(true);
            return;
        }
        submitButton.setEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseTopBar) findView(ResourceIds.top_bar)).setCenterResource(StringRes.setting_feedback);
        descriptionInput = (BaseEditText) findView(ResourceIds.description_input);
        BaseTextView counterView = (BaseTextView) findView(ResourceIds.description_number);
        descriptionInput.addTextChangedListener(new CounterTextWatcher(this, counterView));
        contactInput = (BaseEditText) findView(ResourceIds.contact_input);
        contactInput.addTextChangedListener(new ButtonStateWatcher(this));
        submitButton = findView(ResourceIds.execute);
        submitButton.setOnClickListener(v -> {
            // Contact is sent first and description second. A failed request goes to the empty
            // consumer, so the form stays open with its text intact.
            ApiCall.execute(SettingApi.api.submitFeedback(contactInput.getText().toString(), descriptionInput.getText().toString()).compose(lifecycle()))
                    .subscribe(e -> finishActivity(), Functions.emptyConsumer());
        });
        // Sets the initial state, because the watchers fire only on later edits; with empty
        // fields, the button starts disabled.
        updateSubmitState();
    }
}
