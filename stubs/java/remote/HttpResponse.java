/*
 * Stand-in for the tracking SDK's response of a request service (the SDK is not served by Maven
 * Central): the status code, its message and the body the service answered with.
 */
package remote;

public class HttpResponse {
    private final int code;
    private final String message;
    private final String body;

    public HttpResponse(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }
}
