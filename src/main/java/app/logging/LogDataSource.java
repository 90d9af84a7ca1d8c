package app.logging;

/**
 * 上报日志记录
 */
public interface LogDataSource {
}
