package com.torsavex.beetle.mp.brl.flutter.util

import com.alibaba.fastjson.TypeReference

/**
 *
 *@ClassName:       ToMapTypeReference
 *
 */

class ToMapTypeReference internal constructor() : TypeReference<Map<String?, Any?>>() {}
