package android.databinding;

/**
 * Stand-in for the data-binding runtime (library 3.x, not served): the component handed to the
 * generated bindings (binding adapters' owner). This app declares no binding adapters, so it is
 * an empty marker, as the generated one is then.
 */
public interface DataBindingComponent {
}
