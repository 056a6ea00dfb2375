/*
 * Declares Retrofit endpoints that each return an RxJava Flowable emitting the parsed response
 * body. Every method carries an absolute URL, so these calls never depend on a Retrofit base URL.
 * News calls map to SinaResp, SinaDetailResp or SportsNewsResp, and product calls map to BaseResp
 * wrapping a single Product or a list of them.
 */
package com.template.common.net;

import com.template.common.data.net.Product;
import com.template.common.data.net.SportsNews;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from the annotations. The two loadProductList overloads are
 * told apart only by their parameter lists: one pages through a filtered search, the other looks
 * up items by id. In loadSportsNews, each map entry becomes one form-encoded field with an Integer
 * value.
 */
public interface ApiService {

    /**
     * The column and type parameters are fixed in the path, and Retrofit appends up as one more
     * query parameter after them.
     */
    @GET("https://app.finance.sina.com.cn/news/tianyi/index?column=news_gold&type=nmetal")
    Flowable<SinaResp> loadNews(@Query("up") int up);

    // 新闻详情
    @GET("https://app.finance.sina.com.cn/toutiao/content")
    Flowable<SinaDetailResp> loadNewsDetail(
            @Query("url") String url
    );

    /**
     * 加载体育新闻
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8001/getappnewsbyclassidlist.rest")
    Flowable<SportsNewsResp<List<SportsNews>>> loadSportsNews(
            @FieldMap Map<String, Integer> map
    );

    /**
     * 加载商品数据
     */
    @GET("https://api.zhetaoke.com:10003/api/api_quanwang.ashx")
    Flowable<BaseResp<List<Product>>> loadProductList(
            @Query("appkey") String appkey,
            @Query("page") int page,
            @Query("page_size") int page_size,
            @Query("youquan") String youquan,
            @Query("haoping") String haoping,
            @Query("cat") String cat,
            @Query("sort") String sort,
            @Query("q") String q
    );

    /**
     * 加载商品数据
     */
    @GET("https://api.zhetaoke.com:10002/api/api_detail_piliang.ashx")
    Flowable<BaseResp<List<Product>>> loadProductList(
            @Query("appkey") String appkey,
            @Query("num_iids") String aliId);

    /**
     * 加载商品详情
     */
    @GET("https://api.zhetaoke.com:10002/api/api_detail.ashx")
    Flowable<BaseResp<Product>> loadProduct(
            @Query("appkey") String appkey,
            @Query("tao_id") String aliId);


    /**
     * 加载商品详情图数据
     */
    @GET("https://h5api.m.taobao.com/h5/mtop.taobao.detail.getdesc/6.0/?jsv=2.4.11&appKey=YOUR_APP_KEY&t=1541515546003&sign=YOUR_SIGN&api=mtop.taobao.detail.getdesc&v=6.0&timeout=20000&_=1602223963490")
    Flowable<TaoBaoResp> loadDescContent(@Query("data") String data);

    /**
     * 加载全部商品
     */
    @GET("https://api.zhetaoke.com:10001/api/api_all.ashx")
    Flowable<BaseResp<List<Product>>> loadQuanProductList(
            @Query("appkey") String appkey,
            @Query("page") int page,
            @Query("page_size") int page_size,
            @Query("sort") String sort,
            @Query("q") String q);

}
