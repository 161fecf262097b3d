// Stand-in for the DataBindingComponent interface that the data-binding compiler generates in
// androidx.databinding (not served). This app declares no instance binding adapters, so the
// interface has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
