package ads.bridge;

import execution.ContextElement;
import execution.ContextKey;
import execution.ExecutionContext;
import handling.ExceptionHandler;

/**
 * Logs and swallows the exception: type 0 as a visibility failure, others by printing the stack
 * trace.
 */
public final class ExceptionLogger extends ContextElement implements ExceptionHandler {
   public final int handlerType;

   @Override
   public final void handleException(ExecutionContext context, Throwable throwable) {
      switch(handlerType) {
         case 0:
           Validator.logError(VisibilityLog.tag, "Visibility check ran into a problem: " + throwable);
            break;
         default:
           throwable.printStackTrace();
      }



   }

   public ExceptionLogger(ContextKey key, int type) {
      super(key);
      this.handlerType = type;
   }

}
