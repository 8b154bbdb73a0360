package android.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent: the holder of binding adapters
 * handed through every bind and inflate call. No layout here uses adapters, so it has no members.
 */
public interface DataBindingComponent {
}
