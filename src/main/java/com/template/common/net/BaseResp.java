/*
 * Generic reply envelope: a numeric status with the payload of type T in content.
 */
package com.template.common.net;

public class BaseResp<T> {
    public int status;
    public T content;
}
