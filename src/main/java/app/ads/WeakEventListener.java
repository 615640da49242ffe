/*
 * Holds the controller weakly so this listener does not keep it alive.
 */
package app.ads;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventListener implements MapListener<Object> {
  public final WeakReference<AdController> reference;
  
  public WeakEventListener(AdController controller) {
    this.reference = new WeakReference<>(controller);
  }
  
  @Override
  public final void onEvent(Object source, Map<String, String> params) {
    AdController controller = this.reference.get();
    // Once the controller has been collected, events are dropped.
    if (controller == null)
      return; 
    controller.contentListeners.dispatch(ContentListener::onContentEvent);
    ExperimentFlag<Boolean> flag = Flags.NOTIFY_CLICK_THROUGH;
    // Click-through listeners are notified only while the flag resolves to true in the shared flag
    // store.
    if (Singletons.instance.flagStore.get(flag).booleanValue())
      controller.clickThroughListeners.dispatch(ClickThroughListener::onClickThrough); 
  }
}
