package com.tormeria.framework.response;

/**
 * Stand-in for the maker's framework error codes: the ones this service returns. Every one is a
 * failure, so none uses the success code "1".
 */
public enum IError {
    DATA_ERROR("0", "数据错误"),
    DATA_NOT_EXIST("0", "数据不存在"),
    FEIGN_FAIL("0", "远程服务调用失败");

    private final String code;
    private final String message;

    IError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
