/*
 * Fastjson type token capturing Map<String, Object> for parsing JSON into maps.
 */
package com.torsavex.awesome.file.upload2.upload;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class AllUploadExecutorV2Post$2 extends TypeReference<Map<String, Object>> {}
