package androidx.databinding;

/**
 * The component through which bindings reach instance binding adapters. The data-binding compiler
 * writes it, the runtime does not ship it, and this app declares no instance adapters.
 */
public interface DataBindingComponent {
}
