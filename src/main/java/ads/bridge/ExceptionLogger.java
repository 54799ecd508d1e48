/*
 * Coroutine exception handler whose behaviour depends on handlerType. Type 0 logs the throwable
 * under the visibility tag as a failed visibility check, and any other type prints its stack
 * trace. The key given to the constructor goes to the coroutine context element base.
 */
package ads.bridge;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int handlerType;

   @Override
   public final void handleException(CoroutineContext context, Throwable throwable) {
      switch(handlerType) {
         case 0:
           Validator.logError(VisibilityLog.tag, "Visibility check ran into a problem: " + throwable);
            break;
         default:
           throwable.printStackTrace();
      }



   }

   public ExceptionLogger(CoroutineContext.Key key, int type) {
      super(key);
      this.handlerType = type;
   }

}
