// Data-binding generated code (android.databinding.DataBindingComponent): the compiler writes one per
// app with a getter per binding-adapter class that has instance methods; this app's bindings call none.
package android.databinding;

public interface DataBindingComponent {
}
