/*
 * Registry of prop definitions keyed by attribute name, filled by chained addPropDefinition calls
 * and read back by name.
 */
package com.cylavik.gzflexbox.render.litho.prop;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 用来保存标签与litho渲染语句的映射表
 */
public class PropDefinitionMap {

    private Map<String, PropDefinition> maps;

    public PropDefinitionMap() {
        maps = new HashMap<>();
    }

    /**
     * Adding a name that is already present replaces the earlier definition.
     */
    public PropDefinitionMap addPropDefinition(String keyName, PropDefinition propDefinition) {
        maps.put(keyName, propDefinition);
        return this;
    }

    public PropDefinition getPropDefinition(String keyName) {
        return maps.get(keyName);
    }

    public Map<String, PropDefinition> getPropMaps() {
        return maps;
    }

}
