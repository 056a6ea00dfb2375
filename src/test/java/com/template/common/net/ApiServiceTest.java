/*
 * Checks the ApiService endpoints end to end against StandInServer serving stubs/data.json,
 * through Retrofit with Gson and RxJava 2 adapters; each call is awaited with blockingFirst. The
 * server and client are built once per class and shared by every test.
 */
package com.template.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.template.common.data.net.Product;
import com.template.common.data.net.SportsNews;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandInServer;

public class ApiServiceTest {
    private static StandInServer server;
    private static ApiService api;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, which address() then reports.
        server = new StandInServer(0, Paths.get("stubs/data.json"));
        HttpUrl standIn = HttpUrl.get(server.address());
        // Rewrites scheme, host and port of every request to the local server while keeping path
        // and query, so endpoints on any host reach it; the server then dispatches by path ending.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(standIn.host()).port(standIn.port()).build())
                .build())).build();
        // Retrofit requires a base URL even though the interceptor redirects each request anyway.
        api = new Retrofit.Builder().baseUrl(standIn).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Joins ids with commas in reply order, so assertions also check order; an empty list gives an
     * empty string.
     */
    private static String ids(List<Product> products) {
        return products.stream().map(p -> p.tao_id).collect(Collectors.joining(","));
    }

    @Test
    public void newsListPagesAndDetail() {
        // The second item of the first page is news/2, and the next page is empty, so this data
        // fills one page.
        SinaResp first = api.loadNews(0).blockingFirst();
        assertEquals("news/2", first.data.get(1).url);
        assertTrue(api.loadNews(1).blockingFirst().data.isEmpty());
        assertEquals("白银价格本周走势平稳。", api.loadNewsDetail("news/2").blockingFirst().data.content);
        // An unknown url still yields a reply, with status 1 instead of an error.
        assertEquals(1, api.loadNewsDetail("news/9").blockingFirst().status);
    }

    @Test
    public void sportsNewsOfClass() {
        // The classid entry selects the sports items of class 1, in data order.
        List<SportsNews> news = api.loadSportsNews(Map.of("classid", 1)).blockingFirst().data;
        assertEquals("足球联赛开幕,足球转会消息", news.stream().map(n -> n.title).collect(Collectors.joining(",")));
    }

    @Test
    public void productSearchByIdsDetailAndDescription() {
        // Pages of size 1 return matches one at a time, 101 then 103; with the sixth argument 2
        // even a page of 10 is empty.
        assertEquals("101", ids(api.loadProductList("key", 1, 1, "", "", "1", "", "鞋").blockingFirst().content));
        assertEquals("103", ids(api.loadProductList("key", 2, 1, "", "", "1", "", "鞋").blockingFirst().content));
        assertEquals("", ids(api.loadProductList("key", 1, 10, "", "", "2", "", "鞋").blockingFirst().content));
        // Batch lookup returns items in data order, not request order: asking for 103,101 yields
        // 101,103.
        assertEquals("101,103", ids(api.loadProductList("key", "103,101").blockingFirst().content));
        assertEquals("89.00", api.loadProduct("key", "102").blockingFirst().content.quanhou_jiage);
        // The description call sends a JSON string whose id picks the product.
        assertEquals("<p>缓震跑步鞋</p>", api.loadDescContent("{\"id\":\"103\"}").blockingFirst().data.pcDescContent);
        // One page of 20 holds all three products.
        assertEquals("101,102,103", ids(api.loadQuanProductList("key", 1, 20, "", "").blockingFirst().content));
    }
}
