package androidx.databinding;

/**
 * The app's binding component: the compiler generates it with a getter for each instance binding
 * adapter. The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
