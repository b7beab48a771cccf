package com.aldanor.baby.network.sig;

/**
 * Thrown by SnsSigCheck when a signature cannot be made. The code is one of ErrorCode's values.
 */
public class OpensnsException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int mErrorCode;

    public OpensnsException(int pErrorCode, String pMessage) {
        super(pMessage);
        mErrorCode = pErrorCode;
    }

    public OpensnsException(int pErrorCode, Throwable pCause) {
        super(pCause);
        mErrorCode = pErrorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
