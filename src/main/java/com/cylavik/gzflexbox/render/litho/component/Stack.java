/*
 * A Litho component that lays out a list of child components in one Column, in the order they were
 * added. The Builder appends to the list of the instance made in create(), and build() returns
 * that instance.
 */
package com.cylavik.gzflexbox.render.litho.component;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout component of the template "Stack" node: its children are laid out in one column box, and
 * ToStack makes each child absolutely positioned, so they overlap like a frame layout.
 */
public final class Stack extends SpecGeneratedComponent {

    /**
     * Filled only through the Builder. It may hold nulls added via children(), which the layout
     * skips.
     */
    List<Component> children = new ArrayList<>();

    private Stack() {
        super("Stack");
    }

    @Override
    protected Component onCreateLayout(ComponentContext c) {
        Column.Builder column = Column.create(c);
        for (Component child : children) {
            // Null entries are dropped here rather than passed to the Column.
            if (child != null) {
                column.child(child);
            }
        }
        return column.build();
    }

    public static Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    /**
     * Both style values are passed straight to the base builder, and create(context) uses 0 and 0.
     */
    public static Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        return new Builder(context, defStyleAttr, defStyleRes, new Stack());
    }

    public static final class Builder extends Component.Builder<Builder> {
        Stack mStack;

        private Builder(ComponentContext context, int defStyleAttr, int defStyleRes, Stack stack) {
            super(context, defStyleAttr, defStyleRes, stack);
            mStack = stack;
        }

        public Builder children(List<Component> children) {
            if (children != null) {
                // Calls add to the end, so children([a]) followed by child(b) gives the order a,
                // b.
                mStack.children.addAll(children);
            }
            return this;
        }

        public Builder child(Component child) {
            if (child != null) {
                mStack.children.add(child);
            }
            return this;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            mStack = (Stack) component;
        }

        @Override
        public Stack build() {
            // Returns the held instance itself, so children added through this builder after
            // build() still change that component.
            return mStack;
        }
    }
}
