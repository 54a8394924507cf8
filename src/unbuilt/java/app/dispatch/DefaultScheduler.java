/*
 * Adds nothing; all of its behaviour comes from internal.SchedulerBase.
 */
package app.dispatch;

public final class DefaultScheduler extends internal.SchedulerBase {
}
