/*
 * Holds the backend base URL as a mutable static field.
 */
package com.evritro.dwf.base;

public class Constant {

    /**
     * The backend's base URL: the stand-in in stubs/, which listens on this port of this machine.
     * Tests point it at their own server.
     */
    public static String Base_Url = "http://localhost:8866/";
}
