/*
 * Single-article reply; ApiServiceTest expects status 1 for an unknown url.
 */
package com.template.common.net;

public class SinaDetailResp {
    public int status;
    public Article data;

    public static class Article {
        public String title;
        public String content;
    }
}
