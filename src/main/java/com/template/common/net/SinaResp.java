/*
 * News page reply: status and a list of items, empty past the last page.
 */
package com.template.common.net;

import java.util.List;

public class SinaResp {
    public int status;
    public List<Item> data;

    public static class Item {
        public String title;
        public String url;
    }
}
