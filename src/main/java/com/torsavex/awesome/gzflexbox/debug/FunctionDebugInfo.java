/*
 * One recorded expression: its source text, a timestamp, the parsed text and each variable path it
 * reads.
 */
package com.torsavex.awesome.gzflexbox.debug;

import java.util.List;

/**
 * FunctionDebugCache 的一个
 */
public class FunctionDebugInfo {


    public String functionName;

    public String infoDate;

    public List<List<String>> paramsInfo;

    public String parsedText;

}
