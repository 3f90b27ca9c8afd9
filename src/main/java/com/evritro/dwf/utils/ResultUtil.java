package com.evritro.dwf.utils;

import android.content.Context;
import android.widget.Toast;

import com.evritro.dwf.entity.result.BaseResult;

public class ResultUtil {

    /**
     * True for a success reply; otherwise shows the reply's message and returns false.
     */
    public static boolean checkCode(Context context, BaseResult result) {
        if (result.getCode() == 200) {
            return true;
        }
        Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
