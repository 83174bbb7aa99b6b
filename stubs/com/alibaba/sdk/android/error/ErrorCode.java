// Stand-in for the Alibaba SDKs' ErrorCode (not served on Maven Central): a code with its message and solution.
package com.alibaba.sdk.android.error;

public final class ErrorCode {
    private final String code;
    private final String msg;
    private final String solution;

    ErrorCode(String code, String msg, String solution) {
        this.code = code;
        this.msg = msg;
        this.solution = solution;
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getSolution() { return solution; }

    @Override public String toString() { return code + ": " + msg + " (" + solution + ")"; }

    public static final class Builder {
        private final String code;
        private String msg;
        private String solution;

        Builder(String code) { this.code = code; }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder solution(String solution) {
            this.solution = solution;
            return this;
        }

        public ErrorCode build() { return new ErrorCode(code, msg, solution); }
    }
}
