/*
 * Runnable that a JsonRequest submits to its pool. It runs doGet or doPost according to the
 * params' method; for any other value, null included, it does nothing and no callback fires.
 */
package app.config.http;

public class RequestTask implements Runnable {
    public final JsonRequest request;

    public RequestTask(JsonRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        JsonRequest.RequestParams.RequestMethod method = request.callback.getMethod();
        if (method == JsonRequest.RequestParams.RequestMethod.GET) {
            request.doGet();
        } else if (method == JsonRequest.RequestParams.RequestMethod.POST) {
            request.doPost();
        }
    }
}
