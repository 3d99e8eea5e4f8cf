/*
 * Part of the exchange server stand-in: what the exchange publishes for its home page - the
 * banners (a picture and the page it links to, per placement: "2" is the app's) and the news,
 * newest first (a title and the address of the article).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Content {

    public static final String SITE = "https://app.primary-host.example";

    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Map<String, Object>> news = new ArrayList<>();
    private int nextNews;

    Content() {
        reset();
    }

    void reset() {
        banners.clear();
        news.clear();
        nextNews = 1;
        addBanner("2", SITE + "/banner/app-launch.png", SITE + "/activity/launch");
        addBanner("2", SITE + "/banner/low-fees.png", "");
        addBanner("1", SITE + "/banner/web-only.png", SITE + "/activity/web");
        publish("New listing: EOS/USDT");
        publish("New listing: LTC/BTC");
        publish("Maintenance finished, deposits open again");
    }

    public Map<String, Object> addBanner(String type, String img, String href) {
        Map<String, Object> banner = Seed.row("type", type, "img", img, "href", href);
        banners.add(banner);
        return banner;
    }

    /** Publishes an article; it opens the news list. Returns its address. */
    public String publish(String title) {
        String url = SITE + "/news/" + nextNews++;
        news.add(0, Seed.row("title", title, "content", url));
        return url;
    }
}
