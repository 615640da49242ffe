/*
 * Message source that lets listeners subscribe and unsubscribe by event type string.
 */
package app.ads;

public interface AdSubscriber extends MessageSource {
    void addListener(String type, MapListener<? super AdSubscriber> listener);

    void removeListener(String type, MapListener<? super AdSubscriber> listener);
}
