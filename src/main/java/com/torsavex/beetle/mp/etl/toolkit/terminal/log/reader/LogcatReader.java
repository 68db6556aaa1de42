package com.torsavex.beetle.mp.etl.toolkit.terminal.log.reader;

import java.io.IOException;

/**
 * A source of logcat lines, with a completion flag and a stop hook.
 */
public interface LogcatReader {
    /**
     * 读取真实日志内容
     *
     * @return 日志信息
     * @throws IOException 读取失败时抛出
     */
    String readLine() throws IOException;

    /**
     * 标识是否已经读取完成(遇到{stopLine}标记时终止读取日志行)
     *
     * @return 是否处理完成
     */
    boolean isComplete();

    /**
     * 终止日志读取任务
     */
    void stop();
}
