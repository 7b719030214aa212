// Replaces androidx.databinding.ObservableField (data binding's runtime).
package androidx.databinding;

public class ObservableField<T> extends BaseObservableField {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    /** Follows the dependencies: a change in any of them notifies this field's callbacks. */
    public ObservableField(Observable... dependencies) {
        super(dependencies);
    }

    public T get() {
        return mValue;
    }

    /** Stores the value and notifies (field id 0) when it is another object. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
