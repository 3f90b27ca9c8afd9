package com.evritro.dwf.entity.request;

/**
 * The request that every call starts from. The stand-in keeps one account, so no field is needed;
 * a screen adds its own values to the serialized object.
 */
public class BaseRequest {
}
