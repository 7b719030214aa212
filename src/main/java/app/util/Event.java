package app.util;

import aa.e_2;

public class Event<T> {
    public final T content;
    public  boolean handled = false;

    public Event(final T content) {
        this.content = content;
    }

    public final T peekContent() {
        return content;
    }

    @e_2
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
