package com.kuaishou.android.home.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.model.FeedItem;
import home.main.HomeFragment;

/**
 * The launcher screen. A work handed over under "key_works_model" (after publishing) goes to
 * HomeViewModel, where the subscribe tab puts it at the top.
 */
public class HomeActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleFeed(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleFeed(intent);
    }

    public void handleFeed(Intent intent) {
        FeedItem feed = intent.getParcelableExtra("key_works_model");
        if (feed != null) {
            ViewModelProviders.of(this).get(HomeViewModel.class).setFeed(feed);
        }
    }
}
