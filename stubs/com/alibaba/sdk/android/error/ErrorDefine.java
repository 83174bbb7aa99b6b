// Stand-in for the Alibaba SDKs' ErrorDefine (not served on Maven Central): the prefix an SDK puts before its error codes.
package com.alibaba.sdk.android.error;

public class ErrorDefine {
    private final String prefix;

    public ErrorDefine(String prefix) { this.prefix = prefix; }

    public ErrorCode.Builder defineSdkError(String code) { return new ErrorCode.Builder(prefix + code); }
}
