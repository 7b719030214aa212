// Replaces androidx.databinding.DataBindingComponent (data binding's runtime): the app declares no binding adapters on instances.
package androidx.databinding;

public interface DataBindingComponent {
}
