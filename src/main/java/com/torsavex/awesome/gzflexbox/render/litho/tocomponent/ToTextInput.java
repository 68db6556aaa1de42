/*
 * Turns a template node into a Litho TextInput component. The `textInput` field maps template prop
 * names to definitions whose actions each apply one value to a `TextInput.Builder`, covering text,
 * hint, colours, size, line limits, input type and a text-changed script. `createImpl` sets
 * nothing itself and only builds the builder and wraps the result, so every setting in this file
 * comes from those actions.
 */
package com.torsavex.awesome.gzflexbox.render.litho.tocomponent;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;

import com.torsavex.awesome.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.torsavex.awesome.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.component.RootComponent;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinition;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.TextInput;

import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.internal.Script;

public class ToTextInput extends ToComponent<TextInput.Builder> {

    /**
     * Colour props go through `ColorStateList.valueOf`, so one colour applies to every view state.
     * A string `Color.parseColor` cannot read throws `IllegalArgumentException`, and these actions
     * do not catch it. The `inputType` enums combine an input class with flags by bitwise OR:
     * "password" is the text class with the password variation, and "number" is the number class
     * with the signed flag. The `onTextChanged` value is cast to a JEXL `Script` and handed to
     * `RootComponent.onTextChangeEvent` with the builder's own context to make the text-changed
     * handler.
     */
    private PropDefinitionMap textInput = new PropDefinitionMap()
            .addPropDefinition("initialText", new PropDefinition.Builder()
                    .setKeyName("initialText").setType(221)
                    .addAction((TextInput.Builder builder, Object value) -> builder.initialText((String)value)).build())
            .addPropDefinition("hint", new PropDefinition.Builder()
                    .setKeyName("hint").setType(221)
                    .addAction((TextInput.Builder builder, Object value) -> builder.hint((String) value)).build())
            .addPropDefinition("multiLine", new PropDefinition.Builder()
                    .setKeyName("multiLine").setType(225)
                    .addAction((TextInput.Builder builder, Object value) -> builder.multiline((boolean)value)).build())
            .addPropDefinition("hintColor", new PropDefinition.Builder()
                    .setKeyName("hintColor").setType(221)
                    .addAction((TextInput.Builder builder, Object value) -> builder.hintColorStateList(ColorStateList.valueOf(Color.parseColor((String) value)))).build())
            .addPropDefinition("textColor", new PropDefinition.Builder()
                    .setKeyName("textColor").setType(221)
                    .addAction((TextInput.Builder builder, Object value) -> builder.textColorStateList(ColorStateList.valueOf(Color.parseColor((String) value)))).build())
            .addPropDefinition("textSize", new PropDefinition.Builder()
                    .setKeyName("textSize").setType(222)
                    .addAction((TextInput.Builder builder, Object value) -> builder.textSizeDip((int)value)).build())
            .addPropDefinition("maxLines", new PropDefinition.Builder()
                    .setKeyName("maxLines").setType(222)
                    .addAction((TextInput.Builder builder, Object value) -> builder.maxLines((Integer) value)).build())
            .addPropDefinition("minLines", new PropDefinition.Builder()
                    .setKeyName("minLines").setType(222)
                    .addAction((TextInput.Builder builder, Object value) -> builder.minLines((Integer) value)).build())
            .addPropDefinition("inputType", new PropDefinition.Builder()
                    .setKeyName("inputType").setType(224)
                    .addEnum("text", InputType.TYPE_CLASS_TEXT)
                    .addEnum("password", InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                    .addEnum("number", InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER)
                    .addEnum("numberDecimal", InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)
                    .addEnum("phone", InputType.TYPE_CLASS_PHONE)
                    .addEnum("datetime", InputType.TYPE_CLASS_DATETIME)
                    .addAction((TextInput.Builder builder, Object value) -> builder.inputType((int)value)).build())
            .addPropDefinition("onTextChanged", new PropDefinition.Builder()
                    .setKeyName("onTextChanged").setType(226)
                    .addAction((TextInput.Builder builder, Object value) -> builder.textChangedEventHandler(RootComponent.onTextChangeEvent(builder.getContext(), (Script) value))).build());

    public ToTextInput(TemplateNode templateNode, ComponentContext componentContext, JexlContext jexlContext) {
        super(templateNode, componentContext, jexlContext);
    }

    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        return textInput;
    }

    @Override
    public TextInput.Builder createBuilder() {
        // The builder is created from the component context given to the constructor.
        return TextInput.create(componentContext);
    }

    @Override
    public ComponentWrapper createImpl(TextInput.Builder builder) {
        // No prop is read here; the builder is built as the actions left it and wrapped as a
        // single component.
        return ComponentWrapper.wrapperSingle(builder.build());
    }
}
