/*
 * Declares a generic interface whose only members are int event codes, which are implicitly public
 * static final.
 */
package com.torsavex.awesome.processor.annotation.templates;

public interface IAppComponent<Context> {
    int ATTACH_EVENT = 100;
    int CREATE_EVENT = 101;
    int LOW_MEMORY_EVENT = 102;
    int TRIM_MEMORY_EVENT = 103;
    int START_HOOK_EVENT = 200;
    int END__HOOK_EVENT = 201;
}
