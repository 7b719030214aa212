/*
 * Adapts a one-argument handler into a LiveData Observer that passes on each Event's content at
 * most once.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.Observer;

public final class EventObserver<T> implements Observer<Event<? extends T>> {
  @Override
  public void onChanged(@Nullable Event<? extends T> event) {
    if (event != null){
      T result = event.getContentIfNotHandled();
      // The handler is skipped when the event was already handled or its content is null. In both
      // cases the event is left marked as handled.
      if(result != null){
        this.handler.invoke(result);
      }
    }


  }


  public final Function1<T, Unit> handler;


  public EventObserver(@NonNull Function1<? super T, Unit> handler) {
    this.handler = (Function1<T, Unit>) handler;
  }
}
