/*
 * An empty Dagger module with a private constructor; it declares no bindings.
 */
package com.torsavex.cylavik.bls.feedback;

@dagger.Module
public abstract class FeedbackMapiRepositoryModule  {
    private FeedbackMapiRepositoryModule(){
        
    }
}
