/*
 * Base of the reply classes, parsed from JSON; screens pass a reply to ResultUtil.checkCode before
 * reading its data.
 */
package com.evritro.dwf.entity.result;

/**
 * The code and message of every reply; code 200 is success.
 */
public class BaseResult {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
