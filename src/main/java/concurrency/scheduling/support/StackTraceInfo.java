/*
 * Class initialization builds a stack-trace element named after the continuation class, taking its
 * file and line from the initializer itself. It then resolves two canonical class names. Each
 * lookup is wrapped as a failure result if it throws, and in that case a fixed fully qualified
 * name is used instead.
 */
package concurrency.scheduling.support;

import continuations.BaseContinuationImpl;
import results.Failures;
import runtime.ContinuationImpl;
import utils.CoroutineUtils;

public abstract class StackTraceInfo {
   public static final int zero;

   static {
      zero = 0;
      Throwable trace = new Exception();
      String simpleName = ContinuationImpl.class.getSimpleName();
      // Element 0 is the frame of this static initializer, where the exception was created.
      StackTraceElement element = trace.getStackTrace()[0];
      new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
      // Class names fall back to their known values when the lookup fails.
      Object baseName;
      try {
         baseName = BaseContinuationImpl.class.getCanonicalName();
      } catch (Throwable error) {
         baseName = CoroutineUtils.createFailure(error);
      }

      // A non-null exception means getCanonicalName threw, so the fixed name takes its place.
      String baseContinuationImplClass = (String)(Failures.exceptionOrNull(baseName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseName);
      Object recoveryName;
      try {
         recoveryName = StackTraceInfo.class.getCanonicalName();
      } catch (Throwable error) {
         recoveryName = CoroutineUtils.createFailure(error);
      }

      String stackTraceRecoveryClass = (String)(Failures.exceptionOrNull(recoveryName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryName);
   }
}
