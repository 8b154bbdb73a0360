package com.zalmelin.common.logging;

/**
 * 日志树
 * <p/>
 * 用于添加不同的日志输出到日志中
 */
public interface LogTree {
    /**
     * 使用对应的标签输出日志
     *
     * @param tag 标签
     * @return 日志树
     */
    LogTree tag(String tag);

    /**
     * 日志输出
     *
     * @param priority  输出级别
     * @param tag       日志标签
     * @param message   日志消息
     * @param throwable 异常
     */
    void log(int priority, String tag, String message, Throwable throwable);

    /**
     * 普通消息日志
     *
     * @param message 日志消息
     * @param args    参数
     */
    void i(String message, Object... args);

    /**
     * 调试日志
     *
     * @param message 日志消息
     * @param args    参数
     */
    void d(String message, Object... args);

    /**
     * 调试日志
     *
     * @param object 输出对象
     */
    void d(Object object);

    /**
     * 错误日志
     *
     * @param message 异常信息
     * @param args    参数
     */
    void e(String message, Object... args);

    /**
     * 错误日志
     *
     * @param error   异常
     * @param message 异常信息
     * @param args    参数
     */
    void error(Throwable error, String message, Object... args);

    /**
     * 详细日志
     *
     * @param message 输出消息
     * @param args    参数
     */
    void v(String message, Object... args);

    /**
     * 警告日志
     *
     * @param message 输出消息
     * @param args    参数
     */
    void w(String message, Object... args);

    /**
     * 断言
     *
     * @param message 输出消息
     * @param args    参数
     */
    void assertion(String message, Object... args);

    /**
     * Json格式化输出
     *
     * @param json json字符串
     */
    void json(String json);

    /**
     * xml格式化输出
     *
     * @param xml xml字符串
     */
    void xml(String xml);

    /**
     * 增加日志输出组件
     *
     * @param printer LogPrinter
     */
    void addPrinter(LogPrinter printer);

    /**
     * 清除日志树的输出组件
     */
    void clear();
}
