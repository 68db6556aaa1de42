package com.torsavex.cylavik.bls.common.ui;

/**
 * The common module's simple alert/confirm dialog: the base module's
 * {@link com.torsavex.beetle.mp.bsl.base.ui.SimpleDialog}, built through its Builder.
 */
public class SimpleDialog extends com.torsavex.beetle.mp.bsl.base.ui.SimpleDialog {
}
