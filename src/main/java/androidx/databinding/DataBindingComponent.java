package androidx.databinding;

/**
 * The app's binding component; empty because the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
