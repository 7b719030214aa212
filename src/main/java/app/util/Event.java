/*
 * Wraps a value so it is delivered once: getContentIfNotHandled returns it on the first call and
 * null afterwards, while peekContent returns it every time.
 */
package app.util;

import androidx.annotation.Nullable;

public class Event<T> {
    public final T content;
    public  boolean handled = false;

    public Event(final T content) {
        this.content = content;
    }

    public final T peekContent() {
        return content;
    }

    @Nullable
    public final T getContentIfNotHandled(){
     T result = null;
       if(handled){
            result = null;
       }else {
           handled = true;
           result = content;
       }
        return result;
    }

    public final boolean hasBeenHandled(){
        return handled;
    }

    public static void noop() {
    }
}
