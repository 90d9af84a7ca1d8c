/*
 * Supplies the banner's page holders: each page view is wrapped in an
 * ExploreHeadFragment.BannerItemHolder, and its layout comes from the home banner item layout.
 */
package app.home.explore;

import android.view.View;

import app.home.HomeLayoutIds;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public class BannerAdapterFactory implements CBViewHolderCreator {

  public BannerAdapterFactory(ExploreHeadFragment header) {
  }

  public Holder createHolder(View itemView) {
    return new ExploreHeadFragment.BannerItemHolder(itemView);
  }

  public int getLayoutId() {
    return HomeLayoutIds.home_banner_item_layout;
  }
}
