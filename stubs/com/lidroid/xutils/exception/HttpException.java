/* Stand-in for xUtils (com.lidroid.xutils): replaces com.lidroid.xutils.exception.HttpException, the failure a download reports. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
