/*
 * Generic serializable wrapper for a request's outcome: the payload, optional paging info and a
 * status with success flag, message and code. The data constructor marks success with no message
 * or code, and the message/code constructor marks failure with no data.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    private T data;                      //请求返回的内容
    private MorePage morePage;           //分页数据
    private Result result;               //请求状态

    public BaseResponse(T data) {
        this.data = data;
        this.result = new Result(true, null, null);
    }

    /**
     * Arguments come message first, then code, and are stored in that order in Result.
     */
    public BaseResponse(String msg, String code) {
        this.data = null;
        this.result = new Result(false, msg, code);
    }


    /**
     * Leaves every field null, for setters or deserialization to fill. None of the constructors
     * sets morePage.
     */
    public BaseResponse() {
    }

    public T getData() {
        return data;
    }

    public MorePage getMorePage() {
        return morePage;
    }


    public Result getResult() {
        return result;
    }


    public void setData(T data) {
        this.data = data;
    }

    public void setMorePage(MorePage morePage) {
        this.morePage = morePage;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner, non-static class, so creating one needs an enclosing BaseResponse instance.
     */
    public class MorePage{
        public int  currentPage;
        public boolean hasNextPage;

        public MorePage() {
        }

        public MorePage(int currentPage, boolean hasNextPage) {
            this.currentPage = currentPage;
            this.hasNextPage = hasNextPage;
        }

    }


    public class Result{
        public boolean success;

        public String msg;

        public String code;

        public Result() {
        }

        public Result(boolean success, String msg, String code) {
            this.success = success;
            this.msg = msg;
            this.code = code;
        }

    }
}
