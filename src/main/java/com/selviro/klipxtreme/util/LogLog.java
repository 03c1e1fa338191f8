/*
 * Logging sink whose method discards every argument, so calls produce no output.
 */
package com.selviro.klipxtreme.util;

/**
 * 该类的所有log输出被统一屏蔽
 */
public class LogLog {




    public static void log(Object... obj){
    }

}
