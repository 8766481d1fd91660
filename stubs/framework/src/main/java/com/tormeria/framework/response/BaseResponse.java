package com.tormeria.framework.response;

import lombok.Data;

/**
 * Stand-in for the maker's framework response wrapper: a code ("1" success, "0" failure), a
 * message and the data. Called members only.
 */
@Data
public class BaseResponse<T> {
    public static final String SUCCESS_CODE = "1";
    public static final String FAILURE_CODE = "0";

    private String code;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> BaseResponse<T> success() {
        return new BaseResponse<>(SUCCESS_CODE, "成功", null);
    }

    public static <T> BaseResponse<T> success(T data) {
        return new BaseResponse<>(SUCCESS_CODE, "成功", data);
    }

    public static <T> BaseResponse<T> error(String msg) {
        return new BaseResponse<>(FAILURE_CODE, msg, null);
    }

    public static <T> BaseResponse<T> error(IError error) {
        return new BaseResponse<>(error.getCode(), error.getMessage(), null);
    }

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }
}
