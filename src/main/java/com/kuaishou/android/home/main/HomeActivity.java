package com.kuaishou.android.home.main;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;

import app.home.subscribe.SubscribeFragment;
import app.list.paging.LoadState;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.model.FeedItem;
import home.main.HomeFragment;

/**
 * The launcher screen. A work handed over under "key_works_model" (after publishing) brings up the
 * subscribe tab; once its list has loaded, the work goes to HomeViewModel, where the tab puts it
 * at the top.
 */
public class HomeActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tabs are there once the screen has been laid out.
        getWindow().getDecorView().post(() -> handleFeed(getIntent()));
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
            HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            home.pager.setCurrentItem(0);
            SubscribeFragment subscribe = (SubscribeFragment) home.adapter.getFragment(0);
            // The list drops an item while it has not loaded.
            subscribe.viewModel.getLoadState().observe(this, new Observer<LoadState>() {
                @Override
                public void onChanged(LoadState state) {
                    if (state.status != LoadState.LoadStatus.RUNNING) {
                        subscribe.viewModel.getLoadState().removeObserver(this);
                        ViewModelProviders.of(HomeActivity.this).get(HomeViewModel.class).setFeed(feed);
                    }
                }
            });
        }
    }
}
