package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for each app (it is in no library).
 * This app binds no adapters through a component, so it declares nothing.
 */
public interface DataBindingComponent {
}
