package app.home.explore;

import android.view.View;

import app.home.HomeLayoutIds;

import d.e.a.g.a_2;
import d.e.a.g.b_2;

public class BannerAdapterFactory implements a_2 {

  public BannerAdapterFactory(ExploreHeadFragment header) {
  }

  /**
   * Every banner page uses this holder type and the single layout below.
   */
  public b_2 a(View itemView) {
    return new ExploreHeadFragment.BannerItemHolder(itemView);
  }

  public int a() {
    return HomeLayoutIds.home_banner_item_layout;
  }
}
