// Stands in for the androidx data binding runtime (not served by any registry here).
package androidx.databinding;

public interface DataBindingComponent {
}
