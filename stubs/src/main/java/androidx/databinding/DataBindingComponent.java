package androidx.databinding;

/**
 * Stand-in for the data binding library's DataBindingComponent (androidx.databinding runtime, not
 * served): the app's bindings only pass it through, so it has no members.
 */
public interface DataBindingComponent {
}
