/*
 * Describes how one template attribute maps onto a Litho component builder: its key, a type code,
 * an optional table from enum names to values, and an action that applies the converted value to a
 * builder. Definitions are put together with the nested Builder and applied through doPropBuild.
 */
package com.cylavik.gzflexbox.render.litho.prop;

import com.cylavik.gzflexbox.exception.ExceptionManager;
import com.cylavik.gzflexbox.exception.ProjectError;
import com.facebook.litho.Component;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 用来声明解析属性的作用域
 * 标签在litho中具体的渲染语句
 */
public class PropDefinition<T extends Component.Builder> {

    private static final String TAG = "PropDefinition";

    /**
     * Type codes are plain ints from 221 to 227; ToFlex passes 224 as a literal, which equals
     * TYPE_ENUM.
     */
    public static final int TYPE_STRING = 221;     // 字符串，如text
    public static final int TYPE_INT = 222;        // 整形，如maxLine
    public static final int TYPE_NUMBER = 223;     // number，如width
    public static final int TYPE_ENUM = 224;
    public static final int TYPE_BOOL = 225;
    public static final int TYPE_FUNCTION = 226;
    public static final int TYPE_SIZE = 227;

    public String keyName;
    public int type;
    /**
     * Lookup from enum name to value; it stays empty for definitions built without addEnum.
     */
    public Map<String, Object> enums;

    private Action<T> action; // 解析后实现的方法

    /**
     * With no action this does nothing. Any exception the action throws is caught and posted to
     * ExceptionManager with code 8002, so it does not reach the caller.
     */
    public void doPropBuild(T obj, Object value) {
        if (action != null) {
            try {
                action.doAction(obj, value);
            } catch (Exception e) {
                ExceptionManager.postError(
                        8002,
                        ProjectError.E_OTHER_ERROR,
                        e);
            }
        }
    }

    private PropDefinition(Action<T> action, String key, int valueType, Map<String, Object> enumMap) {
        keyName = key;
        type = valueType;
        enums = enumMap;
        this.action = action;
    }

    public static class Builder {
        private Map<String, Object> enums;
        private String keyName;
        private int type;
        private Action action;

        public Builder() {
            enums = new HashMap<>();
        }

        public Builder setKeyName(String key) {
            this.keyName = key;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder addEnum(String key, Object value) {
            enums.put(key, value);
            return this;
        }

        public <T extends Component.Builder> Builder addAction(Action<T> action) {
            this.action = action;
            return this;
        }

        /**
         * The Builder's own enum map is passed without copying, so enums added later through the
         * same Builder also show up in a definition already built. The action is held as a raw
         * type, so its type parameter is not checked.
         */
        public PropDefinition build() {
            return new PropDefinition<>(action, keyName, type, enums);
        }

    }

    public interface Action<T extends Component.Builder>  {
        void doAction(T obj, Object value);
    }

}
