package app.live.push;

/**
 * 推流回调
 */
public interface PushCallback {

}
