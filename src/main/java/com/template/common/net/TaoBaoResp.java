/*
 * Description reply: ret holds result codes, data the description markup in pcDescContent.
 */
package com.template.common.net;

import java.util.List;

public class TaoBaoResp {
    public List<String> ret;
    public Desc data;

    public static class Desc {
        public String pcDescContent;
    }
}
