/*
 * Sports news envelope using code and data instead of status and content.
 */
package com.template.common.net;

public class SportsNewsResp<T> {
    public int code;
    public T data;
}
