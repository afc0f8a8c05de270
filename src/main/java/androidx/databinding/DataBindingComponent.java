package androidx.databinding;

/**
 * Normally generated per app by the data-binding compiler of the Gradle plugin. The app declares no
 * instance binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
