/*
 * Renders an empty Litho Column with no children. create() makes one instance, and the Builder
 * holds it until build() hands that same instance back.
 */
package com.cylavik.gzflexbox.render.litho.component;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;

/**
 * What a node renders to when it cannot render (unknown type, hidden with visibility -1): an
 * empty box without content or border.
 */
public final class CustomEmptyComponent extends SpecGeneratedComponent {

    private CustomEmptyComponent() {
        super("CustomEmptyComponent");
    }

    @Override
    protected Component onCreateLayout(ComponentContext c) {
        // A fresh Column with no children is built on every layout pass.
        return Column.create(c).build();
    }

    public static Builder create(ComponentContext context) {
        return new Builder(context, new CustomEmptyComponent());
    }

    public static final class Builder extends Component.Builder<Builder> {
        CustomEmptyComponent mComponent;

        private Builder(ComponentContext context, CustomEmptyComponent component) {
            // Zeros mean no default style attribute or resource is applied.
            super(context, 0, 0, component);
            mComponent = component;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            mComponent = (CustomEmptyComponent) component;
        }

        @Override
        public CustomEmptyComponent build() {
            // No copy is made, so each build() call returns the same instance.
            return mComponent;
        }
    }
}
