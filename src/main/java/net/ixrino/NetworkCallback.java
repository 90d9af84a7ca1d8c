package net.ixrino;

/**
 * 网络连接变化监听接口
 */
public interface NetworkCallback {

}
