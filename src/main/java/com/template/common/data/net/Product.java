/*
 * Product row that Gson fills from JSON, so each field name must equal its key.
 */
package com.template.common.data.net;

public class Product {
    public String tao_id;
    public String title;
    public String pict_url;
    public String quanhou_jiage;
}
