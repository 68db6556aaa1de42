/*
 * Captures the Map<String?, Any?> type so fastjson can deserialize into a generic map.
 */
package com.torsavex.beetle.mp.brl.flutter.util

import com.alibaba.fastjson.TypeReference

class ConvertObjectToMapTypeReference internal constructor() : TypeReference<Map<String?, Any?>>() {}
