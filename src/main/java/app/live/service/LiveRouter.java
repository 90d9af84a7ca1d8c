/*
 * Opens the live subscription list or the live player by passing the given activity to each
 * target's static start method.
 */
package app.live.service;

import app.live.BaseActivity;
import app.list.marker.ErrorStateMarker;
import app.live.model.VideoFeed;
import com.britenor.video.play.activity.BritenorLivePlayerActivity;
import com.britenor.video.subscribe.activity.BritenorLiveSubscribeActivity;

/**
 * 直播页面路由跳转
 */
public class LiveRouter implements ErrorStateMarker {

  /**
   * 跳转到直播预约列表
   */
  public void openSubscribePage(BaseActivity activity) {

    BritenorLiveSubscribeActivity.start(activity);
  }

  /**
   * 跳转到直播播放页
   */
  public void openPlayerPage(BaseActivity activity, VideoFeed info) {

    // The feed is passed on unchanged, with no null check here.
    BritenorLivePlayerActivity.start(activity,info);
  }
}
