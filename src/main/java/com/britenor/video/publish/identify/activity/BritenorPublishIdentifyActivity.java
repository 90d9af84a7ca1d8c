/*
 * Shows the identity step on its own screen. start packs the identify state and phone into intent
 * extras, and createFragment passes those extras unchanged to a new IdentifyFragment and keeps it.
 * onActivityResult then forwards every result to that fragment after the base class has seen it.
 */
package com.britenor.video.publish.identify.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.publish.identify.IdentifyFragment;

public class BritenorPublishIdentifyActivity extends BaseActivity {

    public IdentifyFragment fragment;

    public static void start(Activity activity, int identifyState, String identifyPhone) {
        Intent intent = new Intent(activity, BritenorPublishIdentifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("identify_state", identifyState);
        bundle.putString("identify_phone", identifyPhone);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public BaseFragment createFragment() {
        Bundle bundle = getIntent().getExtras();
        IdentifyFragment fragment = 
            new IdentifyFragment();
        fragment.setArguments(bundle);
        this.fragment = fragment;
        return this.fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This dereferences the field without a null check, so a result can only be handled after
        // createFragment has stored the fragment.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

}
