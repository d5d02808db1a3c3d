/*
 * Wraps one Retrofit call so that each execute() runs a clone on the calling thread and returns
 * only the non-null body of a successful answer. Every other outcome becomes an exception.
 */
package call;

import com.cloud.api.exception.ServerException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request declared by MobileApi; each execute() sends a fresh copy of it.
 */
public class ApiCall<T> {

    private final Call<T> call;

    ApiCall(Call<T> call) {
        this.call = call;
    }

    /**
     * Sends the request on the calling thread.
     *
     * @return the parsed body
     * @throws IOException     the connection failed
     * @throws ServerException the server answered an HTTP error or a body that cannot be read
     */
    public T execute() throws IOException {
        Response<T> response;
        try {
            // A Retrofit call can run only once, so the clone lets the same ApiCall be executed
            // again, as on each resubscription.
            response = call.clone().execute();
        } catch (RuntimeException e) {
            throw new ServerException("Unreadable response body", e);
        }
        // A 2xx answer with no body is refused like an HTTP error.
        if (!response.isSuccessful() || response.body() == null) {
            throw new ServerException("HTTP " + response.code(), null);
        }
        return response.body();
    }
}
