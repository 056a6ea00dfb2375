/*
 * News item that Gson fills from JSON: a title and the link it opens.
 */
package com.template.common.data.net;

public class SportsNews {
    public String title;
    public String url;
}
