/*
 * Serves two roles over the same three fields. As a typed flag, key names the flag, value holds
 * the default and type selects the accessor, and resolve reads through the current FlagResolver.
 * As a listener dispatcher, value holds a list of ListenerHolder objects, and each notify method
 * hands an event for every holder to HandlerUtil.postOrRun with that holder's handler.
 */
package app.ads;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExperimentFlag<T> {
  public final Object key;
  
  public final int type;
  
  public final Object value;
  
  public ExperimentFlag(String key, Object value, int type) {
    this.key = key;
    this.value = value;
    this.type = type;
  }
  
  /**
   * Dispatcher form: the type field carries a window index and key carries the period id.
   */
  public ExperimentFlag(CopyOnWriteArrayList listeners, int windowIndex, PeriodId periodId) {
    this.value = listeners;
    this.type = windowIndex;
    this.key = periodId;
  }
  
  /**
   * An empty dispatcher with a fresh listener list, window 0 and no period.
   */
  public ExperimentFlag() {
    this.value = new CopyOnWriteArrayList<>();
    this.type = 0;
    this.key = null;
  }
  
  /**
   * The factories set type 1 for boolean, 2 for long and 4 for string; resolve also reads type 3
   * as a double.
   */
  public static ExperimentFlag ofBoolean(String key, boolean defaultValue) {
    return new ExperimentFlag(key, Boolean.valueOf(defaultValue), 1);
  }
  
  public static ExperimentFlag ofLong(String key, long defaultValue) {
    return new ExperimentFlag(key, Long.valueOf(defaultValue), 2);
  }
  
  public static ExperimentFlag ofString(String key, String defaultValue) {
    return new ExperimentFlag(key, defaultValue, 4);
  }
  
  public static final long normalizeTimeout(long timeUs) {
    long timeMs = MediaTime.usToMs(timeUs);
    return (timeMs == -9223372036854775807L) ? -9223372036854775807L : timeMs;
  }
  
  public ExperimentFlag withListener(int windowIndex, PeriodId periodId) {
    // The new instance shares this list object, so listeners added through either one are seen by
    // both.
    return new ExperimentFlag((CopyOnWriteArrayList)this.value, windowIndex, periodId);
  }
  
  public Object resolve() {
    FlagResolver flagResolver = FlagResolvers.current.get();
    // With no resolver installed, the default is returned unchanged.
    if (flagResolver == null)
      return this.value; 
    // Switches on type - 1: ofLong("k", 5) has type 2, reaches case 1 and returns getLong("k", 5);
    // types other than 1 to 3 fall through to getString.
    switch (this.type - 1) {
      default:
        return flagResolver.getString((String)this.key, (String)this.value);
      case 2:
        return flagResolver.getDouble((String)this.key, ((Double)this.value).doubleValue());
      case 1:
        return flagResolver.getLong((String)this.key, ((Long)this.value).longValue());
      case 0:
        break;
    } 
    return flagResolver.getBoolean((String)this.key, ((Boolean)this.value).booleanValue());
  }
  
  public void notifyLoadStarted(LoadInfo loadInfo, MediaData mediaData) {
    // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed while
    // notifying do not affect this pass.
    Iterator<ListenerHolder> iterator = ((CopyOnWriteArrayList<ListenerHolder>)this.value).iterator();
    while (iterator.hasNext()) {
      ListenerHolder holder = iterator.next();
      HandlerUtil.postOrRun(holder.handler, new LoadStartedEvent(this, holder.listener, loadInfo, mediaData));
    } 
  }
  
  public void notifyLoadCompleted(LoadInfo loadInfo, MediaData mediaData) {
    Iterator<ListenerHolder> iterator = ((CopyOnWriteArrayList<ListenerHolder>)this.value).iterator();
    while (iterator.hasNext()) {
      ListenerHolder holder = iterator.next();
      HandlerUtil.postOrRun(holder.handler, new LoadCompletedEvent(this, holder.listener, loadInfo, mediaData));
    } 
  }
  
  public void notifyLoadCanceled(LoadInfo loadInfo, MediaData mediaData) {
    Iterator<ListenerHolder> iterator = ((CopyOnWriteArrayList<ListenerHolder>)this.value).iterator();
    while (iterator.hasNext()) {
      ListenerHolder holder = iterator.next();
      HandlerUtil.postOrRun(holder.handler, new LoadCanceledEvent(this, holder.listener, loadInfo, mediaData));
    } 
  }
  
  public void notifyLoadError(LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled) {
    Iterator<ListenerHolder> iterator = ((CopyOnWriteArrayList<ListenerHolder>)this.value).iterator();
    while (iterator.hasNext()) {
      ListenerHolder holder = iterator.next();
      HandlerUtil.postOrRun(holder.handler, new LoadErrorEvent(this, holder.listener, loadInfo, mediaData, error, wasCanceled));
    } 
  }
  
  public void notifyUpstreamDiscarded(MediaData mediaData) {
    Iterator<ListenerHolder> iterator = ((CopyOnWriteArrayList<ListenerHolder>)this.value).iterator();
    while (iterator.hasNext()) {
      ListenerHolder holder = iterator.next();
      HandlerUtil.postOrRun(holder.handler, new UpstreamDiscardedEvent(this, holder.listener, mediaData));
    } 
  }
}
