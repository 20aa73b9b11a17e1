/*
 * Holds the processor count the Java runtime reports, read once when the class loads.
 */
package concurrency.scheduling.support;

public abstract class ProcessorInfo {
   public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
