package androidx.databinding;

/**
 * The Android plugin generates this with one getter per BindingAdapter class; the app has none.
 */
public interface DataBindingComponent {
}
