package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import aa.d_2;
import aa.e_2;

import t1.h0_2;

public final class EventObserver<T> implements h0_2<Event<? extends T>> {
  /**
   * Null events and null content are skipped, so the handler never receives null and each event
   * fires once.
   */
  @Override
  public void a(@e_2 Event<? extends T> event) {
    if (event != null){
      T result = event.getContentIfNotHandled();
      if(result != null){
        this.handler.invoke(result);
      }
    }


  }


  public final Function1<T, Unit> handler;


  public EventObserver(@d_2 Function1<? super T, Unit> handler) {
    this.handler = (Function1<T, Unit>) handler;
  }
}
