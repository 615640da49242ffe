/*
 * Holds a single request model, fixed at construction.
 */
package app.ads;

public final class RequestHolder {

    public final RequestModel request;

    public RequestHolder(RequestModel request) {
        this.request = request;
    }
}
